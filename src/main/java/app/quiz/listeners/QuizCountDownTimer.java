/*
 * Drives one of six quiz countdowns. Each instance ticks once a second, writes the remaining
 * milliseconds into the activity field picked by its action code, shows them as mm:ss and marks
 * that timer as running. When time runs out it shows "Time Up!" on a replacement background,
 * cancels that timer field, clears its running flag, puts a fixed full duration back into its
 * time-left field and submits the quiz. Because the remaining time is written to the activity on
 * every tick, the activity holds the latest value whenever the timer is cancelled.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;

import androidx.core.content.res.ResourcesCompat;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

import java.util.Locale;

public final class QuizCountDownTimer extends CountDownTimer {
    /**
     * Selects the activity fields: 0 firstTimeLeft/timer15/running15, 1
     * secondTimeLeft/timer5/running5, 2 thirdTimeLeft/timer10/running10, 3
     * fourthTimeLeft/timer20/running20, 4 fifthTimeLeft/timer25/running25, and any other value
     * sixthTimeLeft/timer30/running30.
     */
    public final int action;
    public final ComputerQuizActivity activity;

    public QuizCountDownTimer(ComputerQuizActivity activity, long millis, int action) {
        // Ticks every 1000 ms, so the display changes about once a second until millis have
        // passed.
        super(millis, 1000);

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        ComputerQuizActivity activity = this.activity;

        switch (action) {
            case 0: {
                activity.timerText.setText("Time Up!");
                // The background is a drawable resource of the app, resolved against the
                // activity's theme.
                activity.timerText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131165380, activity.getTheme()));
                activity.timerText.setTextSize(16.0F);

                // Cancels the activity's timer15 field, then stores 900000 ms, 15:00 in mm:ss, as
                // the time left.
                activity.timer15.cancel();

                activity.running15 = false;
                activity.firstTimeLeft = 900000L;
                // submitQuiz runs last, after the timer state has been reset.
                activity.submitQuiz();
                break;
            }
            case 1: {
                activity.timerText.setText("Time Up!");
                activity.timerText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131165380, activity.getTheme()));
                activity.timerText.setTextSize(16.0F);

                // For action 1 the reset value is 600000 ms, 10:00 in mm:ss.
                activity.timer5.cancel();

                activity.running5 = false;
                activity.secondTimeLeft = 600000L;
                activity.submitQuiz();
                break;
            }
            case 2: {
                activity.timerText.setText("Time Up!");
                activity.timerText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131165380, activity.getTheme()));
                activity.timerText.setTextSize(16.0F);

                activity.timer10.cancel();
                activity.running10 = false;
                activity.thirdTimeLeft = 600000L;
                activity.submitQuiz();
                break;
            }
            case 3: {
                activity.timerText.setText("Time Up!");
                activity.timerText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131165380, activity.getTheme()));
                activity.timerText.setTextSize(16.0F);

                activity.timer20.cancel();
                activity.running20 = false;
                // Action 3 resets to 1200000 ms, 20:00.
                activity.fourthTimeLeft = 1200000L;
                activity.submitQuiz();
                break;
            }
            case 4: {
                activity.timerText.setText("Time Up!");
                activity.timerText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131165380, activity.getTheme()));
                activity.timerText.setTextSize(16.0F);

                activity.timer25.cancel();

                activity.running25 = false;
                // Actions 0, 4 and the default all reset to 900000 ms.
                activity.fifthTimeLeft = 900000L;
                activity.submitQuiz();
                break;
            }
            default: {
                activity.timerText.setText("Time Up!");
                activity.timerText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131165380, activity.getTheme()));
                activity.timerText.setTextSize(16.0F);

                activity.timer30.cancel();
                activity.running30 = false;
                activity.sixthTimeLeft = 900000L;
                activity.submitQuiz();
                break;
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ComputerQuizActivity activity = this.activity;

        switch(action) {
            case 0: {
                // Saved on every tick, so if the timer is cancelled the field holds the last
                // remaining time, at most about a second old.
                activity.firstTimeLeft = millisUntilFinished;

                // Whole seconds are split into minutes and seconds: 754321 ms gives 754 s, 12 min
                // and 34 s, shown as "12:34". Sub-second remainders are dropped, so 999 ms shows
                // "00:00".
                final int minutes = (int) (millisUntilFinished / 1000L) / 60;
                final int secs = (int) (millisUntilFinished / 1000L) % 60;

                // %02d pads each part to two digits; minutes above 99 would widen the text.
                final String timeLeftText = String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);

                activity.timerText.setText(timeLeftText);
                // The running flag is set from the tick rather than the constructor, so it turns
                // true once ticks start, and within this class only onFinish clears it.
                activity.running15 = true;
                break;
            }
            case 1: {
                activity.secondTimeLeft = millisUntilFinished;

                final int minutes = (int) (millisUntilFinished / 1000L) / 60;
                final int secs = (int) (millisUntilFinished / 1000L) % 60;

                final String timeLeftText = String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);

                activity.timerText.setText(timeLeftText);
                activity.running5 = true;
                break;
            }
            case 2: {
                activity.thirdTimeLeft = millisUntilFinished;

                final int minutes = (int) (millisUntilFinished / 1000L) / 60;
                final int secs = (int) (millisUntilFinished / 1000L) % 60;

                final String timeLeftText = String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);

                activity.timerText.setText(timeLeftText);
                activity.running10 = true;
                break;
            }
            case 3: {
                activity.fourthTimeLeft = millisUntilFinished;

                final int minutes = (int) (millisUntilFinished / 1000L) / 60;
                final int secs = (int) (millisUntilFinished / 1000L) % 60;

                final String timeLeftText = String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);

                activity.timerText.setText(timeLeftText);
                activity.running20 = true;
                break;
            }
            case 4: {
                activity.fifthTimeLeft = millisUntilFinished;

                final int minutes = (int) (millisUntilFinished / 1000L) / 60;
                final int secs = (int) (millisUntilFinished / 1000L) % 60;

                final String timeLeftText = String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);

                activity.timerText.setText(timeLeftText);
                activity.running25 = true;
                break;
            }
            default: {
                activity.sixthTimeLeft = millisUntilFinished;

                final int minutes = (int) (millisUntilFinished / 1000L) / 60;
                final int secs = (int) (millisUntilFinished / 1000L) % 60;

                final String timeLeftText = String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);

                activity.timerText.setText(timeLeftText);
                activity.running30 = true;
                break;
            }
        }
    }
}
