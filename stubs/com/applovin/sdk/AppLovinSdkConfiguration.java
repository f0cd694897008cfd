// Stand-in for the AppLovin MAX SDK: the configuration passed to
// SdkInitializationListener.onSdkInitialized. The app only uses it as a type.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
