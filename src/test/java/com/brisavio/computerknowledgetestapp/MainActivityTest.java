/*
 * Robolectric tests that drive MainActivity through its home screen, rating prompt and exit
 * dialog. Each test seeds shared preferences, builds the activity and then clicks views or menu
 * items. It then checks the next started intent, the dialogs shown and the preferences written
 * back. The rating prompt depends on two stored values, the quiz count and the prompt round.
 * openHomeAt writes both before the activity is built, because the prompt is already decided by
 * the time setup returns. Dialog clicks are answered on the main looper, so helpers idle it after
 * each press.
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2-4: the home screen, its rating prompt and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The store page the high-rating path opens, compared with the data string of the VIEW intent
     * it starts.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.quizapp";

    @After
    public void tearDown() {
        // JUnit runs @After methods whether the test passed or failed, so this reset happens after
        // every test in the class.
        x0.a_2.reset();
    }

    private static MainActivity openHome() {
        // setup() takes the activity through create, start, resume and visible; the idle that
        // follows lets work posted during those steps run before any assertion.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return home;
    }

    /** The home screen at this many submitted quizzes, with the rating prompt round given. */
    private static MainActivity openHomeAt(int quizCount, int promptRound) {
        // apply() updates the in-memory preferences at once, so the activity built on the next
        // line already reads both values; for example, openHomeAt(135, 0) stores count 135 in
        // round 0.
        prefs().edit().putInt("StoreNoOfQuizR", quizCount).putInt("NRS150CRS", promptRound).apply();
        return openHome();
    }

    private static Intent next(MainActivity home) {
        // Robolectric hands back started intents oldest first and removes each one it returns, so
        // every call consumes one start and returns null once none are left.
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull(intent);
        // Only the target class name is compared, so extras and flags on the intent are checked
        // separately where they matter.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Taps a button of an alert dialog; the dialog answers on the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // idle(0) runs what is already queued without advancing the clock, which is enough for the
        // dialog's click handling to finish.
        idle(0);
    }

    private static boolean prompted(MainActivity home) {
        // rateDialog stays null when the prompt was never built, and isShowing turns false once it
        // is dismissed, so both cases count as not prompted.
        return home.rateDialog != null && home.rateDialog.isShowing();
    }

    // Job 2: home screen

    @Test
    public void homeButtonsOpenTheirChapterAndTheTest() {
        MainActivity home = openHome();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("Computer Knowledge Test", toolbar.getTitle().toString());
        assertTrue((home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // With home-as-up on, the toolbar's navigation icon is the drawer arrow, which is what
        // lets the toolbar act as the drawer toggle.
        assertTrue(toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        int[] buttons = {R.id.buttonCategory1, R.id.buttonCategory2, R.id.buttonCategory3, R.id.buttonCategory4,
                R.id.buttonCategory5, R.id.buttonCategory6, R.id.buttonCategory7, R.id.buttonCategory8,
                R.id.buttonCategory9, R.id.buttonCategory10, R.id.buttonCategory11, R.id.buttonCategory12,
                R.id.buttonCategory13, R.id.buttonCategory14, R.id.buttonCategory15, R.id.buttonCategory16};
        // Keeps the intent from the last loop pass, chapter 15, so the built TheoryActivity shows
        // whether the chapter extra is honoured.
        Intent theory = null;
        for (int chapter = 0; chapter < 16; chapter++) {
            home.findViewById(buttons[chapter]).performClick();
            // Each chapter button also stores its zero-based index under TCtoShow, besides putting
            // it in the chapterToShow extra.
            assertEquals(chapter, prefs().getInt("TCtoShow", -1));
            theory = next(home);
            assertOpens(TheoryActivity.class, theory);
            assertEquals(chapter, theory.getIntExtra("chapterToShow", -1));
        }
        TheoryActivity chapters = Robolectric.buildActivity(TheoryActivity.class, theory).setup().get();
        // The pager opens on page 15, the index carried by the last button's extra, rather than on
        // page 0.
        assertEquals(15, ((ViewPager2) chapters.findViewById(R.id.view_pager)).getCurrentItem());
        // The seventeenth button is not a chapter: it starts ComputerQuizActivity with quizMode
        // "test".
        home.findViewById(R.id.buttonCategory17).performClick();
        Intent test = next(home);
        assertOpens(ComputerQuizActivity.class, test);
        assertEquals("test", test.getStringExtra("quizMode"));
    }

    @Test
    public void offlineTestButtonCountsBlockedTriesUntilAbove20() {
        goOffline();
        // Starting at 20, the first click is blocked and raises the count to 21. The second click,
        // now above 20, opens the quiz and leaves the count at 21, so only blocked tries are
        // counted.
        prefs().edit().putInt("OfflineCount", 20).apply();
        MainActivity home = openHome();
        home.findViewById(R.id.buttonCategory17).performClick();
        assertNull(next(home));
        assertEquals(21, prefs().getInt("OfflineCount", 0));
        AlertDialog noInternet = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(noInternet.isShowing());
        // The leading spaces are part of the dialog title as set, so the comparison keeps them.
        assertEquals("    No Internet connection!", shadowOf(noInternet).getTitle().toString());
        press(noInternet, AlertDialog.BUTTON_POSITIVE);
        assertFalse(noInternet.isShowing());

        home.findViewById(R.id.buttonCategory17).performClick();
        assertOpens(ComputerQuizActivity.class, next(home));
        assertEquals(21, prefs().getInt("OfflineCount", 0));
    }

    @Test
    public void offlineProUserStartsTheTestUncounted() {
        // A Pro user skips the offline gate entirely, so OfflineCount keeps its default of 0.
        becomePro();
        goOffline();
        MainActivity home = openHome();
        home.findViewById(R.id.buttonCategory17).performClick();
        assertOpens(ComputerQuizActivity.class, next(home));
        assertEquals(0, prefs().getInt("OfflineCount", 0));
    }

    @Test
    public void optionsMenuOpensItsScreensAndLinks() {
        MainActivity home = openHome();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // Seven items with ids 1 to 7. The first four open the screens listed below in order, 5
        // shares the app, and 6 and 7 open two store pages.
        assertEquals(7, menu.size());
        Class<?>[] screens = {ComputerQuizActivity.class, TheoryActivity.class, HistoryActivity.class,
                SubscriptionActivity.class};
        for (int id = 1; id <= 4; id++) {
            // True means the activity handled the item itself instead of passing it on.
            assertTrue(home.onOptionsItemSelected(menu.findItem(id)));
            assertOpens(screens[id - 1], next(home));
        }
        home.onOptionsItemSelected(menu.findItem(5));
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the end of the share text is fixed, so its wording before the store link can change
        // without breaking this check.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.example.computerknowledgetestapp"));
        home.onOptionsItemSelected(menu.findItem(6));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.computerknowledgetestapp",
                next(home).getDataString());
        home.onOptionsItemSelected(menu.findItem(7));
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", next(home).getDataString());
    }

    @Test
    public void drawerOpensItsScreensAndCloses() {
        MainActivity home = openHome();
        NavigationView nav = home.findViewById(R.id.nav_view);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        int[] items = {R.id.nav_remove_ad, R.id.nav_settings, R.id.nav_help, R.id.nav_about};
        Class<?>[] screens = {SubscriptionActivity.class, SettingsActivity.class, HelpQueryActivity.class,
                AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Opening without animation puts the drawer fully open at once. The item tap then
            // starts an animated close that only drawn frames advance.
            drawer.openDrawer(GravityCompat.START, false);
            assertTrue(nav.getMenu().performIdentifierAction(items[i], 0));
            assertOpens(screens[i], next(home));
            drawFrames(home, 1000);
            // After 1000 ms of drawn frames the close has finished, so the next pass starts from a
            // closed drawer.
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    /**
     * Lets the given time pass while the window draws a frame every 50 ms: the drawer's slide
     * advances only as frames are drawn, and Robolectric draws none by itself.
     */
    private static void drawFrames(MainActivity home, long millis) {
        View window = home.getWindow().getDecorView();
        // A bitmap the size of the decor view gives draw() a real target; drawing is what moves
        // the drawer's slide on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // One frame per 50 ms step, so 1000 ms gives 20 draws.
        for (long t = 0; t < millis; t += 50) {
            idle(50);
            window.draw(canvas);
        }
    }

    @Test
    public void removeAdsTitleIsTintedByTheProState() {
        // The tint is applied when the menu is built, so a new home screen is opened after
        // becomePro to see the Pro colour.
        assertEquals(Color.parseColor("#DDA73B"), removeAdsColour(openHome()));
        becomePro();
        assertEquals(Color.parseColor("#AAA0A0"), removeAdsColour(openHome()));
    }

    private static int removeAdsColour(MainActivity home) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        Spanned title = (Spanned) nav.getMenu().findItem(R.id.nav_remove_ad).getTitle();
        // Reads the first ForegroundColorSpan on the title; an untinted title has none, and
        // indexing 0 then throws.
        return title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    // Job 3: rating prompt

    @Test
    public void lowRatingAsksWhyAndMailsTheFeedback() {
        // Count 1 in round 0 is one of the counts that raise the prompt.
        MainActivity home = openHomeAt(1, 0);
        assertTrue(prompted(home));
        // A low star choice needs the submit button (noBtn) before anything happens, unlike the
        // high choice that acts on the star tap.
        home.rateDialog.findViewById(R.id.star2).performClick();
        home.rateDialog.findViewById(R.id.noBtn).performClick();
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        // The chosen star count, here 2, is written into the title of the follow-up question.
        assertEquals("        Why 2 star only?", shadowOf(why).getTitle().toString());
        press(why, AlertDialog.BUTTON_POSITIVE);

        Dialog feedback = ShadowDialog.getLatestDialog();
        // The feedback form is held in spareDialog, which lets later steps reach its views
        // directly.
        assertSame(home.spareDialog, feedback);
        assertTrue(feedback.isShowing());
        ((EditText) feedback.findViewById(R.id.editTextID)).setText("More sets please");
        feedback.findViewById(R.id.backBtnId).performClick();

        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("App version: 1.0\nAndroid API: "));
        // The star line repeats one star per chosen star, two here, and the typed text ends the
        // body. A low rating never sets StoreAlreadyRated.
        assertTrue(body, body.endsWith("\n\nRating: ☆☆\n\nYour feedback here: More sets please"));
        assertFalse(feedback.isShowing());
        assertFalse(prompted(home));
        assertFalse(prefs().getBoolean("StoreAlreadyRated", false));
    }

    @Test
    public void highRatingMarksRatedAndOpensTheStore() {
        MainActivity home = openHomeAt(2, 0);
        // Four stars act on the tap itself, with no submit: the prompt closes, the rated flag is
        // set and the store page opens.
        home.rateDialog.findViewById(R.id.star4).performClick();
        assertFalse(prompted(home));
        assertTrue(prefs().getBoolean("StoreAlreadyRated", false));
        Intent store = next(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        // Once rated, a later home screen at count 3 shows no prompt, even though count 3 prompts
        // an unrated user.
        assertFalse(prompted(openHomeAt(3, 0)));
    }

    @Test
    public void rateLaterAndCancelsCloseThePromptUnrated() {
        MainActivity home = openHomeAt(3, 0);
        // Seeded at 4 so the reset to 0 by "rate later" can be seen.
        prefs().edit().putInt("RateCounter", 4).apply();
        View submit = home.rateDialog.findViewById(R.id.noBtn);
        home.rateDialog.findViewById(R.id.star2).performClick();
        home.rateDialog.findViewById(R.id.rateLaterBtn).performClick();
        // A second passes so the submit button's running animation would have had time to end if
        // it were still going.
        idle(1000);
        assertFalse(prompted(home));
        assertEquals(0, prefs().getInt("RateCounter", -1));
        // The submit button's pulse stops with the dialog instead of running to its end (1.3).
        assertEquals(0.3f, submit.getAlpha(), 0.01f);

        home = openHomeAt(5, 0);
        home.rateDialog.findViewById(R.id.star1).performClick();
        home.rateDialog.findViewById(R.id.noBtn).performClick();
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button only closes the question and the prompt, opening nothing further.
        press(why, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(why.isShowing());
        assertFalse(prompted(home));

        home = openHomeAt(6, 0);
        home.rateDialog.findViewById(R.id.star3).performClick();
        home.rateDialog.findViewById(R.id.noBtn).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Tapping the ad view in the feedback form closes it without sending mail, opening the
        // store or marking the app rated.
        home.spareDialog.findViewById(R.id.nativeMrecAdId).performClick();
        assertFalse(home.spareDialog.isShowing());
        assertFalse(prompted(home));
        assertNull(next(home));
        assertFalse(prefs().getBoolean("StoreAlreadyRated", false));
    }

    @Test
    public void alreadyRatedAsksToConfirm() {
        MainActivity home = openHomeAt(7, 0);
        // rateNowBtn does not rate directly: it first asks whether the user has already rated.
        home.rateDialog.findViewById(R.id.rateNowBtn).performClick();
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Have you already rated this app?", shadowOf(sure).getMessage().toString());
        // Answering neutral raises RateCounter to 1 and leaves the app unrated.
        press(sure, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(prompted(home));
        assertEquals(1, prefs().getInt("RateCounter", 0));
        assertFalse(prefs().getBoolean("StoreAlreadyRated", false));

        home = openHomeAt(8, 0);
        home.rateDialog.findViewById(R.id.rateNowBtn).performClick();
        // Answering positive marks the app rated without opening the store, and later home screens
        // stop prompting.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(prompted(home));
        assertTrue(prefs().getBoolean("StoreAlreadyRated", false));
        assertNull(next(home));
        assertFalse(prompted(openHomeAt(8, 0)));
    }

    @Test
    public void promptShowsOnlyAtTheListedQuizCountsOfEachRound() {
        // In round 0 a free user is prompted at 135 but not at 0, 9 or 14. In round 1 the prompt
        // comes at 107 but not 106, and in round 2 it does not come at 26.
        assertFalse(prompted(openHomeAt(0, 0)));
        assertTrue(prompted(openHomeAt(135, 0)));
        assertFalse(prompted(openHomeAt(9, 0)));
        assertFalse(prompted(openHomeAt(14, 0)));
        assertTrue(prompted(openHomeAt(107, 1)));
        assertFalse(prompted(openHomeAt(106, 1)));
        assertFalse(prompted(openHomeAt(26, 2)));

        // Pro users follow another list. In round 0 they are prompted at 14 and 137 but not at 6,
        // which prompts a free user. In round 1 they are prompted at 108 but not 107.
        becomePro();
        assertTrue(prompted(openHomeAt(14, 0)));
        assertFalse(prompted(openHomeAt(6, 0)));
        assertTrue(prompted(openHomeAt(137, 0)));
        assertTrue(prompted(openHomeAt(108, 1)));
        assertFalse(prompted(openHomeAt(107, 1)));
    }

    // Job 4: back and the exit dialog

    @Test
    public void backAsksToExitAndNoKeepsTheHomeScreen() {
        MainActivity home = openHomeAt(3, 2);
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertSame(home.exitDialog, exit);
        assertTrue(exit.isShowing());
        // At count 3 the exit dialog's ad container holds one child, while at count 2 it stays
        // empty.
        assertEquals(1, ((FrameLayout) exit.findViewById(R.id.exitAdContainer)).getChildCount());
        // "No" only dismisses the dialog, and the home buttons keep working afterwards.
        exit.findViewById(R.id.noBtn).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.findViewById(R.id.buttonCategory1).performClick();
        assertOpens(TheoryActivity.class, next(home));

        home.onBackPressed();
        // "Yes" finishes the activity.
        home.exitDialog.findViewById(R.id.yesBtn).performClick();
        assertTrue(home.isFinishing());

        home = openHomeAt(2, 2);
        home.onBackPressed();
        assertEquals(0, ((FrameLayout) home.exitDialog.findViewById(R.id.exitAdContainer)).getChildCount());
    }

    @Test
    public void backAbove154QuizzesRestartsTheRatingRound() {
        // At 154 back changes neither value.
        MainActivity home = openHomeAt(154, 0);
        home.onBackPressed();
        assertEquals(154, prefs().getInt("StoreNoOfQuizR", 0));
        assertEquals(0, prefs().getInt("NRS150CRS", -1));

        // At 155 back resets the count to 5, moves the round from 0 to 1 and still shows the exit
        // dialog.
        home = openHomeAt(155, 0);
        home.onBackPressed();
        assertEquals(5, prefs().getInt("StoreNoOfQuizR", 0));
        assertEquals(1, prefs().getInt("NRS150CRS", 0));
        assertTrue(home.exitDialog.isShowing());
    }
}
