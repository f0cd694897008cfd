/*
 * Runs the app's screens under Robolectric and writes what they show to standard output, asserting
 * nothing. start chooses between a named screen and the launcher path. It builds each activity
 * with setup, so the activity reaches the resumed state, and passes it to print. print writes a
 * heading and hands the window's decor view to printTexts, which recurses depth-first through the
 * view tree in child order.
 */
package com.brisavio.computerknowledgetestapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * Starts the program under Robolectric, which plays the phone: the launcher SplashActivity is
 * created, its delay passes, and the screen it leads to is shown. Prints each screen's name and
 * the texts it shows. With -Dscreen=ClassName (and optional -Dextra=key=value) that screen is
 * started by its intent instead. Not a test: README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // An absent or empty screen property leads to the launcher path further down.
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            String extra = System.getProperty("extra", "");
            // Only the first '=' splits the extra: whichChapter=ComputerBasics gives key
            // whichChapter and value ComputerBasics, and a=b=c gives key a with value b=c. An
            // extra without '=' is dropped.
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
            // The name is resolved in this class's own package, so TheoryActivity loads
            // com.brisavio.computerknowledgetestapp.TheoryActivity. An unknown name throws
            // ClassNotFoundException and a class that is not an activity throws
            // ClassCastException, either of which ends the run.
            Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + screen).asSubclass(Activity.class);
            print(Robolectric.buildActivity(type, intent).setup().get());
            return;
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // Work the splash posts on the main looper runs only as this advances the looper's clock.
        // If the splash waits longer than six seconds, next is null and the following line throws.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The next screen is built from the recorded intent itself, so it gets the extras the
        // splash put there.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(type, next).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so children of an
        // invisible parent never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; buttons are TextView subclasses, so their labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
