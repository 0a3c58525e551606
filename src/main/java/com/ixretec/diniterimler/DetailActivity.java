package com.ixretec.diniterimler;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Locale;

/**
 * Activity for showing the details of a word.
 * The user can toggle favourite (filled/unfilled), share and delete the word from here
 */
public class DetailActivity extends AppCompatActivity {

    /**
     * Intent key for the Serializable Word this activity shows. The extra must be present, because
     * word is used without a null check.
     */
    static String EXTRA_DETAILS = "details";
    //declaring the variables
    Word word;
    boolean isFav;
    Toolbar toolbar;
    TextToSpeech tts;
    TextView txt_meaning, txt_word;
    ImageView fav_btn;

    private AdView adView;
    private FrameLayout adContainerView;
    private boolean isAdLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //getting the theme and setting that
        int THEME = MainActivity.preferences.getInt(getString(R.string.theme_pref), R.style.AppTheme);
        // The theme must be set before setContentView so the layout inflates with it. The id comes
        // from the preferences MainActivity creates, with AppTheme as the default.
        setTheme(THEME);

        setContentView(R.layout.activity_detail);

        //initializing the toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Initializing the text to speech
        initTts();

        //getting the word object
        word = (Word) getIntent().getSerializableExtra(EXTRA_DETAILS);
        // Reads through MainActivity's static dbManager, which is assigned only in
        // MainActivity.onCreate. Every onCreate also adds a history row, so each recreation of
        // this activity adds another.
        isFav = MainActivity.dbManager.checkFav(word.getId());

        //initializing the text views
        txt_meaning = findViewById(R.id.txt_meaning);
        txt_word = findViewById(R.id.txt_word);

        //initializing the favourite button
        fav_btn = findViewById(R.id.fav_btn);

        //setting the data to the textViews
        txt_word.setText(word.getWord());
        // Meanings are stored as HTML and rendered here, while shareWord sends the raw text with
        // its markup.
        txt_meaning.setText(Html.fromHtml(word.getMeaning()), TextView.BufferType.SPANNABLE);

        //setting the view for favourite
        if (isFav)
            fav_btn.setImageResource(R.drawable.ic_favorite_black_24dp);

        //adding the item to history, when activity is opened
        MainActivity.dbManager.addTo(word.getId(), true);

        adContainerView = findViewById(R.id.ad_view_container);

        // Include UMP consent check logic
        MobileAds.initialize(this, initializationStatus -> requestUserConsent());
    }

    /**
     * Runs only after MobileAds has initialised. If consent is already settled the banner loads at
     * once. Otherwise the consent info is refreshed and the form shown if one is available. Every
     * error path still ends in loadBanner.
     */
    private void requestUserConsent() {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED ||
                consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            loadBanner();
        } else {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
            consentInformation.requestConsentInfoUpdate(this, params,
                    () -> {
                        if (consentInformation.isConsentFormAvailable()) {
                            loadConsentForm();
                        } else {
                            loadBanner();
                        }
                    },
                    formError -> loadBanner()
            );
        }
    }

    private void loadConsentForm() {
        // Both a dismissed form and a failed load fall through to the banner.
        UserMessagingPlatform.loadConsentForm(this,
                consentForm -> consentForm.show(this, formError -> loadBanner()),
                formError -> loadBanner()
        );
    }

    private void loadBanner() {
        // Several consent callbacks can reach this method, so this flag keeps a second AdView out
        // of the container.
        if (isAdLoaded) return;
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id_konuici));
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        // The size must be set before loadAd is called.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        isAdLoaded = true;
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banners take their width in dp: 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Method available from XML to toggle favourites (true - filled, false - unfilled)
     * @param view The 'View' being clicked, the fav_btn
     */
    public void toggleFav(View view) {
        // isFav holds the state read in onCreate; the table is updated first, then the icon, then
        // the flag flips.
        if (isFav) {
            MainActivity.dbManager.removeFrom(word.getId(), false);
            fav_btn.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        } else {
            MainActivity.dbManager.addTo(word.getId(), false);
            fav_btn.setImageResource(R.drawable.ic_favorite_black_24dp);
        }
        isFav = !isFav;
    }

    /**
     * Method available from XML to delete the word shown in this activity
     * @param view The 'View' being clicked
     */
    public void removeWord(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.delete_word_title)
                .setMessage(R.string.delete_word_msg).setPositiveButton(R.string.ok,
                (dialog1, which) -> {
                    // removeWord also clears the word from history and favourites before returning
                    // to the previous screen.
                    MainActivity.dbManager.removeWord(word.getId());
                    dialog1.cancel();
                    onBackPressed();
                }).setNegativeButton(R.string.cancel, (dialog2, which) -> dialog2.cancel()).show();
    }

    /**
     * Method available from XML to share the word shown in this activity
     * @param view The 'View' being clicked
     */
    public void shareWord(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String msg = getString(R.string.word) + "\n" + word.getWord() + "\n\n" +
                getString(R.string.meaning) + "\n" + word.getMeaning();
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Init method for {@link #tts} for text to speech
     */
    private void initTts() {
        tts = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                // The device locale is used; a toast reports when its voice data is missing or
                // unsupported.
                int result = tts.setLanguage(Locale.getDefault());
                if (result == TextToSpeech.LANG_MISSING_DATA ||
                        result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(),
                            R.string.not_supported,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Method which initiates the text to speech
     * @param view The 'View' being clicked, the txt_meaning view
     */
    public void speak(View view) {
        //making the queue empty and adding new string
        tts.speak(txt_word.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
        // QUEUE_FLUSH drops any speech still playing, so the word starts fresh and the meaning is
        // queued after it.
        tts.setLanguage(Locale.getDefault());//The speech will be output in local language
        //adding the meaning to the queue
        tts.speak(txt_meaning.getText().toString(), TextToSpeech.QUEUE_ADD, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Speech stops when the screen is left; the engine, made only in onCreate, is released in
        // onDestroy so that speak still works on return.
        tts.stop();
    }

    @Override
    protected void onDestroy() {
        // adView stays null when no banner was ever loaded.
        if (adView != null) adView.destroy();
        tts.shutdown();
        super.onDestroy();
    }
}
