/*
 * Runs a follow-up step when a dialog is dismissed. The branch is chosen by code, and target is
 * cast to the type that branch expects. A code paired with the wrong kind of target throws
 * ClassCastException at dismiss time.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;
import com.brisavio.computerknowledgetestapp.MainActivity;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;

/**
 * What happens when a dialog goes away, chosen by code: 1 the quiz start dialog may be shown
 * again, 2 the rating dialog's pulses stop, 3 the purchase success dialog closes the Pro screen.
 */
public final class AfterDismissListener implements DialogInterface.OnDismissListener {
    public final int code;
    public final Object target;

    public AfterDismissListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (code) {
            case 1 -> ((ComputerQuizActivity) target).startDialogShown = false;
            case 2 -> {
                MainActivity activity = (MainActivity) target;
                // Each animator is null-checked on its own, so dismissal still works when either
                // field was never set.
                if (activity.alphaAnimator != null) {
                    activity.alphaAnimator.cancel();
                }
                if (activity.pulseAnimator != null) {
                    activity.pulseAnimator.cancel();
                }
            }
            // Any code other than 1 and 2 lands here. Target is unwrapped through its own target
            // field before the cast and the finish call.
            default -> ((SubscriptionActivity) ((ActivityTask) target).target).finish();
        }
    }
}
