/*
 * Runs one delayed ad step chosen by kind, and target's type must match that kind. For 26 and 29
 * it is a NativeAdListener whose host is the About or Help/Query screen, and a new native ad load
 * is started there. For every other kind it is an AboutActivity whose existing loader is asked
 * again.
 */
package tasks;

import com.brisavio.computerknowledgetestapp.AboutActivity;
import com.brisavio.computerknowledgetestapp.HelpQueryActivity;

import app.quiz.listeners.NativeAdListener;

/**
 * Delayed native-ad steps of the About and Help/Query screens: 27 loads the About ad, 26 and 29
 * retry a failed About or Help/Query ad once with a new loader.
 */
public final class AboutDelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AboutDelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26 -> {
                AboutActivity activity = (AboutActivity) ((NativeAdListener) target).host;
                AboutActivity.loadNativeAd(activity);
                // The flag turns true only once the retry has started; AdsTest expects it false
                // before the retry and true after.
                activity.adLoaded = true;
            }
            case 29 -> {
                HelpQueryActivity activity = (HelpQueryActivity) ((NativeAdListener) target).host;
                HelpQueryActivity.loadNativeAd(activity);
                activity.adLoaded = true;
            }
            // Every kind other than 26 and 29 lands here, so target must then be an AboutActivity
            // or the cast fails.
            default -> ((AboutActivity) target).nativeAdLoader.loadAd();
        }
    }
}
