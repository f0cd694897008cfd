/*
 * When the AppLovin SDK reports that it has finished initializing, starts loading the native ad
 * for the held HelpQueryActivity; the configuration passed in is ignored.
 */
package app.quiz.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.computerknowledgetestapp.HelpQueryActivity;

public final class HelpQueryInitListener implements AppLovinSdk.SdkInitializationListener {
	public final HelpQueryActivity activity;

	public HelpQueryInitListener(HelpQueryActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onSdkInitialized(AppLovinSdkConfiguration cfg){
		HelpQueryActivity.loadNativeAd(activity);

	}
}
