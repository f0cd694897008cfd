/*
 * Handles the two buttons of MainActivity's rating prompt. Action 0 reads retryCount as the chosen
 * star count: 1 to 3 opens a dialog asking why the rating is low, while 0 or any other value marks
 * the app rated, resets the rating counter and opens the store page. Any other action closes the
 * rating dialog and resets the counter without marking the app rated.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisavio.computerknowledgetestapp.MainActivity;

public final class RateClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity activity;

    public RateClickListener(MainActivity activity, int kind) {
        this.action = kind;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // A retryCount of 0 skips the star check and takes the same store path as 4 or 5.
                // For example, 2 builds the title "Why 2 star only?".
                if(activity.retryCount!=0){
                    if(activity.retryCount==1 || activity.retryCount==2 || activity.retryCount==3){
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("        Why "+activity.retryCount+" star only?");
                        builder.setMessage("Are you unsatisfied with this app? Can you send us your feedback why you want to rate this app "+activity.retryCount+" star only? Tell us what you not like in this app so that we will try to improve that portion in near future.");
                        // Send feedback goes to DialogClickListener code 1. Cancel uses
                        // DialogDismissListener code 0, which closes this dialog and the rating
                        // dialog and resets the counter.
                        builder.setPositiveButton("Send feedback", new DialogClickListener(1, activity));
                        builder.setNeutralButton("Cancel", new DialogDismissListener(activity, 0));

                        // Kept in activity.alertDialog so that DialogDismissListener can dismiss
                        // it. It is shown only while activityRef still yields the activity.
                        activity.alertDialog = builder.create();
                        try {
                            if (activity.activityRef.get() != null) {
                                activity.alertDialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            if (activity.rateDialog.isShowing()) {
                                activity.rateDialog.dismiss();
                            }
                            // Prefs are updated before the store opens, so the app counts as rated
                            // even if the launch fails and the catch runs.
                            activity.prefs.markRated();
                            activity.prefs.resetRateCounter();
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp");
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (activity.rateDialog != null && activity.rateDialog.isShowing()) {
                                activity.rateDialog.dismiss();
                            }
                        }
                    }
                }else{
                    try {
                        if (activity.rateDialog.isShowing()) {
                            activity.rateDialog.dismiss();
                        }
                        activity.prefs.markRated();
                        activity.prefs.resetRateCounter();
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp");
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (activity.rateDialog != null && activity.rateDialog.isShowing()) {
                            activity.rateDialog.dismiss();
                        }
                    }

                }
                break;
            default:
                // Dismiss path: the counter is reset, but markRated is not called.
                if (activity.rateDialog != null && activity.rateDialog.isShowing()) {
                    activity.rateDialog.dismiss();
                }
                activity.prefs.resetRateCounter();
                break;
        }
    }


}
