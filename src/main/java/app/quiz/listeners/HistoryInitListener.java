/*
 * When the AppLovin SDK finishes initializing, starts the native ad load for the HistoryActivity
 * passed at construction; the configuration argument is not used.
 */
package app.quiz.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.computerknowledgetestapp.HistoryActivity;

public final class HistoryInitListener implements AppLovinSdk.SdkInitializationListener {
	public final HistoryActivity activity;

	public HistoryInitListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
		HistoryActivity.loadNativeAd(this.activity);
	}
}
