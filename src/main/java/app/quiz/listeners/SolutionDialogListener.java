/*
 * Button handler for the result screen's solution dialog; it reaches the activity and the answer
 * text through the ResultSolutionClickListener that built it.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.computerknowledgetestapp.QuizSolutionsActivity;

public final class SolutionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Shared with the click listener, so the dialog's buttons use the same activity and TextView.
     */
    public final ResultSolutionClickListener parent;

    public SolutionDialogListener(ResultSolutionClickListener parent, int action) {
        this.action = action;
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                ResultSolutionClickListener owner = this.parent;

                // The dialog is dismissed before the solutions screen starts; the extra is the
                // answer text's content at this moment.
                if (owner.activity.solutionDialog != null && owner.activity.solutionDialog.isShowing()) {
                    owner.activity.solutionDialog.dismiss();
                }

                final String solT = owner.answerText.getText().toString();
                final Intent intent3 = new Intent(owner.activity, QuizSolutionsActivity.class);
                intent3.putExtra("quizSetTable", solT);
                owner.activity.startActivity(intent3);

                break;
            }
            default: {
                ResultSolutionClickListener owner = this.parent;

                // Any action other than 0 only closes the dialog.
                if (owner.activity.solutionDialog != null && owner.activity.solutionDialog.isShowing()) {
                    owner.activity.solutionDialog.dismiss();
                }

                break;
            }
        }
    }
}
