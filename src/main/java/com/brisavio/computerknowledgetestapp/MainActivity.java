/*
 * Runs the main menu screen of the quiz app. onCreate builds the toolbar and navigation drawer,
 * gives each of the seventeen category buttons a MenuClickListener with its own int code, and
 * reads quiz counts and flags from AppPrefs. It uses these to decide when to open the rating
 * dialog and whether to start the AppLovin SDK or hide the ad container. A back press opens an
 * exit dialog that may hold an MREC ad. Dialogs, ad objects and animators sit in public fields,
 * each listener is handed the activity itself, and onDestroy dismisses or destroys whatever those
 * fields still hold.
 */
package com.brisavio.computerknowledgetestapp;

import settings.AppPrefs;

import androidx.appcompat.app.ActionBar;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import app.quiz.listeners.AfterDismissListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.quiz.listeners.ActivityTask;
import app.quiz.listeners.RateClickListener;
import app.quiz.listeners.MenuClickListener;
import app.quiz.listeners.SdkInitListener;
import app.quiz.listeners.PulseClickListener;
import app.quiz.listeners.DialogDismissListener;
import app.quiz.listeners.AdListenerAdapter;
import app.quiz.listeners.NativeAdListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Filled in onCreate from buttonCategory1 to buttonCategory17, in the same order, each with
     * its own MenuClickListener code.
     */
    public Button categoryButton1, categoryButton2, categoryButton3, categoryButton4, categoryButton5, categoryButton6, categoryButton7, categoryButton8, categoryButton9,
            categoryButton10, categoryButton11, categoryButton12, categoryButton13, categoryButton14, categoryButton15, categoryButton16, categoryButton17;
    public DrawerLayout drawerLayout;
    public AlertDialog alertDialog, noInternetDialog;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public boolean adsLoaded = false;
    public String pendingText = "", pendingTitle = "";
    public int retryCount = 0;
    /**
     * Set in onCreate before the rating check runs, because showRateDialog reads it and shows its
     * dialog only while the activity is still reachable through it.
     */
    public WeakReference<MainActivity> activityRef;
    public FrameLayout adContainer, exitAdContainer;
    /**
     * Each of these stays null until its show method runs, and a new call replaces the old
     * reference; onDestroy dismisses any that are still showing.
     */
    public Dialog spareDialog, rateDialog, exitDialog;
    public MaxAdView mrecAdView;
    /**
     * alphaAnimator holds the blinking of the fifth rating star started in showRateDialog.
     */
    public ObjectAnimator alphaAnimator, pulseAnimator;

    public AppPrefs prefs;

    /**
     * A constant 0 used as a base in listener codes, menu ids and groups, and span starts; for
     * example, ZERO_FLAG + 5 is code 5.
     */
    public static final int ZERO_FLAG = 0;

    /**
     * Static, so the activity is passed in instead of using this; the native ad listener gets code
     * 3.
     */
    public static void loadNativeAd(MainActivity activity) {
        activity.nativeAdLoader = new MaxNativeAdLoader(activity.getResources().getString(R.string.NATIVE_ADVANCED), activity);
        activity.nativeAdLoader.setNativeAdListener(new NativeAdListener(activity, 3));
        // The no-argument Handler posts to the calling thread's Looper, so this must run on a
        // thread that has one. Here the task gets code 20 / 5 = 4 and runs after 2 * 50 = 100 ms.
        new Handler().postDelayed(new ActivityTask(20 / 5, activity), 2 * 50);

    }

    public final void showRateDialog() {
        try {
            rateDialog = new Dialog(MainActivity.this, R.style.MyAlertDialogStyle);
            rateDialog.setContentView(R.layout.my_rating_dialog);
            rateDialog.setCancelable(false);
            Button dialogSpBtn = rateDialog.findViewById(R.id.noBtn);
            Button dialogRlBtn = rateDialog.findViewById(R.id.rateLaterBtn);
            Button dialogRnBtn = rateDialog.findViewById(R.id.rateNowBtn);

            ImageView star1 = rateDialog.findViewById(R.id.star1);
            ImageView star2 = rateDialog.findViewById(R.id.star2);
            ImageView star3 = rateDialog.findViewById(R.id.star3);
            ImageView star4 = rateDialog.findViewById(R.id.star4);
            ImageView star5 = rateDialog.findViewById(R.id.star5);

            try {
                // Blinks the last star: 600 ms per run with 30 repeats in REVERSE mode gives 31
                // runs, about 18.6 seconds. A failure here is only logged, and the dialog is still
                // built.
                alphaAnimator = ObjectAnimator.ofFloat(star5, "alpha", 0.5f, 1.3f);
                alphaAnimator.setDuration(600);
                alphaAnimator.setRepeatCount(30);
                alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
                alphaAnimator.start();

            } catch (Exception exception) {
                exception.printStackTrace();
            }


            // The first three stars share one listener class, each given the noBtn button and
            // codes 0, 1 and 2.
            star1.setOnClickListener(new PulseClickListener(this, dialogSpBtn, ZERO_FLAG));
            star2.setOnClickListener(new PulseClickListener(this, dialogSpBtn, 1));
            star3.setOnClickListener(new PulseClickListener(this, dialogSpBtn, 2));


            // The top two stars use MenuClickListener instead, with codes 13 - 4 = 9 and 15 - 5 =
            // 10.
            star4.setOnClickListener(new MenuClickListener(this, 13 - 4));
            star5.setOnClickListener(new MenuClickListener(this, 15 - 5));

            // noBtn and rateLaterBtn use RateClickListener with codes 0 and 1, while rateNowBtn
            // uses MenuClickListener code 12.
            dialogSpBtn.setOnClickListener(new RateClickListener(this, ZERO_FLAG));
            dialogRlBtn.setOnClickListener(new RateClickListener(this, 1));
            dialogRnBtn.setOnClickListener(new MenuClickListener(this, 12));


            rateDialog.setOnDismissListener(new AfterDismissListener(2, this));

            // If activityRef were still null, the call would throw, the exception would be logged,
            // and the dialog would not appear.
            try {
                MainActivity mainActivity = activityRef.get();
                if (mainActivity != null)
                    rateDialog.show();
            } catch (Exception exception) {
                exception.printStackTrace();
            }


        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    @Override
    public final void onBackPressed() {
        try {

            // Only when the quiz count is above 153 + 1 = 154: stores 5 under StoreNoOfQuizR and
            // adds one to NRS150CRS, which onCreate uses to pick the rating schedule. At count 155
            // with NRS150CRS at 0, both writes run and NRS150CRS becomes 1.
            if (prefs.getQuizCount() > 153 + 1) {
                SharedPreferences.Editor editor = prefs.preferences.edit();
                editor.putInt("StoreNoOfQuizR", ZERO_FLAG + 5);
                editor.apply();
                editor = prefs.preferences.edit();
                editor.putInt("NRS150CRS", prefs.preferences.getInt("NRS150CRS", 0) + 1);
                editor.apply();
            }

            showExitDialog();

        } catch (Exception exception) {
            // If prefs or the exit dialog throws, back falls through to the default behaviour and
            // the activity is finished.
            super.onBackPressed();
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        NavigationView navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Throws a NullPointerException at once if the toolbar did not become the support action
        // bar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(toggle);

        // Sync the toggle's indicator with the current state of the start drawer
        toggle.syncState();

        // Creating new preference object
        prefs = new AppPrefs(MainActivity.this, 2 - 1);


        categoryButton1 = findViewById(R.id.buttonCategory1);
        categoryButton2 = findViewById(R.id.buttonCategory2);
        categoryButton3 = findViewById(R.id.buttonCategory3);
        categoryButton4 = findViewById(R.id.buttonCategory4);
        categoryButton5 = findViewById(R.id.buttonCategory5);
        categoryButton6 = findViewById(R.id.buttonCategory6);
        categoryButton7 = findViewById(R.id.buttonCategory7);
        categoryButton8 = findViewById(R.id.buttonCategory8);
        categoryButton9 = findViewById(R.id.buttonCategory9);
        categoryButton10 = findViewById(R.id.buttonCategory10);
        categoryButton11 = findViewById(R.id.buttonCategory11);
        categoryButton12 = findViewById(R.id.buttonCategory12);
        categoryButton13 = findViewById(R.id.buttonCategory13);
        categoryButton14 = findViewById(R.id.buttonCategory14);
        categoryButton15 = findViewById(R.id.buttonCategory15);
        categoryButton16 = findViewById(R.id.buttonCategory16);
        categoryButton17 = findViewById(R.id.buttonCategory17);
        adContainer = findViewById(R.id.adContainer);
        activityRef = new WeakReference<>(this);

        // The remove-ads drawer item is recolored over its whole title, from 0 to the title
        // length. Trial or pro users get one color, and everyone else gets the other.
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.nav_remove_ad);

        if (prefs.hasTrial() || prefs.isPro()) {
            String title = menuItem.getTitle().toString();
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#AAA0A0")), ZERO_FLAG, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            menuItem.setTitle(spannableString);


        } else {
            String title = menuItem.getTitle().toString();
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), ZERO_FLAG, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            menuItem.setTitle(spannableString);
        }


        // The drawer gets code 33 - 11 = 22, the same number category button 9 passes to a
        // different listener class.
        navigationView.setNavigationItemSelectedListener(new navigation.NavigationItemListener(33 - 11, this));


        // Codes by button: 1→8, 2→13, 3→16, 4→17, 5→18, 6→19, 7→20, 8→21, 9→22, 10 to 16→0 to 6,
        // and 17→7.
        categoryButton1.setOnClickListener(new MenuClickListener(this, ZERO_FLAG + 8));
        categoryButton2.setOnClickListener(new MenuClickListener(this, 21 - 8));
        categoryButton3.setOnClickListener(new MenuClickListener(this, 25 - 9));
        categoryButton4.setOnClickListener(new MenuClickListener(this, 15 + 2));
        categoryButton5.setOnClickListener(new MenuClickListener(this, 17 + 1));
        categoryButton6.setOnClickListener(new MenuClickListener(this, 15 + 4));
        categoryButton7.setOnClickListener(new MenuClickListener(this, 17 + 3));
        categoryButton8.setOnClickListener(new MenuClickListener(this, 18 + 3));
        categoryButton9.setOnClickListener(new MenuClickListener(this, 18 + 4));
        categoryButton10.setOnClickListener(new MenuClickListener(this, ZERO_FLAG + 0));
        categoryButton11.setOnClickListener(new MenuClickListener(this, ZERO_FLAG + 1));
        categoryButton12.setOnClickListener(new MenuClickListener(this, ZERO_FLAG + 2));
        categoryButton13.setOnClickListener(new MenuClickListener(this, ZERO_FLAG + 3));
        categoryButton14.setOnClickListener(new MenuClickListener(this, ZERO_FLAG + 4));
        categoryButton15.setOnClickListener(new MenuClickListener(this, ZERO_FLAG + 5));
        categoryButton16.setOnClickListener(new MenuClickListener(this, ZERO_FLAG + 6));


        categoryButton17.setOnClickListener(new MenuClickListener(this, 22 - 15));


        // Ask for a rating at selected quiz counts until the user has rated
        if (!prefs.preferences.getBoolean("StoreAlreadyRated", false)) {
            // NRS150CRS picks the schedule: below 1 uses the long list and exactly 1 uses the
            // short list. At 2 or more no rating dialog opens from here. For example, a non-pro
            // user with NRS150CRS 0 and quiz count 42 gets the dialog, while count 4 does not.
            if (!prefs.isPro()) {
                if (prefs.preferences.getInt("NRS150CRS", ZERO_FLAG) < 2 - 1) {
                    if (prefs.getQuizCount() == 1 || prefs.getQuizCount() == 2 || prefs.getQuizCount() == 3 || prefs.getQuizCount() == 5 || prefs.getQuizCount() == 6 || prefs.getQuizCount() == 7 || prefs.getQuizCount() == 8 || prefs.getQuizCount() == 26 || prefs.getQuizCount() == 42 || prefs.getQuizCount() == 61 || prefs.getQuizCount() == 84 || prefs.getQuizCount() == 106 || prefs.getQuizCount() == 135) {
                        showRateDialog();
                    }
                } else if (prefs.preferences.getInt("NRS150CRS", ZERO_FLAG) == ZERO_FLAG + 1) {
                    if (prefs.getQuizCount() == 26 || prefs.getQuizCount() == 61 || prefs.getQuizCount() == 107 || prefs.getQuizCount() == 133)
                        showRateDialog();
                }
            } else {
                // This branch runs for pro users, with its own count lists, such as 14, 109 and
                // 137 instead of 6, 7, 8, 106 and 135.
                if (prefs.preferences.getInt("NRS150CRS", ZERO_FLAG) < 2 - 1) {
                    if (prefs.getQuizCount() == 1 || prefs.getQuizCount() == 2 || prefs.getQuizCount() == 3 || prefs.getQuizCount() == 5 || prefs.getQuizCount() == 14 || prefs.getQuizCount() == 26 || prefs.getQuizCount() == 42 || prefs.getQuizCount() == 61 || prefs.getQuizCount() == 84 || prefs.getQuizCount() == 109 || prefs.getQuizCount() == 137) {
                        showRateDialog();
                    }
                } else if (prefs.preferences.getInt("NRS150CRS", ZERO_FLAG) == ZERO_FLAG + 1) {
                    if (prefs.getQuizCount() == 26 || prefs.getQuizCount() == 61 || prefs.getQuizCount() == 108 || prefs.getQuizCount() == 135)
                        showRateDialog();
                }


            }
        }


        if (!prefs.isPro()) {


            // Only non-pro users start the SDK, using the key from resources with MAX mediation;
            // SdkInitListener receives the activity to continue once initialization completes.
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(getResources().getString(R.string.AppLovin_SDK_Key), this).setMediationProvider(AppLovinMediationProvider.MAX).build();
            AppLovinSdk.getInstance(this).initialize(initConfig, new SdkInitListener(this));


        } else {
            // Pro users never start the SDK, and the banner container takes no layout space.
            adContainer.setVisibility(View.GONE);
        }


    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates main_menu first, then appends seven items in group 0 whose ids 1 to 7 also
        // serve as their order; onOptionsItemSelected switches on those same ids.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        try {
            menu.add(ZERO_FLAG, ZERO_FLAG + 1, 1, "Computer Knowledge Test");
            menu.add(ZERO_FLAG, 2, 2, "Computer Knowledge Theory");
            menu.add(ZERO_FLAG, 3, 3, "Computer Knowledge Test History");
            menu.add(ZERO_FLAG, 4, 4, "Remove ads/Get Pro Version");
            menu.add(ZERO_FLAG, 5, 5, "Share this App");
            menu.add(ZERO_FLAG, 6, 6, "Rate this App");
            menu.add(ZERO_FLAG, 7, 7, "More Useful App");

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Returning true makes the options menu show.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The dialogs are dismissed when the activity is destroyed, since a dialog still showing
        // after that would leak its window.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        for (Dialog dialog : new Dialog[]{noInternetDialog, rateDialog, exitDialog, spareDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Ad objects are released after the dialogs; the native loader and the last native ad are
        // handed to NativeAdListener together.
        if (mrecAdView != null) {
            mrecAdView.destroy();
        }
        NativeAdListener.destroy(nativeAdLoader, nativeAd);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Ids 1 to 3 open the quiz, theory and history screens, and id 4 opens the subscription
        // screen.
        if (item.getItemId() == ZERO_FLAG + 1) {
            Intent intent = new Intent(MainActivity.this, ComputerQuizActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == 2 + ZERO_FLAG) {
            Intent intent = new Intent(MainActivity.this, TheoryActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == 3 + ZERO_FLAG) {
            Intent intent = new Intent(MainActivity.this, HistoryActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == 4 + ZERO_FLAG) {

            startActivity(new Intent(MainActivity.this, SubscriptionActivity.class));

        } else if (item.getItemId() == 5 + ZERO_FLAG) {
            // Id 5 shares a plain-text message through the system chooser, and a failure to start
            // it is logged.
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Install this awesome Computer Knowledge Test App to boost your Computer Knowledge. Install it from Google Play Store here\u21d2 https://play.google.com/store/apps/details?id=com.example.computerknowledgetestapp");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Computer Knowledge Test App");
                startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        } else if (item.getItemId() == 6 + ZERO_FLAG) {
            // Id 6 opens the app's store page, and id 7 opens the developer page. If no app can
            // handle the view intent, the exception is logged and nothing else happens.
            try {
                Uri playStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.computerknowledgetestapp");
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, playStoreUri);
                startActivity(storeIntent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        } else if (item.getItemId() == 7 + ZERO_FLAG) {

            try {

                Uri webpage = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);

            } catch (Exception exception) {
                exception.printStackTrace();
            }


        }

        // Returns true for every item, including ids with no branch, so every selection counts as
        // handled here.
        return true;
    }


    public final void loadMrecAd(ViewGroup container) {
        // The exit dialog that held the previous ad view is gone, so that view is destroyed.
        if (mrecAdView != null) {
            mrecAdView.destroy();
        }
        mrecAdView = new MaxAdView(getResources().getString(R.string.MREC), MaxAdFormat.MREC, this);
        mrecAdView.setListener(new AdListenerAdapter());

        // An MREC slot is 300 by 250 dp converted to pixels; on a screen density of 2.0 that is
        // 600 by 500 px.
        int width = AppLovinSdkUtils.dpToPx(this, 300);
        int height = AppLovinSdkUtils.dpToPx(this, 250);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        mrecAdView.setLayoutParams(layoutParams);

        mrecAdView.setBackgroundColor(Color.WHITE);
        // The view is added to the container before loadAd, so the ad fills a slot that is already
        // in the layout; AdListenerAdapter receives the load callbacks.
        container.addView(mrecAdView);


        mrecAdView.loadAd();

    }

    public final void showExitDialog() {
        // A new dialog is built on each back press, replacing the previous exitDialog reference.
        exitDialog = new Dialog(MainActivity.this, R.style.MyAlertDialogStyle);
        exitDialog.setContentView(R.layout.main_exit_layout);
        Button exitBtn = exitDialog.findViewById(R.id.yesBtn);
        Button cancelBtn = exitDialog.findViewById(R.id.noBtn);

        exitAdContainer = exitDialog.findViewById(R.id.exitAdContainer);
        // The exit ad loads only from the third quiz on, when the count is above 3 - 1 = 2. A load
        // failure is logged and the dialog still opens.
        // Pro users are ads free, so they get no exit ad.
        if (!prefs.isPro() && prefs.getQuizCount() > 3 - 1) {
            try {
                loadMrecAd(exitAdContainer);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }


        // Not cancelable, so only the two buttons close it: yesBtn sends code 16 - 2 = 14 and
        // noBtn sends code 17 - 2 = 15.
        exitDialog.setCancelable(false);
        exitBtn.setOnClickListener(new MenuClickListener(this, 16 - 2));
        cancelBtn.setOnClickListener(new MenuClickListener(this, 17 - 2));

        try {
            exitDialog.show();

        } catch (Exception exception) {
            // If the dialog cannot be shown, the activity is finished so back still leaves the
            // screen.
            exception.printStackTrace();
            finish();
        }

    }


    public final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("    No Internet connection!");
        builder.setMessage("Please Turn On the internet of your Mobile to use this app smoothly without any problem. If you want to use this app without internet or Offline, then you need to get the Pro Version of this app");

        // OK is the only way out because the dialog is not cancelable, and DialogDismissListener
        // receives code 1.
        builder.setPositiveButton("OK", new DialogDismissListener(this, 1));

        builder.setCancelable(false);

        // Kept in noInternetDialog so onDestroy can dismiss it if it is still showing.
        noInternetDialog = builder.create();
        noInternetDialog.show();
    }


}
