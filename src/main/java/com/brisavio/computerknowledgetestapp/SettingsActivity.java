/*
 * Lets the user set a difficulty and a font size through two groups of three check boxes. When the
 * screen opens, each group is restored from boolean flags in AppPrefs' SharedPreferences so that
 * one box in each group is checked. Changes are handled by six SettingsToggleListener instances,
 * one per box, built with the values 0 to 5, and these are attached only after the saved state is
 * applied. For users without the ad-free flag the AppLovin SDK is started, and setupNativeAd
 * builds this screen's native ad loader. The options menu and its offline gating follow the same
 * rules as in QuizSolutionsActivity.
 */
package com.brisavio.computerknowledgetestapp;

import settings.AppPrefs;

import androidx.appcompat.app.ActionBar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import clicks.IndexedClickListener;

import java.util.Objects;

import data.QuizDbHelper;

import app.quiz.listeners.ActivityTask;
import app.quiz.listeners.DismissDialogListener;
import app.quiz.listeners.SettingsToggleListener;
import app.quiz.listeners.SettingsSdkListener;
import app.quiz.listeners.NativeAdListener;

/**
 * Public fields let the listener classes in other packages, which receive this activity, reach the
 * check boxes and the ad objects.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Each box's view id is assigned in onCreate and does not follow the field name; for example,
     * hardModeCheck is bound to AuCheck.
     */
    public CheckBox easyModeCheck, mediumModeCheck, hardModeCheck, normalFontCheck, smallFontCheck, largeFontCheck;
    public AppPrefs appState;
    public boolean adShown = false;
    public AlertDialog alertDialog;
    /**
     * Set in setupNativeAd, while nativeAd is not assigned anywhere in this class; onDestroy hands
     * both to NativeAdListener.destroy.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public FrameLayout adContainer;

    public static final int defaultValue = 0;

    /**
     * Follows the same steps as QuizSolutionsActivity.setupNativeAd, but builds the listener with
     * 5 and posts ActivityTask 8 for 100 ms later on the calling thread's Looper.
     */
    public static void setupNativeAd(SettingsActivity _settingsActivity) {

        _settingsActivity.nativeAdLoader = new MaxNativeAdLoader(_settingsActivity.getResources().getString(R.string.applovinAdUnitId), _settingsActivity);
        _settingsActivity.nativeAdLoader.setNativeAdListener(new NativeAdListener(_settingsActivity, 5));
        new Handler().postDelayed(new ActivityTask(8, _settingsActivity), 100L);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        final Toolbar toolbar = findViewById(R.id.toolbar_sa);

        appState = new AppPrefs(this, 1);
        // The helper is initialized and closed immediately; this screen keeps no database handle,
        // so onDestroy has nothing to close.
        QuizDbHelper quizDbHelper = new QuizDbHelper(this);
        quizDbHelper.initDatabase();
        quizDbHelper.close();
        smallFontCheck = findViewById(R.id.checkR);
        normalFontCheck = findViewById(R.id.checkA);
        largeFontCheck = findViewById(R.id.largeFontCheck);
        easyModeCheck = findViewById(R.id.TCheck);
        mediumModeCheck = findViewById(R.id.ACheck);
        hardModeCheck = findViewById(R.id.AuCheck);


        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);


        // Resets InsShowed to false every time this screen is created; apply writes the change
        // asynchronously.
        SharedPreferences.Editor editor = appState.preferences.edit();
        editor.putBoolean("InsShowed", false);
        editor.apply();
        TextView backText = findViewById(R.id.highS);
        adContainer = findViewById(R.id.ad_container);

//easylevel mediumlevel hardlevel
        if (appState.preferences.getBoolean("MediumLMode", false)) {
            mediumModeCheck.setChecked(true);
        } else if (appState.preferences.getBoolean("HardLMode", false)) {
            hardModeCheck.setChecked(true);
        } else {
            easyModeCheck.setChecked(true);
        }

//normal,small-large font mode choice
        if (appState.preferences.getBoolean("smFontMode", false)) {
            smallFontCheck.setChecked(true);
        } else if (appState.preferences.getBoolean("lFontMode", false)) {
            largeFontCheck.setChecked(true);
        } else {
            normalFontCheck.setChecked(true);
        }

