/*
 * Submits the quiz of the given ComputerQuizActivity from a click in its exit confirmation,
 * closing exitDialog first if it is still open. Neither mode nor the which argument changes what
 * happens.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

/**
 * Both mode values dismiss the confirm dialog if it is still showing. Then the test is submitted.
 */
public final class ExitSubmitListener implements DialogInterface.OnClickListener {
    public final ComputerQuizActivity activity;
    public final int mode;

    public ExitSubmitListener(ComputerQuizActivity computerQuizActivity, int i) {
        this.mode = i;
        this.activity = computerQuizActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        ComputerQuizActivity computerQuizActivity = this.activity;
        switch (i2) {
            case 0:
                Dialog dialog = computerQuizActivity.exitDialog;
                if (dialog != null && dialog.isShowing()) {
                    computerQuizActivity.exitDialog.dismiss();
                }
                // submitQuiz runs even when the dialog was already closed.
                computerQuizActivity.submitQuiz();
                return;
            // Any mode other than 0 lands here and repeats case 0 step for step, so the mode
            // passed to the constructor has no effect on behaviour.
            default:
                Dialog dialog2 = computerQuizActivity.exitDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    computerQuizActivity.exitDialog.dismiss();
                }
                computerQuizActivity.submitQuiz();
                return;
        }
    }
}
