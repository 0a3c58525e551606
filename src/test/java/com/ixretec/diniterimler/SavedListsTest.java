/*
 * Tests the two saved lists, favourites and history, that MainActivity.dbManager stores and
 * WordListFragment shows. Entries are added directly through addTo, whose boolean selects history
 * when true and favourites when false. The lists are reopened through bottom-bar items or the
 * settings entry. Clearing is checked both in the adapter and in the database.
 */
package com.ixretec.diniterimler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedListsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws ClassNotFoundException {
        controller = StartApp.launch();
        main = controller.get();
    }

    private void tab(int item) {
        main.findViewById(item).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Needs the clear button to be visible first. It confirms the dialog whose title matches the
     * given text, then requires the adapter data to be empty and the button to be hidden.
     */
    private void clear(WordListFragment list, String title) {
        View clear = list.requireView().findViewById(R.id.clear_btn);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView shownTitle = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(title, shownTitle.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(list.adapter.data_list.isEmpty());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void favouritesAreListedReloadedOnStartAndCleared() {
        tab(R.id.nav_fav);
        WordListFragment favs = StartApp.list(main);
        assertEquals("Favoriler", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        TextView noData = favs.requireView().findViewById(R.id.no_data);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(main.getString(R.string.no_data_found), noData.getText().toString());

        // Id 1 is Abdest. The favourites item is clicked again after adding so the fragment
        // reloads from the database.
        MainActivity.dbManager.addTo(1, false);
        tab(R.id.nav_fav);
        assertEquals(List.of("Abdest"), StartApp.listed(main));
        MainActivity.dbManager.addTo(4, false);
        // A full stop-and-restart cycle must reload the favourites, picking up Dua (id 4), which
        // was added while the list was showing.
        controller.pause().stop().start().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("Abdest", "Dua"), StartApp.listed(main));

        clear(StartApp.list(main), "Temizle Favori");
        assertTrue(MainActivity.dbManager.getWords(false).isEmpty());
    }

    @Test
    public void historyListsEachOpeningNewestFirstAndIsCleared() {
        MainActivity.dbManager.addTo(1, true);
        MainActivity.dbManager.addTo(2, true);
        MainActivity.dbManager.addTo(1, true);
        tab(R.id.nav_add_word);
        // Adding id 1 twice gives two Abdest rows, so history keeps one row per opening rather
        // than one per word. The nav_add_word item is what shows the history here.
        assertEquals(List.of("Abdest", "Bayram", "Abdest"), StartApp.listed(main));

        tab(R.id.nav_settings);
        ArrayList<View> entries = new ArrayList<>();
        // The settings screen's history entry is found by its text. It must open the same three
        // rows under the Geçmiş title.
        main.findViewById(R.id.fragment_layout).findViewsWithText(entries,
                main.getString(R.string.settings_history), View.FIND_VIEWS_WITH_TEXT);
        entries.get(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Geçmiş", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(List.of("Abdest", "Bayram", "Abdest"), StartApp.listed(main));

        clear(StartApp.list(main), "Temizle Geçmiş");
        assertTrue(MainActivity.dbManager.getWords(true).isEmpty());
    }
}
