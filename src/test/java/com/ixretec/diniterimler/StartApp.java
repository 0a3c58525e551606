package com.ixretec.diniterimler;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in Robolectric the way Android launches it and prints what the main screen
 * shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        MainActivity main = launch().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        System.out.println(toolbar.getTitle());
        for (String word : listed(main))
            System.out.println("  " + word);
    }

    /** The word list that the main screen shows. */
    static WordListFragment list(MainActivity main) {
        return (WordListFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    /** The words in the list that the main screen shows. */
    static List<String> listed(MainActivity main) {
        List<String> words = new ArrayList<>();
        for (Word word : list(main).adapter.data_list) words.add(word.getWord());
        return words;
    }

    /**
     * Builds the manifest's launcher activity under the manifest's Application, lets the splash
     * countdown and the app-open ad run out, and builds the activity the splash then starts.
     */
    static ActivityController<MainActivity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(getMainLooper()).idle();
        return main;
    }
}
