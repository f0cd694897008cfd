package app.quiz.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

/**
 * Modes 0 and 1 only close the confirm dialog. Any other mode also stops the running timer, saves
 * state and finishes the activity.
 */
public final class QuizExitListener implements DialogInterface.OnClickListener {
    public final QuizHolder holder;
    public final int mode;

    public QuizExitListener(QuizHolder quizHolder, int i) {
        this.mode = i;
        this.holder = quizHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        QuizHolder quizHolder = this.holder;
        switch (i2) {
            case 0:
                Dialog dialog = quizHolder.activity.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    quizHolder.activity.confirmDialog.dismiss();
                    return;
                }
                return;
            case 1:
                Dialog dialog2 = quizHolder.activity.confirmDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    quizHolder.activity.confirmDialog.dismiss();
                    return;
                }
                return;
            default:
                ComputerQuizActivity activity = quizHolder.activity;
                Dialog dialog3 = activity.confirmDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    activity.confirmDialog.dismiss();
                }
                // Stop whichever quiz timer is running
                if (activity.isTimer4) {
                    // Only the first true flag in this order is cancelled. If several flags were
                    // set, the later timers are not cancelled here.
                    activity.timer4.cancel();
                } else if (activity.isTimer1) {
                    activity.timer1.cancel();
                } else if (activity.isTimer3) {
                    activity.timer3.cancel();
                } else if (activity.isTimer2) {
                    activity.timer2.cancel();
                } else if (activity.isTimer5) {
                    activity.timer5.cancel();
                } else if (activity.isTimer6) {
                    activity.timer6.cancel();
                }
                // shouldSave is cleared before saveState runs. A save failure is only logged, and
                // the screen still finishes.
                activity.shouldSave = false;
                try {
                    activity.saveState();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                activity.finish();
                return;
        }
    }
}
