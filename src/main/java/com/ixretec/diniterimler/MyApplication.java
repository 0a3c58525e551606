/*
 * Initializes the Mobile Ads SDK when the process starts, then asks the User Messaging Platform
 * for consent status. If a consent form is available it is loaded and shown, and its dismissal
 * starts the app-open ad load; otherwise the load starts at once. The loaded ad is cached with its
 * load time and counts as usable for four hours. showAdIfAvailable shows that cached ad over the
 * given activity, or, when none is usable or one is already on screen, lets the splash activity
 * continue and starts a new load. Callbacks share appOpenAd, isShowingAd and loadTime, and the
 * consent calls read currentActivity, which must be set through setCurrentActivity.
 */
package com.ixretec.diniterimler;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Date;

public class MyApplication extends Application {

    /**
     * The cached ad; null until a load succeeds, and reset to null after it is dismissed or fails
     * to show.
     */
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    /**
     * True from just before show until the dismiss or failed-show callback, so a call made while
     * an ad is on screen takes the early-return branch.
     */
    private boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load, 0 before any; the null check on appOpenAd
     * keeps that 0 from mattering.
     */
    private long loadTime = 0;
    /**
     * Host for the consent request and form; null until setCurrentActivity is called.
     */
    private Activity currentActivity;

    public void onCreate() {
        super.onCreate();
        // Consent is requested only from the initialization-complete callback, so every ad load
        // started here comes after SDK initialization.
        MobileAds.initialize(this, initializationStatus -> {
            requestUserConsent();
        });
    }

    private void requestUserConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // The error callback is empty, so a failed consent update leads to no ad load from this
        // path.
        consentInformation.requestConsentInfoUpdate(currentActivity, params,
                () -> {
                    if (consentInformation.isConsentFormAvailable()) {
                        loadConsentForm();
                    } else {
                        fetchAd();
                    }
                },
                formError -> {

                }
        );
    }

    private void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(
                currentActivity == null ? getApplicationContext() : currentActivity,
                consentForm -> {
                    // The dismissal callback loads the ad whatever FormError value it receives.
                    consentForm.show(currentActivity == null ? (Activity) getApplicationContext() : currentActivity,
                            (FormError formError) -> {
                                fetchAd();
                            }
                    );
                },
                formError -> {

                }
        );
    }

    /**
     * Loads a portrait app-open ad for the unit id held in the openapp string resource; on success
     * the ad and its timestamp are stored so isAdAvailable reports it.
     */
    private void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                this, getString(R.string.openapp), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        loadTime = (new Date()).getTime();
                    }

                    public void onAdFailedToLoad(int errorCode) {
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * An ad counts only while it is under four hours old; an older one is treated as absent, so
     * fetchAd loads a replacement.
     */
    private boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: loaded 3 hours ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000, so
        // true; at 5 hours, 18,000,000 gives false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void showAdIfAvailable(
            @NonNull final Activity activity) {

        // With nothing to show, the splash screen is still sent on to the main activity and a load
        // is started for the next call.
        if (isShowingAd || !isAdAvailable()) {
            if (activity instanceof SplashActivity){
                ((SplashActivity) activity).runAnaActivity();
            }
            fetchAd();
            return;
        }

        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad is cleared before fetchAd so isAdAvailable is false and a fresh load
                // actually starts.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
                if (activity instanceof SplashActivity){
                    ((SplashActivity) activity).runAnaActivity();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // On a failed show the ad is dropped as on dismiss, and the splash screen still
                // continues, so the user is never left waiting on it.
                appOpenAd = null;
                isShowingAd = false;
                if (activity instanceof SplashActivity){
                    ((SplashActivity) activity).runAnaActivity();
                }
            }
        };

        // Set before show so a re-entrant call during display cannot show the same ad twice.
        isShowingAd = true;
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(activity);
    }
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
