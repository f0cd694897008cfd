// Stand-in for the AppLovin MAX SDK: the view of a loaded native ad, which the app adds to its ad
// container. The stand-in never loads an ad, so it never makes one.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;

public class MaxNativeAdView extends View {

    public MaxNativeAdView(Context context) {
        super(context);
    }
}
