/*
 * Robolectric tests that drive the Settings, Help/Query and About screens through their views,
 * options menus and dialogs. They check what each screen writes to shared preferences and which
 * intents it starts. fromDrawer starts the home screen and follows the intent its drawer item
 * fires, so the tests also check that each drawer entry points at the right screen. Test steps
 * share state through prefs() and the clock that idle advances, and later assertions depend on the
 * values that earlier clicks stored.
 */
package com.brisavio.computerknowledgetestapp;

import static com.brisavio.computerknowledgetestapp.AppTestSupport.context;
import static com.brisavio.computerknowledgetestapp.AppTestSupport.idle;
import static com.brisavio.computerknowledgetestapp.AppTestSupport.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Issue 9: the Settings, Help/Query and About screens, each opened from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHelpAboutTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so x0.a_2.reset() is called
     * before the next test starts.
     */
    @After
    public void tearDown() {
        x0.a_2.reset();
    }

    /** Picks the drawer item on the home screen and starts the screen it asks for. */
    private static <T extends Activity> T fromDrawer(int itemId, Class<T> type) {
        // setup() takes the activity through create, start and resume, so the drawer's views and
        // menu exist before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Fires the item's selection as a tap would, with flags 0. Robolectric only records the
        // resulting startActivity, so the next line reads that intent back instead of a screen
        // opening.
        nav.getMenu().performIdentifierAction(itemId, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The target is built from the recorded intent, so any extras the home screen put on it
        // reach the new screen.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    private static String checkedIds(Activity a) {
        // The order fixes each digit's position. The first three digits are the difficulty boxes
        // (easy, medium, hard), and the last three are the font boxes (normal, small, large). For
        // example, "001001" means Hard plus large font.
        int[] ids = {R.id.TCheck, R.id.ACheck, R.id.AuCheck, R.id.checkR, R.id.checkA, R.id.largeFontCheck};
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(checked(a, id) ? '1' : '0');
        }
        return out.toString();
    }

    @Test
    public void settingsStoresOneDifficultyAndOneFontAndShowsThemAgain() {
        SettingsActivity settings = fromDrawer(R.id.nav_settings, SettingsActivity.class);
        // A fresh install shows exactly one box in each group: the first difficulty box and the
        // normal font box.
        assertEquals("100010", checkedIds(settings));

        settings.findViewById(R.id.AuCheck).performClick();
        assertEquals("001010", checkedIds(settings));
        // Each getBoolean default is the opposite of the expected value, so a missing key fails
        // the assertion instead of passing by chance.
        assertTrue(prefs().getBoolean("HardLMode", false));
        assertFalse(prefs().getBoolean("EasyLMode", true));
        assertFalse(prefs().getBoolean("MediumLMode", true));

        settings.findViewById(R.id.largeFontCheck).performClick();
        assertEquals("001001", checkedIds(settings));
        assertTrue(prefs().getBoolean("lFontMode", false));
        assertFalse(prefs().getBoolean("nFontMode", true));

        // A second instance built without the drawer must read the stored choices back from
        // preferences.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("001001", checkedIds(again));

        // The highS view closes the screen.
        again.findViewById(R.id.highS).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void settingsUncheckingTheLastBoxFallsBackToMediumAndNormal() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Clicking TCheck while it is the only checked difficulty box unchecks it, and the group
        // falls back to Medium instead of staying empty. checkA is unchecked the same way, and the
        // font group falls back to normal. The state becomes "010010".
        settings.findViewById(R.id.TCheck).performClick();
        settings.findViewById(R.id.checkA).performClick();
        assertEquals("010010", checkedIds(settings));
        assertTrue(prefs().getBoolean("MediumLMode", false));
        assertFalse(prefs().getBoolean("EasyLMode", true));
        assertTrue(prefs().getBoolean("nFontMode", false));

        // Trace: ACheck unchecks Medium, which falls back to Medium again. The first checkR click
        // selects small, and the second unchecks it, which falls back to normal. The state ends
        // where it started.
        settings.findViewById(R.id.ACheck).performClick();
        settings.findViewById(R.id.checkR).performClick();
        settings.findViewById(R.id.checkR).performClick();
        assertEquals("010010", checkedIds(settings));
        assertTrue(prefs().getBoolean("MediumLMode", false));
        assertFalse(prefs().getBoolean("smFontMode", true));

        // Preferences written directly, with no screen involved, must show up in a new instance:
        // Hard plus small gives "001100".
        prefs().edit().putBoolean("MediumLMode", false).putBoolean("HardLMode", true).putBoolean("smFontMode", true).commit();
        assertEquals("001100", checkedIds(Robolectric.buildActivity(SettingsActivity.class).setup().get()));
    }

    @Test
    public void settingsTestMenuOfflineCountsBlockedTriesAndOpensPastTwenty() {
        AppTestSupport.goOffline();
        // Starting the count at 20 tests the point where blocked tries stop blocking.
        prefs().edit().putInt("OfflineCount", 20).commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // Selects the options-menu item with id 1 on the screen.
        shadowOf(settings).clickMenuItem(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The leading spaces belong to the title text the dialog is expected to show.
        assertEquals("    No Internet connection!", shadowOf(dialog).getTitle().toString());
        // The blocked try raises the count from 20 to 21 and starts nothing.
        assertEquals(21, prefs().getInt("OfflineCount", 0));
        assertNull(shadowOf(settings).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs queued main-looper work so the dismissal has happened before isShowing is checked.
        idle(0);
        assertFalse(dialog.isShowing());

        // The device is still offline, but with the count at 21 the menu opens
        // ComputerQuizActivity, and the count stays at 21.
        shadowOf(settings).clickMenuItem(1);
        assertEquals(ComputerQuizActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(21, prefs().getInt("OfflineCount", 0));
    }

    @Test
    public void aboutAndHelpTestMenuOfflineShowsTheDialogThatOkCloses() {
        AppTestSupport.goOffline();
        Activity[] screens = {Robolectric.buildActivity(AboutActivity.class).setup().get(),
                Robolectric.buildActivity(HelpQueryActivity.class).setup().get()};
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(1);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(0);
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // No count was stored, so each screen's blocked try adds one, starting from 0: About gives
        // 1, and Help gives 2.
        assertEquals(2, prefs().getInt("OfflineCount", 0));
    }

    @Test
    public void helpQuerySubmitSendsTheMailWithSubjectAndDeviceDetails() {
        // Registers a home-screen launcher so the Launcher line of the mail body has a known
        // package name.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "org.example.launcher";
        launcher.activityInfo.name = "org.example.launcher.Home";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(home, launcher);

        HelpQueryActivity help = fromDrawer(R.id.nav_help, HelpQueryActivity.class);
        ((EditText) help.findViewById(R.id.query_subject_textview)).setText("Login");
        ((EditText) help.findViewById(R.id.query_message_textview)).setText("It fails");
        ((Button) help.findViewById(R.id.query_submit_button)).performClick();

        // The mail intent arrives wrapped in a chooser, and mailOf unwraps it.
        Intent mail = mailOf(help);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The URI has no recipient: the address travels in EXTRA_EMAIL instead.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"support@helpdesk.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject is the typed subject followed by the app name in parentheses, with no space
        // between them.
        assertEquals("Login(Computer Knowledge App)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body lists the version, API level, manufacturer, model and launcher package, one per
        // line, then a blank line and the typed message.
        assertEquals("App version: " + help.getString(R.string.app_version) + "\nAndroid API: " + Build.VERSION.SDK_INT
                        + "\nDevice: " + Build.MANUFACTURER + "\nModel: " + Build.MODEL
                        + "\nLauncher: org.example.launcher\n\nYour Message here: It fails",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static Intent mailOf(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the intent that the chooser wraps in its EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void helpQueryEmptyMessageToastsAndEmptySubjectGetsTheFixedOne() {
        HelpQueryActivity help = Robolectric.buildActivity(HelpQueryActivity.class).setup().get();
        ((EditText) help.findViewById(R.id.query_subject_textview)).setText("Ignored");
        // With the message empty, the click only shows a toast and starts nothing, even though a
        // subject was typed.
        help.findViewById(R.id.query_submit_button).performClick();
        assertEquals("No message entered. Please write your message first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(help).getNextStartedActivity());

        ((EditText) help.findViewById(R.id.query_subject_textview)).setText("");
        ((EditText) help.findViewById(R.id.query_message_textview)).setText("Hi");
        help.findViewById(R.id.query_submit_button).performClick();
        // An empty subject is replaced by a fixed subject, which still gets the app-name suffix.
        assertEquals("No subjects(Computer Knowledge App)", mailOf(help).getStringExtra(Intent.EXTRA_SUBJECT));

        // The about_sub_title view closes the Help screen.
        help.findViewById(R.id.about_sub_title).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void helpQueryMailMarksAProUser() {
        AppTestSupport.becomePro();
        HelpQueryActivity help = Robolectric.buildActivity(HelpQueryActivity.class).setup().get();
        ((EditText) help.findViewById(R.id.query_message_textview)).setText("Hi");
        help.findViewById(R.id.query_submit_button).performClick();
        // For a Pro user, " Pro(Lifetime)" follows the version on the first line of the body.
        assertTrue(mailOf(help).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("App version: " + help.getString(R.string.app_version) + " Pro(Lifetime)\nAndroid API: "));
    }

    @Test
    public void aboutFreeUserSeesFreeTextsAndGetsProFromTheButton() {
        AboutActivity about = fromDrawer(R.id.nav_about, AboutActivity.class);
        assertEquals(about.getString(R.string.app_version_free), text(about, R.id.about_title));
        assertEquals(about.getString(R.string.app_version), text(about, R.id.about_details));
        assertEquals("Get Pro Version", text(about, R.id.about_gp_btn));
        // With no LandscapeMode preference stored, the screen leaves the orientation unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, about.getRequestedOrientation());

        // For a free user, the button opens the subscription screen.
        about.findViewById(R.id.about_gp_btn).performClick();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutProUserSeesTheDetailsOfThePurchaseAfterTheStoreCheck() {
        AppTestSupport.becomePro();
        // Storing LandscapeMode before the screen starts makes it request landscape orientation.
        prefs().edit().putBoolean("LandscapeMode", true).commit();
        AboutActivity about = fromDrawer(R.id.nav_about, AboutActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, about.getRequestedOrientation());
        assertEquals(about.getString(R.string.app_version_pro), text(about, R.id.about_title));
        assertEquals(about.getString(R.string.pro_plan_text), text(about, R.id.about_details));
        assertEquals("You are a Pro User. Click here to view the purchase details of your pro plan", text(about, R.id.about_gp_btn));

        about.findViewById(R.id.about_gp_btn).performClick();
        // The click starts a delayed check. The toast shows at once, no dialog exists at 3900 ms,
        // and by 4100 ms the details dialog is showing, so the delay falls in that 200 ms window.
        assertEquals("Checking...", ShadowToast.getTextOfLatestToast());
        idle(3900);
        assertNull(about.secondaryDialog);
        idle(200);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Details of Your Pro Plan", shadowOf(dialog).getTitle().toString());
        // The date is built from the stored PurchaseDT with the same pattern and the default
        // locale, so the expected text does not depend on when the test runs.
        String date = new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault())
                .format(new Date(prefs().getLong("PurchaseDT", 0)));
        assertEquals("Plan type: LifeTime,\nPurchased Date & Time:\n" + date + ",\nOrder Id:\n"
                + prefs().getString("PurchaseOI", null) + ",\nPurchase Status: Active", shadowOf(dialog).getMessage().toString());
        assertTrue(prefs().getString("PurchaseOI", "").startsWith("GPA."));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutStoreCheckWithoutThePurchaseShowsNoPlanAndClearsPro() {
        AppTestSupport.becomePro();
        x0.a_2.reset();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.about_gp_btn).performClick();
        // 4000 ms is enough for the store check to finish.
        idle(4000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Purchased Plan Found", shadowOf(dialog).getTitle().toString());
        // The check writes ProPurchased as false. The default of true means a missing key would
        // fail this assertion.
        assertFalse(prefs().getBoolean("ProPurchased", true));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
