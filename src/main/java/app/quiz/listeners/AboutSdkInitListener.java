/*
 * When the AppLovin SDK reports that it has initialized, this calls AboutActivity.loadNativeAd for
 * the held activity, so the native ad request follows SDK setup.
 */
package app.quiz.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.computerknowledgetestapp.AboutActivity;

public final class AboutSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final AboutActivity activity;

    public AboutSdkInitListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AboutActivity.loadNativeAd(this.activity);
    }
}
