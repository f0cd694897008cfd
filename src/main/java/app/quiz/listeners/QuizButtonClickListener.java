/*
 * Handles the quiz screen's buttons: moving between questions, opening solutions, leaving, and
 * raising confirmation dialogs whose buttons are SubmitOptionListener, ContinueOptionListener,
 * SubmitConfirmListener and SubmitDialogListener instances holding this listener as parent. Every
 * branch reads and writes the activity's public fields directly, so question position, the
 * last-question flag, the next button's label and the dialog references are state shared with the
 * activity and with those dialog listeners. Each dialog is stored on an activity field before it
 * is shown, which is how its buttons find it later to dismiss it.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;
import com.brisavio.computerknowledgetestapp.QuizSolutionsActivity;

/**
 * One click handler shared by several quiz-screen buttons. action 0 closes the start dialog, 1 asks
 * about a running session or else finishes, 2 opens solutions, 3 goes back one question, 4 goes
 * forward or submits, and any other value asks to confirm submission.
 */
public final class QuizButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ComputerQuizActivity activity;

    public QuizButtonClickListener(ComputerQuizActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                ComputerQuizActivity activity = this.activity;

                if (activity.startDialog != null && activity.startDialog.isShowing()) {
                    activity.startDialog.dismiss();
                }

                // The flag is cleared whether or not the dialog was showing.
                activity.startDialogShown = false;
                break;
            }
            case 1: {
                ComputerQuizActivity activity = this.activity;

                if (activity.quizStarted) {
                    // Both branches show the same message; with setSelected the dialog offers only
                    // Submit and Continue, otherwise it adds Cancel, and the child listeners get
                    // different action codes in each case.
                    if (activity.setSelected) {
                        final AlertDialog.Builder exitBuilder = new AlertDialog.Builder(activity);
                        exitBuilder.setMessage("Quiz Test Session is running. Do you want to submit the test?");
                        // Add the buttons
                        exitBuilder.setPositiveButton("Submit", new SubmitOptionListener(this, 0));

                        exitBuilder.setNeutralButton("Continue", new ContinueOptionListener(this, 0));

                        try {
                            // Kept in exitDialog before show() so other handlers can dismiss it; a
                            // failure in create or show is printed and the click does nothing
                            // more.
                            activity.exitDialog = exitBuilder.create();
                            activity.exitDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        final AlertDialog.Builder exitBuilder = new AlertDialog.Builder(activity);
                        exitBuilder.setMessage("Quiz Test Session is running. Do you want to submit the test?");
                        // Add the buttons
                        exitBuilder.setPositiveButton("Submit", new SubmitOptionListener(this, 1));

                        exitBuilder.setNeutralButton("Continue", new ContinueOptionListener(this, 1));

                        exitBuilder.setNegativeButton("Cancel", new ContinueOptionListener(this, 2));

                        try {
                            activity.exitDialog = exitBuilder.create();
                            activity.exitDialog.show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // No session running: leave the screen. When the stored quiz count is above
                    // 50, StoreNoOfQuizR is set to 5 and NQRS50CRS is incremented, so a count of
                    // 51 with no earlier counter writes 5 and 1. A count of exactly 50 changes
                    // nothing.
                    if (activity.quizPrefs.getQuizCount() > 50) {
                        final SharedPreferences.Editor editor = activity.quizPrefs.preferences.edit();

                        editor.putInt("StoreNoOfQuizR", 5);
                        editor.apply();

                        final SharedPreferences preferences = activity.quizPrefs.preferences;
                        final SharedPreferences.Editor counterEditor = preferences.edit();
                        // Read, add one, write back; a missing key counts as 0.
                        counterEditor.putInt("NQRS50CRS", preferences.getInt("NQRS50CRS", 0) + 1);
                        counterEditor.apply();
                    }

                    // finish() runs whether or not the counters were updated.
                    activity.finish();
                }

                break;
            }
            case 2: {
                ComputerQuizActivity activity = this.activity;

                if (activity.resultDialog.isShowing()) {
                    activity.resultDialog.dismiss();
                }

                // Set before the choice below, so it is true even when the ad is shown instead of
                // the solutions screen.
                activity.solutionsRequested = true;

                // Ad-free users, and users whose interstitial is missing or not ready, go straight
                // to solutions; when an ad is ready it is shown and no solutions screen is started
                // here. The extra carries a label such as "Set Number: 3" for setNumber 3.
                if (activity.quizPrefs.isAdFree()) {
                    final String quizSetTables = "Set Number: " + activity.setNumber;
                    final Intent intent3 = new Intent(activity, QuizSolutionsActivity.class);
                    intent3.putExtra("quizSetTable", quizSetTables);
                    activity.startActivity(intent3);
                } else if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    final String quizSetTables = "Set Number: " + activity.setNumber;
                    final Intent intent3 = new Intent(activity, QuizSolutionsActivity.class);
                    intent3.putExtra("quizSetTable", quizSetTables);
                    activity.startActivity(intent3);
                }

                break;
            }
            case 3: {
                ComputerQuizActivity activity = this.activity;

                // At the first question, index 0, the click does nothing.
                if (activity.questionIndex > 0) {
                    // Pre-decrement: the field moves first, so loadQuestion gets the new index,
                    // e.g. 5 becomes 4 and question 4 is loaded; the fields read below are taken
                    // only after that call.
                    activity.loadQuestion(--activity.questionIndex, activity.selectedSet);
                    activity.questionText.setText(activity.question);

                    // Restores the stored choice: "0" to "3" check option1 to option4, empty
                    // clears the group, and any other value leaves the previous check in place.
                    if (!activity.selectedAnswer.equals("")) {
                        if (activity.selectedAnswer.equals("0")) {
                            activity.option1.setChecked(true);
                        } else if (activity.selectedAnswer.equals("1")) {
                            activity.option2.setChecked(true);
                        } else if (activity.selectedAnswer.equals("2")) {
                            activity.option3.setChecked(true);
                        } else if (activity.selectedAnswer.equals("3")) {
                            activity.option4.setChecked(true);
                        }
                    } else {
                        activity.optionGroup.clearCheck();
                    }

                    activity.option1.setText(activity.optionTextA);
                    activity.option2.setText(activity.optionTextB);
                    activity.option3.setText(activity.optionTextC);
                    activity.option4.setText(activity.optionTextD);

                    // Going back always leaves the last question, so the flag is reset and the
                    // label returns from "Submit" to "Save & Next".
                    activity.lastQuestionReached = false;
                    activity.nextButton.setText("Save & Next");
                }

                break;
            }
            case 4: {
                ComputerQuizActivity activity = this.activity;

                if (!activity.lastQuestionReached) {
                    if(!activity.nextButton.getText().toString().equals("Start")) {
                        // With maxQuestions 20, the click at index 18 relabels the button "Submit"
                        // and then advances to 19; the click at 19 takes the branch below instead
                        // of advancing.
                        if (activity.questionIndex == activity.maxQuestions - 2L) {
                            activity.nextButton.setText("Submit");
                        }

                        // On the final index the question is redrawn in place, the index stays,
                        // lastQuestionReached is set and a submit-or-cancel dialog opens.
                        if (activity.questionIndex == activity.maxQuestions - 1L) {
                            activity.questionText.setText(activity.question);

                            activity.option1.setText(activity.optionTextA);
                            activity.option2.setText(activity.optionTextB);
                            activity.option3.setText(activity.optionTextC);
                            activity.option4.setText(activity.optionTextD);

                            activity.lastQuestionReached = true;

                            final AlertDialog.Builder new_AlertDialog = new AlertDialog.Builder(activity);

                            new_AlertDialog.setMessage("You have reached the last question. Do you want to Submit the Quiz?");

                            new_AlertDialog.setPositiveButton("Submit", new SubmitConfirmListener(this, 0));

                            new_AlertDialog.setNeutralButton("Cancel", new SubmitConfirmListener(this, 1));

                            try {
                                activity.lastQuestionDialog = new_AlertDialog.create();
                                activity.lastQuestionDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Pre-increment, as in the back branch: the index moves before
                            // loadQuestion and the new question's fields are then shown.
                            activity.loadQuestion(++activity.questionIndex, activity.selectedSet);
                            activity.questionText.setText(activity.question);

                            activity.option1.setText(activity.optionTextA);
                            activity.option2.setText(activity.optionTextB);
                            activity.option3.setText(activity.optionTextC);
                            activity.option4.setText(activity.optionTextD);

                            // Same restoring of the saved choice as when going back, with the
                            // empty check first.
                            if (activity.selectedAnswer.equals("")) {
                                activity.optionGroup.clearCheck();
                            } else if (activity.selectedAnswer.equals("0")) {
                                activity.option1.setChecked(true);
                            } else if (activity.selectedAnswer.equals("1")) {
                                activity.option2.setChecked(true);
                            } else if (activity.selectedAnswer.equals("2")) {
                                activity.option3.setChecked(true);
                            } else if (activity.selectedAnswer.equals("3")) {
                                activity.option4.setChecked(true);
                            }
                        }
                    }
                    else {
                        ComputerQuizActivity.showStartDialog(activity);
                    }
                } else {
                    // Once the last question has been reached, each further click only reopens the
                    // dialog; its buttons use action codes 2 and 3 rather than 0 and 1.
                    final AlertDialog.Builder new_AlertDialog = new AlertDialog.Builder(activity);

                    new_AlertDialog.setMessage("You have reached the last question. Do you want to Submit the Quiz?");

                    new_AlertDialog.setPositiveButton("Submit", new SubmitConfirmListener(this, 2));

                    new_AlertDialog.setNeutralButton("Cancel", new SubmitConfirmListener(this, 3));

                    try {
                        activity.lastQuestionDialog = new_AlertDialog.create();
                        activity.lastQuestionDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                ComputerQuizActivity activity = this.activity;
                // No quiz state is checked here; the dialog goes into submitDialog, which
                // SubmitDialogListener dismisses before submitting.
                final AlertDialog.Builder new_AlertDialog = new AlertDialog.Builder(activity);

                new_AlertDialog.setTitle("Submit the Quiz");

                new_AlertDialog.setMessage("Do you want to Submit the Quiz?");

                new_AlertDialog.setPositiveButton("Submit", new SubmitDialogListener(this, 0));

                new_AlertDialog.setNeutralButton("Cancel", new SubmitDialogListener(this, 1));

                try {
                    activity.submitDialog = new_AlertDialog.create();
                    activity.submitDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
