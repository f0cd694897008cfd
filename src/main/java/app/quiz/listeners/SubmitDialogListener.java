/*
 * Button handler for the quiz's submit confirmation dialog: action 0 closes submitDialog and then
 * submits, any other action only closes it.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

public final class SubmitDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final QuizButtonClickListener parent;

    public SubmitDialogListener(QuizButtonClickListener parent, int action) {
        this.action = action;
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                QuizButtonClickListener owner = this.parent;

                // Reaches submitDialog through the parent's activity; a null or already closed
                // dialog is skipped, and submitQuiz still runs.
                if (owner.activity.submitDialog != null && owner.activity.submitDialog.isShowing()) {
                    owner.activity.submitDialog.dismiss();
                }

                owner.activity.submitQuiz();

                break;
            }
            default: {
                QuizButtonClickListener owner = this.parent;

                if (owner.activity.submitDialog != null && owner.activity.submitDialog.isShowing()) {
                    owner.activity.submitDialog.dismiss();
                }

                break;
            }
        }
    }
}
