// Stand-in for the AppLovin MAX SDK: the native ad loader. Every loadAd() reports "no fill" to the
// native ad listener on the main looper; no ad or ad view is ever made.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxNativeAdListener listener;

    /**
     * The context is not kept here, while the SDK's loader uses it to load ads.
     */
    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxNativeAdListener current = listener;
        if (current == null) {
            return;
        }
        mainHandler.post(() -> current.onNativeAdLoadFailed(adUnitId, MaxError.noFill()));
    }

    /** Nothing was loaded, so there is nothing to release. */
    public void destroy(MaxAd ad) {
    }

    /** A destroyed loader reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
