// Stand-in for the AppLovin MAX SDK: callbacks of a banner/MREC ad view, the full-screen ones plus
// expand and collapse.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
