/*
 * Checks that each static factory and setter on ProcessUtils$$ExternalSyntheticApiModelOutline0
 * builds or updates the platform type it names with exactly the values it is given. It runs
 * against Robolectric's framework classes.
 */
package com.ixretec.diniterimler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.media.MediaCodec;
import android.view.WindowManager;

import androidx.work.impl.utils.ProcessUtils$$ExternalSyntheticApiModelOutline0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvik.system.DelegateLastClassLoader;

@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {

    @Test
    public void buildsThePlatformTypes() {
        // The values 1 and 9 differ, so a swap of the encrypt and skip block counts would fail the
        // two assertions that follow.
        MediaCodec.CryptoInfo.Pattern pattern = ProcessUtils$$ExternalSyntheticApiModelOutline0.createCryptoPattern(1, 9);
        assertEquals(1, pattern.getEncryptBlocks());
        assertEquals(9, pattern.getSkipBlocks());
        assertNotNull(ProcessUtils$$ExternalSyntheticApiModelOutline0.createPlaybackMetricsBuilder().build());
        assertNotNull(ProcessUtils$$ExternalSyntheticApiModelOutline0.createPlaybackStateEventBuilder().build());
        assertEquals(2, ProcessUtils$$ExternalSyntheticApiModelOutline0.createTrackChangeEventBuilder(2).build().getTrackType());
        ClassLoader parent = getClass().getClassLoader();
        // Only the parent link of the returned loader is checked here.
        DelegateLastClassLoader loader = ProcessUtils$$ExternalSyntheticApiModelOutline0.createDelegateLastClassLoader("", parent);
        assertEquals(parent, loader.getParent());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Short-edges mode is written through the helper and read back from the public field,
        // which confirms it was applied to this same params object.
        ProcessUtils$$ExternalSyntheticApiModelOutline0.setLayoutInDisplayCutoutMode(params,
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);
    }
}
