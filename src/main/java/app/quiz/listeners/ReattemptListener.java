/*
 * Turns a pick in the quiz set dialog into a selected set on ComputerQuizActivity. Each instance
 * carries a fixed setIndex, and onClick maps it to one set number. It then closes activeDialog,
 * writes the spaced name to label, passes the unspaced key to quizData, and records it in
 * selectedSet and setSelected. ReattemptSetListener covers sets 4, 5 and 31 to 38, so the two
 * listeners together can pick every set from 1 to 40.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

/**
 * Handles a choice in the set-picking dialog. It closes the activity's open dialog, shows the
 * chosen set on the label, and selects that set on the activity's quizData.
 */
public final class ReattemptListener implements DialogInterface.OnClickListener {

    /**
     * setIndex is the only input that decides the set. Any int is accepted, and values outside 0
     * to 28 fall to the default branch.
     */
    public final int setIndex;

    /**
     * host is used only through its activity field, which onClick casts to ComputerQuizActivity
     * anew on every access.
     */
    public final QuizMenuListener host;
    /**
     * The label's text is replaced on every click with the chosen set's display name.
     */
    public final TextView  label;

    /**
     * The references are stored without checks. A null host or label fails only later, in onClick.
     */
    public ReattemptListener(
            final QuizMenuListener host,
            final TextView label,
            final int setIndex
    ) {
        // All three fields are final, so the index, host and label given here stay fixed for the
        // listener's life.
        this.setIndex = setIndex;
        this.host     = host;
        this.label    = label;
    }

