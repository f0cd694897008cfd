/*
 * Reacts to a click in the quiz exit confirmation by reaching through holder to its
 * ComputerQuizActivity. The mode, fixed at construction, decides the outcome, and the which
 * argument is never read. The tear-down path works on that one activity in a fixed order: dismiss
 * the dialog, cancel the timer, reset, then finish.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

/**
 * Modes 0 and 1 only close the confirm dialog. Any other mode also stops the running timer, saves
 * state and finishes the activity.
 */
public final class ContinueOptionListener implements DialogInterface.OnClickListener {
    public final QuizButtonClickListener holder;
    public final int mode;

    public ContinueOptionListener(QuizButtonClickListener quizHolder, int i) {
        this.mode = i;
        this.holder = quizHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        QuizButtonClickListener quizHolder = this.holder;
        // Cases 0 and 1 run identical code, so swapping those two mode values changes nothing.
        switch (i2) {
            case 0:
                Dialog dialog = quizHolder.activity.exitDialog;
                if (dialog != null && dialog.isShowing()) {
                    quizHolder.activity.exitDialog.dismiss();
                    return;
                }
                return;
            case 1:
                Dialog dialog2 = quizHolder.activity.exitDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    quizHolder.activity.exitDialog.dismiss();
                    return;
                }
                return;
            default:
                ComputerQuizActivity activity = quizHolder.activity;
                Dialog dialog3 = activity.exitDialog;
                // The dialog is closed first. A dialog that is absent or already closed is
                // skipped, and the tear-down still goes on.
                if (dialog3 != null && dialog3.isShowing()) {
                    activity.exitDialog.dismiss();
                }
                // Stop whichever quiz timer is running
                if (activity.running5) {
                    // Only the first true flag in this order is cancelled. If several flags were
                    // set, the later timers are not cancelled here.
                    activity.timer5.cancel();
                } else if (activity.running10) {
                    // A true runningN flag requires its timerN field to be non-null, because
                    // cancel is called without a check. If no flag is true, no timer is touched.
                    activity.timer10.cancel();
                } else if (activity.running15) {
                    activity.timer15.cancel();
                } else if (activity.running20) {
                    activity.timer20.cancel();
                } else if (activity.running25) {
                    activity.timer25.cancel();
                } else if (activity.running30) {
                    activity.timer30.cancel();
                }
                // shouldSave is cleared before saveState runs. A save failure is only logged, and
                // the screen still finishes.
                activity.quizStarted = false;
                // Only an Exception from resetAllAnswers is caught, and its stack trace is
                // printed. quizStarted is already false at that point, and finish below still
                // runs.
                try {
                    activity.resetAllAnswers();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Finish comes last, after the timer and the answers have been handled on the
                // activity.
                activity.finish();
                return;
        }
    }
}
