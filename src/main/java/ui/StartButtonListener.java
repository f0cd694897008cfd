/*
 * Handles the start dialog's Start button using the dialog's set label and row plus the quiz
 * activity's state. When no set has been confirmed, the label turns red and a blink animation is
 * started and kept on the activity. When a set has been confirmed, the dialog closes, the old
 * answer is cleared and control passes to startNextQuestion.
 */
package ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

/**
 * The Start button of the start dialog. Without a chosen set the set label turns red and its row
 * blinks; otherwise the dialog closes and the first question of the set is shown.
 */
public final class StartButtonListener implements View.OnClickListener {
    public final ComputerQuizActivity activity;
    public final TextView setLabel;
    public final LinearLayout setLayout;
    public final TextView timeLabel;

    public StartButtonListener(ComputerQuizActivity activity, TextView setLabel, LinearLayout setLayout, TextView timeLabel) {
        this.activity = activity;
        this.setLabel = setLabel;
        this.setLayout = setLayout;
        this.timeLabel = timeLabel;
    }

    @Override
    public final void onClick(View view) {
        // A set counts as chosen only when this dialog's label shows it: selectedSet still holds
        // the set of the last attempt when a new dialog opens.
        if (activity.selectedSet.equals("") || !setLabel.getText().toString().equals(activity.selectedSet.replace("Set", "Set "))) {
            // Choosing a set turns the label black again.
            setLabel.setTextColor(Color.RED);
            // Stored on the activity rather than in a local, replacing any earlier animator there.
            activity.blinkAnimator = ObjectAnimator.ofFloat(setLayout, "alpha", 1f, 0.2f, 1f);
            activity.blinkAnimator.setDuration(400);
            // A repeat count of 2 gives three runs of the 400 ms fade, about 1.2 seconds of
            // blinking in all.
            activity.blinkAnimator.setRepeatCount(2);
            activity.blinkAnimator.start();
            return;
        }
        // Guarded so that a missing or already closed dialog is not dismissed.
        if (activity.startDialog != null && activity.startDialog.isShowing()) {
            activity.startDialog.dismiss();
        }
        // A check left from an earlier attempt would otherwise stay on question 1.
        activity.optionGroup.clearCheck();
        // The finish text shows from the first question on; AdsTest submits a set by clicking it.
        activity.finishText.setVisibility(View.VISIBLE);
        ComputerQuizActivity.startNextQuestion(activity);
    }
}
