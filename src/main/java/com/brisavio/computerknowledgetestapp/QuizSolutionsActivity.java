/*
 * Shows the stored answers for one quiz set as a scrolling list of answer cards and, for users
 * without the ad-free flag, starts the AppLovin SDK and reserves room below the list. onCreate
 * reads the set label from the launching intent and maps it to one of forty quizTableN tables. It
 * queries eight columns into a Cursor and hands it to a SimpleCursorAdapter, whose from and to
 * arrays pair each column with a view on the card. The cursor, the database helper, any open
 * dialog and the ad objects belong to the activity and are released together in onDestroy. The
 * options menu offers five fixed destinations; the quiz entry is gated by network state and by an
 * offline-use counter kept in AppPrefs.
 */
package com.brisavio.computerknowledgetestapp;

import settings.AppPrefs;

import androidx.appcompat.app.ActionBar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import data.QuizDbHelper;

import app.quiz.listeners.ActivityTask;
import app.quiz.listeners.DismissDialogListener;
import app.quiz.listeners.QuizAnswerViewBinder;
import app.quiz.listeners.QuizSolutionsSdkListener;
import app.quiz.listeners.NativeAdListener;

/**
 * Fields are public, which lets the classes in app.quiz.listeners that are built with this
 * activity reach them from their own package.
 */
public class QuizSolutionsActivity extends AppCompatActivity {

    public ListView listView;
    public TextView tvTitle;
    /**
     * Holds the offline-warning dialog from the menu handler so onDestroy can dismiss it if it is
     * still showing; it stays null until that dialog is first built.
     */
    public AlertDialog alertDialog;

    /**
     * Created in setupNativeAd and null until then; it is handed to NativeAdListener.destroy in
     * onDestroy either way.
     */
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * No code in this class assigns it; onDestroy passes it to NativeAdListener.destroy with the
     * loader.
     */
    public MaxAd nativeAd;

    public FrameLayout adContainer;

    public AppPrefs appPrefs;
    /**
     * Opened in onCreate and closed in onDestroy, after the adapter's cursor has been released.
     */
    public QuizDbHelper quizDbHelper;

    public boolean adShown = false;

    /**
     * Display label of the chosen set, such as "Set Number: Set 3"; it stays null if the intent
     * carries no "quizSetTable" extra.
     */
    public String quizSetName = null;

    /**
     * Cursor columns to bind, matched by index with to: from[i] fills view to[i], so "_id" goes to
     * sNumQ and "qChosenOp" goes to sChosenOp. Every name here must also appear in the query's
     * column list, and CursorAdapter itself requires the "_id" column.
     */
    public final String[] from = {
            "_id",
            "quizT",
            "op1T",
            "op2T",
            "op3T",
            "op4T",
            "ansT",
            "qChosenOp",
    };

    /**
     * View ids on view_answer_card, in the same order as from; both arrays must keep the same
     * length of eight.
     */
    public final int[] to = {
            R.id.sNumQ,
            R.id.sQ,
            R.id.option1,
            R.id.option2,
            R.id.option3,
            R.id.option4,
            R.id.sChosenTvCQ,
            R.id.sChosenOp,
    };

    /**
     * Builds the native ad loader from the ad unit id resource and attaches a NativeAdListener
     * built with this activity and the value 4. It then posts ActivityTask 6 to run 100 ms later.
     * The loader is stored on the activity before the task is posted. new Handler() binds to the
     * calling thread's Looper, so this must run on a thread that has one.
     */
    public static void setupNativeAd(QuizSolutionsActivity activity) {

        activity.nativeAdLoader = new MaxNativeAdLoader(activity.getResources().getString(R.string.applovinAdUnitId), activity);
        activity.nativeAdLoader.setNativeAdListener(new NativeAdListener(activity, 4));
        new Handler().postDelayed(new ActivityTask(6, activity), 100L);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution_view);

        final Toolbar toolbar = findViewById(R.id.toolbar_ayw);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // requireNonNull fails at once with a NullPointerException if no action bar is set; the
        // toolbar title is hidden and tvTitle carries the heading instead.
        Objects.requireNonNull(ab).setDisplayShowTitleEnabled(false);

        tvTitle = findViewById(R.id.text_view_view_answer);


        /*Set name chosen by the caller; it selects the table shown below. */
        quizSetName = getIntent().getStringExtra("quizSetTable");

        // The empty view is shown whenever the adapter has no rows, including when no table
        // matched and the cursor is null.
        listView = findViewById(R.id.list_view_ayw);
        View emptyView = findViewById(R.id.empty_list_view_ayw);
        listView.setEmptyView(emptyView);
        quizDbHelper = new QuizDbHelper(this);
        quizDbHelper.initDatabase();
        // Uses the raw label, so "Set Number: Set 3" gives "Solutions of Set Number: Set 3";
        // string concatenation prints a null label as "null".
        tvTitle.setText("Solutions of " + quizSetName);
        appPrefs = new AppPrefs(this, 1);
        adContainer = findViewById(R.id.ad_container);

