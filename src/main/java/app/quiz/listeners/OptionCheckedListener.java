/*
 * Saves the quiz answer when one of four option buttons becomes checked. The action code picks the
 * stored answer value, 0 to 2 for actions 0 to 2 and 3 for any other action, and the activity's
 * current questionIndex supplies the key, so one class serves every option. While the next button
 * still reads "Start", nothing is stored and the start dialog is shown instead.
 */
package app.quiz.listeners;

import android.widget.CompoundButton;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final ComputerQuizActivity activity;

    public OptionCheckedListener(ComputerQuizActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (action) {
            case 0: {
                // Only a check acts; a false call, such as when another option takes the check, is
                // ignored, so one selection saves once.
                if (isChecked) {
                    ComputerQuizActivity activity = this.activity;
                    // The button label doubles as session state: "Start" means the quiz has not
                    // begun.
                    if(!activity.nextButton.getText().toString().equals("Start")) {
                        int index = activity.questionIndex;
                        // Indexes outside 0 to 19 skip saving; this break leaves the whole switch,
                        // so nothing else runs.
                        if (index < 0 || index >= 20) {
                            break;
                        }
                        try {
                            // The key is 1-based: questionIndex 0 saves under "1" and 19 under
                            // "20". A failing save is printed and swallowed, so the button stays
                            // checked though nothing was stored.
                            ComputerQuizActivity.saveAnswer(activity, "" + (index + 1), "0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        ComputerQuizActivity.showStartDialog(activity);

                    }
                }
                break;
            }
            case 1: {
                if (isChecked) {
                    ComputerQuizActivity activity = this.activity;

                    if(!activity.nextButton.getText().toString().equals("Start")) {
                        int index = activity.questionIndex;
                        if (index < 0 || index >= 20) {
                            break;
                        }
                        try {
                            ComputerQuizActivity.saveAnswer(activity, "" + (index + 1), "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        ComputerQuizActivity.showStartDialog(activity);

                    }
                }
                break;
            }
            case 2: {
                if (isChecked) {
                    ComputerQuizActivity activity = this.activity;

                    if(!activity.nextButton.getText().toString().equals("Start")) {
                        int index = activity.questionIndex;
                        if (index < 0 || index >= 20) {
                            break;
                        }
                        try {
                            ComputerQuizActivity.saveAnswer(activity, "" + (index + 1), "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        ComputerQuizActivity.showStartDialog(activity);

                    }
                }
                break;
            }
            default: {
                if (isChecked) {
                    ComputerQuizActivity activity = this.activity;

                    if(!activity.nextButton.getText().toString().equals("Start")) {
                        int index = activity.questionIndex;
                        if (index < 0 || index >= 20) {
                            break;
                        }
                        try {
                            // Every action other than 0, 1 and 2 stores "3", the fourth option.
                            ComputerQuizActivity.saveAnswer(activity, "" + (index + 1), "3");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        ComputerQuizActivity.showStartDialog(activity);

                    }
                }
                break;
            }
        }
    }
}
