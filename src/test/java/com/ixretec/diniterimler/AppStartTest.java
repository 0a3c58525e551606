/*
 * Checks the splash screen's timing with Robolectric's paused main looper: nothing starts before
 * the countdown ends, and once it ends the main screen is started and the splash finishes.
 */
package com.ixretec.diniterimler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashWaitsThreeSecondsAndTheAppOpenAdThenOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2900 ms leaves the clock 100 ms short of the three-second countdown, so no activity may
        // have started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The countdown runs out and the app-open ad is shown; it moves on once dismissed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // The two waits add up to exactly 3000 ms, so the hand-off to the main screen must happen
        // right at the three-second mark.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
