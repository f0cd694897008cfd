/*
 * Button handler that closes the quiz activity's current dialog and then starts
 * SubscriptionActivity. It passes the extra key "cameFromWhichAct" with the value
 * "ComputerQuizActivity" through DialogHelper. The activity comes from the activity field of the
 * QuizMenuListener it is built with, and the dialog comes from that activity's currentDialog
 * field. The mode value picks one of 24 numbered cases or the default, but every branch runs the
 * same dismiss-then-launch steps, so the result does not depend on mode.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;

import util.DialogHelper;

public final class SubscriptionOpenListener implements DialogInterface.OnClickListener {

  /**
   * Any int is accepted. For example, 7 selects case 7, while 24 or -1 selects default. All of
   * these behave the same.
   */
  public final int mode;

  /**
   * The instance whose activity field supplies the ComputerQuizActivity. It is read fresh on every
   * click, not cached here.
   */
  public final QuizMenuListener holder;

  public SubscriptionOpenListener(QuizMenuListener holder, int mode) {
    this.mode = mode;
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Each case is wrapped in braces so that it can declare its own locals named activity and
    // current without clashing with the other cases.
    switch (mode) {
      case 0:
        {
          // The cast throws ClassCastException if the holder's activity is some other type.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          // The null test guards against a click arriving before any dialog was stored. isShowing
          // skips the dismiss once the dialog is already closed.
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Without break, control would fall into case 1 and launch SubscriptionActivity twice.
          break;
        }
      case 1:
        {
          // Same cast as case 0: the holder must point at a ComputerQuizActivity.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          // dismiss runs on the field, which is the same object as current unless the field is
          // reassigned in between.
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Stops fall-through into case 2, which would open a second subscription screen.
          break;
        }
      case 2:
        {
          // Mode 2 follows the same path: close the dialog, then start SubscriptionActivity.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          // The dialog is closed before the launch, so it is not still showing over the quiz
          // activity when the user comes back.
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Prevents running case 3's launch as well.
          break;
        }
      case 3:
        {
          // Mode 3: the activity cast and dialog read are repeated within this block's scope.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Each break keeps one click to exactly one started activity.
          break;
        }
      case 4:
        {
          // Mode 4 resolves the activity the same way, through holder.activity.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Ends mode 4 before case 5 can run.
          break;
        }
      case 5:
        {
          // Mode 5: a null currentDialog is skipped, and the launch still happens.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Without this break, case 6 would also start the subscription screen.
          break;
        }
      case 6:
        {
          // Mode 6 uses the same two steps, dismiss then launch.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Leaves the switch so case 7 does not repeat the work.
          break;
        }
      case 7:
        {
          // Mode 7, as in the worked example on the mode field.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Stops mode 7 from flowing into case 8.
          break;
        }
      case 8:
        {
          // Mode 8: the cast fails with ClassCastException for a non-quiz host.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Ends mode 8.
          break;
        }
      case 9:
        {
          // Mode 9 runs the same dismiss-before-launch order.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Guards against a second launch from case 10.
          break;
        }
      case 10:
        {
          // Mode 10 reads the current dialog again on each click, never from an earlier one.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Ends mode 10.
          break;
        }
      case 11:
        {
          // Mode 11 uses the same steps; the extra key and value are the same for every mode.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Stops fall-through into case 12.
          break;
        }
      case 12:
        {
          // Mode 12 resolves the activity through the holder each time.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Ends mode 12.
          break;
        }
      case 13:
        {
          // Mode 13: a dialog that is not showing is left alone, and the launch still happens.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Prevents case 14 from also running.
          break;
        }
      case 14:
        {
          // Mode 14 follows the pattern of the earlier cases.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Ends mode 14.
          break;
        }
      case 15:
        {
          // Mode 15 runs the same dismiss and launch.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Stops case 16 from running as well.
          break;
        }
      case 16:
        {
          // Mode 16: the same null-safe dismiss comes before the launch.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Ends mode 16.
          break;
        }
      case 17:
        {
          // Mode 17 uses the same steps.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Without break, mode 17 would open a second screen through case 18.
          break;
        }
      case 18:
        {
          // Mode 18 handles the activity the same way.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Ends mode 18.
          break;
        }
      case 19:
        {
          // Mode 19 follows the same pattern.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Stops case 20 from also launching.
          break;
        }
      case 20:
        {
          // Mode 20 runs the same two steps.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Ends mode 20.
          break;
        }
      case 21:
        {
          // Mode 21 uses the same dismiss and launch.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Prevents fall-through into case 22.
          break;
        }
      case 22:
        {
          // Mode 22 follows the same pattern.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Ends mode 22.
          break;
        }
      case 23:
        {
          // Mode 23 is the last numbered case. Any higher or negative value goes to default.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
          Dialog current = activity.currentDialog;
          if (current != null && current.isShowing()) {
            activity.currentDialog.dismiss();
          }

          // Take user to subscription screen
          DialogHelper.startActivityWithExtra(activity, SubscriptionActivity.class, "cameFromWhichAct", "ComputerQuizActivity");
          // Stops case 23 from running the default block as well.
          break;
        }
      default:
        {
          // Catches every mode not listed above, for example 24, with the same behaviour. No break
          // is needed because this is the last branch.
          ComputerQuizActivity activity = (ComputerQuizActivity) holder.activity;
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
