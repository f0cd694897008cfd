/*
 * Receives the AppLovin SDK's initialization callback and leaves the configuration it is passed
 * unused, so no state changes when start-up completes.
 */
package app.quiz.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Initialization callback with an empty body; finishing SDK start-up triggers no work here.
 */
public final class QuizSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        // AppLovin SDK is initialized
    }
}
