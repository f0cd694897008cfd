/*
 * Click handler that dismisses either the activity's secondaryDialog or its quizSetDialog, chosen
 * by an index fixed when the listener is created. On each click it casts the host listener's
 * activity to ComputerQuizActivity, picks the field for the stored index, and calls dismiss only
 * when that dialog is non-null and showing. Indices 0, 2, 4, 6, 8, 10, 12, 15, 17, 19, 21, 23, 25
 * and 28 select secondaryDialog. Every other int, including values outside 0–28, selects
 * quizSetDialog.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

/**
 * Has the same shape as DismissDialogListener2 but a different index table, so one caseIndex can
 * close a different dialog in each class. For index 0, this class closes secondaryDialog where
 * DismissDialogListener2 closes quizSetDialog.
 */
public final class DismissOtherDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Set once by the constructor and never changed. Only values 0 to 28 have explicit cases, and
     * any other value is handled by the block after the switch.
     */
    public final int caseIndex;
    /**
     * onClick reads this host's activity field on every click, so each click acts on the
     * activity's current dialog objects.
     */
    public final QuizMenuListener host;

    /**
     * Stores the arguments without validation. A null host or a host whose activity is not a
     * ComputerQuizActivity fails only when onClick runs.
     */
    public DismissOtherDialogListener(QuizMenuListener host, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    /**
     * The dialog and which arguments play no part, so which button was pressed or which dialog it
     * belongs to does not change the outcome. The ClassCastException from the cast, if the
     * activity has another type, happens before any dialog is touched.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Each case returns on its own, so exactly one dialog field is examined per click. The
        // block after the switch is reached only for indices with no case.
        switch (this.caseIndex)
        {
            // Checking for null before isShowing avoids a NullPointerException when
            // secondaryDialog was never assigned. The isShowing check makes repeated clicks
            // harmless once the dialog is closed.
            case 0:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            // From 0 to 13 the cases alternate strictly. Even indices close secondaryDialog and
            // odd ones close quizSetDialog, so caseIndex 1 closes quizSetDialog.
            case 1:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 2:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 3:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 4:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 5:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 6:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 7:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            // Index 8 is even and closes secondaryDialog, matching the alternation; a listener
            // built with 8 leaves quizSetDialog open.
            case 8:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 9:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 10:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 11:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 12:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 13:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            // Breaks the 0–13 alternation. Index 14 follows 13 yet also closes quizSetDialog, and
            // from 15 on the odd indices close secondaryDialog instead of the even ones.
            case 14:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            case 15:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
            case 16:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            // Example of the shifted run: caseIndex 17 closes secondaryDialog, while 16 and 18
            // both close quizSetDialog.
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
            // Index 27 closes quizSetDialog just as 26 does, and 28 then returns to
            // secondaryDialog, a second break in the alternation.
            case 27:
                if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
                return;
            // The last explicit case, and one of only two indices above 25 that close
            // secondaryDialog.
            case 28:
                if (((ComputerQuizActivity) host.activity).secondaryDialog != null && ((ComputerQuizActivity) host.activity).secondaryDialog.isShowing())
                    ((ComputerQuizActivity) host.activity).secondaryDialog.dismiss();
                return;
        }
        {
            // Handles every caseIndex below 0 or above 28, for example -5 or 40. It closes
            // quizSetDialog when it is present and showing, and otherwise leaves both dialogs as
            // they are.
            if (((ComputerQuizActivity) host.activity).quizSetDialog != null && ((ComputerQuizActivity) host.activity).quizSetDialog.isShowing())
                ((ComputerQuizActivity) host.activity).quizSetDialog.dismiss();
            return;
        }
    }
}
