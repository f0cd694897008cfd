/*
 * Waits for the ad SDK to finish initializing, then asks MainActivity to load its native ad, so
 * the ad request is made only after SDK setup completes.
 */
package app.quiz.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.computerknowledgetestapp.MainActivity;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final MainActivity activity;

    public SdkInitListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        MainActivity.loadNativeAd(activity);
    }
}
