package com.ixretec.diniterimler;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * Hosts the bottom navigation, search and app dialogs. Its static preferences and dbManager are
 * read by DetailActivity, so this activity's onCreate must run first.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Read by DBManager.getSearchResult: true searches the Meaning column, false the lower-cased
     * Word column.
     */
    public static boolean isSecond;
    static SharedPreferences preferences;
    static DBManager dbManager;
    BottomNavigationView bottomNavigationView;
    Toolbar toolbar;
    Dialog aboutDialog, exitDialog;
    /**
     * Counts how often the search text was cleared; loaded in onCreate and saved in onStop.
     */
    int search_count;

    // Per-session ad and consent tracking
    private boolean adShownThisSession = false;
    private boolean consentFormDisplayed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initializing the variables(all the preferences with default values)
        preferences = getSharedPreferences(getString(R.string.pref_name), MODE_PRIVATE);
        // Read before setContentView so setTheme can apply before the layout inflates.
        int THEME = preferences.getInt(getString(R.string.theme_pref), R.style.AppTheme);
        search_count = preferences.getInt(getString(R.string.search_count), 0);
        //setting the theme
        setTheme(THEME);
        setContentView(R.layout.activity_main);

        //initializing and setting the toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Creating the dbManager object
        dbManager = new DBManager(this);

        //initializing the bottom navigation bar
        bottomNavigationView = findViewById(R.id.bottom_menu);
        disableShiftMode(bottomNavigationView);

        //Listener for Bottom Navigation
        bottomNavigationView.setOnItemSelectedListener(item -> {

            //creating a new instance of the WordListFragment.java
            Fragment fragment = new WordListFragment();
            //creating a new instance of type 0 (dictionary)
            int type = WordListFragment.TYPE_NONE;
            //the search item is only visible on the dictionary tab
            if (item.getItemId() == R.id.nav_dictionary) {
                toolbar.setTitle(getString(R.string.nav_title).toUpperCase());
                toolbar.getMenu().findItem(R.id.nav_search).setVisible(true);
            } else {
                toolbar.setTitle(item.getTitle());
                toolbar.getMenu().findItem(R.id.nav_search).setVisible(false);
            }
            //get the ID of the menu item and check which fragment to call
            int itemId = item.getItemId();
            // Fragment types: 0 is the dictionary, 1 is used for the add-word tab and by
            // showHistory, 2 is favourites. Settings uses NewWordFragment with isNewWord set to
            // false.
            if (itemId == R.id.nav_fav) {
                //creating a new instance of type 2 (favourite)
                type = WordListFragment.TYPE_FAV;
            } else if (itemId == R.id.nav_add_word) {
                type = WordListFragment.TYPE_HISTORY;
            } else if (itemId == R.id.nav_settings) {
                fragment = new NewWordFragment();
                //gets instance of NewWordFragment and sets add to false to make it a settings page
                ((NewWordFragment) fragment).isNewWord = false;
            }
            //based on the instance created, change the type of WordListFragment
            if (fragment instanceof WordListFragment)
                ((WordListFragment) fragment).type = type;
            //starting the the fragment
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, fragment).commit();
            // Returning true marks the tapped item as selected.
            return true;
        });

        //not restoring the previous selection state
        bottomNavigationView.setSaveEnabled(false);
        requestUserConsent();
    }

    private void requestUserConsent() {
        // Once a consent form has been shown, later calls do nothing.
        if (consentFormDisplayed) return;
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED ||
                consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            loadInterstitialAd();
        } else {
            ConsentRequestParameters params =
                    new ConsentRequestParameters.Builder().build();
            consentInformation.requestConsentInfoUpdate(
                    MainActivity.this,
                    params,
                    () -> {
                        if (consentInformation.isConsentFormAvailable()) {
                            if (this instanceof MainActivity) {
                                loadConsentForm();
                            } else {
                                loadInterstitialAd();
                            }
                        } else {
                            loadInterstitialAd();
                        }
                    },
                    formError -> loadInterstitialAd()
            );
        }
    }

    private void loadConsentForm() {
        // Loads a consent form. Must be called on the main thread.
        UserMessagingPlatform.loadConsentForm(
                this,
                consentForm -> {
                    // Set before show so a repeat requestUserConsent does not load a second form.
                    consentFormDisplayed = true;
                    consentForm.show(
                            MainActivity.this,
                            formError -> {
                                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
                                // On dismissal: consent obtained records "consentGiven" and loads
                                // the ad. Still REQUIRED shows the form again. Any other status
                                // loads the ad.
                                if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                    preferences.edit().putBoolean("consentGiven", true).apply();
                                    loadInterstitialAd();
                                } else if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                                    // show the consent form again
                                    loadConsentForm();
                                } else {
                                    loadInterstitialAd();
                                }
                            });
                },
                formError -> {
                    // Handle the error.
                    loadInterstitialAd();
                }
        );
    }

    private InterstitialAd mInterstitialAd;

    private void loadInterstitialAd() {
        // After one interstitial has been dismissed in this instance, nothing more is loaded.
        if (adShownThisSession) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstital), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Kept until shown; showInterstitialAdAndProceed checks it for null.
                        mInterstitialAd = interstitialAd;
                    }

                    public void onAdFailedToLoad(int errorCode) {
                        mInterstitialAd = null;
                    }
                });
    }

    // Shows the interstitial ad at most once per session, then runs the given action
    public void showInterstitialAdAndProceed(final Runnable onAdClosed) {
        // The runnable always runs exactly once: after dismissal, after a failed show, or at once
        // when no ad is ready or one was already shown.
        if (mInterstitialAd != null && !adShownThisSession) {
            mInterstitialAd.show(this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Once set, loadInterstitialAd returns at once and no further interstitial is
                    // shown while this instance lives.
                    adShownThisSession = true;
                    mInterstitialAd = null;
                    loadInterstitialAd(); // preload next ad
                    onAdClosed.run();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The flag is left false here, so a failed show does not count as the one per
                    // session.
                    onAdClosed.run();
                }
            });
        } else {
            onAdClosed.run();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //inflating the menu layout
        getMenuInflater().inflate(R.menu.action_menu, menu);
        //initializing the action view for the searching (icon will be replaced by a search view)
        SearchView searchView = ((SearchView) menu.findItem(R.id.nav_search).getActionView());
        //search text view will be referenced
        TextView txt_search = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        //setting the hint text color and text color to white
        txt_search.setHintTextColor(Color.WHITE);
        txt_search.setTextColor(Color.WHITE);

        //setting the color of the cancel button to white
        ImageView cancel_btn = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        cancel_btn.setColorFilter(Color.WHITE);

        //Setter for listening to the events within the SearchBar
        //currently setting the onQueryTextListener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; results
                // update on every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //to check if the user is haphazardly spamming the search, done via search_count
                if (search_count > 10) {
                    // Once more than 10 clears have been counted, this one text change is ignored
                    // and the count starts again from 0.
                    search_count = 0;
                    return false;
                } else {
                    //getting the Fragment currently on view
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
                    //if the fragment is the WordListFragment.java (if Dictionary tab is clicked)
                    if (fragment instanceof WordListFragment) {
                        //getting the instance
                        WordListFragment wordListFragment = (WordListFragment) fragment;
                        //if user is currently searching something
                        if (newText.length() > 0) {
                            //if the upper-cased first character is beyond 'z', search in the meanings
                            isSecond = newText.toUpperCase().charAt(0) > 'z';
                            //clearing the recyclerView data_list and adding the new data
                            wordListFragment.adapter.data_list.clear();
                            // isSecond was set just above from the first character in upper case:
                            // "a" becomes "A" (65), not above 'z' (122), so words are searched;
                            // "ş" becomes "Ş" (350), so meanings are searched.
                            wordListFragment.adapter.data_list.addAll(dbManager.getSearchResult(newText));
                            //notifying that the data set has been changed
                            wordListFragment.adapter.notifyDataSetChanged();
                            //scrolling the recyclerView to top
                            wordListFragment.word_view.scrollToPosition(0);
                        } else {//if nothing is being searched currently
                            //simulating a click on the Dictionary tab to bring the complete list again
                            isSecond = false;
                            // An empty query resets to the word column and re-clicks the
                            // dictionary tab, which rebuilds the full list; each such clear is
                            // counted.
                            findViewById(R.id.nav_dictionary).performClick();
                            //incrementing the search_count, by 1
                            search_count += 1;
                        }
                    }
                }
                // True tells the SearchView the change was handled.
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("RestrictedApi")
    public void disableShiftMode(BottomNavigationView view) {
        //disabling the shift mode
        //getting the menuView
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view
                .getChildAt(0);
        try {
            //disabling shifting mode and then restoring the field's accessibility
            @SuppressLint("SoonBlockedPrivateApi")
            Field shiftingMode = menuView.getClass()
                    .getDeclaredField("mShiftingMode");
            // The field is private and may be absent in the Material version in use. Any exception
            // is swallowed and leaves the bar as it is.
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            for (int i = 0; i < menuView.getChildCount(); i++) {
                //setting the icon size for the new menu
                BottomNavigationItemView item = (BottomNavigationItemView) menuView
                        .getChildAt(i);
                item.setShifting(false);
                item.setChecked(Objects.requireNonNull(item.getItemData()).isChecked());
                View icon = item.findViewById(com.google.android.material.R.id.icon);
                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();

                // Each icon is made 30 dp square, for example 90 px at density 3.
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, displayMetrics);
                layoutParams.height = layoutParams.width;
                icon.setLayoutParams(layoutParams);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //simulating a click to the 'nav_dictionary' when any item is clicked
        findViewById(R.id.nav_dictionary).performClick();
        // Any toolbar item also reselects the dictionary tab first.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // No fragment is placed in onCreate. This click fills fragment_layout with the dictionary
        // list, and it repeats each time the menu is prepared.
        findViewById(R.id.nav_dictionary).performClick();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saved here so the clear count survives restarts.
        preferences.edit().putInt(getString(R.string.search_count), search_count).apply();
    }

    @Override
    public void onBackPressed() {
        //checking boolean to see if the user has rated the app or not
        boolean rated = preferences.getBoolean(getString(R.string.is_rated), false);
        // Back never simply finishes this activity. Rated users get a yes/no close dialog; others
        // get the exit_dialog layout, whose buttons call rateApp.
        if (rated) {
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Closes this activity and those below it in the task.
                    finishAffinity();
                } else {
                    dialog.dismiss();
                }
            };
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle(R.string.close_app)
                    .setMessage(R.string.close_msg)
                    .setPositiveButton(R.string.yes, listener)
                    .setNegativeButton(R.string.no, listener)
                    .show();
        } else {
            exitDialog = new Dialog(this);
            View exitDialogView = getLayoutInflater().inflate(R.layout.exit_dialog, null, false);
            exitDialog.setContentView(exitDialogView);
            exitDialog.show();
        }
    }

    public void moreApps(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(
                Uri.parse("https://play.google.com/store/apps/developer?id=" +
                        getString(R.string.MORE_APP_LINK)));
        startActivity(intent);
    }

    /**
     * Only the rate_now view records is_rated; any other view closes the app.
     */
    public void rateApp(View view) {
        //if yes/rate now clicked
        if (view.getId() == R.id.rate_now) {
            //making the is_rated field of preferences true
            preferences.edit().putBoolean(getString(R.string.is_rated), true).apply();
            //opening up the app in google play, same as rateMyApp
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                    + getPackageName()));
            startActivity(intent);
        } else
            finishAffinity();
    }

    public void rateMyApp(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                + getPackageName()));
        startActivity(intent);
    }

    /**
     * Converts dp to pixels for this display and truncates: 16 dp at density 2.625 gives 42 px.
     */
    int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public void shareApp(View view) {
        String msg = getString(R.string.share_app_msg) +
                "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        intent.setType("text/plain");
        startActivity(intent);
    }

    public void about(View view) {
        aboutDialog = new Dialog(this);
        View aboutView = getLayoutInflater().inflate(R.layout.about, null, false);
        aboutDialog.setContentView(aboutView);
        aboutDialog.show();
    }

    public void aboutclose(View view) {
        this.aboutDialog.dismiss();
    }

    public void contact(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_to)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_konu));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_govde));
        try {
            //finding a suitable App to send the email
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            //if there are no emails found
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    //shows the history list
    public void showHistory(View view) {
        WordListFragment fragment = new WordListFragment();
        fragment.type = WordListFragment.TYPE_HISTORY;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, fragment).commit();
        toolbar.setTitle(R.string.settings_history);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a dialog still on screen does not outlive its activity window.
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (aboutDialog != null) {
            aboutDialog.dismiss();
            aboutDialog = null;
        }
    }
}
