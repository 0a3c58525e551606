/*
 * Opens words from the main list and checks DetailActivity. It covers the interstitial gate on the
 * first opening, the shown word, meaning and banner, history recording, the favourite toggle,
 * sharing, text-to-speech and deletion. Rows are clicked by position in the seeded list, and the
 * intent that follows builds the detail screen. Position 0 is Abdest, 1 Bayram, 3 Dua and 4 Ezan.
 */
package com.ixretec.diniterimler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordDetailTest {
    private MainActivity main;

    @Before
    public void start() throws ClassNotFoundException {
        main = StartApp.launch().get();
    }

    private View row(int position) {
        return StartApp.list(main).word_view.getChildAt(position);
    }

    /**
     * Clicks a row and idles so the deferred start happens. It then builds DetailActivity from the
     * started intent and returns its controller, so tests can drive lifecycle steps.
     */
    private ActivityController<DetailActivity> opened(int position) {
        row(position).performClick();
        shadowOf(getMainLooper()).idle();
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(getMainLooper()).idle();
        return detail;
    }

    private DetailActivity open(int position) {
        return opened(position).get();
    }

    private int favIcon(DetailActivity detail) {
        ImageView fav = detail.findViewById(R.id.fav_btn);
        // Returns the drawable resource the favourite icon was created from, which tells the
        // filled heart from the outlined one.
        return shadowOf(fav.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void onlyTheFirstOpenedWordWaitsForTheInterstitial() {
        row(0).performClick();
        // The first click starts nothing at once; the detail screen starts only after the looper
        // runs. The second click starts its screen immediately.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals("Abdest", ((Word) first.getSerializableExtra(DetailActivity.EXTRA_DETAILS)).getWord());
        row(1).performClick();
        Intent second = shadowOf(main).getNextStartedActivity();
        assertEquals("Bayram", ((Word) second.getSerializableExtra(DetailActivity.EXTRA_DETAILS)).getWord());
    }

    @Test
    public void showsTheWordItsMeaningAndABannerAndRecordsHistory() {
        DetailActivity detail = open(0);
        assertEquals("Abdest", ((TextView) detail.findViewById(R.id.txt_word)).getText().toString());
        String meaning = ((TextView) detail.findViewById(R.id.txt_meaning)).getText().toString();
        assertTrue(meaning, meaning.startsWith("Namazdan önce el, yüz, baş ve ayakları belli"));
        assertEquals(R.drawable.ic_favorite_border_black_24dp, favIcon(detail));
        // Opening the screen records the word, so it is the first entry in the history.
        assertEquals("Abdest", MainActivity.dbManager.getWords(true).get(0).getWord());
        ViewGroup ads = detail.findViewById(R.id.ad_view_container);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void togglesTheFavourite() {
        DetailActivity detail = open(2);
        detail.findViewById(R.id.fav_btn).performClick();
        assertTrue(MainActivity.dbManager.checkFav(detail.word.getId()));
        assertEquals(R.drawable.ic_favorite_black_24dp, favIcon(detail));
        // A second screen for the same word also shows the filled heart, so the state is read from
        // the database and not kept per screen.
        assertEquals(R.drawable.ic_favorite_black_24dp, favIcon(open(2)));
        detail.findViewById(R.id.fav_btn).performClick();
        assertFalse(MainActivity.dbManager.checkFav(detail.word.getId()));
        assertEquals(R.drawable.ic_favorite_border_black_24dp, favIcon(detail));
    }

    @Test
    public void sharesTheWordAndItsMeaning() {
        DetailActivity detail = open(3);
        detail.findViewById(R.id.share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text follows a fixed layout: Kelime, the word, a blank line, Anlamı, then the
        // meaning. The meaning's markup is passed through unchanged.
        assertEquals("Kelime:\nDua\n\nAnlamı:\nKulun Allah'a <b>yalvarması</b>, dilekte bulunması.",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speaksTheWordThenTheMeaningAndWarnsWhenTheLanguageIsMissing() {
        ActivityController<DetailActivity> screen = opened(4);
        DetailActivity detail = screen.get();
        ShadowTextToSpeech tts = shadowOf(detail.tts);
        // The engine's init result is delivered by hand. Even with SUCCESS, the not_supported
        // toast must appear.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(detail.getString(R.string.not_supported), ShadowToast.getTextOfLatestToast());
        // One tap on the meaning queues two utterances, the word and then its meaning. QUEUE_ADD
        // makes the second wait rather than cut off the first.
        detail.findViewById(R.id.txt_meaning).performClick();
        List<String> spoken = tts.getSpokenTextList();
        assertEquals("Ezan", spoken.get(0));
        assertTrue(spoken.get(1).startsWith("Namaz vaktinin"));
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());
        // After a stop and restart the engine must still work. The next tap speaks two more
        // utterances, making four, and the engine is not shut down.
        screen.pause().stop().restart().start().resume();
        detail.findViewById(R.id.txt_meaning).performClick();
        assertFalse(tts.isShutdown());
        assertEquals(4, tts.getSpokenTextList().size());
    }

    @Test
    public void deletingTheWordClearsItsHistoryAndFavouriteAndGoesBack() {
        DetailActivity detail = open(1);
        int id = detail.word.getId();
        // Calling toggleFav with a null view marks the word as a favourite, so the test can show
        // that deleting it also clears the favourite.
        detail.toggleFav(null);
        detail.findViewById(R.id.btn_del).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(MainActivity.dbManager.getWordById(id));
        assertTrue(MainActivity.dbManager.getWords(true).isEmpty());
        assertTrue(MainActivity.dbManager.getWords(false).isEmpty());
        assertTrue(detail.isFinishing());
        // The next id still exists, so the delete removes only the opened word.
        assertNotNull(MainActivity.dbManager.getWordById(id + 1));
    }
}
