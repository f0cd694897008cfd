/*
 * Button handler for the quiz screen's exit and info dialogs. Actions 0 and 1 only close
 * exitDialog, action 2 closes it and abandons the session, and any other action closes infoDialog.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

public final class QuizExitDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed per instance; one class serves several dialog buttons.
     */
    public final int action;
    public final ComputerQuizActivity activity;

    public QuizExitDialogListener(ComputerQuizActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                ComputerQuizActivity activity = this.activity;

                if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
                    activity.exitDialog.dismiss();
                }

                break;
            }
            case 1: {
                ComputerQuizActivity activity = this.activity;

                if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
                    activity.exitDialog.dismiss();
                }
                break;
            }
            case 2: {
                ComputerQuizActivity activity = this.activity;

                if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
                    activity.exitDialog.dismiss();
                }

                // Only the first running flag in the order 5, 10, 15, 20, 25, 30 gets its timer
                // cancelled; the else-if chain stops there, so at most one timer is cancelled.
                if (activity.running5) {
                    activity.timer5.cancel();
                } else if (activity.running10) {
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

                // Cleared before the answers are reset and the screen closes.
                activity.quizStarted = false;

                try {
                    // A failing reset is printed and skipped; finish() below still runs.
                    activity.resetAllAnswers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.finish();

                break;
            }
            default: {
                ComputerQuizActivity activity = this.activity;

                // infoDialog may be null or already closed; either way nothing happens.
                if (activity.infoDialog != null && activity.infoDialog.isShowing()) {
                    activity.infoDialog.dismiss();
                }
                break;
            }
        }
    }
}
