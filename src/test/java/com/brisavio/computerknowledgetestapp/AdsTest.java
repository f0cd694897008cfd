/*
 * Drives each ad path of the app under Robolectric, using the main looper's virtual clock. The
 * paths are the native ads on the screens listed in SCREENS, the MREC on the home exit dialog and
 * the quiz interstitial. Each test opens real activities, lets time pass with idle, and reads
 * public fields such as nativeAdLoader and adContainer, either by reflection or directly. Pro
 * state comes from becomePro, and tearDown runs after every test.
 */
package com.brisavio.computerknowledgetestapp;

import static com.brisavio.computerknowledgetestapp.AppTestSupport.becomePro;
import static com.brisavio.computerknowledgetestapp.AppTestSupport.idle;
import static com.brisavio.computerknowledgetestapp.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Ads through the AppLovin stand-in, which never fills: free users' screens ask, retry once and
 * show nothing; Pro users' screens ask for nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Each screen with a native ad, the flag its listener sets when it retries, and whether Pro
     * hides its ad slot (About, Help/Query and Settings leave theirs empty).
     */
    private static final Object[][] SCREENS = {
            {MainActivity.class, "adsLoaded", true},
            {AboutActivity.class, "adLoaded", false},
            {HelpQueryActivity.class, "adLoaded", false},
            {SettingsActivity.class, "adShown", false},
            {HistoryActivity.class, "adShown", true},
            {TheoryActivity.class, "adShown", true},
            {QuizSolutionsActivity.class, "adShown", true},
    };

    @After
    public void tearDown() {
        x0.a_2.reset();
    }

    private static Activity open(Object screen) {
        // Every screen gets a quizSetTable extra, which the solutions screen reads; passing it to
        // all of them lets one helper serve the whole table.
        Intent intent = new Intent().putExtra("quizSetTable", "Set Number: Set 1");
        // setup runs the lifecycle through resume, so requests made during creation are already
        // queued when the test idles.
        return Robolectric.buildActivity(((Class<?>) screen).asSubclass(Activity.class), intent).setup().get();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getField finds only public fields, so each screen must expose these names publicly; a
        // missing name throws NoSuchFieldException and fails the test.
        return owner.getClass().getField(name).get(owner);
    }

    @Test
    public void freeUsersScreensAskForANativeAdRetryOnceAndShowNone() throws Exception {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen[0]);
            // 150 ms is enough for the first request but not the retry; the retry falls due before
            // 1350 ms in all, as the next idle shows.
            idle(150);
            Object firstLoader = field(activity, "nativeAdLoader");
            assertNotNull(screen[0].toString(), firstLoader);
            // Still false here, because the first load has not yet failed and retried.
            assertEquals(screen[0].toString(), false, field(activity, (String) screen[1]));

            idle(1200);
            Object retryLoader = field(activity, "nativeAdLoader");
            // A different loader object shows that the retry built a loader of its own rather than
            // asking the old one again.
            assertNotSame(screen[0].toString(), firstLoader, retryLoader);
            assertEquals(screen[0].toString(), true, field(activity, (String) screen[1]));
            // Three more seconds with the same loader shows there is no second retry.
            idle(3000);
            assertSame(screen[0].toString(), retryLoader, field(activity, "nativeAdLoader"));
            FrameLayout slot = (FrameLayout) field(activity, "adContainer");
            // Free users keep the slot visible but empty, since no ad ever arrives.
            assertEquals(screen[0].toString(), View.VISIBLE, slot.getVisibility());
            assertEquals(screen[0].toString(), 0, slot.getChildCount());
        }
    }

    @Test
    public void proUsersScreensAskForNoAdAndKeepTheSlotEmptyOrHidden() throws Exception {
        becomePro();
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen[0]);
            // 3000 ms covers both the first request and the retry window seen in the free-user
            // test.
            idle(3000);
            // No loader at all means no request was made.
            assertNull(screen[0].toString(), field(activity, "nativeAdLoader"));
            FrameLayout slot = (FrameLayout) field(activity, "adContainer");
            // Compares visibility with the table: MainActivity must be GONE, while AboutActivity
            // may be in any other state.
            assertEquals(screen[0].toString(), (boolean) screen[2], slot.getVisibility() == View.GONE);
            assertEquals(screen[0].toString(), 0, slot.getChildCount());
        }
    }

    @Test
    public void homeExitDialogAsksForAnMrecFromTheThirdQuizOnOfFreeUsers() {
        // StoreNoOfQuizR holds the quiz count; at 2 the exit dialog asks for no MREC, and at 3 it
        // does.
        prefs().edit().putInt("StoreNoOfQuizR", 2).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        idle(100);
        assertNull(main.mrecAdView);
        assertEquals(0, main.exitAdContainer.getChildCount());

        prefs().edit().putInt("StoreNoOfQuizR", 3).apply();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        idle(1000);
        // The MREC view is the container's first child but has no children of its own: it was
        // requested but never filled.
        assertSame(main.mrecAdView, main.exitAdContainer.getChildAt(0));
        assertEquals(0, ((MaxAdView) main.exitAdContainer.getChildAt(0)).getChildCount());
        assertTrue(main.exitDialog.isShowing());

        // Pro wins over the count: with the count still at 3, no MREC view is made, yet the dialog
        // still shows.
        AppTestSupport.becomePro();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        idle(1000);
        assertNull(main.mrecAdView);
        assertTrue(main.exitDialog.isShowing());
    }

    @Test
    public void quizAsksForAnInterstitialOnlyOnListedSubmissionsOfFreeUsers() {
        // Three submissions raise the count from 2 to 5; only the first, where it reaches 3, asks
        // for an interstitial, and the last is made with Pro.
        prefs().edit().putInt("StoreNoOfQuizR", 2).apply();
        ComputerQuizActivity third = submitSet(R.id.quiz_set_1);
        assertNotNull(third.interstitialAd);
        idle(2000);
        // isReady is still false after 2 seconds, so there is no ad to show.
        assertFalse(third.interstitialAd.isReady());
        // With no ad to show, "view solutions" opens the solutions at once.
        third.resultDialog.findViewById(R.id.tvShare).performClick();
        assertEquals(QuizSolutionsActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());

        // The next free submission, at count 4, creates no interstitial.
        assertNull(submitSet(R.id.quiz_set_2).interstitialAd);
        becomePro();
        assertNull(submitSet(R.id.quiz_set_3).interstitialAd);
        assertEquals(5, prefs().getInt("StoreNoOfQuizR", 0));
    }

    /** Starts a quiz on a new set through the start dialog and submits it from its finish text. */
    private static ComputerQuizActivity submitSet(int setItemId) {
        // Each call builds a new quiz screen; the submission count in preferences is what changes
        // between calls.
        ComputerQuizActivity quiz = Robolectric.buildActivity(ComputerQuizActivity.class).setup().get();
        // Clicking next brings up startDialog, whose set row opens a popup menu.
        quiz.nextButton.performClick();
        quiz.startDialog.findViewById(R.id.set2_cv).performClick();
        // Picks the set by calling the popup's item listener with the item for setItemId.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(setItemId));
        idle(100);
        // finishText asks for confirmation, and that dialog's positive button submits the set.
        quiz.finishText.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        return quiz;
    }
}