//back
        backText.setOnClickListener(new IndexedClickListener(9, this));

//controlling difficulty modes
        hardModeCheck.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        // These listeners, together with the hard-mode one above, are attached after the restore,
        // so the setChecked calls made while restoring don't fire them; attaching them earlier
        // would run the toggle handlers on every open. Values 0 to 2 go to hard, medium and easy,
        // and 3 to 5 go to small, large and normal.
        mediumModeCheck.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        easyModeCheck.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));

//controlling font modes
        smallFontCheck.setOnCheckedChangeListener(new SettingsToggleListener(this, 3));
        largeFontCheck.setOnCheckedChangeListener(new SettingsToggleListener(this, 4));
        normalFontCheck.setOnCheckedChangeListener(new SettingsToggleListener(this, 5));


        if (!appState.isAdFree()) {
            /*Applovin Ad*/
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(getResources().getString(R.string.adKey), SettingsActivity.this)
                    .setMediationProvider("max")
                    .build();
            AppLovinSdk.getInstance(SettingsActivity.this).initialize(initConfig, new SettingsSdkListener(SettingsActivity.this));
        }


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.options_main, menu);

        try {
            menu.add(0, 1, 1, "Computer Knowledge Test");
            menu.add(0, 2, 2, "Computer Knowledge Theory");
            menu.add(0, 3, 3, "Computer Knowledge Test History");
            menu.add(0, 4, 4, "Remove ads/Get Pro Version");
            menu.add(0, 5, 5, "Share this App");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
        // There is no cursor or database to release here, only the dialog and the ad objects.
        NativeAdListener.destroy(nativeAdLoader, nativeAd);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Item ids are the ones given in onCreateOptionsMenu
        switch (item.getItemId()) {
            // When offline and without offline access, a usage count above 20 opens the quiz; at
            // 20 or below the count is recorded and a warning is shown.
            case 1:

                if (!appState.isAdFree()) {

                    if (!appState.hasOfflineAccess()) {

                        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        if (activeNetwork != null && activeNetwork.isConnected()) {


                            final Intent intents = new Intent(SettingsActivity.this, ComputerQuizActivity.class);
                            startActivity(intents);

                        } else {
                            int offlineUsageInt = appState.getOfflineUsageCount();
                            if (offlineUsageInt > 20) {
                                final Intent intents = new Intent(SettingsActivity.this, ComputerQuizActivity.class);
                                startActivity(intents);

                            } else {
                                appState.recordOfflineUsage();
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle("    No Internet connection!");
                                builder.setMessage("Please Turn On the internet of your Mobile to use this app smoothly without any problem. If you want to use this app without internet or Offline, then you need to get the Pro Version of this app");
                                // OK goes through DismissDialogListener with the value 8; the
                                // dialog cannot be cancelled any other way.
                                builder.setPositiveButton("OK", new DismissDialogListener(8, this));
                                builder.setCancelable(false);
                                alertDialog = builder.create();
                                alertDialog.show();
                            }
                        }
                    } else {
                        final Intent intents = new Intent(SettingsActivity.this, ComputerQuizActivity.class);
                        startActivity(intents);
                    }
                } else {
                    final Intent intents = new Intent(SettingsActivity.this, ComputerQuizActivity.class);
                    startActivity(intents);
                }
                break;
            case 2:
                final Intent intentt = new Intent(SettingsActivity.this, TheoryActivity.class);
                startActivity(intentt);
                break;

            case 3:
                final Intent intentH = new Intent(SettingsActivity.this, HistoryActivity.class);
                startActivity(intentH);
                break;

            case 4:
                final Intent intentR = new Intent(SettingsActivity.this, SubscriptionActivity.class);
                startActivity(intentR);
                break;
            case 5:
                try {

                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "Install this awesome Computer Knowledge Test App to boost your Computer Knowledge. Install it from Google Play Store here\u21D2 https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    //Subject is the subject for the message, basically the title of the shared content.
                    String shareSubject = "Computer Knowledge Test App";

                    //Body is like the main message to be sent
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        // True for every item, so no selection reaches the superclass handler.
        return true;
    }

}
