/*
 * Static helpers that the quiz screen's set and time popups call. Each one works through the
 * ComputerQuizActivity it is given, using that activity's database helper, its preferences or its
 * current dialog. showDialog is the one place that both creates and stores a dialog.
 */
package util;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

/**
 * Small steps shared by the quiz screen's set and time popups and their dialogs.
 */
public final class DialogHelper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private DialogHelper() {
    }

    /**
     * True when the history check for key answers exactly expected ("yes" once the set has a
     * history row).
     */
    public static boolean hasSavedValue(ComputerQuizActivity activity, String key, String expected) {
        // Uses an exact equals on the returned text, so any other answer, even one differing only
        // in case, gives false.
        return ComputerQuizActivity.getDbHelper(activity).checkHistoryExists(key).equals(expected);
    }

    public static AlertDialog.Builder createBuilder(ComputerQuizActivity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }

    public static AlertDialog.Builder createDialogBuilder(ComputerQuizActivity activity, String title, String message) {
        // Gives the same result as createBuilder; both names lead to one builder setup.
        return createBuilder(activity, title, message);
    }

    /**
     * Shows label ("Set 7") on the view and stores key ("Set7") as the chosen set.
     */
    public static void applySet(TextView view, String label, ComputerQuizActivity activity, String key) {
        view.setText(label);
        // Only the preferences keep the set and the view only shows it, which is why label and key
        // are passed separately.
        ComputerQuizActivity.getPrefs(activity).selectSet(key);
    }

    public static boolean isPro(ComputerQuizActivity activity) {
        return ComputerQuizActivity.getPrefs(activity).isPro();
    }

    /**
     * Builds and shows a Pro-only dialog, kept in currentDialog (and secondaryDialog) so its
     * buttons can close it.
     */
    public static void showDialog(AlertDialog.Builder builder, boolean cancelable, ComputerQuizActivity activity, ComputerQuizActivity owner) {
        // Set before create, so the created dialog carries this setting.
        builder.setCancelable(cancelable);
        // setCurrentDialog stores the dialog on activity while the next lines read owner, so
        // callers must pass the same activity twice for the new dialog to be the one copied and
        // shown.
        ComputerQuizActivity.setCurrentDialog(activity, builder.create());
        owner.secondaryDialog = owner.currentDialog;
        owner.currentDialog.show();
    }

    public static void startActivityWithExtra(ComputerQuizActivity activity, Class<?> target, String key, String value) {
        Intent intent = new Intent(activity, target);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }
}
