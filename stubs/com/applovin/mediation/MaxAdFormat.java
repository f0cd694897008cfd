// Stand-in for the AppLovin MAX SDK: ad view formats. The app only asks for MREC.
package com.applovin.mediation;

public enum MaxAdFormat {
    /**
     * The SDK's MaxAdFormat also has BANNER, LEADER, INTERSTITIAL and others.
     */
    MREC
}
