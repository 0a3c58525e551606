/*
 * Tests what the back key does on the main screen, which depends on the is_rated flag in
 * MainActivity.preferences. An unrated user gets a dialog whose buttons either open the store page
 * or close the app, while a rated user gets an alert that asks before closing. Each test starts
 * from a fresh launch through StartApp.
 */
package com.ixretec.diniterimler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackDialogTest {
    private MainActivity main;

    @Before
    public void start() throws ClassNotFoundException {
        main = StartApp.launch().get();
    }

    /**
     * Reads the same key the rating dialog writes, and defaults to false when nothing has been
     * stored.
     */
    private boolean rated() {
        return MainActivity.preferences.getBoolean(main.getString(R.string.is_rated), false);
    }

    @Test
    public void unratedBackOffersToRateNow() {
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.rate_now).performClick();
        assertTrue(rated());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rating opens the app's store page and marks the app as rated, but leaves the main screen
        // running.
        assertEquals("https://play.google.com/store/apps/details?id=com.ixretec.diniterimler", store.getDataString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void unratedBackNeverClosesTheApp() {
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.never).performClick();
        // Never closes the app without setting the flag.
        assertFalse(rated());
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratedBackAsksBeforeClosing() {
        // Storing the flag before the back press makes the back key show the close alert instead
        // of the rating dialog.
        MainActivity.preferences.edit().putBoolean(main.getString(R.string.is_rated), true).apply();
        main.onBackPressed();
        AlertDialog close = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = close.findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.close_msg), message.getText().toString());
        close.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal finish before checking that the negative button kept the
        // activity open. The second back press then confirms with the positive button and finishes
        // it.
        shadowOf(getMainLooper()).idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
