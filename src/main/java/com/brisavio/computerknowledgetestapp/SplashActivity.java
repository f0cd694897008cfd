/*
 * Counts this launch, then posts a SplashNavigator after a fixed delay; the delay and the
 * navigator's value depend on the ad-free flag, network state and launch count. When ads are on
 * and a network is connected, it also clears SetActRef and connects an InAppClient whose results
 * go to InAppQueryCallback. Every delay is posted on delayHandler so that onDestroy can cancel it.
 */
package com.brisavio.computerknowledgetestapp;

import settings.AppPrefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.emoji2.text.f_2;

import com.applovin.impl.sdk.ad.g_2;

import purchase.PurchaseListener;

import androidx.appcompat.app.AppCompatActivity;

import billing.InAppClient;

import app.quiz.listeners.SplashNavigator;
import app.quiz.listeners.InAppQueryCallback;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public AppPrefs appState;
    public Handler delayHandler;
    public boolean isCompleted = false;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        appState = new AppPrefs(this, 1);
        // Runs before getLaunchCount is read below, so that check sees the count after this
        // launch's update.
        appState.recordLaunch();


        if (!appState.isAdFree()) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                SharedPreferences.Editor editor = appState.preferences.edit();

                editor.putBoolean("SetActRef", false);

                editor.apply();

                f_2 builder = new f_2(this);

                builder.a = new PurchaseListener();
                builder.b = new g_2(20);

                // Both builder fields are filled before builder.a() creates the client.
                InAppClient billingClient = builder.a();
                billingClient.connect(new InAppQueryCallback(this, billingClient));

                // Kept in delayHandler like the other delays, so onDestroy removes the 5000 ms
                // navigation.
                delayHandler = new Handler();
                delayHandler.postDelayed(new SplashNavigator(this, 0), 5000L);

            } else {
                // The delay is shorter after more than 15 launches: a count of 16 waits 3500 ms
                // with value 1, while a count of 15 waits 4000 ms with value 2.
                if (appState.getLaunchCount() > 15) {
                    delayHandler = new Handler();
                    delayHandler.postDelayed(new SplashNavigator(this, 1), 3500L);
                } else {
                    delayHandler = new Handler();
                    delayHandler.postDelayed(new SplashNavigator(this, 2), 4000L);
                }
            }
        } else {
            // Ad-free users get the same thresholds with values 3 and 4, and no billing
            // connection.
            if (appState.getLaunchCount() > 15) {
                delayHandler = new Handler();
                delayHandler.postDelayed(new SplashNavigator(this, 3), 3500L);
            } else {
                delayHandler = new Handler();
                delayHandler.postDelayed(new SplashNavigator(this, 4), 4000L);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (delayHandler != null)
            delayHandler.removeCallbacksAndMessages(null);

    }

}
