// Stand-in for the AppLovin MAX SDK: a full-screen interstitial ad. Nothing is ever loaded: every
// loadAd() reports "no fill" to the listener on the main looper, isReady() is false and showAd()
// shows nothing.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;

    /**
     * The activity is ignored here, while the SDK's interstitial shows its ad over it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxAdListener current = listener;
        if (current == null) {
            return;
        }
        mainHandler.post(() -> current.onAdLoadFailed(adUnitId, MaxError.noFill()));
    }

    /** No ad is ever loaded. */
    public boolean isReady() {
        return false;
    }

    /** There is never an ad to show. */
    public void showAd() {
    }
}
