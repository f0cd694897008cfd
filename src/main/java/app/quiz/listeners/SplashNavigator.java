/*
 * Decides where the app goes after the splash screen, starts that activity and then finishes
 * SplashActivity. Mode 0 reads the purchase state, a usage-day count and a launch count from
 * appState to choose between MainActivity and SubscriptionActivity. Every other mode first cancels
 * anything still queued on the activity's delayHandler and then opens MainActivity.
 */
package app.quiz.listeners;

import android.content.Intent;

import com.brisavio.computerknowledgetestapp.MainActivity;
import com.brisavio.computerknowledgetestapp.SplashActivity;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;

public final class SplashNavigator implements Runnable {
    /**
     * 0 runs the purchase and launch-count check; any other value, including a negative one, takes
     * the direct route to MainActivity.
     */
    public final int mode;
    public final SplashActivity activity;

    public SplashNavigator(final SplashActivity splashActivity, final int i) {
        this.mode = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        final SplashActivity modeLocator = this.activity;
        switch (mode) {
            // Purchased users, and users whose usage-day count is 0 or less, go straight to
            // MainActivity. Only an unpurchased user with a positive usage-day count can be sent
            // to the subscription screen. Unlike the other modes, this mode leaves delayHandler
            // untouched.
            case 0 -> {
                if (!modeLocator.appState.isPurchased()) {
                    if (modeLocator.appState.getUsageDays() > 0) {
                        // The subscription screen is shown only at these launch counts
                        if (modeLocator.appState.getUsageDays() >= 2) {
                            // With two or more usage days, MainActivity needs a launch count of at
                            // least 2 that is not in the list. A listed count, or any count below
                            // 2, opens the subscription screen. Example: 7 opens the subscription
                            // screen, 8 opens MainActivity, and 1 opens the subscription screen.
                            if (modeLocator.appState.getLaunchCount() >= 2 &&
                                    modeLocator.appState.getLaunchCount() != 2 &&
                                    modeLocator.appState.getLaunchCount() != 7 &&
                                    modeLocator.appState.getLaunchCount() != 12 &&
                                    modeLocator.appState.getLaunchCount() != 17 &&
                                    modeLocator.appState.getLaunchCount() != 22 &&
                                    modeLocator.appState.getLaunchCount() != 27 &&
                                    modeLocator.appState.getLaunchCount() != 32 &&
                                    modeLocator.appState.getLaunchCount() != 37 &&
                                    modeLocator.appState.getLaunchCount() != 43 &&
                                    modeLocator.appState.getLaunchCount() != 48 &&
                                    modeLocator.appState.getLaunchCount() != 54 &&
                                    modeLocator.appState.getLaunchCount() != 59 &&
                                    modeLocator.appState.getLaunchCount() != 65 &&
                                    modeLocator.appState.getLaunchCount() != 72 &&
                                    modeLocator.appState.getLaunchCount() != 77 &&
                                    modeLocator.appState.getLaunchCount() != 83 &&
                                    modeLocator.appState.getLaunchCount() != 89 &&
                                    modeLocator.appState.getLaunchCount() != 96 &&
                                    modeLocator.appState.getLaunchCount() != 102 &&
                                    modeLocator.appState.getLaunchCount() != 108 &&
                                    modeLocator.appState.getLaunchCount() != 115 &&
                                    modeLocator.appState.getLaunchCount() != 121 &&
                                    modeLocator.appState.getLaunchCount() != 128 &&
                                    modeLocator.appState.getLaunchCount() != 135 &&
                                    modeLocator.appState.getLaunchCount() != 140 &&
                                    modeLocator.appState.getLaunchCount() != 145 &&
                                    modeLocator.appState.getLaunchCount() != 149) {
                                // Calling finish() after startActivity removes the splash from the
                                // back stack, so pressing Back on the next screen does not return
                                // here.
                                modeLocator.startActivity(new Intent(modeLocator, MainActivity.class));
                                modeLocator.finish();
                            } else {
                                final Intent intent = new Intent(modeLocator, SubscriptionActivity.class);
                                // The subscription screen can read this extra to tell that the
                                // splash launched it.
                                intent.putExtra("cameFromWhichAct", "fromSplash");
                                modeLocator.startActivity(intent);
                                modeLocator.finish();
                            }
                        } else {
                            // With a usage-day count above 0 but below 2, the test is inverted:
                            // only a listed launch count opens the subscription screen, and every
                            // other count, including those below 2, opens MainActivity. Example:
                            // 12 opens the subscription screen, while 13 and 1 open MainActivity.
                            if (modeLocator.appState.getLaunchCount() == 2 ||
                                    modeLocator.appState.getLaunchCount() == 7 ||
                                    modeLocator.appState.getLaunchCount() == 12 ||
                                    modeLocator.appState.getLaunchCount() == 17 ||
                                    modeLocator.appState.getLaunchCount() == 22 ||
                                    modeLocator.appState.getLaunchCount() == 27 ||
                                    modeLocator.appState.getLaunchCount() == 32 ||
                                    modeLocator.appState.getLaunchCount() == 37 ||
                                    modeLocator.appState.getLaunchCount() == 43 ||
                                    modeLocator.appState.getLaunchCount() == 48 ||
                                    modeLocator.appState.getLaunchCount() == 54 ||
                                    modeLocator.appState.getLaunchCount() == 59 ||
                                    modeLocator.appState.getLaunchCount() == 65 ||
                                    modeLocator.appState.getLaunchCount() == 72 ||
                                    modeLocator.appState.getLaunchCount() == 77 ||
                                    modeLocator.appState.getLaunchCount() == 83 ||
                                    modeLocator.appState.getLaunchCount() == 89 ||
                                    modeLocator.appState.getLaunchCount() == 96 ||
                                    modeLocator.appState.getLaunchCount() == 102 ||
                                    modeLocator.appState.getLaunchCount() == 108 ||
                                    modeLocator.appState.getLaunchCount() == 115 ||
                                    modeLocator.appState.getLaunchCount() == 121 ||
                                    modeLocator.appState.getLaunchCount() == 128 ||
                                    modeLocator.appState.getLaunchCount() == 135 ||
                                    modeLocator.appState.getLaunchCount() == 140 ||
                                    modeLocator.appState.getLaunchCount() == 145 ||
                                    modeLocator.appState.getLaunchCount() == 149) {
                                final Intent intent = new Intent(modeLocator, SubscriptionActivity.class);
                                intent.putExtra("cameFromWhichAct", "fromSplash");
                                modeLocator.startActivity(intent);
                                modeLocator.finish();

                            } else {
                                modeLocator.startActivity(new Intent(modeLocator, MainActivity.class));
                                modeLocator.finish();
                            }
                        }
                    } else {
                        modeLocator.startActivity(new Intent(modeLocator, MainActivity.class));
                        modeLocator.finish();
                    }
                } else {
                    modeLocator.startActivity(new Intent(modeLocator, MainActivity.class));
                    modeLocator.finish();
                }
            }
            case 1 -> {
                final int numberA1 = SplashActivity.defaultValue;
                final Intent intentSplash = new Intent(modeLocator, MainActivity.class);
                // The handler may not exist yet, hence the null test.
                // removeCallbacksAndMessages(null) drops every pending callback and message on it,
                // so nothing still queued there runs after the splash has moved on.
                if (modeLocator.delayHandler != null) {
                    modeLocator.delayHandler.removeCallbacksAndMessages(null);
                }
                modeLocator.startActivity(intentSplash);
                modeLocator.finish();
            }
            // Modes 2 and 3 and the default branch repeat mode 1 step for step.
            case 2 -> {
                final int numberA1 = SplashActivity.defaultValue;
                final Intent intentSplash = new Intent(modeLocator, MainActivity.class);
                if (modeLocator.delayHandler != null) {
                    modeLocator.delayHandler.removeCallbacksAndMessages(null);
                }
                modeLocator.startActivity(intentSplash);
                modeLocator.finish();
            }
            case 3 -> {
                final int numberA1 = SplashActivity.defaultValue;
                final Intent intentSplash = new Intent(modeLocator, MainActivity.class);
                if (modeLocator.delayHandler != null) {
                    modeLocator.delayHandler.removeCallbacksAndMessages(null);
                }
                modeLocator.startActivity(intentSplash);
                modeLocator.finish();
            }
            default -> {
                final int numberA1 = SplashActivity.defaultValue;
                final Intent intentSplash = new Intent(modeLocator, MainActivity.class);
                if (modeLocator.delayHandler != null) {
                    modeLocator.delayHandler.removeCallbacksAndMessages(null);
                }
                modeLocator.startActivity(intentSplash);
                modeLocator.finish();
            }
        }
    }
}
