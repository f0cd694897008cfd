/*
 * Shows quiz history in a ViewPager2 whose pages come from ChapterPagerAdapter and whose tabs are
 * linked by a TabLayoutMediator. The isToViewGraph extra picks the starting page: yesV opens page
 * 1 for pro users and shows an upgrade dialog for others, while a missing or other value opens
 * page 0. Rows of quizHistTable are counted into recordCount. For users who are not pro, AppLovin
 * initialization starts and the pager's bottom is padded to leave room for the ad; for pro users
 * the ad container is hidden. onDestroy dismisses the dialog, closes the database helper and hands
 * the ad objects to NativeAdListener.destroy.
 */
package com.brisavio.computerknowledgetestapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.listeners.ActivityTask;
import app.quiz.listeners.ChapterPagerAdapter;
import app.quiz.listeners.DialogClickListener;
import app.quiz.listeners.DismissDialogListener;
import app.quiz.listeners.HistoryInitListener;
import app.quiz.listeners.NativeAdListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.material.tabs.TabLayout;

import data.QuizDbHelper;

import settings.AppPrefs;

import tabconfig.TabConfigurator;

import tabs.TabSelectionListener;
import com.google.android.material.tabs.TabLayoutMediator;

public class HistoryActivity extends AppCompatActivity {
    public ViewPager2 viewPager;
    public ChapterPagerAdapter pagerAdapter;
    public AppPrefs prefs;
    public TabLayout tabLayout;
    public QuizDbHelper dbHelper;
    /**
     * Holds the isToViewGraph extra; null when the intent lacks it.
     */
    public String viewGraphExtra = null;
    public AlertDialog proDialog;
    public boolean adShown = false;
    /**
     * Stays -1 when the count could not be read.
     */
    public long recordCount = -1;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public FrameLayout adContainer;

    /**
     * Builds the native ad loader, attaches a listener tagged 2, and 100 ms later runs
     * ActivityTask index 2 on the calling thread's Looper.
     */
    public static void loadNativeAd(final HistoryActivity instance) {
        instance.nativeAdLoader = new MaxNativeAdLoader(instance.getResources()
                .getString(R.string.max_ad_id_nat), instance);
        instance.nativeAdLoader.setNativeAdListener(new NativeAdListener(instance, 2));

        new Handler().postDelayed(new ActivityTask(2, instance), 100);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        tabLayout = findViewById(R.id.tabs_history);
        Intent intent = getIntent();
        viewGraphExtra = intent.getStringExtra("isToViewGraph");

        // Set up the ViewPager with the sections adapter.
        pagerAdapter = new ChapterPagerAdapter(HistoryActivity.this,  0);
        viewPager = findViewById(R.id.view_pager_history);
        // The adapter must be set before TabLayoutMediator.attach below, which throws if the pager
        // has no adapter.
        viewPager.setAdapter(pagerAdapter);

        prefs = new AppPrefs(this, 1);
        adContainer = (FrameLayout) findViewById(2131231116);

        dbHelper = new QuizDbHelper(HistoryActivity.this);
        dbHelper.initDatabase();
        try {
            // queryNumEntries counts every row of the table; a failure is printed and leaves
            // recordCount at -1.
            recordCount = DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), "quizHistTable");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The null check comes first because a missing extra yields null.
        if (viewGraphExtra != null && viewGraphExtra.equals("yesV")) {
            if (!prefs.isProUser()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
                builder.setTitle("        Performance Graphs");
                builder.setMessage("Viewing Performance Graphs is available in the Pro Version only. If you want " +
                        "to view your performance graphs, then first you need to get the Pro Version of this app.");
                // Not cancelable: only Get Pro Version (DialogClickListener 0) or Cancel
                // (DismissDialogListener 3) closes it, and the pager stays on its default first
                // page.
                builder.setCancelable(false);
                builder.setPositiveButton("Get Pro Version", new DialogClickListener(0, this));
                builder.setNeutralButton("Cancel", new DismissDialogListener(3, this));
                proDialog = builder.create();
                proDialog.show();
            } else viewPager.setCurrentItem(1);
        } else viewPager.setCurrentItem(0);

        // Link the TabLayout and the ViewPager
        new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator()).attach();

        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this,  1));

        //Code to show Ad
        if (!prefs.isProUser()) {
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                    .builder(getResources().getString(R.string.ab_testing_system_key), HistoryActivity.this)
                    .setMediationProvider("max").build();
            AppLovinSdk.getInstance(HistoryActivity.this).initialize(initConfig, new HistoryInitListener(this));

            // Leave room below the pager for the ad
            try {
                // Converts 122 dp to pixels for the current density. For example, at density 2.0
                // that is 244.0, which the int cast truncates to 244 px of bottom padding.
                float pxValue = TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_DIP, 122, getResources().getDisplayMetrics());
                int adViewHeightPx = (int) pxValue;
                viewPager.setPadding(0, 0, 0, adViewHeightPx);
            } catch (Exception ignc) {
                ignc.printStackTrace();
            }
        } else {
            // GONE removes the container from layout, so pro users get no ad space.
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (proDialog != null && proDialog.isShowing())
            proDialog.dismiss();
        // Closes the helper opened in onCreate. nativeAdLoader stays null unless loadNativeAd ran
        // before NativeAdListener.destroy receives it.
        dbHelper.close();
        NativeAdListener.destroy(nativeAdLoader, nativeAd);
    }

}
