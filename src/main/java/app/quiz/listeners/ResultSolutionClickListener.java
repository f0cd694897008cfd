/*
 * Click handler on the result screen that opens the solutions screen for a test. Action 0 first
 * asks through a dialog whose buttons are SolutionDialogListener instances holding this listener;
 * any other action opens solutions at once.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brisavio.computerknowledgetestapp.ComputerQuizResultActivity;
import com.brisavio.computerknowledgetestapp.QuizSolutionsActivity;

public final class ResultSolutionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its text is read at click time, not when the listener is built, and is passed as the
     * "quizSetTable" extra.
     */
    public final TextView answerText;
    public final ComputerQuizResultActivity activity;

    public ResultSolutionClickListener(ComputerQuizResultActivity activity, TextView answerText, int action) {
        this.action = action;
        this.activity = activity;
        this.answerText = answerText;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0: {
                ComputerQuizResultActivity activity = this.activity;
                final AlertDialog.Builder new_AlertDialog = new AlertDialog.Builder(activity);
                new_AlertDialog.setTitle(activity.testName);

                new_AlertDialog.setMessage("To view the solution of this test, click on View Solution");

                new_AlertDialog.setPositiveButton("View Solution", new SolutionDialogListener(this, 0));

                new_AlertDialog.setNeutralButton("Cancel", new SolutionDialogListener(this, 1));

                try {

                    // Kept in solutionDialog so SolutionDialogListener can dismiss it; a failing
                    // create or show is printed and no dialog appears.
                    activity.solutionDialog = new_AlertDialog.create();
                    activity.solutionDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            default: {
                ComputerQuizResultActivity activity = this.activity;
                final String solR = this.answerText.getText().toString();
                final Intent intent2;
                intent2 = new Intent(activity, QuizSolutionsActivity.class);
                // Same extra key as the quiz screen uses when it opens solutions.
                intent2.putExtra("quizSetTable", solR);
                activity.startActivity(intent2);

                break;
            }
        }
    }
}
