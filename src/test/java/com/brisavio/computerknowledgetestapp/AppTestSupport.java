/*
 * Static helpers used by every test. They all act on the one Robolectric application, so
 * preferences and network state set by a helper are seen by every activity the test builds later.
 * Tests change time only through idle, never by sleeping.
 */
package com.brisavio.computerknowledgetestapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import settings.AppPrefs;

/**
 * What the tests share: the preferences file, the network switch, the clock, and the Pro state,
 * which a test gets only by a purchase on the billing stand-in that the app's own splash restore
 * then finds.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        // The app's own file name and MODE_PRIVATE give the same preferences the app reads, so a
        // test can seed values such as StoreNoOfQuizR before opening a screen.
        return context().getSharedPreferences(AppPrefs.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void goOffline() {
        // A null active network info makes the connectivity manager report no connection.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Lets the given time pass on the main looper, running what falls due. */
    public static void idle(long millis) {
        // Time here is virtual: idleFor advances the looper clock and runs the tasks due by then,
        // so delays are tested without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Buys Pro on the billing stand-in (its test call), then runs the splash screen, whose
     * purchases query stores the Pro state.
     */
    public static void becomePro() {
        x0.a_2.addPurchase("computer_test_app_pro_lifetime_id");
        // The splash must be built after the purchase is added, or its query would find nothing.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 100 ms lets the splash's posted work finish before the caller opens another screen.
        idle(100);
    }
}
