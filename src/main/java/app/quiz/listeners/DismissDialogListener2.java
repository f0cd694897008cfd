/*
 * Click handler that closes one of two dialogs owned by the quiz activity. The dialog it closes is
 * chosen by an integer fixed at construction, not by the dialog or button that fired the click. On
 * each click it gets the activity from the host listener and casts it to ComputerQuizActivity. It
 * then reads either quizSetDialog or secondaryDialog and dismisses it only when that dialog is
 * non-null and currently showing. Indices 1, 3, 17, 19, 21, 23, 25 and 27 select secondaryDialog,
 * and every other int value, inside or outside 0–28, selects quizSetDialog.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

/**
 * Both fields are final, so an instance keeps the same target for its whole life. It can stay
 * attached to a button and be clicked repeatedly: after the first dismissal the isShowing check
 * turns later clicks into no-ops.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener
{
    /**
     * Has no range check. Only 0 through 28 have their own case, and any other int, negative or
     * larger, falls through to the block after the switch.
     */
    public final int caseIndex;
    /**
     * Source of the activity. onClick reads host.activity and the dialog field on every click, so
     * it acts on whatever dialog object the activity holds at that moment rather than on one
     * captured when this listener was built.
     */
    public final QuizMenuListener host;

    /**
     * Neither argument is validated here. A null host is only noticed when onClick dereferences
     * host.activity, which throws a NullPointerException at click time.
     */
    public DismissDialogListener2(QuizMenuListener host, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    /**
     * Both the dialog argument and the which button code are ignored, so the same dialog is closed
     * whichever button or dialog triggers the call. The cast requires host.activity to be a
     * ComputerQuizActivity, and any other type throws ClassCastException before anything is
     * dismissed.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Every case ends in return, so no case falls into the next one, and the trailing block
        // runs only when caseIndex is outside 0–28.
        switch (this.caseIndex)
        {
            // The null test comes first so that an activity whose quizSetDialog was never assigned
            // does not throw on isShowing. The isShowing test then makes a click on an already
            // closed dialog do nothing.
            case 0:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            // Index 1 targets secondaryDialog instead. A listener built with caseIndex 1 therefore
            // leaves quizSetDialog open even while it is showing.
            case 1:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 2:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 3:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            // Indices 4 through 16 form the longest run that all close quizSetDialog. The
            // alternation with secondaryDialog does not resume until 17.
            case 4:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 5:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 6:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 7:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 8:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 9:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 10:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 11:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 12:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 13:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 14:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 15:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 16:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            // From 17 to 27, odd indices close secondaryDialog and even ones close quizSetDialog.
            // For example, caseIndex 21 closes secondaryDialog while caseIndex 22 closes
            // quizSetDialog.
            case 17:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 18:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 19:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 20:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 21:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 22:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 23:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 24:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 25:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 26:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 27:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            // The last explicit case. Like the fallback below and like case 0, it closes
            // quizSetDialog.
            case 28:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
        }
        {
            // Reached for any caseIndex below 0 or above 28, for example -1 or 29. It behaves
            // exactly like case 0: quizSetDialog is dismissed if it exists and is showing,
            // otherwise nothing happens.
            if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
            return;
        }
    }
}
