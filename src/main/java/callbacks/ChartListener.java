/*
 * Serves two callback kinds from one class by casting target to whatever the callback needs. Chart
 * taps expect a HistoryChartFragment and ad events a TheoryActivity, so a target of the other kind
 * fails with ClassCastException. None of the methods reads code.
 */
package callbacks;

import android.os.Handler;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.brisavio.computerknowledgetestapp.TheoryActivity;

import app.quiz.listeners.ActivityTask;
import app.quiz.listeners.HistoryChartFragment;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;

/**
 * Code 28: a tapped point of the score graph shows its date and score. Code 29: the theory
 * screen's interstitial is shown once loaded, and a failed load is retried once.
 */
public final class ChartListener implements LineChartOnValueSelectListener, MaxAdListener {
    public final int code;
    public final Object target;
    /**
     * Set by the first failed load, so only that failure schedules the delayed task; nothing here
     * clears it again.
     */
    public boolean retried;

    public ChartListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        HistoryChartFragment fragment = (HistoryChartFragment) target;
        // Cancelling the previous toast stops quick taps from queueing one toast behind another.
        if (fragment.toast != null) {
            fragment.toast.cancel();
        }
        // pointIndex indexes both dates and marks, so both lists must line up with the plotted
        // points; the point at index 2 shows the third date above the third score.
        fragment.toast = Toast.makeText(fragment.requireContext(), fragment.dates.get(pointIndex) + "\nScore: " + fragment.marks.get(pointIndex), Toast.LENGTH_SHORT);
        fragment.toast.show();
    }

    @Override
    public final void onValueDeselected() {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        ((TheoryActivity) target).interstitialAd.showAd();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        if (!retried) {
            retried = true;
            // The Handler is bound to the calling thread's looper and runs the task once, after
            // 1000 ms.
            new Handler().postDelayed(new ActivityTask(10, this), 1000L);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
