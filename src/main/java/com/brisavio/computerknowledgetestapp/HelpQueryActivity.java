/*
 * Shows the help query screen, where the subject and message fields and this activity are handed
 * to the submit button's listener. On creation it applies the stored landscape flag and writes
 * InsShowed as false. It also stores the device model, manufacturer, SDK level and the package of
 * the default home activity in public fields. For users who are not pro, it starts AppLovin
 * initialization. The options menu matches the about screen: five numbered items lead to the quiz,
 * theory, history or subscription screens or a share chooser, with the quiz gated on pro status,
 * connectivity or the offline usage count.
 */
package com.brisavio.computerknowledgetestapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.listeners.ActivityTask;
import app.quiz.listeners.DismissDialogListener;
import app.quiz.listeners.HelpQueryInitListener;
import app.quiz.listeners.NativeAdListener;
import app.quiz.listeners.QuizMenuListener;

import clicks.IndexedClickListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.util.Objects;

import settings.AppPrefs;

public class HelpQueryActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public String lastQuery = "";
    /**
     * Filled in onCreate. homePackage stays null when no default home activity resolves.
     */
    public int sdkVersion;
    public String deviceModel, deviceManufacturer, homePackage;
    public AppPrefs prefs;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public FrameLayout adContainer;
    public boolean adLoaded = false;
    public AlertDialog noInternetDialog;

    /**
     * Builds the native ad loader from the ad unit id, attaches a listener tagged 1, and 100 ms
     * later runs ActivityTask index 0 on the calling thread's Looper, which must exist for
     * Handler().
     */
    public static void loadNativeAd(final HelpQueryActivity instance) {
        instance.nativeAdLoader = new MaxNativeAdLoader(instance.getResources()
                .getString(R.string.max_ad_id_nat), instance);
        instance.nativeAdLoader.setNativeAdListener(new NativeAdListener(instance, 1));

        new Handler().postDelayed(new ActivityTask(0, instance), 100);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_query);
        Toolbar toolbar = (Toolbar) findViewById(2131231017);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Throws a NullPointerException if no support action bar exists, so the next call never
        // runs on null.
        Objects.requireNonNull(ab);
        ab.setDisplayHomeAsUpEnabled(true);

        TextView backView = (TextView) findViewById(R.id.about_sub_title);
        backView.setOnClickListener(new IndexedClickListener(7, this));

        EditText subjectText = (EditText) findViewById(R.id.query_subject_textview);
        EditText messageText = (EditText) findViewById(R.id.query_message_textview);
        Button submitButton = (Button) findViewById(R.id.query_submit_button);
        prefs = new AppPrefs(this, 1);
        adContainer = (FrameLayout) findViewById(2131231116);
        // With the key missing, the default false leaves the orientation to the system.
        if (prefs.preferences.getBoolean("LandscapeMode", false)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // InsShowed is reset to false each time this screen is created. apply changes the
        // in-memory value at once and writes to disk asynchronously.
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putBoolean("InsShowed", false);
        editor.apply();

        // Build fields are static values, read once here into instance fields; an exception is
        // printed and leaves the defaults.
        try {
            deviceModel = Build.MODEL;
            deviceManufacturer = Build.MANUFACTURER;
            sdkVersion = Build.VERSION.SDK_INT;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        try {
            // Resolving a MAIN/HOME intent with MATCH_DEFAULT_ONLY gives the default launcher. If
            // none resolves, resolveActivity returns null, and the resulting NullPointerException
            // is caught so homePackage stays null.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo = getPackageManager().resolveActivity(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            homePackage = resolveInfo.activityInfo.packageName;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        //Submit the message
        submitButton.setOnClickListener(new QuizMenuListener(this, messageText, subjectText, 1));

        // Initialize ads for free users
        if (!prefs.isProUser()) {
            // Only isProUser gates the SDK; the listener given this activity is called once
            // initialization completes.
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                    .builder(HelpQueryActivity.this.getResources().getString(R.string
                            .ab_testing_system_key), HelpQueryActivity.this).setMediationProvider
                            ("max").build();
            AppLovinSdk.getInstance(HelpQueryActivity.this).initialize(initConfig, new HelpQueryInitListener(this));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The no-internet dialog is dismissed if still showing, so it does not outlive the
        // activity window.
        if (noInternetDialog != null && noInternetDialog.isShowing())
            noInternetDialog.dismiss();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_generic, menu);
        // Ids 1 to 5 here must match the comparisons in onOptionsItemSelected.
        try {
            // group id,  item ID, priority, title
            menu.add(Menu.NONE, 1, 1, "Computer Knowledge Test");
            menu.add(Menu.NONE, 2, 2, "Computer Knowledge Theory");
            menu.add(Menu.NONE, 3, 3, "Computer Knowledge Test History");
            menu.add(Menu.NONE, 4, 4, "Remove ads/Get Pro Version");
            menu.add(Menu.NONE, 5, 5, "Share this App");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Returning true makes the menu display.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == 1) {
            // Pro users go straight to the quiz. Other users need a connected network or a stored
            // offline count above 20. For example, offline with a count of 20 the usage is
            // recorded and the dialog shown; with 21 the quiz opens.
            if ( prefs.isProUser() || prefs.isProPurchased()) {
                Intent ib = new Intent( HelpQueryActivity.this, ComputerQuizActivity.class);
                startActivity(ib);
            } else {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null without a default network, hence the null
                // check.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    Intent ib = new Intent( HelpQueryActivity.this, ComputerQuizActivity.class);
                    startActivity(ib);
                } else {
                    int remaining = prefs.getOfflineUsageCount();
                    if (remaining > 20) {
                        Intent ib = new Intent( HelpQueryActivity.this, ComputerQuizActivity.class);
                        startActivity(ib);
                    } else {
                        // Recorded before the dialog is built, once for each offline tap at or
                        // below the threshold.
                        prefs.recordOfflineUsage();

                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder
                                ( HelpQueryActivity.this);
                        dialogBuilder.setTitle("    No Internet connection!");
                        dialogBuilder.setMessage("Please Turn On the internet of your Mobile to use this app " +
                                "smoothly without any problem. If you want to use this app without internet or Offline, then you need to get the Pro Version of this app");
                        dialogBuilder.setPositiveButton("OK", new DismissDialogListener(2, this));
                        // Not cancelable, so only OK, whose listener is tagged 2, closes it; the
                        // reference is kept so onDestroy can dismiss it.
                        dialogBuilder.setCancelable(false);
                        noInternetDialog = dialogBuilder.create();
                        noInternetDialog.show();
                    }
                }
            }
        } else if (item.getItemId() == 2) {
            Intent ib = new Intent( HelpQueryActivity.this, TheoryActivity.class);
            startActivity(ib);
        } else if (item.getItemId() == 3) {
            Intent ib = new Intent( HelpQueryActivity.this, HistoryActivity.class);
            startActivity(ib);
        } else if (item.getItemId() == 4) {
            Intent intent = new Intent( HelpQueryActivity.this, SubscriptionActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == 5) {
            //Functionality to Share  the App
            try {
                // Builds a plain-text ACTION_SEND with text and subject and opens it through a
                // chooser; exceptions are printed and ignored.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_TEXT, "Install this awesome Computer Knowledge Test App " +
                        "to boost your Computer Knowledge. " +
                        "Install it from Google Play Store here\u21d2 https://play.google.com/store/apps/details?id=com" +
                        ".example.quizapp");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Computer Knowledge Test App");

                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

        }
        // True is returned for every item id, whether handled or not.
        return true;
    }
}
