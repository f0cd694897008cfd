/*
 * Handles a click in one of two list dialogs, with caseIndex choosing the role. In the quiz screen
 * it selects one of ten sets through quizRepository and records it on the activity. In the history
 * list it opens QuizSolutionsActivity for a set table name. host and target are cast only after
 * that choice, so the same fields carry different types per role, and the which argument is never
 * read.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;
import com.brisavio.computerknowledgetestapp.QuizSolutionsActivity;

import common.HistoryRowClickListener;

/**
 * This dialog click handler has two roles, chosen by caseIndex. Indices 0 to 9 pick a quiz set in
 * ComputerQuizActivity; anything else opens QuizSolutionsActivity. The types of host and target
 * depend on the role, so both are held as Object and cast inside each case.
 */
public final class ReattemptSetListener implements DialogInterface.OnClickListener
{
    /**
     * Indices 0 to 9 map, in order, to sets 31, 32, 4, 33, 34, 35, 36, 37, 38 and 5. Every other
     * value, including negatives, takes the default branch.
     */
    public final int caseIndex;
    /**
     * For 0 to 9 this must be a QuizMenuListener whose activity is a ComputerQuizActivity.
     * Otherwise it must be a HistoryRowClickListener whose host is a HistoryFragment. A mismatch
     * throws ClassCastException on click.
     */
    public final Object host;
    /**
     * This is a TextView for indices 0 to 9 and a String table name otherwise.
     */
    public final Object target;

    /**
     * The three values are stored as given and never changed, so one instance always performs the
     * same action on every click.
     */
    public ReattemptSetListener(int caseIndex, Object host, Object target)
    {
        this.caseIndex = caseIndex;
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // ReattemptListener picks sets 1 to 3, 6 to 30, 39 and 40. Indices 0 to 9 here add sets 4,
        // 5 and 31 to 38, completing the range 1 to 40.
        switch (this.caseIndex)
        {
            // The label shown to the user has a space ("Set 31"). The key passed to the repository
            // and stored in selectedSet has none ("Set31"). A new set needs both forms.
            case 0:
            {
                // The set dialog is closed before any state changes. The null and isShowing checks
                // let a click arrive before the dialog exists or after it has already closed.
                if (((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog != null && ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.dismiss();
                ((TextView)this.target).setText("Set 31");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizRepository.selectSet("Set31");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).selectedSet = "Set31";
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).setSelected = true;
                // Every pick writes both selectedSet and setSelected. In cases 0 to 8 the
                // repository is told before selectedSet is assigned.
                return;
            }
            // Index 1 selects Set32, one above the Set31 of index 0.
            case 1:
            {
                // host and its activity are cast anew for every access, so a wrong host type
                // throws on the first cast, before anything changes.
                if (((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog != null && ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.dismiss();
                ((TextView)this.target).setText("Set 32");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizRepository.selectSet("Set32");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).selectedSet = "Set32";
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).setSelected = true;
                // Without this return, control would fall into case 2 and overwrite the label and
                // the selection with Set4.
                return;
            }
            // Index 2 breaks the run that starts at Set31 and selects Set4. Index 3 resumes the
            // run at Set33.
            case 2:
            {
                if (((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog != null && ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.dismiss();
                ((TextView)this.target).setText("Set 4");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizRepository.selectSet("Set4");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).selectedSet = "Set4";
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).setSelected = true;
                return;
            }
            // From index 3 to 8 the set number is index + 30: here 3 + 30 = 33.
            case 3:
            {
                if (((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog != null && ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.dismiss();
                ((TextView)this.target).setText("Set 33");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizRepository.selectSet("Set33");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).selectedSet = "Set33";
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).setSelected = true;
                return;
            }
            // By the index + 30 rule, 4 + 30 = 34.
            case 4:
            {
                if (((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog != null && ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.dismiss();
                ((TextView)this.target).setText("Set 34");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizRepository.selectSet("Set34");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).selectedSet = "Set34";
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).setSelected = true;
                return;
            }
            // By the index + 30 rule, 5 + 30 = 35.
            case 5:
            {
                if (((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog != null && ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.dismiss();
                ((TextView)this.target).setText("Set 35");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizRepository.selectSet("Set35");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).selectedSet = "Set35";
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).setSelected = true;
                return;
            }
            // By the index + 30 rule, 6 + 30 = 36.
            case 6:
            {
                if (((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog != null && ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.dismiss();
                ((TextView)this.target).setText("Set 36");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizRepository.selectSet("Set36");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).selectedSet = "Set36";
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).setSelected = true;
                return;
            }
            // By the index + 30 rule, 7 + 30 = 37.
            case 7:
            {
                if (((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog != null && ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.dismiss();
                ((TextView)this.target).setText("Set 37");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizRepository.selectSet("Set37");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).selectedSet = "Set37";
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).setSelected = true;
                return;
            }
            // 8 + 30 = 38 is the last of the sets from 31 upward, before Set5 at index 9.
            case 8:
            {
                if (((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog != null && ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.dismiss();
                ((TextView)this.target).setText("Set 38");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizRepository.selectSet("Set38");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).selectedSet = "Set38";
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).setSelected = true;
                // Returning here keeps index 8 from falling into case 9 and replacing Set38 with
                // Set5.
                return;
            }
            // Case 9 assigns selectedSet before calling the repository, the reverse order of the
            // other cases.
            case 9:
            {
                // Index 9 selects Set5, the second low set placed among the higher ones. As in the
                // other cases, the dialog is closed before anything else changes.
                if (((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog != null && ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.isShowing())
                    ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizSetDialog.dismiss();
                ((TextView)this.target).setText("Set 5");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).selectedSet = "Set5";
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).quizRepository.selectSet("Set5");
                ((ComputerQuizActivity)((QuizMenuListener)this.host).activity).setSelected = true;
                // In every case setSelected is set last, after both the repository call and the
                // selectedSet assignment.
                return;
            }
            // This branch is reached for any index outside 0 to 9. The set list dialog is closed
            // before the solutions screen is started.
            default:
            {
                // Here host is a HistoryRowClickListener, and its own host field must be a
                // HistoryFragment. infoDialog is closed with the same null and showing test used
                // above.
                if (((HistoryFragment)((HistoryRowClickListener)this.host).host).infoDialog != null && ((HistoryFragment)((HistoryRowClickListener)this.host).host).infoDialog.isShowing())
                    ((HistoryFragment)((HistoryRowClickListener)this.host).host).infoDialog.dismiss();
                // The Intent is built from the owner's host context and launched through the
                // owner. It is never launched from this listener itself.
                Intent viewIntent = new Intent(((HistoryFragment)((HistoryRowClickListener)this.host).host).requireContext(), QuizSolutionsActivity.class);
                // The set table name travels under the extra key "quizSetTable". target must be a
                // String here, or the cast throws.
                viewIntent.putExtra("quizSetTable", (String)this.target);
                ((HistoryFragment)((HistoryRowClickListener)this.host).host).startActivity(viewIntent);
            }
        }
    }
}
