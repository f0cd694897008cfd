// Stand-in for the AppLovin MAX SDK: the SDK entry point. No ad service is contacted; initialize
// only reports completion to the listener, on the main looper, as the real SDK does.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {

    /** Called once the SDK has finished initialising. */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppLovinSdk() {
    }

    /** One SDK object per process; the context is not needed by the stand-in. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /** Completes at once: the listener gets a configuration on the main looper. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration,
                           final SdkInitializationListener listener) {
        // The configuration is never read here, so no SDK key is checked; the SDK itself
        // initializes with that key.
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
