/*
 * Handles two kinds of click, and the integer mode given at construction picks which one. In mode
 * 0 it builds and shows a popup menu of quiz sets on a ComputerQuizActivity. For free users the
 * titles of the 25 gated sets are tinted; for subscribed or lifetime users, plain titles are
 * written for Sets 13 to 40. Menu clicks go to a TimeMenuClickListener built around this object.
 * handleSetSelection maps a chosen menu item id to one of forty sets: it starts the quiz at once,
 * asks first when DialogHelper reports the set as already attempted, or offers the pro version for
 * Sets 16 to 40 when DialogHelper.isPro is false. Any other mode reads two EditText fields on a
 * HelpQueryActivity and opens an email chooser, with a body that bundles device details and the
 * user's message.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;
import com.brisavio.computerknowledgetestapp.HelpQueryActivity;
import util.DialogHelper;

/**
 * One instance serves one screen, and all four fields are fixed at construction. The fields are
 * public, so helper listeners that receive this object can reach the activity and the views
 * directly.
 */
public final class QuizMenuListener implements View.OnClickListener {
   /**
    * Zero selects the quiz-set popup in onClick, and every other value selects the help-email
    * flow. No range is checked, so a negative or large value still means help email.
    */
   public final int mode;
   /**
    * Kept as the base AppCompatActivity type and cast when used: to ComputerQuizActivity in mode 0
    * and in handleSetSelection, and to HelpQueryActivity otherwise. Passing the wrong subclass for
    * the mode throws ClassCastException at that cast. The mode 0 cast is inside a try block and is
    * not caught, because it sits above that try.
    */
   public final AppCompatActivity activity;
   /**
    * In mode 0 this view is only the anchor the popup menu opens against. In the help flow it is
    * cast to EditText and its text becomes the message body, so a plain TextView there throws at
    * the cast.
    */
   public final TextView messageInput;
   /**
    * In mode 0 it is handed unchanged to the TimeMenuClickListener as the view for the selected
    * set. In the help flow it is cast to EditText and read as the subject line.
    */
   public final TextView subjectInput;

   /**
    * Stores the arguments as given, with no null or type checks. The caller must pair mode 0 with
    * a ComputerQuizActivity, and any other mode with a HelpQueryActivity and two EditText views,
    * or onClick fails at its casts.
    */
   public QuizMenuListener(AppCompatActivity activity, TextView messageInput, TextView subjectInput, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.messageInput = messageInput;
      this.subjectInput = subjectInput;
   }

