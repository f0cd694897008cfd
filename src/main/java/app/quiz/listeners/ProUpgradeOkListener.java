/*
 * Handles the "Get pro version" button of the pro-upgrade prompts. It closes the quiz activity's
 * stored dialog and then opens SubscriptionActivity through DialogHelper, tagging the launch with
 * the key "cameFromWhichAct" and the value "ComputerQuizActivity". The dialog comes from the
 * activity's currentDialog field, which TimeMenuClickListener fills before showing the prompt.
 * Each mode runs the same two steps in the same order.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;

import util.DialogHelper;

public final class ProUpgradeOkListener implements DialogInterface.OnClickListener {

  /**
   * TimeMenuClickListener passes 0 for 15 minutes up to 3 for 30 minutes. Mode 3 has no case and
   * is handled by default, with the same result.
   */
  public final int mode;

  public final ActivityClickListener holder;

  public ProUpgradeOkListener(ActivityClickListener holder, int mode) {
    this.mode = mode;
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0:
        {
          // Throws ClassCastException if the holder's host is not a ComputerQuizActivity.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.host;
          Dialog current = activity.currentDialog;
          // Reads the field once into a local so a null dialog is caught before dismiss is called
          // on it.
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Needed: falling through into case 1 would start the subscription screen a second time.
          break;
        }
      case 1:
        {
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.host;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          break;
        }
      case 2:
        {
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.host;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          break;
        }
      default:
        {
          // Reached for mode 3, the 30-minute prompt, and for any other value outside 0 to 2.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.host;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
        }
    }
  }
}
