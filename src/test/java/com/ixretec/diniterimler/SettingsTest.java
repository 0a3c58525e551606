/*
 * Drives the settings screen, which is opened from the bottom bar before each test, by clicking
 * entries found through their shown text. It checks the theme picker, which saves the chosen style
 * in theme_pref and recreates the activity so the new accent reaches the main and detail screens.
 * It also checks the intents built for sharing, the store links, rating and mail, and the about
 * dialog.
 */
package com.ixretec.diniterimler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openSettings() throws ClassNotFoundException {
        controller = StartApp.launch();
        main = controller.get();
        main.findViewById(R.id.nav_settings).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Clicks the first view under root whose text matches the string resource, then drains the
     * looper so any dialog or activity start that follows is recorded.
     */
    private void click(View root, int text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, main.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private Intent clickSetting(int text) {
        click(main.getWindow().getDecorView(), text);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Resolves colorAccent through the activity's current theme. value.data holds the resolved
     * ARGB colour.
     */
    private static int accent(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true);
        return value.data;
    }

    @Test
    public void pickedThemeIsSavedAndAppliedAfterRecreate() {
        RecyclerView colors = main.findViewById(R.id.colors);
        // The picker holds twelve toggles. Position 0, the app theme, is checked by default, and
        // position 3 is the purple theme.
        assertEquals(12, colors.getAdapter().getItemCount());
        ToggleButton appTheme = (ToggleButton) colors.getChildAt(0);
        ToggleButton purple = (ToggleButton) colors.getChildAt(3);
        assertTrue(appTheme.isChecked());
        assertFalse(purple.isChecked());

        purple.performClick();
        assertFalse(appTheme.isChecked());
        assertEquals(R.style.PurpleTheme, MainActivity.preferences.getInt(main.getString(R.string.theme_pref), 0));
        // Idling runs the pending recreate, which destroys the old activity. controller.get() then
        // returns the new instance.
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isDestroyed());
        main = controller.get();
        // 0xFFAB47BC is the accent that the purple theme resolves to. A fresh DetailActivity must
        // show it too, so the saved theme reaches the detail screen as well.
        assertEquals(0xFFAB47BC, accent(main));

        Word word = MainActivity.dbManager.getWordById(1);
        // The detail screen receives word id 1 in the same EXTRA_DETAILS extra that opening a list
        // row uses.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra(DetailActivity.EXTRA_DETAILS, word)).setup().get();
        assertEquals(0xFFAB47BC, accent(detail));
    }

    @Test
    public void linksOpenTheStoreShareAndMail() {
        Intent share = clickSetting(R.string.settings_share_app);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Dini terimler sözlüğünü indirin: https://play.google.com/store/apps/details?id=com.ixretec.diniterimler",
                share.getStringExtra(Intent.EXTRA_TEXT));
        Intent more = clickSetting(R.string.settings_more_apps);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Ixretec", more.getDataString());
        Intent rate = clickSetting(R.string.rate_app);
        assertEquals("https://play.google.com/store/apps/details?id=com.ixretec.diniterimler", rate.getDataString());

        // The contact entry wraps the mail intent in a chooser, so the SENDTO intent itself is
        // read from the chooser's EXTRA_INTENT.
        Intent chooser = clickSetting(R.string.contact);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("iletisim@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(main.getString(R.string.email_konu), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // With strict activity checks on, nothing can handle SENDTO, so the second tap must fall
        // back to the error toast.
        shadowOf(main.getApplication()).checkActivities(true);
        clickSetting(R.string.contact);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensAndCloses() {
        clickSetting(R.string.about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // The about dialog is closed by its own kapat button, which is searched for in the
        // dialog's window rather than the activity's.
        click(about.getWindow().getDecorView(), R.string.kapat);
        assertFalse(about.isShowing());
    }
}
