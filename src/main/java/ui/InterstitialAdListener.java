/*
 * Listens to the quiz screen's interstitial, with target holding the ComputerQuizActivity. Closing
 * the ad and failing to show it both lead to openSolutions. A failed load triggers one more load
 * through the activity's interstitialAd.
 */
package ui;

import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;
import com.brisavio.computerknowledgetestapp.QuizSolutionsActivity;

/**
 * Code 27: the quiz screen's interstitial. When the ad closes after "view solutions" was tapped,
 * the solutions of the set open; a failed load is retried once.
 */
public final class InterstitialAdListener implements MaxAdListener {
    public final int code;
    public final Object target;
    /**
     * False until the first failed load; once set, later failures are ignored, so at most two
     * loads are made per listener.
     */
    public boolean retried;

    public InterstitialAdListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        openSolutions();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        openSolutions();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        if (!retried) {
            retried = true;
            ((ComputerQuizActivity) target).interstitialAd.loadAd();
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    /**
     * Opens the solutions only if the quiz set solutionsRequested; clearing it first means a
     * second hide or display failure opens nothing.
     */
    private void openSolutions() {
        ComputerQuizActivity activity = (ComputerQuizActivity) target;
        if (activity.solutionsRequested) {
            activity.solutionsRequested = false;
            Intent intent = new Intent(activity, QuizSolutionsActivity.class);
            // The extra takes the same form the history screen passes to the solutions screen,
            // such as "Set Number: Set 7".
            intent.putExtra("quizSetTable", "Set Number: " + activity.setNumber);
            activity.startActivity(intent);
        }
    }
}
