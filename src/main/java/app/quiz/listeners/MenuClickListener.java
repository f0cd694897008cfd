/*
 * Runs one of MainActivity's menu and dialog button actions, chosen by the action code fixed at
 * construction. Most codes save a chapter number in prefs and open TheoryActivity on that chapter.
 * Code 7 starts the test quiz, gated on connectivity and an offline allowance. Codes 9 to 12 drive
 * the rating prompt: they set retryCount, update the rated flag and the counter in prefs, open the
 * store page, and manage rateDialog, spareDialog and alertDialog. Code 14 finishes the activity
 * and code 15 closes the exit dialog. Every piece of state it touches lives on the shared
 * activity.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;
import com.brisavio.computerknowledgetestapp.MainActivity;
import com.brisavio.computerknowledgetestapp.TheoryActivity;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The chapter codes are not in chapter order: 0 to 6 open
     * chapters 9 to 15, 8 opens chapter 0, 13 opens chapter 1, 16 to 21 open chapters 2 to 7, and
     * any unmatched value, such as 22, opens chapter 8.
     */
    public final int action;
    /**
     * Source of prefs, the dialogs, retryCount and activityRef; each branch reads or writes fields
     * of this activity.
     */
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int kind) {
        this.action = kind;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The chapter is saved before the launch, so it stays saved even when starting
                // TheoryActivity fails. The same number goes into the "chapterToShow" extra.
                activity.prefs.saveChapter(9);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",9);
                    activity.startActivity(intent);
                }catch (Exception e){
                    // A failed launch only shows a short toast with the exception's message, and
                    // the click has no other effect.
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                activity.prefs.saveChapter(10);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",10);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                activity.prefs.saveChapter(11);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",11);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 3:
                activity.prefs.saveChapter(12);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",12);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 4:
                activity.prefs.saveChapter(13);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",13);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 5:
                activity.prefs.saveChapter(14);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",14);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 6:
                activity.prefs.saveChapter(15);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",15);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 7:
                // Without offline access, the quiz needs an active network unless enough offline
                // uses are on record. While getOfflineUsageCount() is 20 or less, a tap calls
                // recordOfflineUsage and shows the no-internet dialog instead. Once the count is
                // 21 or more, the quiz opens offline as well.
                if(!activity.prefs.hasOfflineAccess()){
                    ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getActiveNetworkInfo returns null when there is no default network. The next
                    // check treats that the same as a network that is not connected.
                    NetworkInfo netInfo = connMgr.getActiveNetworkInfo();

                    if (netInfo == null || !netInfo.isConnected()) {
                        if(activity.prefs.getOfflineUsageCount()>20){
                            Intent intent = new Intent(activity, ComputerQuizActivity.class);
                            // Every path that starts the quiz passes quizMode "test".
                            intent.putExtra("quizMode", "test");
                            activity.startActivity(intent);
                        }else{
                            activity.prefs.recordOfflineUsage();
                            activity.showNoInternetDialog();
                        }

                    } else {
                        Intent intent = new Intent(activity, ComputerQuizActivity.class);
                        intent.putExtra("quizMode", "test");
                        activity.startActivity(intent);
                    }
                }else{
                    // With offline access, the network is not checked at all.
                    Intent intent = new Intent(activity, ComputerQuizActivity.class);
                    intent.putExtra("quizMode", "test");
                    activity.startActivity(intent);
                }
                break;

            case 8:
                try {
                    // Here the save sits inside the try, so an exception from saveChapter also
                    // ends in the toast. The same holds for codes 13 and 20.
                    activity.prefs.saveChapter(0);
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",0);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 9:
                // retryCount is read by RateClickListener as the chosen star count. Values 1 to 3
                // (set by PulseClickListener) bring up its feedback dialog, while 4 and 5, set
                // here and in code 10, send the user to the store.
                activity.retryCount = 4;
                try {
                    if (activity.rateDialog.isShowing()) {
                        activity.rateDialog.dismiss();
                    }
                    // The rated flag and the counter are written before the store is opened, so
                    // they stay set even when the launch below fails and the catch runs.
                    activity.prefs.markRated();
                    activity.prefs.resetRateCounter();
                    // A plain ACTION_VIEW intent opens the store page. An
                    // ActivityNotFoundException from startActivity lands in the catch.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp");
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (activity.rateDialog != null && activity.rateDialog.isShowing()) {
                        activity.rateDialog.dismiss();
                    }
                }
                break;

            case 10:
                // Same flow as code 9, but with retryCount 5.
                activity.retryCount = 5;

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
                break;

            case 11:
                // Closes the spare and rating dialogs, then resets the rating counter. The rated
                // flag is left as it was.
                if (activity.spareDialog != null && activity.spareDialog.isShowing()) {
                    activity.spareDialog.dismiss();
                }

                if (activity.rateDialog != null && activity.rateDialog.isShowing()) {
                    activity.rateDialog.dismiss();
                }

                activity.prefs.resetRateCounter();
                break;

            case 12:
                // Asks for confirmation. Yes goes to DialogClickListener code 2 and No goes to
                // DismissDialogListener code 6; each is given this listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("       Are you sure?");
                builder.setMessage("Have you already rated this app?");
                builder.setPositiveButton("Yes", new DialogClickListener(2, this));
                builder.setNeutralButton("No", new DismissDialogListener(6, this));

                // Stored in activity.alertDialog, the same field that DialogDismissListener code 0
                // dismisses.
                activity.alertDialog = builder.create();
                try {
                    // The dialog is shown only while activityRef still yields the activity, and an
                    // exception from show is only printed.
                    if (activity.activityRef.get() != null) {
                        activity.alertDialog.show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case 13:
                try {
                    activity.prefs.saveChapter(1);
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",1);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 14:
                // Ends MainActivity.
                activity.finish();
                break;

            case 15:
                // Action 15 ("No" in the exit dialog) closes the exit dialog and stays.
                if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
                    activity.exitDialog.dismiss();
                }
                break;

            case 16:
                activity.prefs.saveChapter(2);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",2);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 17:
                activity.prefs.saveChapter(3);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",3);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 18:
                activity.prefs.saveChapter(4);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",4);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 19:
                activity.prefs.saveChapter(5);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",5);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 20:
                try {
                    activity.prefs.saveChapter(6);
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",6);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 21:
                activity.prefs.saveChapter(7);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",7);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Reached by code 22 and by any other value not listed above.
                activity.prefs.saveChapter(8);
                try {
                    Intent intent = new Intent(activity, TheoryActivity.class);
                    intent.putExtra("chapterToShow",8);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(activity, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


}
