/*
 * Makes three difficulty checkboxes and three font checkboxes each behave as a single choice. The
 * chosen option is written into the activity's appState and mirrored on the boxes. Ticking a box
 * sets its own flag and clears the other two. Unticking a box either clears only that box or, if
 * that would leave its group empty, restores the default option. Each branch updates flags and
 * boxes together, so appState and the screen stay in step.
 */
package app.quiz.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.brisavio.computerknowledgetestapp.SettingsActivity;

/**
 * One listener class serves several checkboxes, selected by kind. Kinds 0-5 need owner to be a
 * SettingsActivity; a mismatched owner throws ClassCastException.
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values other than 0 to 5 make onCheckedChanged do nothing, because the switch has no
     * default.
     */
    public final int kind;
    /**
     * Typed only as KeyEvent.Callback, so the cast to SettingsActivity happens on every change
     * rather than once at construction.
     */
    public final KeyEvent.Callback owner;

    public SettingsToggleListener(final KeyEvent.Callback callback, final int i) {
        this.kind = i;
        this.owner = callback;
    }

    /**
     * isChecked is the new state of the box that changed; the other boxes are read from the
     * activity at the moment of the call.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Cases 0-2 switch the difficulty options, 3-5 the font options;
        // unchecking the last checked one falls back to medium / normal
        switch (kind) {
            case 0 -> {
                final SettingsActivity settingsActivity = (SettingsActivity) owner;
                if (isChecked) {
                    settingsActivity.appState.setHardMode(true);
                    // setChecked notifies a box's own listener, if it has one, only when the box's
                    // state actually changes. Re-ticking hard therefore starts nothing, but
                    // unticking a ticked medium or easy box can start that box's listener. That
                    // nested call then finds hard already ticked and takes its plain clearing
                    // branch.
                    settingsActivity.hardModeCheck.setChecked(true);
                    settingsActivity.appState.setMediumMode(false);
                    settingsActivity.appState.setEasyMode(false);
                    settingsActivity.mediumModeCheck.setChecked(false);
                    settingsActivity.easyModeCheck.setChecked(false);
                } else if (!settingsActivity.easyModeCheck.isChecked() &&
                        !settingsActivity.mediumModeCheck.isChecked()) {
                    // Example: with only hard ticked, unticking it leaves easy and medium both
                    // clear, so medium is selected rather than leaving no difficulty.
                    settingsActivity.appState.setMediumMode(true);
                    settingsActivity.mediumModeCheck.setChecked(true);
                    settingsActivity.appState.setHardMode(false);
                    settingsActivity.appState.setEasyMode(false);
                    settingsActivity.hardModeCheck.setChecked(false);
                    settingsActivity.easyModeCheck.setChecked(false);
                } else {
                    // Another difficulty box is still ticked, so only hard is cleared and the rest
                    // is left as it is.
                    settingsActivity.appState.setHardMode(false);
                    settingsActivity.hardModeCheck.setChecked(false);
                }
            }
            case 1 -> {
                final SettingsActivity settingsActivity = (SettingsActivity) owner;
                if (isChecked) {
                    settingsActivity.appState.setMediumMode(true);
                    settingsActivity.mediumModeCheck.setChecked(true);
                    settingsActivity.appState.setHardMode(false);
                    settingsActivity.appState.setEasyMode(false);
                    settingsActivity.hardModeCheck.setChecked(false);
                    settingsActivity.easyModeCheck.setChecked(false);
                } else if (!settingsActivity.easyModeCheck.isChecked() &&
                        !settingsActivity.hardModeCheck.isChecked()) {
                    // Unticking medium while easy and hard are both clear re-selects medium
                    // itself, so the box shows ticked again at once. Medium can be left only by
                    // ticking another option.
                    settingsActivity.appState.setMediumMode(true);
                    settingsActivity.mediumModeCheck.setChecked(true);
                    settingsActivity.appState.setHardMode(false);
                    settingsActivity.appState.setEasyMode(false);
                    settingsActivity.hardModeCheck.setChecked(false);
                    settingsActivity.easyModeCheck.setChecked(false);
                } else {
                    // Reached when easy or hard is already ticked, which happens when ticking one
                    // of them clears medium through setChecked.
                    settingsActivity.appState.setMediumMode(false);
                    settingsActivity.mediumModeCheck.setChecked(false);
                }
            }
            case 2 -> {
                final SettingsActivity settingsActivity = (SettingsActivity) owner;
                if (isChecked) {
                    settingsActivity.appState.setEasyMode(true);
                    settingsActivity.easyModeCheck.setChecked(true);
                    settingsActivity.appState.setMediumMode(false);
                    settingsActivity.appState.setHardMode(false);
                    settingsActivity.mediumModeCheck.setChecked(false);
                    settingsActivity.hardModeCheck.setChecked(false);
                } else if (!settingsActivity.mediumModeCheck.isChecked() &&
                        !settingsActivity.hardModeCheck.isChecked()) {
                    // Easy falls back to medium, not to itself.
                    settingsActivity.appState.setMediumMode(true);
                    settingsActivity.mediumModeCheck.setChecked(true);
                    settingsActivity.appState.setHardMode(false);
                    settingsActivity.appState.setEasyMode(false);
                    settingsActivity.hardModeCheck.setChecked(false);
                    settingsActivity.easyModeCheck.setChecked(false);
                } else {
                    settingsActivity.appState.setEasyMode(false);
                    settingsActivity.easyModeCheck.setChecked(false);
                }
            }
            case 3 -> {
                final SettingsActivity settingsActivity = (SettingsActivity) owner;
                if (isChecked) {
                    settingsActivity.appState.setSmallFont(true);
                    settingsActivity.smallFontCheck.setChecked(true);
                    settingsActivity.appState.setNormalFont(false);
                    settingsActivity.appState.setLargeFont(false);
                    settingsActivity.normalFontCheck.setChecked(false);
                    settingsActivity.largeFontCheck.setChecked(false);
                } else if (!settingsActivity.normalFontCheck.isChecked() &&
                        !settingsActivity.largeFontCheck.isChecked()) {
                    // Small falls back to normal font when neither of the other font boxes is
                    // ticked.
                    settingsActivity.appState.setNormalFont(true);
                    settingsActivity.normalFontCheck.setChecked(true);
                    settingsActivity.appState.setSmallFont(false);
                    settingsActivity.appState.setLargeFont(false);
                    settingsActivity.smallFontCheck.setChecked(false);
                    settingsActivity.largeFontCheck.setChecked(false);
                } else {
                    settingsActivity.appState.setSmallFont(false);
                    settingsActivity.smallFontCheck.setChecked(false);
                }
            }
            case 4 -> {
                final SettingsActivity settingsActivity = (SettingsActivity) owner;
                if (isChecked) {
                    settingsActivity.appState.setLargeFont(true);
                    settingsActivity.largeFontCheck.setChecked(true);
                    settingsActivity.appState.setNormalFont(false);
                    settingsActivity.appState.setSmallFont(false);
                    settingsActivity.normalFontCheck.setChecked(false);
                    settingsActivity.smallFontCheck.setChecked(false);
                } else if (!settingsActivity.normalFontCheck.isChecked() &&
                        !settingsActivity.smallFontCheck.isChecked()) {
                    settingsActivity.appState.setNormalFont(true);
                    settingsActivity.normalFontCheck.setChecked(true);
                    settingsActivity.appState.setSmallFont(false);
                    settingsActivity.appState.setLargeFont(false);
                    settingsActivity.smallFontCheck.setChecked(false);
                    settingsActivity.largeFontCheck.setChecked(false);
                } else {
                    settingsActivity.appState.setLargeFont(false);
                    settingsActivity.largeFontCheck.setChecked(false);
                }
            }
            case 5 -> {
                final SettingsActivity settingsActivity = (SettingsActivity) owner;
                if (isChecked) {
                    settingsActivity.appState.setNormalFont(true);
                    settingsActivity.normalFontCheck.setChecked(true);
                    settingsActivity.appState.setSmallFont(false);
                    settingsActivity.appState.setLargeFont(false);
                    settingsActivity.smallFontCheck.setChecked(false);
                    settingsActivity.largeFontCheck.setChecked(false);
                } else if (!settingsActivity.smallFontCheck.isChecked() &&
                        !settingsActivity.largeFontCheck.isChecked()) {
                    // Normal, like medium above, re-selects itself when unticked with no other
                    // font ticked, so this listener never leaves the font group empty.
                    settingsActivity.appState.setNormalFont(true);
                    settingsActivity.normalFontCheck.setChecked(true);
                    settingsActivity.appState.setSmallFont(false);
                    settingsActivity.appState.setLargeFont(false);
                    settingsActivity.smallFontCheck.setChecked(false);
                    settingsActivity.largeFontCheck.setChecked(false);
                } else {
                    settingsActivity.appState.setNormalFont(false);
                    settingsActivity.normalFontCheck.setChecked(false);
                }
            }
        }
    }
}
