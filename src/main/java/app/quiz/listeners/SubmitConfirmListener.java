/*
 * Button handler for the last-question dialog raised by QuizButtonClickListener: actions 0 and 2
 * submit the quiz, 0 after closing lastQuestionDialog and 2 without touching it, while 1 and any
 * other action only close it.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

public final class SubmitConfirmListener implements DialogInterface.OnClickListener {
    public final int action;
    public final QuizButtonClickListener parent;

    public SubmitConfirmListener(QuizButtonClickListener parent, int action) {
        this.action = action;
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                QuizButtonClickListener owner = this.parent;

                // The null and isShowing checks make closing a dialog that was never built, or is
                // already gone, do nothing.
                if (owner.activity.lastQuestionDialog != null && owner.activity.lastQuestionDialog.isShowing()) {
                    owner.activity.lastQuestionDialog.dismiss();
                }

                owner.activity.submitQuiz();

                break;
            }
            case 1: {
                QuizButtonClickListener owner = this.parent;

                if (owner.activity.lastQuestionDialog != null && owner.activity.lastQuestionDialog.isShowing()) {
                    owner.activity.lastQuestionDialog.dismiss();
                }

                break;
            }
            case 2: {
                QuizButtonClickListener owner = this.parent;

                // Submits straight away; lastQuestionDialog is not dismissed in this branch.
                owner.activity.submitQuiz();

                break;
            }
            default: {
                QuizButtonClickListener owner = this.parent;

                if (owner.activity.lastQuestionDialog != null && owner.activity.lastQuestionDialog.isShowing()) {
                    owner.activity.lastQuestionDialog.dismiss();
                }

                break;
            }
        }
    }
}
