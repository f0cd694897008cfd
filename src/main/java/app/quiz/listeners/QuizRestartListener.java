package app.quiz.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

/**
 * Reaches the quiz activity through QuizHolder. Both mode values dismiss the confirm dialog if it
 * is showing, then restart the quiz.
 */
public final class QuizRestartListener implements DialogInterface.OnClickListener {
    public final QuizHolder holder;
    public final int mode;

    public QuizRestartListener(QuizHolder quizHolder, int i) {
        this.mode = i;
        this.holder = quizHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        QuizHolder quizHolder = this.holder;
        switch (i2) {
            case 0:
                ComputerQuizActivity computerQuizActivity = quizHolder.activity;
                Dialog dialog = computerQuizActivity.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    computerQuizActivity.confirmDialog.dismiss();
                }
                computerQuizActivity.restartQuiz();
                return;
            default:
                ComputerQuizActivity computerQuizActivity2 = quizHolder.activity;
                Dialog dialog2 = computerQuizActivity2.confirmDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    computerQuizActivity2.confirmDialog.dismiss();
                }
                computerQuizActivity2.restartQuiz();
                return;
        }
    }
}
