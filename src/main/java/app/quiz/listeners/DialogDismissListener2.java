/*
 * Button handler for dialogs built from a QuizMenuListener: each click reaches the quiz activity
 * through the owner and dismisses one of that activity's two dialog fields, chosen by the action
 * code fixed at construction. Apart from that code and the owner it keeps no state, so one
 * instance can serve any dialog that needs the same action.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Only its activity field is used, and it is read at click time, so the dialog dismissed is
     * whatever the activity holds when the button is pressed, not when the listener was built.
     */
    public final QuizMenuListener owner;

    public DialogDismissListener2(QuizMenuListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Actions 0, 2 and any unlisted value close currentDialog; 1 and 3 close
        // noticeDialog. The null and isShowing checks leave a dialog that was never built, or is
        // already closed, untouched.
        switch (action) {
            case 0: {
                // The cast throws ClassCastException if owner.activity is not a
                // ComputerQuizActivity; each branch repeats the same cast.
                ComputerQuizActivity activity = (ComputerQuizActivity) owner.activity;

                if (activity.currentDialog != null && activity.currentDialog.isShowing()) {
                    activity.currentDialog.dismiss();
                }
                break;
            }
            case 1: {
                ComputerQuizActivity activity = (ComputerQuizActivity) owner.activity;

                if (activity.noticeDialog != null && activity.noticeDialog.isShowing()) {
                    activity.noticeDialog.dismiss();
                }
                break;
            }
            case 2: {
                ComputerQuizActivity activity = (ComputerQuizActivity) owner.activity;

                if (activity.currentDialog != null && activity.currentDialog.isShowing()) {
                    activity.currentDialog.dismiss();
                }
                break;
            }
            case 3: {
                ComputerQuizActivity activity = (ComputerQuizActivity) owner.activity;

                if (activity.noticeDialog != null && activity.noticeDialog.isShowing()) {
                    activity.noticeDialog.dismiss();
                }
                break;
            }
            default: {
                ComputerQuizActivity activity = (ComputerQuizActivity) owner.activity;

                if (activity.currentDialog != null && activity.currentDialog.isShowing()) {
                    activity.currentDialog.dismiss();
                }
                break;
            }
        }
    }
}
