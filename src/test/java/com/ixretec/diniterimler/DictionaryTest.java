/*
 * Covers the main word list and its toolbar search, reading the visible words through StartApp's
 * helpers. The seeded dictionary holds eleven words. The tests check prefix matches and matches on
 * letters that no word starts with. They also follow search_count, which goes up by one each time
 * the query is cleared and is kept across a restart.
 */
package com.ixretec.diniterimler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws ClassNotFoundException {
        controller = StartApp.launch();
        main = controller.get();
    }

    private SearchView searchView() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        return (SearchView) toolbar.getMenu().findItem(R.id.nav_search).getActionView();
    }

    /**
     * Sets the query without submitting it, then drains the main looper so the filtered list is in
     * place before the caller reads it.
     */
    private void search(String text) {
        searchView().setQuery(text, false);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsEveryWordUnderTheUpperCasedTitle() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("SÖZLÜK", toolbar.getTitle().toString());
        assertTrue(toolbar.getMenu().findItem(R.id.nav_search).isVisible());
        assertEquals(11, StartApp.listed(main).size());
        TextView firstRow = StartApp.list(main).word_view.getChildAt(0).findViewById(R.id.list_title);
        assertEquals("Abdest", firstRow.getText().toString());

        // Scrolling to the last row (10) and tapping scrollToTop must bring the list back to row
        // 0. The explicit layout pass lets the layout manager report the new first visible
        // position.
        StartApp.list(main).word_view.scrollToPosition(10);
        StartApp.list(main).scrollToTop.performClick();
        StartApp.list(main).word_view.layout(0, 0, 480, 800);
        assertEquals(0, StartApp.list(main).manager.findFirstVisibleItemPosition());

        // Favourites are empty on a fresh launch. Selecting the search item afterwards brings back
        // all eleven words.
        main.findViewById(R.id.nav_fav).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, StartApp.listed(main).size());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_search));
        shadowOf(getMainLooper()).idle();
        assertEquals(11, StartApp.listed(main).size());
    }

    @Test
    public void searchesWordsByPrefixAndMeaningsPastZ() {
        search("k");
        assertEquals(List.of("Kurban"), StartApp.listed(main));
        // Hamd and Tevbe begin with neither ş nor ö, so for these letters a match does not depend
        // on how the word starts.
        search("ş");
        assertEquals(List.of("Hamd"), StartApp.listed(main));
        search("ö");
        assertEquals(List.of("Tevbe"), StartApp.listed(main));
        search("");
        assertEquals(11, StartApp.listed(main).size());
        // Only the final empty query counts as a clear, so the counter reads 1.
        assertEquals(1, main.search_count);
    }

    @Test
    public void afterTenClearsOneChangeIsIgnoredAndTheCountRestarts() {
        for (int i = 0; i < 11; i++) {
            search("a");
            search("");
        }
        // Eleven rounds of "a" followed by a clear leave the count at 11. The next change, "k", is
        // ignored: the list stays at eleven and the count resets to 0. After that, "n" filters
        // normally again.
        assertEquals(11, main.search_count);
        search("k");
        assertEquals(0, main.search_count);
        assertEquals(11, StartApp.listed(main).size());
        search("n");
        assertEquals(List.of("Namaz"), StartApp.listed(main));
    }

    @Test
    public void clearCountSurvivesARestart() throws ClassNotFoundException {
        search("a");
        search("");
        // Stopping the first activity before launching again shows that the new instance reads
        // back the saved count of 1.
        controller.pause().stop();
        assertEquals(1, StartApp.launch().get().search_count);
    }
}
