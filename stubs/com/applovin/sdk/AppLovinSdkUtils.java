// Stand-in for the AppLovin MAX SDK: the size helper the app uses for its MREC view.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkUtils {

    private AppLovinSdkUtils() {
    }

    /** Converts density-independent pixels to pixels with the display density of the context. */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
