// Stand-in for the AppLovin MAX SDK: a loaded ad. The stand-in never loads one; the app only
// uses the type (fields holding the current native ad, listener parameters).
package com.applovin.mediation;

public interface MaxAd {
}
