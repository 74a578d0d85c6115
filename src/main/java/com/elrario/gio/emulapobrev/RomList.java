/*
 * Adapts a list of Rom objects to list_layout rows for ListaRom's list view: each row shows the
 * name in textName and the second field in textUrl, where ListaRom reads it back when the row is
 * tapped.
 */
package com.elrario.gio.emulapobrev;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class RomList extends ArrayAdapter<Rom> {
    private Activity context;
    private List<Rom> romList;

    public RomList(Activity context, List<Rom> romList) {
        // Passing romList to super makes the adapter's item count follow that same list object.
        super(context, R.layout.list_layout, romList);
        this.context = context;
        this.romList = romList;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View listViewItem = inflater.inflate(R.layout.list_layout, null, true);

        TextView textViewName = listViewItem.findViewById(R.id.textName);
        TextView textViewUrl = listViewItem.findViewById(R.id.textUrl);

        Rom rom = romList.get(position);

        textViewName.setText(rom.getRomName());
        textViewUrl.setText(rom.getRomConsole());

        return listViewItem;
    }
}
