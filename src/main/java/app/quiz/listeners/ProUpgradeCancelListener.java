/*
 * Closes the quiz activity's open dialog when a dialog button is pressed; TimeMenuClickListener
 * uses it as the Cancel button of its pro-upgrade prompts. The activity is reached through the
 * ActivityClickListener passed in. Every mode value, including ones with no case of their own,
 * runs the same dismiss step.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

public final class ProUpgradeCancelListener implements DialogInterface.OnClickListener {

  /**
   * Set by the creator. TimeMenuClickListener passes 0 to 3, so 3 lands in the default branch.
   */
  public final int mode;

  public final ActivityClickListener holder;

  public ProUpgradeCancelListener(ActivityClickListener holder, int mode) {
    this.mode = mode;
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0:
        {
          // The host field must hold a ComputerQuizActivity, or the cast throws
          // ClassCastException. The null test stops a NullPointerException when no dialog was ever
          // stored.
          Dialog current = ((ComputerQuizActivity) holder.host).currentDialog;
          if (current != null && current.isShowing()) {
            ((ComputerQuizActivity) holder.host).currentDialog.dismiss();
          }
          // Without this break, control would fall into case 1 and run the check again, which is
          // harmless because the dialog is no longer showing.
          break;
        }
      case 1:
        {
          Dialog current = ((ComputerQuizActivity) holder.host).currentDialog;
          if (current != null && current.isShowing()) {
            ((ComputerQuizActivity) holder.host).currentDialog.dismiss();
          }
          break;
        }
      case 2:
        {
          Dialog current = ((ComputerQuizActivity) holder.host).currentDialog;
          if (current != null && current.isShowing()) {
            ((ComputerQuizActivity) holder.host).currentDialog.dismiss();
          }
          break;
        }
      default:
        {
          Dialog current = ((ComputerQuizActivity) holder.host).currentDialog;
          if (current != null && current.isShowing()) {
            ((ComputerQuizActivity) holder.host).currentDialog.dismiss();
          }
        }
    }
  }
}
