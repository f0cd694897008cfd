/*
 * Once the AppLovin SDK reports that it is initialised, builds the native ad for the
 * SettingsActivity given at construction, without reading the configuration.
 */
package app.quiz.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.computerknowledgetestapp.SettingsActivity;

public final class SettingsSdkListener implements AppLovinSdk.SdkInitializationListener {
    public final SettingsActivity activity;

    public SettingsSdkListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

        SettingsActivity.setupNativeAd(activity);
    }
}
