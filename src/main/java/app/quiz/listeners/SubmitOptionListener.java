/*
 * A dialog button listener that, when clicked, closes the quiz activity's exit dialog if it is on
 * screen and then calls submitQuiz on that activity. The activity is read from the holder's
 * activity field at click time, so this listener keeps no activity reference of its own.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

/**
 * Reaches the quiz activity through QuizHolder. Both mode values dismiss the confirm dialog if it
 * is showing, then restart the quiz.
 */
public final class SubmitOptionListener implements DialogInterface.OnClickListener {
    public final QuizButtonClickListener holder;
    /**
     * Only the switch reads this, and both branches take the same steps; the button index passed
     * to onClick is never consulted.
     */
    public final int mode;

    public SubmitOptionListener(QuizButtonClickListener quizHolder, int i) {
        this.mode = i;
        this.holder = quizHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        QuizButtonClickListener quizHolder = this.holder;
        switch (i2) {
            case 0:
                ComputerQuizActivity computerQuizActivity = quizHolder.activity;
                Dialog dialog = computerQuizActivity.exitDialog;
                // exitDialog may still be null if it was never built, and a dialog that is not on
                // screen is left alone.
                if (dialog != null && dialog.isShowing()) {
                    computerQuizActivity.exitDialog.dismiss();
                }
                computerQuizActivity.submitQuiz();
                return;
            default:
                ComputerQuizActivity computerQuizActivity2 = quizHolder.activity;
                Dialog dialog2 = computerQuizActivity2.exitDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    computerQuizActivity2.exitDialog.dismiss();
                }
                computerQuizActivity2.submitQuiz();
                return;
        }
    }
}