    /**
     * Every case runs the same steps in the same order: close activeDialog, set the label, call
     * quizData.selectSet, then write selectedSet and setSelected.
     */
    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int which
    ) {

        // The branch depends on setIndex, which is fixed when the listener is built, not on the
        // which argument the dialog passes in. That argument is never read, so each listener
        // instance always selects the same set.
        switch(setIndex) {

            // The index-to-set mapping is not in numeric order. 0 and 1 give Set39 and Set40; 2 to
            // 6 give Set6 to Set10; 7 gives Set1; 8 to 15 give Set11 to Set18; 16 gives Set2; 17
            // to 23 give Set19 to Set25; 24 gives Set3; 25 to 28 give Set26 to Set29. Renumbering
            // or inserting a case changes which set an existing index picks.
            case 0: {

                // host.activity must be a ComputerQuizActivity. Otherwise the cast throws
                // ClassCastException before the dialog, label or selection is touched.
                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                // activeDialog may be null when no dialog is open, so it is checked before use. A
                // dialog that is not showing is left alone.
                if (loader != null && loader.isShowing()) {
                    // The dismiss goes through activeDialog again instead of through loader.
                    // Nothing between the check and this call reassigns that field, so both refer
                    // to the same dialog.
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                // The label shows the name with a space, but the key passed to selectSet and
                // stored in selectedSet has none. For example, "Set 39" is shown while "Set39" is
                // selected. The strings in each case must be edited together.
                label.setText("Set 39");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set39");

                // selectedSet and setSelected are written only after selectSet returns. If
                // selectSet throws, the label already shows the new set but both fields keep their
                // previous values.
                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set39";
                // This listener only ever sets setSelected to true, and no case clears it, so
                // after any click it is true whatever it held before.
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                // This return keeps control from falling through into the next case. Without it,
                // the next case would overwrite the label and the selection with the following
                // set.
                return;
            }

            // Index 1 follows index 0 in the top pair: 1 + 39 = 40, so this case selects Set40,
            // the highest set this listener can pick.
            case 1: {

                // loader is used only for the test below. When it is null, as when no dialog is
                // open, the case goes straight on to the label update.
                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                // The shown text "Set 40" and the key "Set40" differ only by the space.
                label.setText("Set 40");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set40");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set40";
                // Both activity fields are plain assignments, so selecting the same set twice just
                // rewrites the same values.
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // Indices 2 to 6 map to sets 6 to 10 by adding 4. Here 2 + 4 = 6, so Set6 is selected.
            case 2: {

                // Up to five separate casts of host.activity run in this case, one per access.
                // Each must succeed for the selection to finish.
                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 6");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set6");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set6";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // By the add-4 rule for indices 2 to 6, 3 + 4 = 7, so this case selects Set7.
            case 3: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 7");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set7");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set7";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // Still in the add-4 run: 4 + 4 = 8, giving Set8.
            case 4: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 8");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set8");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set8";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // Still in the add-4 run: 5 + 4 = 9, giving Set9.
            case 5: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 9");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set9");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set9";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // 6 + 4 = 10 gives Set10, the last set of the add-4 run. Index 7 does not follow that
            // rule.
            case 6: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 10");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set10");

                // selectedSet gets "Set10", the same unspaced string just passed to
                // quizData.selectSet. The label keeps the spaced form.
                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set10";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // Index 7 is the first of three single cases, 7, 16 and 24, that pick the low sets 1,
            // 2 and 3 between the longer runs.
            case 7: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 1");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set1");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set1";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // Indices 8 to 15 map to sets 11 to 18 by adding 3. Here 8 + 3 = 11.
            case 8: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 11");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set11");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set11";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-3 run, 9 + 3 = 12 selects Set12.
            case 9: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 12");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set12");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set12";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-3 run, 10 + 3 = 13 selects Set13.
            case 10: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 13");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set13");

                // The key stored here, "Set13", must match the string given to selectSet above.
                // Changing only one of them leaves selectedSet naming a different set from the one
                // quizData selected.
                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set13";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-3 run, 11 + 3 = 14 selects Set14.
            case 11: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 14");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set14");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set14";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-3 run, 12 + 3 = 15 selects Set15.
            case 12: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 15");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set15");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set15";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-3 run, 13 + 3 = 16 selects Set16.
            case 13: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 16");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set16");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set16";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-3 run, 14 + 3 = 17 selects Set17.
            case 14: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 17");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set17");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set17";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // 15 + 3 = 18 ends the add-3 run, just before the single case at index 16.
            case 15: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 18");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set18");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set18";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                // Returning here keeps index 15 from falling into case 16 and replacing Set18 with
                // Set2.
                return;
            }

            // Index 16 selects Set2, the second of the three low sets placed between the runs.
            case 16: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 2");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set2");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set2";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // Indices 17 to 23 map to sets 19 to 25 by adding 2. Here 17 + 2 = 19.
            case 17: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 19");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set19");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set19";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-2 run, 18 + 2 = 20 selects Set20.
            case 18: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 20");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set20");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set20";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-2 run, 19 + 2 = 21 selects Set21.
            case 19: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 21");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set21");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set21";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-2 run, 20 + 2 = 22 selects Set22.
            case 20: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 22");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set22");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set22";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-2 run, 21 + 2 = 23 selects Set23.
            case 21: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 23");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set23");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set23";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-2 run, 22 + 2 = 24 selects Set24.
            case 22: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 24");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set24");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set24";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // 23 + 2 = 25 ends the add-2 run, just before the single case at index 24.
            case 23: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 25");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set25");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set25";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // Index 24 selects Set3, the last of the low sets placed between the runs.
            case 24: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 3");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set3");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set3";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // Indices 25 to 28 map to sets 26 to 29 by adding 1. Here 25 + 1 = 26.
            case 25: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 26");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set26");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set26";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-1 run, 26 + 1 = 27 selects Set27.
            case 26: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 27");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set27");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set27";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // In the add-1 run, 27 + 1 = 28 selects Set28.
            case 27: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 28");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set28");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set28";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // 28 + 1 = 29 is the last explicit case. By the same rule index 29 would give 30,
            // which is the set the default branch selects.
            case 28: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                label.setText("Set 29");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set29");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set29";
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;

                return;
            }

            // Every index not matched above lands here, including negative values and anything 29
            // or higher. Such an index never fails; it selects Set30.
            default: {

                final Dialog loader = ComputerQuizActivity
                        .class.cast(host.activity).activeDialog;

                if (loader != null && loader.isShowing()) {
                    ComputerQuizActivity.class.cast(host.activity).activeDialog.dismiss();
                }

                // Set30 is the only set here reached through more than one index. Every value from
                // Integer.MIN_VALUE to -1, and from 29 upward, ends in this branch.
                label.setText("Set 30");

                ((ComputerQuizActivity)host.activity)
                        .quizData.selectSet("Set30");

                ComputerQuizActivity.class.cast(host.activity).selectedSet = "Set30";
                // No return follows, because default is the last branch and control leaves the
                // switch anyway.
                ComputerQuizActivity.class.cast(host.activity).setSelected  = true;
            }
        }
    }
}
