/*
 * When the AppLovin SDK reports that it has initialized, this calls TheoryActivity.loadNativeAd
 * for the held activity, so the native ad request follows SDK setup.
 */
package app.quiz.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.computerknowledgetestapp.TheoryActivity;

public final class TheorySdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final TheoryActivity activity;

    public TheorySdkInitListener(TheoryActivity theoryActivity) {
        this.activity = theoryActivity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        TheoryActivity.loadNativeAd(this.activity);
    }
}
