/*
 * Handles clicks for three screens. The value of kind decides the screen, and host is cast to
 * match it: 0 is AboutActivity, 1 is ComputerQuizActivity, and any other value is MainActivity, so
 * a wrong pairing throws ClassCastException at click time. Kind 0 either opens
 * SubscriptionActivity or shows a "Checking..." toast and starts a delayed check. Kind 1 shows the
 * quiz duration popup. The other kinds build a feedback email from device details, notification
 * permission, a star rating and typed text. textField plays a different part in each case: its
 * label decides kind 0, it anchors the popup in kind 1, and it must be an EditText for feedback.
 */
package app.quiz.listeners;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.ActionRunnable;

import com.brisavio.computerknowledgetestapp.AboutActivity;
import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;
import com.brisavio.computerknowledgetestapp.MainActivity;
import com.brisavio.computerknowledgetestapp.R;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;
import androidx.core.content.ContextCompat;
import com.google.android.gms.internal.measurement.l1_2;

public final class ActivityClickListener implements View.OnClickListener {
    public final AppCompatActivity host;
    public final TextView textField;
    public final int kind;

    public ActivityClickListener(AppCompatActivity host, TextView textField, int kind) {
        this.kind = kind;
        this.host = host;
        this.textField = textField;
    }

    @Override
    public final void onClick(View view) {
        TextView adTextView = this.textField;
        switch (this.kind) {
            case 0: {
                // This is an exact, case-sensitive match on the label; any other label, including
                // a differently cased one, takes the check path below.
                if (adTextView.getText().toString().equals("Get Pro Version")) {
                    Intent intent = new Intent((AboutActivity) this.host, (Class<?>) SubscriptionActivity.class);
                    ((AboutActivity) this.host).startActivity(intent);
                    return;
                }
                AboutActivity aboutActivity = (AboutActivity) this.host;
                int i = AboutActivity.DEFAULT_FLAG;
                // The toast is kept on the activity rather than in a local, so it is still
                // reachable after onClick returns.
                aboutActivity.toast = Toast.makeText(aboutActivity, "Checking...", Toast.LENGTH_LONG);
                ((AboutActivity) this.host).toast.show();
                AboutActivity aboutActivity2 = (AboutActivity) this.host;
                // The builder gets its two parts before it builds. The resulting client is started
                // with a callback bound to this activity. A 4000 ms ActionRunnable (code 27)
                // follows on a new Handler, which is stored on the activity and created on the UI
                // thread where onClick runs.
                androidx.emoji2.text.f_2 builder = new androidx.emoji2.text.f_2(aboutActivity2);
                builder.a = new e2.c_2();
                builder.b = new com.applovin.impl.sdk.ad.g_2(19);
                x0.a_2 client = builder.a();
                client.f(new l1_2(aboutActivity2, false, client, 28));
                ((AboutActivity) this.host).handler = new Handler();
                ((AboutActivity) this.host).handler.postDelayed(new ActionRunnable(27, this), 4000L);
                return;
            }
            case 1: {
                ComputerQuizActivity computerQuizActivity = (ComputerQuizActivity) this.host;
                try {
                    // Gravity 17 is Gravity.CENTER, and the popup is anchored on textField.
                    PopupMenu popupMenu = new PopupMenu(computerQuizActivity, adTextView, 17);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_history, popupMenu.getMenu());
                    // Without Pro, the longer durations are highlighted
                    if (!computerQuizActivity.prefs.isSubscribed() && !computerQuizActivity.prefs.isLifetimePro()) {
                        // Each of the four longer items gets a ForegroundColorSpan over its whole
                        // title, from 0 to its length, so the title text stays the same and only
                        // its color changes.
                        try {
                            MenuItem menuItem = popupMenu.getMenu().findItem(R.id.time_three);
                            SpannableString spannableString = new SpannableString(menuItem.getTitle());
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, spannableString.length(), 0);
                            menuItem.setTitle(spannableString);
                            MenuItem menuItem2 = popupMenu.getMenu().findItem(R.id.time_four);
                            SpannableString spannableString2 = new SpannableString(menuItem2.getTitle());
                            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, spannableString2.length(), 0);
                            menuItem2.setTitle(spannableString2);
                            MenuItem menuItem3 = popupMenu.getMenu().findItem(R.id.time_five);
                            SpannableString spannableString3 = new SpannableString(menuItem3.getTitle());
                            spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, spannableString3.length(), 0);
                            menuItem3.setTitle(spannableString3);
                            MenuItem menuItem4 = popupMenu.getMenu().findItem(R.id.time_six);
                            SpannableString spannableString4 = new SpannableString(menuItem4.getTitle());
                            spannableString4.setSpan(new ForegroundColorSpan(Color.parseColor("#DDA73B")), 0, spannableString4.length(), 0);
                            menuItem4.setTitle(spannableString4);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        // Pro users get fixed plain titles from 15 to 30 minutes in 5-minute
                        // steps, which overwrite the resource titles.
                        try {
                            popupMenu.getMenu().findItem(R.id.time_three).setTitle("15 Minutes");
                            popupMenu.getMenu().findItem(R.id.time_four).setTitle("20 Minutes");
                            popupMenu.getMenu().findItem(R.id.time_five).setTitle("25 Minutes");
                            popupMenu.getMenu().findItem(R.id.time_six).setTitle("30 Minutes");
                        } catch (Exception exception2) {
                            exception2.printStackTrace();
                        }
                    }
                    // Item picks go to TimeMenuClickListener mode 0, which receives this listener
                    // and the anchor view.
                    popupMenu.setOnMenuItemClickListener(new TimeMenuClickListener(this, adTextView, 0));
                    popupMenu.show();
                    return;
                } catch (Exception exception3) {
                    exception3.printStackTrace();
                    return;
                }
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.host;
                // A retryCount of 1 to 3 maps to that many stars; for example, 2 puts ☆☆ on the
                // Rating line. Any other value leaves pendingTitle unchanged.
                if (mainActivity.retryCount == 1) {
                    mainActivity.pendingTitle = "☆";
                } else if (mainActivity.retryCount == 2) {
                    mainActivity.pendingTitle = "☆☆";
                } else if (mainActivity.retryCount == 3) {
                    mainActivity.pendingTitle = "☆☆☆";
                }
                // These defaults stay if reading Build fails. String concatenation then writes
                // "null" and 0 into the message rather than throwing.
                String manufacturer = null;
                String model = null;
                int apiLevel = 0;
                try {
                    model = Build.MODEL;
                    manufacturer = Build.MANUFACTURER;
                    apiLevel = Build.VERSION.SDK_INT;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that
                    // level pendingText keeps its earlier value. The value 0 is
                    // PackageManager.PERMISSION_GRANTED.
                    if (Build.VERSION.SDK_INT >= 33) {
                        int permissionState = ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.POST_NOTIFICATIONS);
                        if (permissionState == 0) {
                            mainActivity.pendingText = "granted";
                        } else {
                            mainActivity.pendingText = "denied";
                        }
                    }
                } catch (Exception exception4) {
                    exception4.printStackTrace();
                }
                // Feedback is recorded before the chooser opens, so it counts as given even if no
                // mail is sent.
                mainActivity.prefs.markFeedbackGiven();
                if (mainActivity.rateDialog != null && mainActivity.rateDialog.isShowing()) {
                    mainActivity.rateDialog.dismiss();
                }
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle
                // mailto. Recipient, subject and body come from the extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                String message;
                // The three bodies differ only in the suffix after the app version. Lifetime is
                // tested first, so a user with both flags is reported as Pro(Lifetime). The typed
                // feedback is read from textField cast to EditText.
                if (mainActivity.prefs.isLifetimePro()) {
                    message = "App version: " + mainActivity.getResources().getString(R.string.app_version) + " Pro(Lifetime)\nAndroid API: " + apiLevel + "\nDevice: " + manufacturer + "\nModel: " + model + "\n\nNotification Permission: " + mainActivity.pendingText + "\n\nRating: " + mainActivity.pendingTitle + "\n\nYour feedback here: " + ((EditText) adTextView).getText().toString();
                } else if (mainActivity.prefs.isSubscribed().booleanValue()) {
                    message = "App version: " + mainActivity.getResources().getString(R.string.app_version) + " Pro(Subscription)\nAndroid API: " + apiLevel + "\nDevice: " + manufacturer + "\nModel: " + model + "\n\nNotification Permission: " + mainActivity.pendingText + "\n\nRating: " + mainActivity.pendingTitle + "\n\nYour feedback here: " + ((EditText) adTextView).getText().toString();
                } else {
                    message = "App version: " + mainActivity.getResources().getString(R.string.app_version) + "\nAndroid API: " + apiLevel + "\nDevice: " + manufacturer + "\nModel: " + model + "\n\nNotification Permission: " + mainActivity.pendingText + "\n\nRating: " + mainActivity.pendingTitle + "\n\nYour feedback here: " + ((EditText) adTextView).getText().toString();
                }
                // EXTRA_EMAIL takes a String array, even for a single address.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback(Computer Knowledge Test App)");
                intent.putExtra(Intent.EXTRA_TEXT, message);
                // Both dialogs are closed before the chooser starts, so neither stays open behind
                // it.
                if (mainActivity.spareDialog != null && mainActivity.spareDialog.isShowing()) {
                    mainActivity.spareDialog.dismiss();
                }
                if (mainActivity.rateDialog != null && mainActivity.rateDialog.isShowing()) {
                    mainActivity.rateDialog.dismiss();
                }
                // createChooser shows the "Send via" picker every time, even when a default mail
                // app is set.
                mainActivity.startActivity(Intent.createChooser(intent, "Send via"));
                return;
            }
        }
    }
}
