package com.ixretec.diniterimler;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Waits COUNTER_TIME seconds, then hands off to MyApplication, which calls runAnaActivity once the
 * ad is done or when there is none.
 */
public class SplashActivity extends AppCompatActivity {

    // The number of seconds to countdown before showing the app open ad.
    private static final long COUNTER_TIME = 3;

    // Seconds left in the countdown.
    private long secondsRemaining;

    // The countdown, cancelled in onDestroy so that it does not outlive this activity.
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Set the current activity to be able to show the app open ad.
        ((MyApplication) getApplication()).setCurrentActivity(this);
        createTimer();
    }

    private void createTimer() {
        countDownTimer =
                new CountDownTimer(COUNTER_TIME * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The +1 rounds up. For example, 2500 ms left gives 2 + 1 = 3 seconds.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                    }

                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;
                        showAd();
                    }
                };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void showAd() {
        ((MyApplication) getApplication()).showAdIfAvailable(this);
    }

    public void runAnaActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes the splash screen, so Back from MainActivity does not return to it.
        finish();
    }
}