        /*To show the Questions in that particular set;
         * elements used: quizSetName*/
        final String[] columns = {
                "_id",
                "quizT",
                "op1T",
                "op2T",
                "op3T",
                "op4T",
                "ansT",
                "qChosenOp",
        };

        // Each set has its own table: the label "Set Number: Set N" selects quizTableN, for N from
        // 1 to 40. Each check compares the whole string with equals, so "Set Number: Set 1" does
        // not match "Set Number: Set 10". Because the labels are distinct, at most one branch
        // assigns cursor. The null selection and the missing order clause return every row, with
        // no ordering imposed.
        SQLiteDatabase db = quizDbHelper.getReadableDatabase();
        // Stays null when the label is null or matches none of the forty labels.
        Cursor cursor = null;
        if (quizSetName != null) {
            // For example, "Set Number: Set 1" matches here and queries quizTable1; every later
            // check still runs but fails.
            if (quizSetName.equals("Set Number: Set 1")) {
                cursor = db.query("quizTable1", columns, null,
                        null, null, null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 2")) {
                cursor = db.query("quizTable2", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 3")) {
                cursor = db.query("quizTable3", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 4")) {
                cursor = db.query("quizTable4", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 5")) {
                cursor = db.query("quizTable5", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 6")) {
                cursor = db.query("quizTable6", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 7")) {
                cursor = db.query("quizTable7", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 8")) {
                cursor = db.query("quizTable8", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 9")) {
                cursor = db.query("quizTable9", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 10")) {
                cursor = db.query("quizTable10", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 11")) {
                cursor = db.query("quizTable11", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 12")) {
                cursor = db.query("quizTable12", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 13")) {
                cursor = db.query("quizTable13", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 14")) {
                cursor = db.query("quizTable14", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 15")) {
                cursor = db.query("quizTable15", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 16")) {
                cursor = db.query("quizTable16", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 17")) {
                cursor = db.query("quizTable17", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 18")) {
                cursor = db.query("quizTable18", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 19")) {
                cursor = db.query("quizTable19", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 20")) {
                cursor = db.query("quizTable20", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 21")) {
                cursor = db.query("quizTable21", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 22")) {
                cursor = db.query("quizTable22", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 23")) {
                cursor = db.query("quizTable23", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 24")) {
                cursor = db.query("quizTable24", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 25")) {
                cursor = db.query("quizTable25", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 26")) {
                cursor = db.query("quizTable26", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 27")) {
                cursor = db.query("quizTable27", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 28")) {
                cursor = db.query("quizTable28", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 29")) {
                cursor = db.query("quizTable29", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 30")) {
                cursor = db.query("quizTable30", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 31")) {
                cursor = db.query("quizTable31", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 32")) {
                cursor = db.query("quizTable32", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 33")) {
                cursor = db.query("quizTable33", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 34")) {
                cursor = db.query("quizTable34", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 35")) {
                cursor = db.query("quizTable35", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 36")) {
                cursor = db.query("quizTable36", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 37")) {
                cursor = db.query("quizTable37", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 38")) {
                cursor = db.query("quizTable38", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 39")) {
                cursor = db.query("quizTable39", columns,
                        null, null, null,
                        null, null, null);
            }
        }
        // Last label in the chain; a label such as "Set Number: Set 41" fails every check and
        // leaves cursor null.
        if (quizSetName != null) {
            if (quizSetName.equals("Set Number: Set 40")) {
                cursor = db.query("quizTable40", columns,
                        null, null, null,
                        null, null, null);
            }
        }

        // A null cursor skips this step and reaches the adapter unchanged.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // SimpleCursorAdapter accepts a null cursor and then reports zero rows.
        // FLAG_REGISTER_CONTENT_OBSERVER registers a content observer on the cursor, so the
        // adapter is told when its data changes.
        final SimpleCursorAdapter adapter = new SimpleCursorAdapter(
                this,
                R.layout.view_answer_card,
                cursor,
                from,
                to,
                SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);


        adapter.notifyDataSetChanged();
        // Each column goes to QuizAnswerViewBinder first; where the binder returns false,
        // SimpleCursorAdapter falls back to its default binding, such as setting text on a
        // TextView.
        adapter.setViewBinder(new QuizAnswerViewBinder());

        listView.setAdapter(adapter);

        // Ad-free users skip the SDK start and get the ad slot hidden; everyone else starts the
        // SDK and gets extra bottom padding on the list.
        if (!appPrefs.isAdFree()) {


            /*Applovin Ad*/
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(getResources().getString(R.string.adKey), QuizSolutionsActivity.this)
                    .setMediationProvider("max")
                    .build();
            // Initialization runs asynchronously, and the completion callback goes to
            // QuizSolutionsSdkListener, which holds this activity.
            AppLovinSdk.getInstance(QuizSolutionsActivity.this).initialize(initConfig, new QuizSolutionsSdkListener(QuizSolutionsActivity.this));

            try {
                // Converts 122 dp to pixels for the screen density, for example 244 px at a
                // density of 2.0 (122 × 2); the int cast truncates any fraction.
                int paddingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 122, getResources().getDisplayMetrics());
                listView.setPadding(0, 0, 0, paddingInPixels);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            adContainer.setVisibility(View.GONE);
        }

    }


    /**
     * Inflates options_main, then appends five items whose ids and orders run from 1 to 5;
     * onOptionsItemSelected switches on exactly these ids. Returning true lets the menu be shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.options_main, menu);

        try {
            menu.add(0, 1, 1, "Computer Knowledge Test");
            menu.add(0, 2, 2, "Computer Knowledge Theory");
            menu.add(0, 3, 3, "Computer Knowledge Test History");
            menu.add(0, 4, 4, "Remove ads/Get Pro Version");
            menu.add(0, 5, 5, "Share this App");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Dismisses only while the dialog is showing, so a dialog that was never built or is
        // already closed is skipped.
        if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
        ((CursorAdapter) listView.getAdapter()).changeCursor(null);
        quizDbHelper.close();
        // Receives the loader and the ad even when setupNativeAd never ran, in which case both are
        // still null.
        NativeAdListener.destroy(nativeAdLoader, nativeAd);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Item ids are the ones given in onCreateOptionsMenu
        switch (item.getItemId()) {
            // Opens ComputerQuizActivity at once for ad-free users, for users with offline access,
            // or when a network is connected. When offline without either, it opens only if
            // getOfflineUsageCount is above 20. At 20 or below it records one more offline use and
            // shows the warning instead. For example, a count of 20 shows the dialog and calls
            // recordOfflineUsage, while a count of 21 opens the quiz.
            case 1:

                if (!appPrefs.isAdFree()) {

                    if (!appPrefs.hasOfflineAccess()) {

                        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        // getActiveNetworkInfo returns null when no network is active, and the
                        // null check treats that as offline.
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        if (activeNetwork != null && activeNetwork.isConnected()) {


                            final Intent intents = new Intent(QuizSolutionsActivity.this, ComputerQuizActivity.class);
                            startActivity(intents);

                        } else {
                            int offlineUsageInt = appPrefs.getOfflineUsageCount();
                            if (offlineUsageInt > 20) {
                                final Intent intents = new Intent(QuizSolutionsActivity.this, ComputerQuizActivity.class);
                                startActivity(intents);

                            } else {
                                appPrefs.recordOfflineUsage();
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle("    No Internet connection!");
                                builder.setMessage("Please Turn On the internet of your Mobile to use this app smoothly without any problem. If you want to use this app without internet or Offline, then you need to get the Pro Version of this app");
                                // Not cancelable, so back presses and outside touches leave it
                                // open; only the OK button, through DismissDialogListener with the
                                // value 7, handles it.
                                builder.setPositiveButton("OK", new DismissDialogListener(7, this));
                                builder.setCancelable(false);
                                // Kept in the field so onDestroy can dismiss it if the activity
                                // ends while the dialog is up.
                                alertDialog = builder.create();
                                alertDialog.show();
                            }
                        }
                    } else {
                        final Intent intents = new Intent(QuizSolutionsActivity.this, ComputerQuizActivity.class);
                        startActivity(intents);
                    }
                } else {
                    final Intent intents = new Intent(QuizSolutionsActivity.this, ComputerQuizActivity.class);
                    startActivity(intents);
                }
                break;
            // Cases 2 to 4 each start one activity with no extras and no condition.
            case 2:
                final Intent intentt = new Intent(QuizSolutionsActivity.this, TheoryActivity.class);
                startActivity(intentt);
                break;

            case 3:
                final Intent intentH = new Intent(QuizSolutionsActivity.this, HistoryActivity.class);
                startActivity(intentH);
                break;

            case 4:
                final Intent intentR = new Intent(QuizSolutionsActivity.this, SubscriptionActivity.class);
                startActivity(intentR);
                break;
            case 5:
                // Any exception from building or launching the share chooser is printed, and the
                // item still counts as handled.
                try {

                    // Sends plain text through a chooser, so the user picks the target app each
                    // time.
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "Install this awesome Computer Knowledge Test App to boost your Computer Knowledge. Install it from Google Play Store here\u21D2 https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    //Subject is the subject for the message, basically the title of the shared content.
                    String shareSubject = "Computer Knowledge Test App";

                    //Body is like the main message to be sent
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        // Returns true for every id, including any that matches no case, so the superclass handler
        // is never reached.
        return true;
    }

}
