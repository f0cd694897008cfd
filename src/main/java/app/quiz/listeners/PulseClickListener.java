/*
 * Stores a star choice from 1 to 3 in MainActivity's retryCount according to the action code (0
 * gives 1, 1 gives 2, any other value gives 3), then flashes the given button.
 */
package app.quiz.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Button;

import com.brisavio.computerknowledgetestapp.MainActivity;

public final class PulseClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final Button button;

    public PulseClickListener(MainActivity activity, Button button, int i) {
        this.action = i;
        this.activity=activity;
        this.button=button;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 0:
                activity.retryCount = 1;
                break;

            case 1:
                activity.retryCount = 2;
                break;

            default:
                activity.retryCount = 3;
                break;
        }

        try {
            // Alpha runs from 0.3 to 1.3 in 100 ms and repeats 4 times in reverse mode, so the
            // five passes take 500 ms and end on a forward pass at 1.3. The new animator replaces
            // the one held in pulseAnimator.
            activity.pulseAnimator = ObjectAnimator.ofFloat(button, "alpha", 0.3f, 1.3f);
            activity.pulseAnimator.setDuration(100);
            activity.pulseAnimator.setRepeatCount(4);
            activity.pulseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            activity.pulseAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
