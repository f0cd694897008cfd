/*
 * Shows the theory chapters in a ViewPager2 linked to a TabLayout, opening at the page index saved
 * under "TCtoShow". Each onCreate records a visit and then loads an AppLovin MAX interstitial only
 * when the visit count is one of a fixed set. Users not marked as purchased get the AppLovin SDK
 * initialized with a TheorySdkInitListener and bottom padding on the pager to leave room for the
 * ad container. Purchased users have that container hidden instead. The static loadNativeAd
 * creates the native ad loader and posts a delayed ActivityTask.
 */
package com.brisavio.computerknowledgetestapp;

import settings.AppPrefs;

import tabs.TabSelectionListener;
import com.google.android.material.tabs.TabLayoutMediator;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.material.tabs.TabLayout;

import strategy.TabConfigStrategy;

import callbacks.ChartListener;
import androidx.appcompat.app.AppCompatActivity;

import app.quiz.listeners.ActivityTask;
import app.quiz.listeners.ChapterPagerAdapter;
import app.quiz.listeners.NativeAdListener;
import app.quiz.listeners.TheorySdkInitListener;

public class TheoryActivity extends AppCompatActivity {

    public AppPrefs preferences;

    public TabLayout mTabLayout;
    public ViewPager2 viewPager;
    public ChapterPagerAdapter pagerAdapter;

    public MaxNativeAdLoader nativeAdLoader;
    public FrameLayout adContainer;
    public MaxAd nativeAd;
    public boolean adShown = false;

    public MaxInterstitialAd interstitialAd;
    public int pageCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_theory);

        mTabLayout = findViewById(R.id.tabLayout);
        pagerAdapter = new ChapterPagerAdapter(TheoryActivity.this, 1);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        preferences = new AppPrefs(this, 1);
        // With nothing saved, the default of 0 opens the first chapter page.
        viewPager.setCurrentItem(preferences.preferences.getInt("TCtoShow", 0));

        adContainer = findViewById(R.id.banner_container);

        // Every visit is recorded before shouldShowAd, so the check sees the updated count.
        preferences.recordVisit();

        // Initialize and load the interstitial ad
        if (shouldShowAd()) {
            interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.app_lovin_interstitial), this);
            interstitialAd.setListener(new ChartListener(29, this));
            interstitialAd.loadAd();
        }

        // The mediator is attached only after setAdapter above, since TabLayoutMediator needs the
        // pager's adapter in place when it attaches.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mTabLayout, viewPager, new TabConfigStrategy());
        tabLayoutMediator.attach();
        mTabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 2));

        if (!preferences.isPurchased()) {
            // Initialize the SDK with a configuration object
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(getResources().getString(R.string.app_lovin_key), TheoryActivity.this)
                    .setMediationProvider( "max" )
                    .build();
            AppLovinSdk.getInstance(TheoryActivity.this).initialize( initConfig, new TheorySdkInitListener(TheoryActivity.this) );
            try {
                // The 122 dp of bottom padding is converted with the screen density, so a density
                // of 2.0 gives 244 pixels.
                int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        122, getResources().getDisplayMetrics());
                viewPager.setPadding(0, 0, 0, heightInPixels);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    public static void loadNativeAd(TheoryActivity activity) {
        activity.nativeAdLoader = new MaxNativeAdLoader(activity.getResources().getString(R.string.app_lovin_native_key), activity);
        activity.nativeAdLoader.setNativeAdListener(new NativeAdListener(activity, 6));
        // The new Handler posts to the calling thread's looper, where ActivityTask with code 12
        // runs after 100 milliseconds.
        new Handler().postDelayed(new ActivityTask(12, activity), 100);
    }

    // Determine if the interstitial ad should be shown based on the visit count
    public final boolean shouldShowAd() {
        // A count of 3 or 10 returns true and 4 returns false; the gaps are mostly 7 but vary (45
        // to 51, 65 to 73, 95 to 99), and no count above 99 matches.
        return preferences.getVisitCount() == 3 || preferences.getVisitCount() == 10
                || preferences.getVisitCount() == 17 || preferences.getVisitCount() == 24
                || preferences.getVisitCount() == 31 || preferences.getVisitCount() == 38
                || preferences.getVisitCount() == 45 || preferences.getVisitCount() == 51 ||
                preferences.getVisitCount() == 58 || preferences.getVisitCount() == 65
                || preferences.getVisitCount() == 73 || preferences.getVisitCount() == 81
                || preferences.getVisitCount() == 88 || preferences.getVisitCount() == 95
                || preferences.getVisitCount() == 99;
    }
}
