/*
 * Handles clicks on the quiz-time popup menu. In mode 0, the listener it was built with is treated
 * as an ActivityClickListener whose host is the ComputerQuizActivity. For the 5- and 10-minute
 * items, or any later item when the settings report pro, it writes the chosen text to the label,
 * the activity's timeOption and the settings. For a later item without pro, it shows a
 * non-cancelable prompt whose buttons are ProUpgradeOkListener and ProUpgradeCancelListener. It
 * stores that prompt in currentDialog so those listeners can close it. Any other mode passes the
 * click to QuizMenuListener.handleSetSelection.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;
import com.brisavio.computerknowledgetestapp.R;

import util.DialogHelper;

public final class TimeMenuClickListener implements PopupMenu.OnMenuItemClickListener {

  /**
   * 0 selects the time-menu handling here. Any other value requires listener to be a
   * QuizMenuListener, or the cast fails.
   */
  public final int mode;

  /**
   * Its runtime type must match mode: an ActivityClickListener for mode 0, a QuizMenuListener
   * otherwise.
   */
  public final View.OnClickListener listener;

  /**
   * The view that shows the selected duration text.
   */
  public final TextView label;

  public TimeMenuClickListener(View.OnClickListener listener, TextView label, int mode) {
    this.mode = mode;
    this.listener = listener;
    this.label = label;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    switch (mode) {
      case 0:
        // Declared without braces, so this local is in scope for the whole switch. The default
        // branch does not use it.
        ComputerQuizActivity activity = (ComputerQuizActivity) ((ActivityClickListener) listener).host;
        // Items are matched by resource id. An id that matches none of the six leaves the label
        // and settings unchanged, and the click is still reported as handled.
        if (item.getItemId() == R.id.time_one) {
          // The same string goes to the label, timeOption and the settings, so the three stay in
          // step. Changing one duration means changing all three literals.
          label.setText("5 Minutes");
          activity.timeOption = "5 Minutes";
          activity.settings.setQuizTime("5 Minutes");
        } else if (item.getItemId() == R.id.time_two) {
          label.setText("10 Minutes");
          activity.timeOption = "10 Minutes";
          activity.settings.setQuizTime("10 Minutes");
        } else if (item.getItemId() == R.id.time_three) {
          // Durations from 15 minutes up are gated on isPro. Without pro, nothing is written to
          // the label, timeOption or settings.
          if (activity.settings.isPro()) {
            label.setText("15 Minutes");
            activity.timeOption = "15 Minutes";
            activity.settings.setQuizTime("15 Minutes");
          } else {
            // The title is the duration preceded by a run of spaces. The message names the same
            // duration twice.
            AlertDialog.Builder builder =
                DialogHelper.createDialogBuilder(activity,
                    "             " + "15 Minutes",
                    "Time duration of " + "15 Minutes" + " is available in the Pro Version. "
                        + "If you want to set the "
                        + "time as "
                        + "15 Minutes"
                        + " , then first you need to get the Pro Version of this app.");
            // The mode numbers 0 to 3 map to 15, 20, 25 and 30 minutes. The OK and Cancel
            // listeners perform the same action for each of them.
            builder.setPositiveButton("Get pro version", new ProUpgradeOkListener(((ActivityClickListener) listener), 0));
            builder.setNeutralButton("Cancel", new ProUpgradeCancelListener(((ActivityClickListener) listener), 0));
            // The prompt cannot be dismissed by Back or an outside tap, so it is closed only
            // through one of its two buttons.
            builder.setCancelable(false);
            // Assigned before show, so currentDialog already refers to this prompt when a button
            // listener reads it.
            activity.currentDialog = builder.create();
            activity.currentDialog.show();
          }
        } else if (item.getItemId() == R.id.time_four) {
          if (activity.settings.isPro()) {
            label.setText("20 Minutes");
            activity.timeOption = "20 Minutes";
            activity.settings.setQuizTime("20 Minutes");
          } else {
            AlertDialog.Builder builder =
                DialogHelper.createDialogBuilder(activity,
                    "             " + "20 Minutes",
                    "Time duration of " + "20 Minutes" + " is available in the Pro Version. "
                        + "If you want to set the "
                        + "time as "
                        + "20 Minutes"
                        + " , then first you need to get the Pro Version of this app.");
            // Mode 1 for the 20-minute prompt.
            builder.setPositiveButton("Get pro version", new ProUpgradeOkListener(((ActivityClickListener) listener), 1));
            builder.setNeutralButton("Cancel", new ProUpgradeCancelListener(((ActivityClickListener) listener), 1));
            builder.setCancelable(false);
            activity.currentDialog = builder.create();
            activity.currentDialog.show();
          }
        } else if (item.getItemId() == R.id.time_five) {
          if (activity.settings.isPro()) {
            label.setText("25 Minutes");
            activity.timeOption = "25 Minutes";
            activity.settings.setQuizTime("25 Minutes");
          } else {
            AlertDialog.Builder builder =
                DialogHelper.createDialogBuilder(activity,
                    "             " + "25 Minutes",
                    "Time duration of " + "25 Minutes" + " is available in the Pro Version. "
                        + "If you want to set the "
                        + "time as "
                        + "25 Minutes"
                        + " , then first you need to get the Pro Version of this app.");
            // Mode 2 for the 25-minute prompt.
            builder.setPositiveButton("Get pro version", new ProUpgradeOkListener(((ActivityClickListener) listener), 2));
            builder.setNeutralButton("Cancel", new ProUpgradeCancelListener(((ActivityClickListener) listener), 2));
            builder.setCancelable(false);
            activity.currentDialog = builder.create();
            activity.currentDialog.show();
          }
        } else if (item.getItemId() == R.id.time_six) {
          if (activity.settings.isPro()) {
            label.setText("30 Minutes");
            activity.timeOption = "30 Minutes";
            activity.settings.setQuizTime("30 Minutes");
          } else {
            AlertDialog.Builder builder =
                DialogHelper.createDialogBuilder(activity,
                    "             " + "30 Minutes",
                    "Time duration of " + "30 Minutes" + " is available in the Pro Version. "
                        + "If you want to set the "
                        + "time as "
                        + "30 Minutes"
                        + " , then first you need to get the Pro Version of this app.");
            // Mode 3 has no case of its own in either listener and is handled by their default
            // branches, with the same effect.
            builder.setPositiveButton("Get pro version", new ProUpgradeOkListener(((ActivityClickListener) listener), 3));
            builder.setNeutralButton("Cancel", new ProUpgradeCancelListener(((ActivityClickListener) listener), 3));
            builder.setCancelable(false);
            activity.currentDialog = builder.create();
            activity.currentDialog.show();
          }
        }
        // Returning true tells PopupMenu the click was consumed. This happens even when no item id
        // matched or a prompt was shown.
        return true;
      // All non-zero modes go here; the label and item are passed through unchanged.
      default:
        ((QuizMenuListener) listener).handleSetSelection(label, item);
        return true;
    }
  }
}
