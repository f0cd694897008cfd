/*
 * Robolectric tests of the splash screen: how long it waits, whether it restores a purchase, and
 * whether it opens the home screen or the subscription offer. startSplash seeds the usage-day and
 * launch counters so that a single start lands on chosen values. launch records the clock at
 * creation, and nextAt advances time to an offset from that moment, so delays can be checked at
 * exact boundaries such as 4999 and 5000 ms. The tests cover routing and timing online, offline,
 * for a Pro user, and when the splash closes early.
 */
package com.brisavio.computerknowledgetestapp;

import static com.brisavio.computerknowledgetestapp.AppTestSupport.becomePro;
import static com.brisavio.computerknowledgetestapp.AppTestSupport.goOffline;
import static com.brisavio.computerknowledgetestapp.AppTestSupport.idle;
import static com.brisavio.computerknowledgetestapp.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the splash screen, its purchases restore and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        x0.a_2.reset();
    }

    /** The clock when the last splash was created; its delays count from here. */
    private long startedAt;

    /** A start that the splash itself counts as launch launchCount, the first on usage day usageDays. */
    private SplashActivity startSplash(int usageDays, int launchCount) {
        // apply() writes to disk later, but the new values are visible at once through the same
        // preferences, so the splash reads them on creation.
        prefs().edit().putInt("UsageDays", usageDays - 1).putInt("LaunchCount", launchCount - 1)
                .remove("UsageDay").apply();
        return launch();
    }

    private SplashActivity launch() {
        // The clock is read before setup, so any time that setup itself uses counts toward the
        // splash's delays.
        startedAt = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Lets the clock run to the given time after the splash's start; returns the screen opened. */
    private Intent nextAt(SplashActivity splash, long millis) {
        // idle takes a relative amount, so the absolute target is converted. Trace: if startedAt
        // is 1000 and the clock reads 1000, then nextAt(splash, 100) idles 100 ms. A later
        // nextAt(splash, 4999) idles 4899 ms, and nextAt(splash, 5000) idles just 1 ms.
        idle(startedAt + millis - SystemClock.uptimeMillis());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void onlineSplashRestoresThePurchaseThenOpensHomeAfterFiveSeconds() {
        Purchase bought = x0.a_2.addPurchase("computer_test_app_pro_lifetime_id");
        // Launch 2 on usage day 1 is a listed count: a free user would be offered Pro here.
        SplashActivity splash = startSplash(1, 2);

        assertEquals(AppTestSupport.context().getString(R.string.app_name), shownText(splash));
        assertFalse(prefs().getBoolean("SetActRef", true));
        // Nothing has opened by 100 ms, yet the purchase has already been restored into
        // ProPurchased and PurchaseOI.
        assertNull(nextAt(splash, 100));
        assertTrue(prefs().getBoolean("ProPurchased", false));
        assertEquals(bought.a(), prefs().getString("PurchaseOI", null));

        assertNull(nextAt(splash, 4999));
        // The home screen opens at exactly 5000 ms online and not 1 ms earlier.
        Intent next = nextAt(splash, 5000);
        assertOpens(MainActivity.class, next);
        assertTrue(splash.isFinishing());
        // The intent the splash sent must build a home screen that has its category buttons.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(home.findViewById(R.id.buttonCategory17));
    }

    @Test
    public void aNewInstallGoesHomeOnItsFirstStartAndIsOfferedProOnTheSecondThatDay() {
        // On a fresh install with no counters, each launch() restarts the timing. The first start
        // goes home, and the second start on the same day gets the offer.
        assertOpens(MainActivity.class, nextAt(launch(), 5000));
        Intent offer = nextAt(launch(), 5000);
        assertOpens(SubscriptionActivity.class, offer);
        assertEquals("fromSplash", offer.getStringExtra("cameFromWhichAct"));
    }

    @Test
    public void onlineFreeUserIsOfferedProOnlyAtTheListedLaunchCounts() {
        // A free user online is offered Pro at launch 149 on day 1 and at launch 2 on day 2, but
        // not at launch 150 or launch 3.
        Intent offer = nextAt(startSplash(1, 149), 5000);
        assertOpens(SubscriptionActivity.class, offer);
        assertEquals("fromSplash", offer.getStringExtra("cameFromWhichAct"));
        assertFalse(prefs().getBoolean("ProPurchased", false));
        assertOpens(MainActivity.class, nextAt(startSplash(1, 150), 5000));
        assertOpens(SubscriptionActivity.class, nextAt(startSplash(2, 2), 5000));
        assertOpens(MainActivity.class, nextAt(startSplash(2, 3), 5000));
        // No usage day yet: never the offer.
        assertOpens(MainActivity.class, nextAt(startSplash(0, 2), 5000));
    }

    @Test
    public void offlineSplashWaitsByLaunchCount() {
        goOffline();
        SplashActivity splash = startSplash(1, 16);
        // Offline, launch 16 waits 3500 ms, while launch 15 waits 4000 ms.
        assertNull(nextAt(splash, 3499));
        assertOpens(MainActivity.class, nextAt(splash, 3500));

        splash = startSplash(1, 15);
        assertNull(nextAt(splash, 3999));
        assertOpens(MainActivity.class, nextAt(splash, 4000));
    }

    @Test
    public void closingTheSplashCancelsItsRoute() {
        assertNull(routeAfterClosing());
        goOffline();
        assertNull(routeAfterClosing());
    }

    /** Closes a splash one second in (as Back would), then waits past every delay. */
    private static Intent routeAfterClosing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1000);
        // Destroying the splash at 1000 ms and then idling past the longest delay shows that the
        // pending route was dropped.
        splash.pause().stop().destroy();
        idle(5000);
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void adFreeSplashSkipsTheOfferAndWaitsByLaunchCount() {
        becomePro();
        // Idling and then clearing the application's recorded activities keeps anything queued
        // before this point out of the assertions below.
        idle(5000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SplashActivity splash = startSplash(1, 17);
        assertNull(nextAt(splash, 3499));
        assertOpens(MainActivity.class, nextAt(splash, 3500));

        // Launch 2 on day 1 offers Pro to a free user, but with Pro it goes home after 4000 ms,
        // while launch 17 takes 3500 ms.
        splash = startSplash(1, 2);
        assertNull(nextAt(splash, 3999));
        assertOpens(MainActivity.class, nextAt(splash, 4000));
    }

    /** The text of the splash layout (activity_splash), the content view's only child. */
    private static String shownText(SplashActivity splash) {
        // The first child of android.R.id.content is the root view that the activity set as its
        // content.
        ViewGroup content = splash.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
