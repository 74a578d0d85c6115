/*
 * Shows a live list of name and URL entries stored under a Realtime Database path passed in the
 * launching intent, lets the user add an entry, and copies a tapped entry's URL to the clipboard.
 * onCreate resolves the database reference and wires the views. onStart attaches a value listener
 * that rebuilds romList and its adapter on every change, and onStop detaches it, so updates arrive
 * only while the activity is visible. addRom writes through the same reference, so a successful
 * write comes back to the list through that listener.
 */
package com.elrario.gio.emulapobrev;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class ListaRom extends AppCompatActivity  {

    DatabaseReference databaseRom;
    EditText editTextName;
    EditText editTextUrl;
    EditText editTextName3;
    Button buttonAdd;
    ListView listViewRom2;
    TextView textView;
    List<Rom> romList;
    Button btn_copy;
    Button btn_paste;

    private AdView mAdView;

    ClipboardManager clipboardManager;

    ValueEventListener romListener;

    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.romlist_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~1111111111");

        String romPath = getIntent().getStringExtra("Infoenviada");

        listViewRom2 = findViewById(R.id.listViewRomlist);

        romList = new ArrayList<>();
        // With no "Infoenviada" extra, romPath is null and String.valueOf turns it into the path
        // "null", so the reference still resolves.
        databaseRom = FirebaseDatabase.getInstance().getReference(String.valueOf(romPath));
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        editTextName3 = findViewById(R.id.editadd123);
        editTextName = findViewById(R.id.editaddname);
        editTextUrl = findViewById(R.id.editaddurl);
        buttonAdd = findViewById(R.id.btnaddrom);

        // TYPE_NULL keeps the soft keyboard from opening for typing into this field.
        editTextName3.setInputType(InputType.TYPE_NULL);
        databaseRom = FirebaseDatabase.getInstance().getReference(String.valueOf(romPath));

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRom();
            }
        });

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

          listViewRom2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  // The URL is read from the tapped row's textUrl view, which RomList fills from
                  // getRomConsole, not from romList.
                  ClipData clipData = ClipData.newPlainText("text" , ((TextView) view.findViewById(R.id.textUrl)).getText().toString());
                              // "text" is the clipboard label; the value is the clicked item's URL
                              clipboardManager.setPrimaryClip(clipData);
                              Toast.makeText(ListaRom.this, "URL copiado / copied URL", Toast.LENGTH_SHORT).show();

              }
          });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The listener is kept in romListener so onStop can remove this exact instance; a new one
        // is registered on each start.
        databaseRom.addValueEventListener(romListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot a full replacement, so entries deleted in the
                // database disappear and none are listed twice.
                romList.clear();

                for(DataSnapshot romSnapshot : dataSnapshot.getChildren()) {
                    // Only the stored fields are read; the child key itself is not kept.
                    Rom rom = romSnapshot.getValue(Rom.class);

                    romList.add(rom);
                }

                RomList adapter = new RomList(ListaRom.this, romList);
                listViewRom2.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On failure only a toast shows, and the list keeps its last contents.
                Toast.makeText(ListaRom.this, "Error al leer / read error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Without this removal the listener would keep firing after the activity stops.
        databaseRom.removeEventListener(romListener);
    }

    /**
     * The trimmed name, with characters that keys forbid made '_', is the child key, so re-adding
     * an existing name overwrites that entry. An empty name is rejected; an empty URL is accepted.
     */
    private void addRom() {
        String romName = editTextName.getText().toString().trim();
        String romUrl = editTextUrl.getText().toString().trim();

        if(!TextUtils.isEmpty(romName)) {
            Rom rom = new Rom(romName, romUrl);
            // Example: the name "a.b/c" gives the key "a_b_c", so "a.b/c" and "a_b_c" land on the
            // same entry.
            databaseRom.child(romName.replaceAll("[/.#$\\[\\]]", "_")).setValue(rom);
            // The toast shows as soon as the write is started, before the database confirms it.
            Toast.makeText(this, "ROM añadido / added ", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Ingresa URL valido", Toast.LENGTH_SHORT).show();
        }
    }
}
