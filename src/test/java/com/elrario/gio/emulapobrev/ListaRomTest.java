/*
 * Robolectric tests for ListaRom, which opens with an "Infoenviada" extra naming a database path
 * and is expected to list that path's entries and keep the list in sync. Entries are written
 * straight into the in-memory FirebaseDatabase stub or entered through the activity's add form.
 * They are read back by rendering the adapter's row views. Each test uses its own path, so no
 * test's entries land under another's.
 */
package com.elrario.gio.emulapobrev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListaRomTest {
    private ActivityController<ListaRom> controller;
    private ListaRom activity;
    private ListView list;

    /**
     * setup() runs create, start and resume, so the list must already show the path's data when
     * this returns.
     */
    private void start(String path) {
        controller = Robolectric.buildActivity(ListaRom.class,
                new Intent().putExtra("Infoenviada", path)).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.listViewRomlist);
    }

    /**
     * The stub writes synchronously and fires the listeners of every path above the new child,
     * including this one, so a started activity should show the entry at once.
     */
    private static void store(String path, String name, String url) {
        FirebaseDatabase.getInstance().getReference(path).child(name).setValue(new Rom(name, url));
    }

    private String row(int position, int textId) {
        TextView text = list.getAdapter().getView(position, null, list).findViewById(textId);
        return text.getText().toString();
    }

    private void add(String name, String url) {
        ((EditText) activity.findViewById(R.id.editaddname)).setText(name);
        ((EditText) activity.findViewById(R.id.editaddurl)).setText(url);
        activity.findViewById(R.id.btnaddrom).performClick();
    }

    @Test
    public void listsTheEntriesUnderTheExtrasPathAndFollowsChanges() {
        store("snes", "Zelda", "http://roms.test/zelda");
        store("snes", "Mario", "http://roms.test/mario");
        start("snes");
        // Mario is row 0 even though it was stored second, because the stub's tree is a TreeMap
        // and returns children in key order.
        assertEquals(2, list.getCount());
        assertEquals("Mario", row(0, R.id.textName));
        assertEquals("http://roms.test/mario", row(0, R.id.textUrl));

        store("snes", "Metroid", "http://roms.test/metroid");
        assertEquals(3, list.getCount());
        assertEquals("Metroid", row(1, R.id.textName));

        // While the activity is stopped it must not pick up Contra; the count reaches 4 only after
        // start() runs again.
        controller.stop();
        store("snes", "Contra", "");
        assertEquals(3, list.getCount());
        controller.start();
        assertEquals(4, list.getCount());
    }

    @Test
    public void addsUnderTheTrimmedNameReplacesTheSameNameAndRefusesAnEmptyOne() {
        start("gba");
        // The padded name and the bare name that follows must share one entry, with the second add
        // replacing the first one's URL, so the name is trimmed before use.
        add("  Pokemon ", "http://roms.test/old");
        assertEquals("ROM añadido / added ", ShadowToast.getTextOfLatestToast());
        add("Pokemon", "http://roms.test/new");
        assertEquals(1, list.getCount());
        assertEquals("Pokemon", row(0, R.id.textName));
        assertEquals("http://roms.test/new", row(0, R.id.textUrl));

        add("   ", "http://roms.test/none");
        assertEquals("Ingresa URL valido", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getCount());

        add("Mario v1.1", "");
        assertEquals("Mario v1.1", row(0, R.id.textName));
    }

    @Test
    public void tappingARowCopiesItsUrl() {
        store("n64", "Kirby", "http://roms.test/kirby");
        store("n64", "Yoshi", "http://roms.test/yoshi");
        start("n64");
        // Kirby sorts before Yoshi, so position 1 is Yoshi, and Yoshi's URL must reach the
        // clipboard.
        shadowOf(list).performItemClick(1);

        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("http://roms.test/yoshi", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("URL copiado / copied URL", ShadowToast.getTextOfLatestToast());
    }
}
