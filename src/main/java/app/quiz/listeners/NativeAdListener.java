/*
 * Receives native-ad events from the AppLovin MAX loader for one of seven screens and updates that
 * screen's ad fields, with mode choosing the screen and the cast applied to host. On a failed
 * load, it schedules a retry one second later unless the screen already flags an ad. On a
 * successful load, it destroys the screen's previous ad, stores the new one, and makes the new
 * view the only child of the screen's ad container. The static destroy method releases a loader
 * and its ad during teardown.
 */
package app.quiz.listeners;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.brisavio.computerknowledgetestapp.AboutActivity;
import com.brisavio.computerknowledgetestapp.HelpQueryActivity;
import com.brisavio.computerknowledgetestapp.HistoryActivity;
import com.brisavio.computerknowledgetestapp.MainActivity;
import com.brisavio.computerknowledgetestapp.QuizSolutionsActivity;
import com.brisavio.computerknowledgetestapp.SettingsActivity;
import com.brisavio.computerknowledgetestapp.TheoryActivity;

public final class NativeAdListener extends MaxNativeAdListener {
    /**
     * Every callback casts host to the class that mode selects, so a host of another type throws
     * ClassCastException.
     */
    public final AppCompatActivity host;
    // Selects which activity the host is
    public final int mode;

    /**
     * Mode values: 0 is AboutActivity, 1 HelpQueryActivity, 2 HistoryActivity, 3 MainActivity, 4
     * QuizSolutionsActivity, 5 SettingsActivity, and any other value TheoryActivity.
     */
    public NativeAdListener(AppCompatActivity host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Each retry uses new Handler(), which is bound to the Looper of the thread delivering
        // this callback, together with a runnable whose code is fixed per screen. For example,
        // mode 2 posts ActivityTask code 1 after 1000 ms. Once the screen flags an ad, a later
        // failure schedules nothing.
        int tag = this.mode;
        switch (tag) {
            case 0:
                // AboutActivity is checked through adLoaded, MainActivity through adsLoaded, and
                // the rest through adShown; this class only reads these flags and never sets them.
                if (!((AboutActivity) this.host).adLoaded) {
                    new Handler().postDelayed(new tasks.AboutDelayedRunnable(26, this), 1000L);
                }
                break;
            case 1:
                if (!((HelpQueryActivity) this.host).adLoaded) {
                    new Handler().postDelayed(new tasks.AboutDelayedRunnable(29, this), 1000L);
                }
                break;
            case 2:
                if (!((HistoryActivity) this.host).adShown) {
                    new Handler().postDelayed(new ActivityTask(1, this), 1000L);
                }
                break;
            case 3:
                if (!((MainActivity) this.host).adsLoaded) {
                    new Handler().postDelayed(new ActivityTask(3, this), 1000L);
                }
                break;
            case 4:
                if (!((QuizSolutionsActivity) this.host).adShown) {
                    new Handler().postDelayed(new ActivityTask(5, this), 1000L);
                }
                break;
            case 5:
                if (!((SettingsActivity) this.host).adShown) {
                    new Handler().postDelayed(new ActivityTask(7, this), 1000L);
                }
                break;
            default:
                if (!((TheoryActivity) this.host).adShown) {
                    new Handler().postDelayed(new ActivityTask(11, this), 1000L);
                }
                break;
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView view, final MaxAd ad) {
        int tag = this.mode;
        switch (tag) {
            case 0:
                // The old ad is destroyed through the same screen's loader before it is replaced,
                // so only the newest ad stays held. removeAllViews then drops the old view, so the
                // container shows a single ad.
                if (((AboutActivity) this.host).nativeAd != null) {
                    ((AboutActivity) this.host).nativeAdLoader.destroy(((AboutActivity) this.host).nativeAd);
                }
                ((AboutActivity) this.host).nativeAd = ad;
                ((AboutActivity) this.host).adContainer.removeAllViews();
                ((AboutActivity) this.host).adContainer.addView(view);
                break;
            case 1:
                if (((HelpQueryActivity) this.host).nativeAd != null) {
                    ((HelpQueryActivity) this.host).nativeAdLoader.destroy(((HelpQueryActivity) this.host).nativeAd);
                }
                ((HelpQueryActivity) this.host).nativeAd = ad;
                ((HelpQueryActivity) this.host).adContainer.removeAllViews();
                ((HelpQueryActivity) this.host).adContainer.addView(view);
                break;
            case 2:
                if (((HistoryActivity) this.host).nativeAd != null) {
                    ((HistoryActivity) this.host).nativeAdLoader.destroy(((HistoryActivity) this.host).nativeAd);
                }
                ((HistoryActivity) this.host).nativeAd = ad;
                ((HistoryActivity) this.host).adContainer.removeAllViews();
                ((HistoryActivity) this.host).adContainer.addView(view);
                break;
            case 3:
                if (((MainActivity) this.host).nativeAd != null) {
                    ((MainActivity) this.host).nativeAdLoader.destroy(((MainActivity) this.host).nativeAd);
                }
                ((MainActivity) this.host).nativeAd = ad;
                ((MainActivity) this.host).adContainer.removeAllViews();
                ((MainActivity) this.host).adContainer.addView(view);
                break;
            case 4:
                if (((QuizSolutionsActivity) this.host).nativeAd != null) {
                    ((QuizSolutionsActivity) this.host).nativeAdLoader.destroy(((QuizSolutionsActivity) this.host).nativeAd);
                }
                ((QuizSolutionsActivity) this.host).nativeAd = ad;
                ((QuizSolutionsActivity) this.host).adContainer.removeAllViews();
                ((QuizSolutionsActivity) this.host).adContainer.addView(view);
                break;
            case 5:
                if (((SettingsActivity) this.host).nativeAd != null) {
                    ((SettingsActivity) this.host).nativeAdLoader.destroy(((SettingsActivity) this.host).nativeAd);
                }
                ((SettingsActivity) this.host).nativeAd = ad;
                ((SettingsActivity) this.host).adContainer.removeAllViews();
                ((SettingsActivity) this.host).adContainer.addView(view);
                break;
            default:
                if (((TheoryActivity) this.host).nativeAd != null) {
                    ((TheoryActivity) this.host).nativeAdLoader.destroy(((TheoryActivity) this.host).nativeAd);
                }
                ((TheoryActivity) this.host).nativeAd = ad;
                ((TheoryActivity) this.host).adContainer.removeAllViews();
                ((TheoryActivity) this.host).adContainer.addView(view);
                break;
        }
    }

    private final void releaseAd(MaxAd ad) {
    }

    private final void cleanupAd(MaxAd ad) {
    }

    private final void disposeAd(MaxAd ad) {
    }

    private final void resetAd(MaxAd ad) {
    }

    private final void markAdStale(MaxAd ad) {
    }

    private final void recycleAd(MaxAd ad) {
    }

    private final void discardAd(MaxAd ad) {
    }

    /**
     * Destroys a screen's loaded native ad and its loader, for the screen's onDestroy.
     */
    public static void destroy(MaxNativeAdLoader loader, MaxAd ad) {
        // A null ad still lets the loader be destroyed, while a null loader makes the call do
        // nothing. The ad is released before its loader.
        if (loader != null) {
            if (ad != null) {
                loader.destroy(ad);
            }
            loader.destroy();
        }
    }
}
