// Stand-in for the AppLovin MAX SDK: a banner/MREC ad view. It stays an empty container; every
// loadAd() reports "no fill" to the listener on the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;

    /**
     * adFormat is ignored here, while the SDK's view requests and sizes ads of that format.
     */
    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxAdViewAdListener current = listener;
        if (current == null) {
            return;
        }
        mainHandler.post(() -> current.onAdLoadFailed(adUnitId, MaxError.noFill()));
    }

    /** A destroyed view reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