   // Starts the chosen quiz set, or asks first when it was already attempted or needs the pro version.
   public void handleSetSelection(TextView view, MenuItem item) {
      // The cast means this method only works when the listener was built around a
      // ComputerQuizActivity. Each branch below compares the item id by equality, and all forty
      // ids tested are different, so at most one branch runs. An id that matches none skips
      // straight to the final recolouring of the view.
      ComputerQuizActivity quizActivity = (ComputerQuizActivity) this.activity;
      // Sets 1 to 15 have no isPro gate: their branches only check whether the set was attempted
      // before.
      if (item.getItemId() == 2131231245) {
         // The key pairs the text "Set Number: " with the display label, and "yes" is the value
         // checked. When DialogHelper.hasSavedValue returns true, the user is asked before
         // anything starts. Otherwise the quiz starts at once with no dialog.
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 1", "yes")) {
            // The title begins with a space and the message names the set. Both are plain
            // literals, so renaming a set means editing both strings and the key above.
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 1", "You have already attempted this Quiz Set 1. Do you want to Re-attempt this quiz set?");
            // The Re-attempt button gets this handler and the same view the menu selection came
            // from. What happens on tap is decided inside ReattemptListener, not here, so a
            // re-attempt does not run the applySet, setSelectedSet and startQuiz lines of this
            // branch.
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 7));
            // Cancel is a neutral button, not a negative one, and its behaviour lives in
            // DismissDialogListener2.
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 14));

            // If builder.create or show throws, the stack trace is printed and nothing else
            // happens for this set. The method still goes on to recolour the view at its end.
            try {
               // The dialog is first stored on the activity and then fetched back to be shown.
               // setAlertDialog must run before getAlertDialog, because the show call goes through
               // the stored reference and not through a local variable.
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            // First attempt: applySet gets the spaced display label "Set 1" and the compact
            // identifier "Set1". The two spellings differ, and each set's branch must keep both in
            // step.
            DialogHelper.applySet(view, "Set 1", quizActivity, "Set1");
            // The compact identifier is recorded on the activity before startQuiz is called, so
            // the quiz starts after the selection is set.
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set1");
            // startQuiz is called last in the branch, after the label has been applied and the
            // selection recorded.
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231256) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 2", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 2", "You have already attempted this Quiz Set 2. Do you want to Re-attempt this quiz set?");
            // Same ReattemptListener class as Set 1. Only the integer argument differs, and its
            // meaning is inside that class.
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 16));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 28));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 2", quizActivity, "Set2");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set2");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231267) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 3", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 3", "You have already attempted this Quiz Set 3. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 24));
            // A different dismiss class from Sets 1 and 2. Changing Cancel behaviour across sets
            // means checking every dismiss class that is used.
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 13));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 3", quizActivity, "Set3");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set3");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231278) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 4", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 4", "You have already attempted this Quiz Set 4. Do you want to Re-attempt this quiz set?");
            // The integer comes first here. Copying a ReattemptListener call and only renaming the
            // class would not compile.
            builder.setPositiveButton("Re-attempt", new ReattemptSetListener(2, this, view));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 27));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 4", quizActivity, "Set4");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set4");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231280) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 5", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 5", "You have already attempted this Quiz Set 5. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptSetListener(9, this, view));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 4));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 5", quizActivity, "Set5");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set5");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231281) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 6", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 6", "You have already attempted this Quiz Set 6. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 2));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 5));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 6", quizActivity, "Set6");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set6");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231282) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 7", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 7", "You have already attempted this Quiz Set 7. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 3));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 6));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 7", quizActivity, "Set7");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set7");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231283) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 8", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 8", "You have already attempted this Quiz Set 8. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 4));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 7));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 8", quizActivity, "Set8");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set8");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231284) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 9", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 9", "You have already attempted this Quiz Set 9. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 5));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 8));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 9", quizActivity, "Set9");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set9");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231246) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 10", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 10", "You have already attempted this Quiz Set 10. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 6));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 9));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 10", quizActivity, "Set10");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set10");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231247) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 11", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 11", "You have already attempted this Quiz Set 11. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 8));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 10));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 11", quizActivity, "Set11");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set11");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231248) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 12", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 12", "You have already attempted this Quiz Set 12. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 9));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 11));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 12", quizActivity, "Set12");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set12");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231249) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 13", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 13", "You have already attempted this Quiz Set 13. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 10));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 12));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 13", quizActivity, "Set13");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set13");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231250) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 14", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 14", "You have already attempted this Quiz Set 14. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 11));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 13));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 14", quizActivity, "Set14");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set14");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231251) {
         if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 15", "yes")) {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 15", "You have already attempted this Quiz Set 15. Do you want to Re-attempt this quiz set?");
            builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 12));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 15));

            try {
               ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
               ComputerQuizActivity.getAlertDialog(quizActivity).show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            DialogHelper.applySet(view, "Set 15", quizActivity, "Set15");
            ComputerQuizActivity.setSelectedSet(quizActivity, "Set15");
            ComputerQuizActivity.startQuiz(quizActivity);
         }
      } else if (item.getItemId() == 2131231252) {
         // When isPro is true, the inner block is the same as a free set's branch: ask if
         // attempted, otherwise start.
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 16", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 16", "You have already attempted this Quiz Set 16. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 13));
               builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 16));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 16", quizActivity, "Set16");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set16");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            // Upgrade prompt for a non-pro user. The title is padded with leading spaces in the
            // literal, and the message is the same for every gated set.
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 16", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            // Get pro version is the positive button. SubscriptionOpenListener gets this handler
            // and a per-set integer, and what it opens is decided in that class.
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 20));
            // Cancel on the upgrade dialog uses DismissDialogListener2, each time with a different
            // integer from the attempted dialog of the same set.
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 17));
            // This dialog goes through DialogHelper.showDialog, with the activity passed twice and
            // a false flag. It is never passed to setAlertDialog, unlike the re-attempt dialogs,
            // and it sits outside any try block here.
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231253) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 17", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 17", "You have already attempted this Quiz Set 17. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 14));
               builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 18));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 17", quizActivity, "Set17");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set17");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 17", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 6));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 19));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231254) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 18", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 18", "You have already attempted this Quiz Set 18. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 15));
               builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 20));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 18", quizActivity, "Set18");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set18");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 18", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 12));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 21));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231255) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 19", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 19", "You have already attempted this Quiz Set 19. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 17));
               builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 22));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 19", quizActivity, "Set19");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set19");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 19", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 13));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 23));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231257) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 20", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 20", "You have already attempted this Quiz Set 20. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 18));
               builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 24));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 20", quizActivity, "Set20");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set20");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 20", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 14));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 25));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231258) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 21", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 21", "You have already attempted this Quiz Set 21. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 19));
               builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 26));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 21", quizActivity, "Set21");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set21");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 21", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 15));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 27));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231259) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 22", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 22", "You have already attempted this Quiz Set 22. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 20));
               builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 29));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 22", quizActivity, "Set22");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set22");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 22", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 16));
            // The first upgrade dialog whose Cancel uses DismissOtherDialogListener. From Set 23
            // on, both dialogs use that class.
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 0));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231260) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 23", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 23", "You have already attempted this Quiz Set 23. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 21));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 1));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 23", quizActivity, "Set23");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set23");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 23", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 17));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 2));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231261) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 24", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 24", "You have already attempted this Quiz Set 24. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 22));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 3));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 24", quizActivity, "Set24");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set24");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 24", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 18));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 4));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231262) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 25", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 25", "You have already attempted this Quiz Set 25. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 23));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 5));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 25", quizActivity, "Set25");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set25");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 25", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 19));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 6));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231263) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 26", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 26", "You have already attempted this Quiz Set 26. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 25));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 7));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 26", quizActivity, "Set26");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set26");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 26", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 21));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 8));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231264) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 27", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 27", "You have already attempted this Quiz Set 27. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 26));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 9));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 27", quizActivity, "Set27");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set27");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 27", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 22));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 10));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231265) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 28", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 28", "You have already attempted this Quiz Set 28. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 27));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 11));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 28", quizActivity, "Set28");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set28");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 28", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 23));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 12));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231266) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 29", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 29", "You have already attempted this Quiz Set 29. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 28));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 14));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 29", quizActivity, "Set29");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set29");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 29", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 24));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 15));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231268) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 30", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 30", "You have already attempted this Quiz Set 30. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 29));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 16));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 30", quizActivity, "Set30");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set30");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 30", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 0));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 17));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231269) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 31", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 31", "You have already attempted this Quiz Set 31. Do you want to Re-attempt this quiz set?");
               // ReattemptSetListener with 0 first, then the handler and view.
               builder.setPositiveButton("Re-attempt", new ReattemptSetListener(0, this, view));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 18));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 31", quizActivity, "Set31");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set31");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 31", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 1));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 19));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231270) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 32", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 32", "You have already attempted this Quiz Set 32. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptSetListener(1, this, view));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 20));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 32", quizActivity, "Set32");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set32");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 32", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 2));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 21));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231271) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 33", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 33", "You have already attempted this Quiz Set 33. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptSetListener(3, this, view));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 22));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 33", quizActivity, "Set33");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set33");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 33", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 3));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 23));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231272) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 34", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 34", "You have already attempted this Quiz Set 34. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptSetListener(4, this, view));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 24));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 34", quizActivity, "Set34");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set34");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 34", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 4));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 25));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231273) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 35", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 35", "You have already attempted this Quiz Set 35. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptSetListener(5, this, view));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 26));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 35", quizActivity, "Set35");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set35");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 35", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 5));
            builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 28));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231274) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 36", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 36", "You have already attempted this Quiz Set 36. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptSetListener(6, this, view));
               builder.setNeutralButton("Cancel", new DismissOtherDialogListener(this, 29));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 36", quizActivity, "Set36");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set36");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 36", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 7));
            // DialogDismissListener2 is a different class from DismissDialogListener2, despite the
            // similar name; Sets 36 to 38 use it.
            builder.setNeutralButton("Cancel", new DialogDismissListener2(this, 0));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231275) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 37", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 37", "You have already attempted this Quiz Set 37. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptSetListener(7, this, view));
               builder.setNeutralButton("Cancel", new DialogDismissListener2(this, 1));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 37", quizActivity, "Set37");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set37");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 37", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 8));
            builder.setNeutralButton("Cancel", new DialogDismissListener2(this, 2));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231276) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 38", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 38", "You have already attempted this Quiz Set 38. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptSetListener(8, this, view));
               builder.setNeutralButton("Cancel", new DialogDismissListener2(this, 3));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 38", quizActivity, "Set38");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set38");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 38", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 9));
            builder.setNeutralButton("Cancel", new DialogDismissListener2(this, 4));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231277) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 39", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 39", "You have already attempted this Quiz Set 39. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 0));
               builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 0));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 39", quizActivity, "Set39");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set39");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 39", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 10));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 1));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      } else if (item.getItemId() == 2131231279) {
         if (DialogHelper.isPro(quizActivity)) {
            if (DialogHelper.hasSavedValue(quizActivity, "Set Number: Set 40", "yes")) {
               AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, " Already attempted this Set 40", "You have already attempted this Quiz Set 40. Do you want to Re-attempt this quiz set?");
               builder.setPositiveButton("Re-attempt", new ReattemptListener(this, view, 1));
               builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 2));

               try {
                  ComputerQuizActivity.setAlertDialog(quizActivity, builder.create());
                  ComputerQuizActivity.getAlertDialog(quizActivity).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               DialogHelper.applySet(view, "Set 40", quizActivity, "Set40");
               ComputerQuizActivity.setSelectedSet(quizActivity, "Set40");
               ComputerQuizActivity.startQuiz(quizActivity);
            }
         } else {
            AlertDialog.Builder builder = DialogHelper.createBuilder(quizActivity, "              Set 40", "This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.");
            builder.setPositiveButton("Get pro version", new SubscriptionOpenListener(this, 11));
            builder.setNeutralButton("Cancel", new DismissDialogListener2(this, 3));
            DialogHelper.showDialog(builder, false, quizActivity, quizActivity);
         }
      }

      // This runs after every outcome: a quiz started, a dialog shown and still open, an exception
      // printed, or no match. The passed view is always set to black text before the method
      // returns.
      view.setTextColor(Color.parseColor("#000000"));
   }

   @Override
   public final void onClick(View view) {
      // The mode fixed at construction picks the branch: 0 builds the set menu, and every other
      // value runs the help-email flow.
      switch(this.mode){
         case 0:
            // This cast sits outside the try below, so a non-quiz activity throws here instead of
            // being caught and printed.
            ComputerQuizActivity quizActivity = (ComputerQuizActivity)this.activity;

            try {
               // The popup is anchored to messageInput. The third constructor argument is the
               // gravity for the popup against that anchor.
               PopupMenu popupMenu = new PopupMenu(quizActivity, this.messageInput, 80);
               // Items are looked up by id after inflation, so the menu resource must contain
               // every id used below, or the lookups return null.
               popupMenu.getMenuInflater().inflate(2131558405, popupMenu.getMenu());
               // Only a user who is neither subscribed nor a lifetime buyer gets tinted titles.
               // Either purchase alone leads to the plain-title branch.
               if (!quizActivity.prefs.isSubscribed() && !quizActivity.prefs.isLifetimePurchased()) {
                  // Free users: colour the pro-only sets
                  try {
                     // These 25 ids are the same ones that handleSetSelection gates behind isPro,
                     // Sets 16 to 40, so the tint marks exactly the items that will show the
                     // upgrade dialog for a non-pro user.
                     MenuItem menuItem = popupMenu.getMenu().findItem(2131231252);
                     // The title is wrapped in a SpannableString so a colour span can be attached.
                     // Setting it back replaces the plain title with the styled one.
                     SpannableString title = new SpannableString(menuItem.getTitle());
                     // The span runs from index 0 to the full title length with flags 0, so every
                     // character gets the colour. An empty title gets a zero-length span and shows
                     // nothing different.
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     // The same three steps repeat for each gated id. If findItem returns null for
                     // any id, the next call throws, the catch prints it, and the items after that
                     // point stay untinted while earlier ones keep their colour.
                     menuItem = popupMenu.getMenu().findItem(2131231253);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231254);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231255);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231257);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231258);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231259);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231260);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231261);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231262);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231263);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231264);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231265);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231266);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231268);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231269);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231270);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231271);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231272);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231273);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231274);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231275);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231276);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231277);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                     menuItem = popupMenu.getMenu().findItem(2131231279);
                     title = new SpannableString(menuItem.getTitle());
                     title.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, title.length(), 0);
                     menuItem.setTitle(title);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               } else {
                  // Subscribed or lifetime users get plain string titles for Sets 13 to 40. This
                  // overwrites whatever titles the menu resource gave those items, including any
                  // spans. Sets 1 to 12 keep their resource titles.
                  try {
                     // The reset starts three sets earlier than the gated range, at Set 13, so
                     // those items also lose any resource styling for paying users.
                     popupMenu.getMenu().findItem(2131231249).setTitle("Set 13");
                     popupMenu.getMenu().findItem(2131231250).setTitle("Set 14");
                     popupMenu.getMenu().findItem(2131231251).setTitle("Set 15");
                     popupMenu.getMenu().findItem(2131231252).setTitle("Set 16");
                     popupMenu.getMenu().findItem(2131231253).setTitle("Set 17");
                     popupMenu.getMenu().findItem(2131231254).setTitle("Set 18");
                     popupMenu.getMenu().findItem(2131231255).setTitle("Set 19");
                     popupMenu.getMenu().findItem(2131231257).setTitle("Set 20");
                     popupMenu.getMenu().findItem(2131231258).setTitle("Set 21");
                     popupMenu.getMenu().findItem(2131231259).setTitle("Set 22");
                     popupMenu.getMenu().findItem(2131231260).setTitle("Set 23");
                     popupMenu.getMenu().findItem(2131231261).setTitle("Set 24");
                     popupMenu.getMenu().findItem(2131231262).setTitle("Set 25");
                     popupMenu.getMenu().findItem(2131231263).setTitle("Set 26");
                     popupMenu.getMenu().findItem(2131231264).setTitle("Set 27");
                     popupMenu.getMenu().findItem(2131231265).setTitle("Set 28");
                     popupMenu.getMenu().findItem(2131231266).setTitle("Set 29");
                     popupMenu.getMenu().findItem(2131231268).setTitle("Set 30");
                     popupMenu.getMenu().findItem(2131231269).setTitle("Set 31");
                     popupMenu.getMenu().findItem(2131231270).setTitle("Set 32");
                     popupMenu.getMenu().findItem(2131231271).setTitle("Set 33");
                     popupMenu.getMenu().findItem(2131231272).setTitle("Set 34");
                     popupMenu.getMenu().findItem(2131231273).setTitle("Set 35");
                     popupMenu.getMenu().findItem(2131231274).setTitle("Set 36");
                     popupMenu.getMenu().findItem(2131231275).setTitle("Set 37");
                     popupMenu.getMenu().findItem(2131231276).setTitle("Set 38");
                     popupMenu.getMenu().findItem(2131231277).setTitle("Set 39");
                     popupMenu.getMenu().findItem(2131231279).setTitle("Set 40");
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               // subjectInput is only forwarded here. The quiz flow never reads its text; it is
               // passed to the menu click listener along with this handler.
               TextView selectedSetView = this.subjectInput;
               // The click listener is attached before show, so no tap can arrive while it is
               // unset. It gets this object, so it can reach the activity and the other fields.
               popupMenu.setOnMenuItemClickListener(new TimeMenuClickListener(this, selectedSetView, 1));
               popupMenu.show();
            } catch (Exception e) {
               e.printStackTrace();
            }
            // Returns so the help-email code below never runs in mode 0.
            return;
         // Every mode other than 0 lands here, so this branch needs the help activity and two
         // EditText fields.
         default:
            // Throws ClassCastException if the message view is not an EditText. That happens
            // before any check or Toast.
            EditText messageField = (EditText)this.messageInput;
            HelpQueryActivity helpActivity = (HelpQueryActivity)this.activity;
            // Only an exactly empty string is rejected. A message made only of spaces passes and
            // is sent. The Toast uses duration 0, the short length.
            if (messageField.getText().toString().equals("")) {
               Toast.makeText(helpActivity, "No message entered. Please write your message first", 0).show();
            } else {
               EditText subjectField = (EditText)this.subjectInput;
               // The check on the message repeats the outer test and is always true at this point.
               // This branch is chosen only by an empty subject, which gets the fixed default
               // subject below.
               if (subjectField.getText().toString().equals("") && !messageField.getText().toString().equals("")) {
                  // SENDTO with a bare mailto: URI limits the handlers to apps that accept mailto
                  // links. The recipient and subject travel as extras, not in the URI.
                  Intent intent = new Intent("android.intent.action.SENDTO");
                  intent.setData(Uri.parse("mailto:"));
                  // The body is stored on the activity's lastQuery field, not in a local, so the
                  // activity keeps the last text sent. A lifetime buyer gets " Pro(Lifetime)"
                  // appended to the version line; a subscriber without a lifetime purchase does
                  // not.
                  if (helpActivity.prefs.isLifetimePurchased()) {
                     // The version comes from a string resource, followed by the API level,
                     // manufacturer, model and launcher package, one per line. A blank line
                     // separates them from the user's text. For example, a message of "Hi" ends
                     // the body with "Your Message here: Hi".
                     helpActivity.lastQuery = "App version: " + helpActivity.getResources().getString(2131820800) + " Pro(Lifetime)\n" + "Android API: " + helpActivity.sdkVersion + "\n" + "Device: " + helpActivity.deviceManufacturer + "\n" + "Model: " + helpActivity.deviceModel + "\n" + "Launcher: " + helpActivity.homePackage + "\n\n" + "Your Message here: " + messageField.getText().toString();
                  } else {
                     // Same layout as the lifetime case but without the suffix, so the first line
                     // is "App version: " followed only by the resource string.
                     helpActivity.lastQuery = "App version: " + helpActivity.getResources().getString(2131820800) + "\n" + "Android API: " + helpActivity.sdkVersion + "\n" + "Device: " + helpActivity.deviceManufacturer + "\n" + "Model: " + helpActivity.deviceModel + "\n" + "Launcher: " + helpActivity.homePackage + "\n\n" + "Your Message here: " + messageField.getText().toString();
                  }

                  // EXTRA_EMAIL takes a String array; a single-element array gives one recipient.
                  intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
                  // With no subject typed, this fixed literal becomes the email subject.
                  intent.putExtra("android.intent.extra.SUBJECT", "No subjects(Computer Knowledge App)");
                  // The body sent is the same string just stored in lastQuery.
                  intent.putExtra("android.intent.extra.TEXT", helpActivity.lastQuery);
                  // The chooser titled "Send via" lists the matching apps. If none exist, nothing
                  // here handles that case.
                  helpActivity.startActivity(Intent.createChooser(intent, "Send via"));
               } else {
                  // Subject given: the intent is built the same way and only the subject differs.
                  Intent intent = new Intent("android.intent.action.SENDTO");
                  intent.setData(Uri.parse("mailto:"));
                  // The suffix is joined with no space, so typing "Bug" gives "Bug" followed
                  // directly by the opening parenthesis. Surrounding spaces in the typed subject
                  // are kept as they are.
                  String subject = subjectField.getText().toString() + "(Computer Knowledge App)";
                  // Body construction is the same as in the empty-subject branch, including the
                  // lifetime suffix rule and the lastQuery assignment.
                  if (helpActivity.prefs.isLifetimePurchased()) {
                     helpActivity.lastQuery = "App version: " + helpActivity.getResources().getString(2131820800) + " Pro(Lifetime)\n" + "Android API: " + helpActivity.sdkVersion + "\n" + "Device: " + helpActivity.deviceManufacturer + "\n" + "Model: " + helpActivity.deviceModel + "\n" + "Launcher: " + helpActivity.homePackage + "\n\n" + "Your Message here: " + messageField.getText().toString();
                  } else {
                     helpActivity.lastQuery = "App version: " + helpActivity.getResources().getString(2131820800) + "\n" + "Android API: " + helpActivity.sdkVersion + "\n" + "Device: " + helpActivity.deviceManufacturer + "\n" + "Model: " + helpActivity.deviceModel + "\n" + "Launcher: " + helpActivity.homePackage + "\n\n" + "Your Message here: " + messageField.getText().toString();
                  }

                  // Same single recipient as the other branch.
                  intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
                  // Carries the user's subject plus the suffix instead of the fixed default.
                  intent.putExtra("android.intent.extra.SUBJECT", subject);
                  // Sends the stored lastQuery as the email text, the same as the other branch.
                  intent.putExtra("android.intent.extra.TEXT", helpActivity.lastQuery);
                  // Opens the chooser; the user still picks and confirms the send in the chosen
                  // email app.
                  helpActivity.startActivity(Intent.createChooser(intent, "Send via"));
               }
            }
            // The help flow ends here; with both branches returning, no case continues past the
            // switch.
            return;
      }
   }
}
