/*
 * Runs a timed twenty-question multiple-choice test drawn from one of forty SQLite tables, where
 * the selectedSet name "Set1" to "Set40" picks table quizTable1 to quizTable40. A set-selection
 * dialog and a group of listener classes, each handed this activity, drive the flow.
 * startNextQuestion starts one countdown timer, shows the first row through loadQuestion and, when
 * setSelected is true, clears the answers stored earlier. saveAnswer writes each chosen option
 * into the table's qChosenOp column. submitQuiz then scores every row with scoreQuestion, inserts
 * or updates one history row for the set, shows a result dialog and puts the screen back to its
 * idle layout. Views, dialogs, timers and counters are public fields shared with those listener
 * classes, and ads are initialized and loaded only when the user is not Pro.
 */
package com.brisavio.computerknowledgetestapp;

import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.app.ActionBar;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import app.quiz.listeners.AfterDismissListener;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import clicks.IndexedClickListener;
import data.QuizDbHelper;
import androidx.appcompat.app.AppCompatActivity;
import app.quiz.listeners.ActivityClickListener;
import app.quiz.listeners.OptionCheckedListener;
import app.quiz.listeners.QuizButtonClickListener;
import app.quiz.listeners.QuizCountDownTimer;
import app.quiz.listeners.QuizExitDialogListener;
import app.quiz.listeners.QuizMenuListener;
import app.quiz.listeners.ExitSubmitListener;
import app.quiz.listeners.QuizSdkInitListener;
import settings.AppPrefs;
import ui.InterstitialAdListener;
import ui.StartButtonListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Keeps every view, dialog, timer and counter in a public field so the listener and timer classes
 * built with this activity can reach them. Each new instance starts from the initial values given
 * here, and onCreate must run before any other method, because the views and dbHelper are only
 * assigned there.
 */
public class ComputerQuizActivity extends AppCompatActivity {

    /**
     * Shows the countdown. It is set to "00:00" whenever startNextQuestion cancels a timer and
     * when a submit completes, and it gets the timer drawable as its background when a test
     * starts.
     */
    public TextView timerText;
    /**
     * Hidden in onCreate and after each submit, and made visible only by startNextQuestion.
     */
    public TextView questionText;
    /**
     * The four answer buttons, filled from columns op1T to op4T. Each one carries an
     * OptionCheckedListener with its position 0 to 3, in the same order.
     */
    public RadioButton option1;
    public RadioButton option2;
    public RadioButton option3;
    public RadioButton option4;
    /**
     * Made visible when a test starts. Clicks go to QuizButtonClickListener with index 3.
     */
    public TextView previousText;
    /**
     * Its label is set to "Save & Next" when a test starts and to "Start" after a completed
     * submit. Clicks go to QuizButtonClickListener with index 4.
     */
    public Button nextButton;
    /**
     * Made visible when a test starts and set to GONE, not INVISIBLE, after a submit, so it takes
     * no layout space while idle.
     */
    public LinearLayout infoLayout;
    public TextView setLabelText;
    /**
     * Emptied at the end of each successful submit.
     */
    public TextView statusText;
    /**
     * Invisible after onCreate and again after every submit. No shown method makes it visible.
     */
    public LinearLayout resultLayout;
    /**
     * Set back to INVISIBLE after a submit. Clicks go to QuizButtonClickListener with index 5.
     */
    public TextView finishText;
    /**
     * Holds the Pro flag and the count of submitted tests. That count decides ad loading in
     * submitQuiz and the extra preference writes in onBackPressed, and its preferences field is
     * edited directly in onBackPressed.
     */
    public AppPrefs prefs;

    /**
     * The same AppPrefs as prefs, under the names the set and time listeners read.
     */
    public AppPrefs quizData, quizRepository, settings, quizPrefs;

    /**
     * A new instance is created on every showStartDialog call, whether or not that call shows it.
     */
    public Dialog startDialog;
    public AlertDialog currentDialog;
    /**
     * Built by submitQuiz as a non-cancelable dialog holding one test's counts.
     */
    public Dialog resultDialog;
    public AlertDialog lastQuestionDialog;
    public AlertDialog infoDialog;
    /**
     * Stored only through setSubmitDialog. onDestroy dismisses it if it is still showing.
     */
    public AlertDialog submitDialog;
    /**
     * Holds the confirmation dialog built by the latest back press during a test.
     */
    public AlertDialog exitDialog;
    /**
     * Created only in the catch block of submitQuiz, to show the message of the exception that
     * stopped the submit.
     */
    public AlertDialog errorDialog;

    /**
     * The "already attempted" dialog of the set popup. setAlertDialog keeps it under all three
     * names, the ones its button listeners read.
     */
    public AlertDialog quizSetDialog, activeDialog, noticeDialog;

    /**
     * The Pro-only set dialog, also held in currentDialog (see DialogHelper.showDialog).
     */
    public AlertDialog secondaryDialog;

    public RadioGroup optionGroup;

    /**
     * Created and initialized in onCreate before any query, and closed in onDestroy. Every table
     * read and write in this class goes through it.
     */
    public QuizDbHelper dbHelper;

    /**
     * Assigned from the result dialog on each successful submit, so it is null until the first
     * one.
     */
    public TextView shareText;
    /**
     * Replaced by a new instance each time loadInterstitialAd runs.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Zero. It is the starting value for the counters and the offset of the first question row.
     */
    public static final int DEFAULT_VALUE = 0;
    public int interstitialCount = DEFAULT_VALUE;

    /**
     * Display label such as "Set 7", set by submitQuiz from selectedSet. For a name outside Set1
     * to Set40 it keeps its previous value, which starts as the empty string.
     */
    public String setNumber = "";

    /**
     * Reset to zero after a submit. Methods with a parameter or loop variable of the same name do
     * not touch this field.
     */
    public int questionIndex = DEFAULT_VALUE;

    /**
     * Filled by loadQuestion from columns quizT and op1T to op4T of one row, then copied into the
     * views by startNextQuestion.
     */
    public String question, optionTextA, optionTextB, optionTextC, optionTextD;

    /**
     * Each variable stays null until its duration is first chosen in startNextQuestion, which is
     * why onDestroy checks for null before cancelling.
     */
    public CountDownTimer timer5, timer10, timer15, timer20, timer25, timer30;

    public ObjectAnimator blinkAnimator;

    /**
     * Durations in milliseconds. For example, 300000 is 5 × 60 × 1000, and each next field adds
     * another 300000.
     */
    public long time5Min = 300000;
    public long time10Min = 600000;
    public long time15Min = 900000;
    public long time20Min = 1200000;
    public long time25Min = 1500000;
    public long time30Min = 1800000;

    /**
     * startNextQuestion and submitQuiz test these flags in 5-to-30 order and act only on the first
     * one that is true. startNextQuestion also sets that flag back to false.
     */
    public boolean running5 = false;
    public boolean running10 = false;
    public boolean running15 = false;
    public boolean running20 = false;
    public boolean running25 = false;
    public boolean running30 = false;

    /**
     * Milliseconds left on the running timer, written by QuizCountDownTimer on every tick (first is
     * the 15-minute timer, then 5, 10, 20, 25 and 30 minutes). The durations above are not changed
     * by them, so every attempt starts with the full time.
     */
    public long firstTimeLeft, secondTimeLeft, thirdTimeLeft, fourthTimeLeft, fifthTimeLeft, sixthTimeLeft;

    /**
     * Compared against the exact strings "5 Minutes" through "30 Minutes". Any other value,
     * including the initial empty string, starts the 10-minute timer.
     */
    public String timeOption = "";

    /**
     * One of "Set1" to "Set40", which selects table quizTable1 to quizTable40. With any other
     * value the table methods update nothing and build no query.
     */
    public String selectedSet = "";

    /**
     * When true, startNextQuestion clears the stored answers and a back press offers only Submit
     * and Continue. startQuiz sets it back to false.
     */
    public boolean setSelected = false;

    /**
     * True from startNextQuestion until a submit completes. While it is true, a back press shows a
     * dialog instead of leaving the screen.
     */
    public boolean quizStarted = false;

    public boolean pendingSubmit = false;

    public boolean solutionsRequested = false;

    /**
     * Running totals that scoreQuestion adds to. See the notes on scoreQuestion and submitQuiz for
     * when they return to zero.
     */
    public int attemptedCount = DEFAULT_VALUE;
    public int correctCount = DEFAULT_VALUE;
    public int score = DEFAULT_VALUE;

    /**
     * Number of rows submitQuiz scores, at offsets 0 to 19. The not-attempted count there is
     * derived from a literal 20, not from this field.
     */
    public final long maxQuestions = 20;
    public boolean startDialogShown = false;

    /**
     * The qChosenOp value of the row loadQuestion read last. An empty string means no answer is
     * stored for that row.
     */
    public String selectedAnswer = "";

    /**
     * Cleared to false at the end of every successful submit.
     */
    public boolean lastQuestionReached = false;


    /**
     * Sets up the screen in a fixed order: layout and toolbar, database, view lookups, shared
     * preferences, hidden question area, click and check listeners, and finally the ad SDK for
     * users who are not Pro. The fields must be assigned before the listeners are attached,
     * because each listener receives this activity and reads its fields later.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mcq);

        Toolbar toolbar = findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // setSupportActionBar has just installed the toolbar, so the action bar is expected here.
        // If it is missing, this throws NullPointerException before the title is hidden.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayShowTitleEnabled(false);

        // Looked up by a numeric resource id. It is used only to attach QuizButtonClickListener
        // with index 1.
        TextView headerText = findViewById(2131230859);

        dbHelper = new QuizDbHelper(this);
        // Runs before any query, because loadQuestion, scoreQuestion and the history methods all
        // read through this helper.
        dbHelper.initDatabase();

        timerText = findViewById(R.id.timer);

        questionText = findViewById(R.id.question_text);

        optionGroup = findViewById(R.id.radio_group);

        option1 = findViewById(R.id.radio_btn1);
        option2 = findViewById(R.id.radio_btn2);
        option3 = findViewById(R.id.radio_btn3);
        option4 = findViewById(R.id.radio_btn4);

        previousText = findViewById(R.id.report_text);

        nextButton = findViewById(R.id.action_btn);

        infoLayout = findViewById(R.id.info_layout);

        setLabelText = findViewById(R.id.set_name);

        statusText = findViewById(R.id.status_text);

        resultLayout = findViewById(R.id.result_info);

        finishText = findViewById(R.id.finish_text);

        prefs = new AppPrefs(this, 1);
        quizData = quizRepository = settings = quizPrefs = prefs;


        // The question and its options stay hidden until startNextQuestion shows them, so the idle
        // screen shows no stale text.
        questionText.setVisibility(View.INVISIBLE);

        option1.setVisibility(View.INVISIBLE);
        option2.setVisibility(View.INVISIBLE);
        option3.setVisibility(View.INVISIBLE);
        option4.setVisibility(View.INVISIBLE);

        resultLayout.setVisibility(View.INVISIBLE);

        // QuizButtonClickListener receives this activity and an index that tells the listener
        // which action to run. The same class also serves the report text, the action button, the
        // finish text and dialog views, each with its own index.
        headerText.setOnClickListener(new QuizButtonClickListener(this, 1));

        // The second argument is the option's position, 0 to 3, matching option1 to option4.
        option1.setOnCheckedChangeListener(new OptionCheckedListener(this, 0));
        option2.setOnCheckedChangeListener(new OptionCheckedListener(this, 1));
        option3.setOnCheckedChangeListener(new OptionCheckedListener(this, 2));
        option4.setOnCheckedChangeListener(new OptionCheckedListener(this, 3));

        previousText.setOnClickListener(new QuizButtonClickListener(this, 3));

        nextButton.setOnClickListener(new QuizButtonClickListener(this, 4));

        finishText.setOnClickListener(new QuizButtonClickListener(this, 5));

        // Pro users never initialize the ad SDK here, and submitQuiz also skips loading ads for
        // them.
        if (!prefs.isProUser()) {

            // The SDK key comes from a string resource. The initialization result is handed to
            // QuizSdkInitListener, and nothing in this method waits for it.
            final AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                    .builder(getResources().getString(R.string.applovin_sdk_key), this)
                    .setMediationProvider("max")
                    .build();
            AppLovinSdk.getInstance(this).initialize(initConfig, new QuizSdkInitListener());

        }
    }

    /**
     * Inflates the menu resource, then adds four items with ids 1 to 4 in display order 1 to 4.
     * onOptionsItemSelected relies on those ids. An exception while adding is printed, and the
     * menu is still shown because the method returns true.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        try {
            menu.add(0, 1, 1, "Computer Knowledge Theory");
            menu.add(0, 2, 2, "Computer Knowledge Test History");
            menu.add(0, 3, 3, "Remove ads/Get Pro Version");
            menu.add(0, 4, 4, "Share this App");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == 1) {
            Intent intent = new Intent(this, TheoryActivity.class);
            startActivity(intent);
        } else if (menuItem.getItemId() == 2) {
            Intent intent = new Intent(this, HistoryActivity.class);
            startActivity(intent);
        } else if (menuItem.getItemId() == 3) {
            Intent intent = new Intent(this, SubscriptionActivity.class);
            startActivity(intent);
        } else if (menuItem.getItemId() == 4) {
            try {
                // Sends plain text with a subject through a system chooser. Any exception while
                // building or launching the intent is printed, and the press still counts as
                // handled.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Install this awesome Computer Knowledge Test App to boost your Computer Knowledge. Install it from Google Play Store here\u21D2 " + "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp"
                );
                intent.putExtra(Intent.EXTRA_SUBJECT, "Computer Knowledge Test App");
                startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // A timer still counting would call back into this closed screen and submit it.
        for (CountDownTimer timer : new CountDownTimer[]{timer5, timer10, timer15, timer20, timer25, timer30}) {
            if (timer != null) {
                timer.cancel();
            }
        }
        // Closed after the timers are cancelled, so no tick can reach the scoring queries once the
        // helper is closed.
        dbHelper.close();

        if (startDialog != null && startDialog.isShowing()) {
            startDialog.dismiss();
        }

        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }

        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }

        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }

        if (lastQuestionDialog != null && lastQuestionDialog.isShowing()) {
            lastQuestionDialog.dismiss();
        }

        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }

        if (quizSetDialog != null && quizSetDialog.isShowing()) {
            quizSetDialog.dismiss();
        }

        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }

    }

    /**
     * Static getters and setters that take the activity as an argument. They add no checks, so a
     * getter returns null until the matching dialog or helper has been assigned.
     */
    public static AlertDialog getSubmitDialog(ComputerQuizActivity activity) {
        return activity.submitDialog;
    }

    public static AlertDialog getAlertDialog(ComputerQuizActivity activity) {
        return activity.quizSetDialog;
    }

    public static void setAlertDialog(ComputerQuizActivity activity, AlertDialog dialog) {
        activity.quizSetDialog = dialog;
        activity.activeDialog = dialog;
        activity.noticeDialog = dialog;
    }

    public static QuizDbHelper getDbHelper(ComputerQuizActivity activity) {
        return activity.dbHelper;
    }

    public static AppPrefs getPrefs(ComputerQuizActivity activity) {
        return activity.prefs;
    }

    public static void setCurrentDialog(ComputerQuizActivity activity, AlertDialog dialog) {
        activity.currentDialog = dialog;
    }

    public static void setSubmitDialog(ComputerQuizActivity activity, AlertDialog dialog) {
        activity.submitDialog = dialog;
    }

    /**
     * Stores the name as given. Only "Set1" to "Set40" later select a table.
     */
    public static void setSelectedSet(ComputerQuizActivity activity, String set) {
        activity.selectedSet = set;
    }

    /**
     * Only clears setSelected. It starts no timer and loads no question.
     */
    public static void startQuiz(ComputerQuizActivity activity) {
        activity.setSelected = false;
    }

    /**
     * Builds the set-selection dialog and wires its views. The dialog is shown only once per
     * opening: startDialogShown is set after the show and cleared when the dialog is dismissed,
     * so a later call shows a new dialog only after the previous one has closed.
     */
    public static void showStartDialog(final ComputerQuizActivity activity) {

        // The field is replaced here even when the show below is skipped, so it always refers to
        // the newest dialog, shown or not.
        activity.startDialog = new Dialog(activity, 2131886374);

        activity.startDialog.setContentView(R.layout.start_dialog);

        final LinearLayout set1 = activity.startDialog.findViewById(R.id.set1_cv);
        final LinearLayout set2 = activity.startDialog.findViewById(R.id.set2_cv);
        final LinearLayout setLayout = activity.startDialog.findViewById(R.id.set_layout);
        final TextView selectionText = activity.startDialog.findViewById(R.id.selection_text);
        final TextView selText1 = activity.startDialog.findViewById(R.id.set1_text);
        final TextView selText2 = activity.startDialog.findViewById(R.id.set2_text);
        final Button startBtn = activity.startDialog.findViewById(R.id.start_btn);
        final TextView cancel = activity.startDialog.findViewById(R.id.cancel_text);


        // Each listener receives the views it changes: set1 gets the selection text, set2 gets the
        // cancel text and the set-2 text, and the start button gets the set-2 text, the set layout
        // and the selection text.
        set1.setOnClickListener(new ActivityClickListener(activity, selectionText, 1));
        set2.setOnClickListener(new QuizMenuListener(activity, cancel, selText2, 0));
        startBtn.setOnClickListener(new StartButtonListener(activity, selText2, setLayout, selectionText));
        cancel.setOnClickListener(new QuizButtonClickListener(activity, 0));
        activity.startDialog.setOnDismissListener(new AfterDismissListener(1, activity));
        // The flag is set only after show returns, so a show that throws leaves it false, and a
        // later call can try again. Any exception from show is printed.
        try {
            if (!activity.startDialogShown) {
                activity.startDialog.show();
                activity.startDialogShown = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes an empty qChosenOp into every row of the selected set's table, so scoreQuestion
     * counts no earlier answer and loadQuestion reads back an empty answer. The null check and the
     * name chain mean that a null or unknown set name updates nothing. Database errors are not
     * caught here, and startNextQuestion wraps its call in a try block.
     */
    public final void resetAllAnswers() {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Prepare the ContentValues with the empty answer
        ContentValues values = new ContentValues();
        values.put("qChosenOp", "");

        // no where clause: every row is cleared
        String whereClause = null;
        String[] whereArgs = null;

        if (selectedSet != null) {
            // Update all rows in the selected table with the empty qChosenOp value
            if (selectedSet.equals("Set1")) {
                db.update("quizTable1", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set2")) {
                db.update("quizTable2", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set3")) {
                db.update("quizTable3", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set4")) {
                db.update("quizTable4", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set5")) {
                db.update("quizTable5", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set6")) {
                db.update("quizTable6", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set7")) {
                db.update("quizTable7", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set8")) {
                db.update("quizTable8", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set9")) {
                db.update("quizTable9", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set10")) {
                db.update("quizTable10", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set11")) {
                db.update("quizTable11", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set12")) {
                db.update("quizTable12", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set13")) {
                db.update("quizTable13", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set14")) {
                db.update("quizTable14", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set15")) {
                db.update("quizTable15", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set16")) {
                db.update("quizTable16", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set17")) {
                db.update("quizTable17", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set18")) {
                db.update("quizTable18", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set19")) {
                db.update("quizTable19", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set20")) {
                db.update("quizTable20", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set21")) {
                db.update("quizTable21", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set22")) {
                db.update("quizTable22", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set23")) {
                db.update("quizTable23", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set24")) {
                db.update("quizTable24", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set25")) {
                db.update("quizTable25", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set26")) {
                db.update("quizTable26", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set27")) {
                db.update("quizTable27", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set28")) {
                db.update("quizTable28", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set29")) {
                db.update("quizTable29", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set30")) {
                db.update("quizTable30", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set31")) {
                db.update("quizTable31", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set32")) {
                db.update("quizTable32", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set33")) {
                db.update("quizTable33", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set34")) {
                db.update("quizTable34", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set35")) {
                db.update("quizTable35", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set36")) {
                db.update("quizTable36", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set37")) {
                db.update("quizTable37", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set38")) {
                db.update("quizTable38", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set39")) {
                db.update("quizTable39", values, whereClause, whereArgs);
            } else if (selectedSet.equals("Set40")) {
                db.update("quizTable40", values, whereClause, whereArgs);
            }
        }
    }

    /**
     * Order of work: cancel any running timer, start the one chosen by timeOption, build the set
     * label, show the question area, load row 0, fill the views, mark the test as started and,
     * when setSelected is true, clear the stored answers. The question fields are filled by
     * loadQuestion, so the setText calls must come after it.
     */
    public static void startNextQuestion(ComputerQuizActivity activity) {
        activity.nextButton.setText("Save & Next");

        // Only the first flag found true, in 5-to-30 order, is handled. That timer is cancelled,
        // the display is zeroed and the flag is cleared.
        if (activity.running5) {
            activity.timer5.cancel();
            activity.timerText.setText("00:00");
            activity.running5 = false;
        } else if (activity.running10) {
            activity.timer10.cancel();
            activity.timerText.setText("00:00");
            activity.running10 = false;
        } else if (activity.running15) {
            activity.timer15.cancel();
            activity.timerText.setText("00:00");
            activity.running15 = false;
        } else if (activity.running20) {
            activity.timer20.cancel();
            activity.timerText.setText("00:00");
            activity.running20 = false;
        } else if (activity.running25) {
            activity.timer25.cancel();
            activity.timerText.setText("00:00");
            activity.running25 = false;
        } else if (activity.running30) {
            activity.timer30.cancel();
            activity.timerText.setText("00:00");
            activity.running30 = false;
        }

        // The third argument tells QuizCountDownTimer which time-left field to update. 15 minutes
        // passes 0, matching firstTimeLeft, and 5, 10, 20, 25 and 30 minutes pass 1 to 5. For
        // example, "20 Minutes" starts 1200000 ms with index 3. Each start begins from the full
        // duration.
        if (activity.timeOption.equals("5 Minutes")) {
            activity.timer5 = new QuizCountDownTimer(activity, activity.time5Min, 1).start();
        } else if (activity.timeOption.equals("10 Minutes")) {
            activity.timer10 = new QuizCountDownTimer(activity, activity.time10Min, 2).start();
        } else if (activity.timeOption.equals("15 Minutes")) {
            activity.timer15 = new QuizCountDownTimer(activity, activity.time15Min, 0).start();
        } else if (activity.timeOption.equals("20 Minutes")) {
            activity.timer20 = new QuizCountDownTimer(activity, activity.time20Min, 3).start();
        } else if (activity.timeOption.equals("25 Minutes")) {
            activity.timer25 = new QuizCountDownTimer(activity, activity.time25Min, 4).start();
        } else if (activity.timeOption.equals("30 Minutes")) {
            activity.timer30 = new QuizCountDownTimer(activity, activity.time30Min, 5).start();
        } else {  // 10min default
            activity.timer10 = new QuizCountDownTimer(activity, activity.time10Min, 2).start();
        }

        // Turns "Set12" into "Set 12". Any name outside Set1 to Set40 gives an empty label.
        String s = activity.selectedSet;
        if (s.equals("Set1")) {
            s = "Set 1";
        } else if (s.equals("Set2")) {
            s = "Set 2";
        } else if (s.equals("Set3")) {
            s = "Set 3";
        } else if (s.equals("Set4")) {
            s = "Set 4";
        } else if (s.equals("Set5")) {
            s = "Set 5";
        } else if (s.equals("Set6")) {
            s = "Set 6";
        } else if (s.equals("Set7")) {
            s = "Set 7";
        } else if (s.equals("Set8")) {
            s = "Set 8";
        } else if (s.equals("Set9")) {
            s = "Set 9";
        } else if (s.equals("Set10")) {
            s = "Set 10";
        } else if (s.equals("Set11")) {
            s = "Set 11";
        } else if (s.equals("Set12")) {
            s = "Set 12";
        } else if (s.equals("Set13")) {
            s = "Set 13";
        } else if (s.equals("Set14")) {
            s = "Set 14";
        } else if (s.equals("Set15")) {
            s = "Set 15";
        } else if (s.equals("Set16")) {
            s = "Set 16";
        } else if (s.equals("Set17")) {
            s = "Set 17";
        } else if (s.equals("Set18")) {
            s = "Set 18";
        } else if (s.equals("Set19")) {
            s = "Set 19";
        } else if (s.equals("Set20")) {
            s = "Set 20";
        } else if (s.equals("Set21")) {
            s = "Set 21";
        } else if (s.equals("Set22")) {
            s = "Set 22";
        } else if (s.equals("Set23")) {
            s = "Set 23";
        } else if (s.equals("Set24")) {
            s = "Set 24";
        } else if (s.equals("Set25")) {
            s = "Set 25";
        } else if (s.equals("Set26")) {
            s = "Set 26";
        } else if (s.equals("Set27")) {
            s = "Set 27";
        } else if (s.equals("Set28")) {
            s = "Set 28";
        } else if (s.equals("Set29")) {
            s = "Set 29";
        } else if (s.equals("Set30")) {
            s = "Set 30";
        } else if (s.equals("Set31")) {
            s = "Set 31";
        } else if (s.equals("Set32")) {
            s = "Set 32";
        } else if (s.equals("Set33")) {
            s = "Set 33";
        } else if (s.equals("Set34")) {
            s = "Set 34";
        } else if (s.equals("Set35")) {
            s = "Set 35";
        } else if (s.equals("Set36")) {
            s = "Set 36";
        } else if (s.equals("Set37")) {
            s = "Set 37";
        } else if (s.equals("Set38")) {
            s = "Set 38";
        } else if (s.equals("Set39")) {
            s = "Set 39";
        } else if (s.equals("Set40")) {
            s = "Set 40";
        } else {
            s = "";
        }
        final String s2 = s;

        activity.questionText.setVisibility(View.VISIBLE);

        activity.option1.setVisibility(View.VISIBLE);
        activity.option2.setVisibility(View.VISIBLE);
        activity.option3.setVisibility(View.VISIBLE);
        activity.option4.setVisibility(View.VISIBLE);
        // Loads the row at offset 0, the first question, into the question fields.
        activity.loadQuestion(DEFAULT_VALUE, activity.selectedSet);
        activity.questionText.setText(activity.question);
        activity.option1.setText(activity.optionTextA);
        activity.option2.setText(activity.optionTextB);
        activity.option3.setText(activity.optionTextC);
        activity.option4.setText(activity.optionTextD);
        activity.infoLayout.setVisibility(View.VISIBLE);
        activity.setLabelText.setText(s2);
        try {
            // Any exception while loading or applying the timer drawable is printed, and the test
            // continues without the background.
            activity.timerText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.timer, activity.getTheme()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before the reset below, so a back press from this point on shows the submit dialog.
        activity.quizStarted = true;
        activity.previousText.setVisibility(View.VISIBLE);
        // The reset is wrapped, so a database error here is printed and the started test stays on
        // screen.
        if (activity.setSelected) {
            try {
                activity.resetAllAnswers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads one row of the selected set's table and copies its question, its four options and its
     * stored qChosenOp into the fields. OFFSET counts skipped rows, so questionIndex 4 returns the
     * fifth row. An index past the last row gives an empty cursor, which leaves every field as it
     * was. Exceptions are printed rather than thrown, so after a failure the fields may still hold
     * the previous question.
     */
    public final void loadQuestion(int questionIndex, String setNumber) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Stays null for a set name outside Set1 to Set40.
        String query = null;
        // Define the SQL query to retrieve a question and its options
        if (setNumber.equals("Set1")) {
            query = "SELECT * FROM quizTable1 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set2")) {
            query = "SELECT * FROM quizTable2 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set3")) {
            query = "SELECT * FROM quizTable3 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set4")) {
            query = "SELECT * FROM quizTable4 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set5")) {
            query = "SELECT * FROM quizTable5 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set6")) {
            query = "SELECT * FROM quizTable6 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set7")) {
            query = "SELECT * FROM quizTable7 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set8")) {
            query = "SELECT * FROM quizTable8 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set9")) {
            query = "SELECT * FROM quizTable9 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set10")) {
            query = "SELECT * FROM quizTable10 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set11")) {
            query = "SELECT * FROM quizTable11 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set12")) {
            query = "SELECT * FROM quizTable12 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set13")) {
            query = "SELECT * FROM quizTable13 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set14")) {
            query = "SELECT * FROM quizTable14 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set15")) {
            query = "SELECT * FROM quizTable15 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set16")) {
            query = "SELECT * FROM quizTable16 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set17")) {
            query = "SELECT * FROM quizTable17 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set18")) {
            query = "SELECT * FROM quizTable18 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set19")) {
            query = "SELECT * FROM quizTable19 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set20")) {
            query = "SELECT * FROM quizTable20 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set21")) {
            query = "SELECT * FROM quizTable21 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set22")) {
            query = "SELECT * FROM quizTable22 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set23")) {
            query = "SELECT * FROM quizTable23 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set24")) {
            query = "SELECT * FROM quizTable24 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set25")) {
            query = "SELECT * FROM quizTable25 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set26")) {
            query = "SELECT * FROM quizTable26 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set27")) {
            query = "SELECT * FROM quizTable27 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set28")) {
            query = "SELECT * FROM quizTable28 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set29")) {
            query = "SELECT * FROM quizTable29 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set30")) {
            query = "SELECT * FROM quizTable30 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set31")) {
            query = "SELECT * FROM quizTable31 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set32")) {
            query = "SELECT * FROM quizTable32 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set33")) {
            query = "SELECT * FROM quizTable33 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set34")) {
            query = "SELECT * FROM quizTable34 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set35")) {
            query = "SELECT * FROM quizTable35 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set36")) {
            query = "SELECT * FROM quizTable36 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set37")) {
            query = "SELECT * FROM quizTable37 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set38")) {
            query = "SELECT * FROM quizTable38 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set39")) {
            query = "SELECT * FROM quizTable39 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set40")) {
            query = "SELECT * FROM quizTable40 LIMIT 1 OFFSET " + questionIndex;
        }

        // store the question data in the activity's fields
        try {
            Cursor cursor = db.rawQuery(query, null);
            // Works like try-with-resources: on any throwable the cursor is closed, a failure
            // while closing is attached as suppressed, and the original is rethrown. The outer
            // catch takes only Exception, so an Error still propagates.
            try {
                if (cursor.moveToFirst()) {
                    question = cursor.getString(cursor.getColumnIndexOrThrow("quizT"));
                    optionTextA = cursor.getString(cursor.getColumnIndexOrThrow("op1T"));
                    optionTextB = cursor.getString(cursor.getColumnIndexOrThrow("op2T"));
                    optionTextC = cursor.getString(cursor.getColumnIndexOrThrow("op3T"));
                    optionTextD = cursor.getString(cursor.getColumnIndexOrThrow("op4T"));
                    cursor.getString(cursor.getColumnIndexOrThrow("ansT"));
                    // An empty string means no option has been saved for this row.
                    selectedAnswer = cursor.getString(cursor.getColumnIndexOrThrow("qChosenOp"));
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable throwable1) {
                        throwable.addSuppressed(throwable1);
                    }
                }
                throw throwable;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds to attemptedCount, correctCount and score instead of setting them. The counters must
     * therefore be zero before the first call of a scoring pass. submitQuiz zeroes them before
     * scoring and again after showing the result.
     */
    public final void scoreQuestion(int questionIndex, String setNumber) {
        // Each call reads one row's ansT and qChosenOp. A non-empty choice counts as attempted,
        // and a choice equal to ansT adds 3 to score and 1 to correctCount. Errors are printed,
        // and that row adds nothing.
        String query = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String chosenOptionStr;

        if (setNumber.equals("Set1")) {
            query = "SELECT * FROM quizTable1 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set2")) {
            query = "SELECT * FROM quizTable2 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set3")) {
            query = "SELECT * FROM quizTable3 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set4")) {
            query = "SELECT * FROM quizTable4 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set5")) {
            query = "SELECT * FROM quizTable5 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set6")) {
            query = "SELECT * FROM quizTable6 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set7")) {
            query = "SELECT * FROM quizTable7 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set8")) {
            query = "SELECT * FROM quizTable8 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set9")) {
            query = "SELECT * FROM quizTable9 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set10")) {
            query = "SELECT * FROM quizTable10 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set11")) {
            query = "SELECT * FROM quizTable11 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set12")) {
            query = "SELECT * FROM quizTable12 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set13")) {
            query = "SELECT * FROM quizTable13 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set14")) {
            query = "SELECT * FROM quizTable14 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set15")) {
            query = "SELECT * FROM quizTable15 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set16")) {
            query = "SELECT * FROM quizTable16 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set17")) {
            query = "SELECT * FROM quizTable17 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set18")) {
            query = "SELECT * FROM quizTable18 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set19")) {
            query = "SELECT * FROM quizTable19 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set20")) {
            query = "SELECT * FROM quizTable20 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set21")) {
            query = "SELECT * FROM quizTable21 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set22")) {
            query = "SELECT * FROM quizTable22 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set23")) {
            query = "SELECT * FROM quizTable23 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set24")) {
            query = "SELECT * FROM quizTable24 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set25")) {
            query = "SELECT * FROM quizTable25 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set26")) {
            query = "SELECT * FROM quizTable26 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set27")) {
            query = "SELECT * FROM quizTable27 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set28")) {
            query = "SELECT * FROM quizTable28 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set29")) {
            query = "SELECT * FROM quizTable29 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set30")) {
            query = "SELECT * FROM quizTable30 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set31")) {
            query = "SELECT * FROM quizTable31 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set32")) {
            query = "SELECT * FROM quizTable32 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set33")) {
            query = "SELECT * FROM quizTable33 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set34")) {
            query = "SELECT * FROM quizTable34 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set35")) {
            query = "SELECT * FROM quizTable35 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set36")) {
            query = "SELECT * FROM quizTable36 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set37")) {
            query = "SELECT * FROM quizTable37 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set38")) {
            query = "SELECT * FROM quizTable38 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set39")) {
            query = "SELECT * FROM quizTable39 LIMIT 1 OFFSET " + questionIndex;
        }else if (setNumber.equals("Set40")) {
            query = "SELECT * FROM quizTable40 LIMIT 1 OFFSET " + questionIndex;
        }

        try {

            Cursor cursor = db.rawQuery(query, null);
            // Both start empty, so if no row exists at this offset they stay empty when compared
            // below.
            String answerStr = "";
            chosenOptionStr = "";
            try {

                if (cursor.moveToFirst()) {

                    answerStr = cursor.getString(cursor.getColumnIndexOrThrow("ansT"));
                    chosenOptionStr = cursor.getString(cursor.getColumnIndexOrThrow("qChosenOp"));

                }

                // For example, a stored choice "B" counts as attempted, and if ansT is also "B"
                // the next check adds 3 points and one correct answer.
                if (!chosenOptionStr.equals("")) {
                    attemptedCount++;
                }
                if (answerStr.equals(chosenOptionStr)) {
                    // Three points per correct answer. The one-point penalty per wrong answer is
                    // applied later, in submitQuiz.
                    score = score + 3;
                    correctCount++;
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable throwable1) {
                        throwable.addSuppressed(throwable1);
                    }
                }
                throw throwable;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the _id of the first history row whose testN equals the argument, such as "Set
     * Number: Set 3". The value is passed as a bound argument, not joined into the SQL. It returns
     * -1 when no row matches or when the query throws.
     */
    public final int findHistoryId(String testN) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        int historyId = -1; // Default value if not found
        String[] projection = {"_id"};
        String selection = "testN = ?";
        String[] selectionArgs = {testN};

        try {
            Cursor cursor = db.query("quizHistTable", projection, selection, selectionArgs, null, null, null);
            if (cursor != null) {
                try {
                    // Only the first matching row is used, because submitQuiz keeps a single row
                    // per label.
                    if (cursor.moveToFirst()) {
                        // Using `getColumnIndexOrThrow` for safe column index retrieval
                        int columnIndex = cursor.getColumnIndexOrThrow("_id");
                        historyId = cursor.getInt(columnIndex);
                        cursor.close();
                    }
                } catch (Throwable throwable) {
                    try {
                        cursor.close();
                    } catch (Throwable throwable1) {
                        throwable.addSuppressed(throwable1);
                    }
                    throw throwable;
                }
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return historyId;
    }

    /**
     * True only for the listed counts, all between 3 and 99, so any count of 100 or more never
     * loads an ad. submitQuiz calls this after incrementing, so a count of 2 before a submit
     * becomes 3 and returns true, while 4 returns false. Each comparison reads the count from
     * prefs again.
     */
    public final boolean shouldShowAd() {
        return prefs.getQuizCount() == 3 || prefs.getQuizCount() == 5 || prefs.getQuizCount() == 7 || prefs.getQuizCount() == 10 || prefs.getQuizCount() == 12 || prefs.getQuizCount() == 14 || prefs.getQuizCount() == 17 || prefs.getQuizCount() == 19
                || prefs.getQuizCount() == 21 || prefs.getQuizCount() == 24 || prefs.getQuizCount() == 26 || prefs.getQuizCount() == 29 || prefs.getQuizCount() == 31 || prefs.getQuizCount() == 33 || prefs.getQuizCount() == 34
                || prefs.getQuizCount() == 36 || prefs.getQuizCount() == 38 || prefs.getQuizCount() == 40 || prefs.getQuizCount() == 41 || prefs.getQuizCount() == 43 || prefs.getQuizCount() == 45 || prefs.getQuizCount() == 46
                || prefs.getQuizCount() == 48 || prefs.getQuizCount() == 50 || prefs.getQuizCount() == 51 || prefs.getQuizCount() == 53 || prefs.getQuizCount() == 55 || prefs.getQuizCount() == 56 || prefs.getQuizCount() == 58
                || prefs.getQuizCount() == 60 || prefs.getQuizCount() == 61 || prefs.getQuizCount() == 63 || prefs.getQuizCount() == 65 || prefs.getQuizCount() == 67 || prefs.getQuizCount() == 68 || prefs.getQuizCount() == 70
                || prefs.getQuizCount() == 72 || prefs.getQuizCount() == 73 || prefs.getQuizCount() == 75 || prefs.getQuizCount() == 76 || prefs.getQuizCount() == 78 || prefs.getQuizCount() == 81 || prefs.getQuizCount() == 83
                || prefs.getQuizCount() == 84 || prefs.getQuizCount() == 86 || prefs.getQuizCount() == 88 || prefs.getQuizCount() == 89 || prefs.getQuizCount() == 91 || prefs.getQuizCount() == 93 || prefs.getQuizCount() == 95
                || prefs.getQuizCount() == 96 || prefs.getQuizCount() == 98 || prefs.getQuizCount() == 99;
    }

    /**
     * Creates a new interstitial for the unit id in the string resources, attaches
     * InterstitialAdListener with index 27 and this activity, and starts the load. This method
     * only requests the ad and does not show it.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.applovin_interstitial_ad_unit_id), this);
        interstitialAd.setListener(new InterstitialAdListener(27, this));
        interstitialAd.loadAd();
    }

    /**
     * Counts the submit, scores rows 0 to 19 of the selected set, stores the result in history,
     * shows the result dialog, stops the timer and returns the screen to its idle layout. Any
     * exception in the main block skips the remaining steps, including the timer cancel and the
     * layout reset, and shows an error dialog instead.
     */
    public final void submitQuiz() {
        // Incremented first, so the count grows even when scoring later fails. shouldShowAd below
        // reads the new value.
        prefs.incrementQuizCount();

        if (!prefs.isProUser() && shouldShowAd()) {

            loadInterstitialAd();
        }

        try {
            // scoreQuestion adds to these, so each pass starts from zero, also after a submit that
            // failed before the reset below.
            attemptedCount = DEFAULT_VALUE;
            correctCount = DEFAULT_VALUE;
            score = DEFAULT_VALUE;

            // Offsets 0 to 19. scoreQuestion adds each row's result to the three counters.
            for (int questionIndex = DEFAULT_VALUE; questionIndex < maxQuestions; questionIndex++) {
                scoreQuestion(questionIndex, selectedSet);
            }

            Calendar calendar = Calendar.getInstance();
            // Formats the current time as the full month name, two-digit day, comma and year, then
            // a 12-hour time with an AM or PM marker, in the device locale.
            String formattedDateTime = new SimpleDateFormat("MMMM dd, yyyy',' hh:mm a", Locale.getDefault()).format(calendar.getTime());

            // Worked numbers: with 15 rows attempted and 12 correct, notAttempted is 20 − 15 = 5
            // and wrongCount is 15 − 12 = 3.
            final int attempted = attemptedCount;
            final int notAttempted = 20 - attempted;
            final int wrongCount = attempted - correctCount;

            // Builds the label used both as the history key and on screen. A name outside Set1 to
            // Set40 leaves setNumber as it was.
            if (selectedSet.equals("Set1")) {
                setNumber = "Set 1";
            } else if (selectedSet.equals("Set2")) {
                setNumber = "Set 2";
            } else if (selectedSet.equals("Set3")) {
                setNumber = "Set 3";
            } else if (selectedSet.equals("Set4")) {
                setNumber = "Set 4";
            } else if (selectedSet.equals("Set5")) {
                setNumber = "Set 5";
            } else if (selectedSet.equals("Set6")) {
                setNumber = "Set 6";
            } else if (selectedSet.equals("Set7")) {
                setNumber = "Set 7";
            } else if (selectedSet.equals("Set8")) {
                setNumber = "Set 8";
            } else if (selectedSet.equals("Set9")) {
                setNumber = "Set 9";
            } else if (selectedSet.equals("Set10")) {
                setNumber = "Set 10";
            } else if (selectedSet.equals("Set11")) {
                setNumber = "Set 11";
            } else if (selectedSet.equals("Set12")) {
                setNumber = "Set 12";
            } else if (selectedSet.equals("Set13")) {
                setNumber = "Set 13";
            } else if (selectedSet.equals("Set14")) {
                setNumber = "Set 14";
            } else if (selectedSet.equals("Set15")) {
                setNumber = "Set 15";
            } else if (selectedSet.equals("Set16")) {
                setNumber = "Set 16";
            } else if (selectedSet.equals("Set17")) {
                setNumber = "Set 17";
            } else if (selectedSet.equals("Set18")) {
                setNumber = "Set 18";
            } else if (selectedSet.equals("Set19")) {
                setNumber = "Set 19";
            } else if (selectedSet.equals("Set20")) {
                setNumber = "Set 20";
            } else if (selectedSet.equals("Set21")) {
                setNumber = "Set 21";
            } else if (selectedSet.equals("Set22")) {
                setNumber = "Set 22";
            } else if (selectedSet.equals("Set23")) {
                setNumber = "Set 23";
            } else if (selectedSet.equals("Set24")) {
                setNumber = "Set 24";
            } else if (selectedSet.equals("Set25")) {
                setNumber = "Set 25";
            } else if (selectedSet.equals("Set26")) {
                setNumber = "Set 26";
            } else if (selectedSet.equals("Set27")) {
                setNumber = "Set 27";
            } else if (selectedSet.equals("Set28")) {
                setNumber = "Set 28";
            } else if (selectedSet.equals("Set29")) {
                setNumber = "Set 29";
            } else if (selectedSet.equals("Set30")) {
                setNumber = "Set 30";
            } else if (selectedSet.equals("Set31")) {
                setNumber = "Set 31";
            } else if (selectedSet.equals("Set32")) {
                setNumber = "Set 32";
            } else if (selectedSet.equals("Set33")) {
                setNumber = "Set 33";
            } else if (selectedSet.equals("Set34")) {
                setNumber = "Set 34";
            } else if (selectedSet.equals("Set35")) {
                setNumber = "Set 35";
            } else if (selectedSet.equals("Set36")) {
                setNumber = "Set 36";
            } else if (selectedSet.equals("Set37")) {
                setNumber = "Set 37";
            } else if (selectedSet.equals("Set38")) {
                setNumber = "Set 38";
            } else if (selectedSet.equals("Set39")) {
                setNumber = "Set 39";
            } else if (selectedSet.equals("Set40")) {
                setNumber = "Set 40";
            }

            // Equals 3 × correct − wrong, since score only grows by 3 per correct row. With 12
            // correct and 3 wrong that is 36 − 3 = 33. It goes below zero when wrong answers
            // outnumber three times the correct ones, for example 0 correct and 5 wrong gives −5.
            final int finalScore = score - wrongCount;

            // Keeps one history row per label: an existing "Set Number: Set N" row is updated in
            // place through the id findHistoryId returns, and otherwise a new row is inserted.
            // checkHistoryExists reports through the string "yes".
            if (dbHelper.checkHistoryExists("Set Number: " + setNumber).equals("yes")) {
                int testId = findHistoryId("Set Number: " + setNumber);
                dbHelper.updateHistory(
                        "" + testId, "Set Number: " + setNumber, "" + attemptedCount, "" + correctCount, "" + wrongCount, "" + notAttempted, "" + finalScore, "Attempted on: " + formattedDateTime);
            } else {
                dbHelper.insertHistory(
                        "Set Number: " + setNumber, "" + attemptedCount, "" + correctCount, "" + wrongCount, "" + notAttempted, "" + finalScore, "Attempted on: " + formattedDateTime);
            }

            // History is trimmed once it has more than 100 rows. Errors here are only printed, so
            // the result dialog is still shown.
            final long count = 100;

            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                if (DatabaseUtils.queryNumEntries(db, "quizHistTable") > count) {
                    dbHelper.trimHistory();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            resultDialog = new Dialog(this, 2131886374);

            resultDialog.setContentView(R.layout.result_dailog);

            // Back presses and outside touches do not close it, so the dialog's own buttons are
            // the only way out.
            resultDialog.setCancelable(false);

            final LinearLayout gradeLayout = resultDialog.findViewById(R.id.grade_layout);

            // Looked up by a numeric resource id. It shows the set label.
            final TextView setName = resultDialog.findViewById(2131231485);
            final TextView attemptedText = resultDialog.findViewById(R.id.attempted_text);
            final TextView correctText = resultDialog.findViewById(R.id.correct_text);
            final TextView wrongText = resultDialog.findViewById(R.id.wrong_text);
            final TextView notAttemptedText = resultDialog.findViewById(R.id.not_attempted_text);
            final TextView scoreText = resultDialog.findViewById(R.id.score_text);
            shareText = resultDialog.findViewById(R.id.tvShare);
            final Button okBtn = resultDialog.findViewById(R.id.ok_button);

            // Fills the counts. A failure here is printed and the dialog is still shown with
            // whatever text was set.
            try {
                setName.setText("Set Number: " + setNumber);
                attemptedText.setText("" + attemptedCount);
                correctText.setText("" + correctCount);
                wrongText.setText("" + wrongCount);
                notAttemptedText.setText("" + notAttempted);
                scoreText.setText("" + finalScore);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The share text uses QuizButtonClickListener with index 2, and the OK button uses
            // IndexedClickListener with index 6.
            shareText.setOnClickListener(new QuizButtonClickListener(this, 2));

            okBtn.setOnClickListener(new IndexedClickListener(6, this));

            resultDialog.show();

            // Cancels only the first timer whose running flag is true, in 5-to-30 order, once the
            // result is on screen.
            if (running5) {
                timer5.cancel();
            } else if (running10) {
                timer10.cancel();
            } else if (running15) {
                timer15.cancel();
            } else if (running20) {
                timer20.cancel();
            } else if (running25) {
                timer25.cancel();
            } else if (running30) {
                timer30.cancel();
            }

            nextButton.setText("Start");

            // The counters go back to zero because scoreQuestion adds to them. These resets happen
            // only when every step above has succeeded; the next submit zeroes them first anyway.
            questionIndex = DEFAULT_VALUE;
            correctCount = DEFAULT_VALUE;
            attemptedCount = DEFAULT_VALUE;
            score = DEFAULT_VALUE;

            // The rest of this block brings the screen back to the hidden layout set in onCreate,
            // with infoLayout fully collapsed.
            statusText.setText("");
            timerText.setText("00:00");

            lastQuestionReached = false;
            finishText.setVisibility(View.INVISIBLE);

            infoLayout.setVisibility(View.GONE);

            quizStarted = false;
            questionText.setVisibility(View.INVISIBLE);
            option1.setVisibility(View.INVISIBLE);
            option2.setVisibility(View.INVISIBLE);
            option3.setVisibility(View.INVISIBLE);
            option4.setVisibility(View.INVISIBLE);
            resultLayout.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            // The exception's localized message is shown in errorDialog. The count stays
            // incremented, the test fields keep their values and the timer is not cancelled here.
            e.printStackTrace();
            AlertDialog.Builder exceptionDialogBuilder = new AlertDialog.Builder(this);
            exceptionDialogBuilder.setTitle("Error: ");
            exceptionDialogBuilder.setMessage("" + e.getLocalizedMessage());
            errorDialog = exceptionDialogBuilder.create();
            errorDialog.show();
        }
    }

    /**
     * Stores str as qChosenOp in the row of the selected set's table whose _id equals
     * chosenOptionId. For example, ("5", "B") with Set2 updates row _id 5 of quizTable2. A null or
     * unknown set name updates nothing, and a row id that does not exist changes no row.
     */
    public static void saveAnswer(ComputerQuizActivity activity, String chosenOptionId, String str) {


        SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("qChosenOp", str);

        if (activity.selectedSet != null) {
            if (activity.selectedSet.equals("Set1")) {
                db.update("quizTable1", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set2")) {
                db.update("quizTable2", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set3")) {
                db.update("quizTable3", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set4")) {
                db.update("quizTable4", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set5")) {
                db.update("quizTable5", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set6")) {
                db.update("quizTable6", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set7")) {
                db.update("quizTable7", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set8")) {
                db.update("quizTable8", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set9")) {
                db.update("quizTable9", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set10")) {
                db.update("quizTable10", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set11")) {
                db.update("quizTable11", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set12")) {
                db.update("quizTable12", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set13")) {
                db.update("quizTable13", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set14")) {
                db.update("quizTable14", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set15")) {
                db.update("quizTable15", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set16")) {
                db.update("quizTable16", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set17")) {
                db.update("quizTable17", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set18")) {
                db.update("quizTable18", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set19")) {
                db.update("quizTable19", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set20")) {
                db.update("quizTable20", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set21")) {
                db.update("quizTable21", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set22")) {
                db.update("quizTable22", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set23")) {
                db.update("quizTable23", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set24")) {
                db.update("quizTable24", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set25")) {
                db.update("quizTable25", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set26")) {
                db.update("quizTable26", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set27")) {
                db.update("quizTable27", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set28")) {
                db.update("quizTable28", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set29")) {
                db.update("quizTable29", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set30")) {
                db.update("quizTable30", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set31")) {
                db.update("quizTable31", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set32")) {
                db.update("quizTable32", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set33")) {
                db.update("quizTable33", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set34")) {
                db.update("quizTable34", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set35")) {
                db.update("quizTable35", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set36")) {
                db.update("quizTable36", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set37")) {
                db.update("quizTable37", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set38")) {
                db.update("quizTable38", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set39")) {
                db.update("quizTable39", values, "_id =?", new String[]{chosenOptionId});
            } else if (activity.selectedSet.equals("Set40")) {
                db.update("quizTable40", values, "_id =?", new String[]{chosenOptionId});
            }
        }
    }

    @Override
    public final void onBackPressed() {

        if (quizStarted) {

            if (setSelected) {

                AlertDialog.Builder submitDialogBuilder = new AlertDialog.Builder(this);

                submitDialogBuilder.setMessage("Quiz Test Session is running. Do you want to submit the test?");

                submitDialogBuilder.setPositiveButton("Submit", new ExitSubmitListener(this, 0));
                submitDialogBuilder.setNeutralButton("Continue", new QuizExitDialogListener(this, 0));
                try {
                    exitDialog = submitDialogBuilder.create();
                    exitDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(this);

                exitDialogBuilder.setMessage("Quiz Test Session is running. Do you want to submit the test?");

                exitDialogBuilder.setPositiveButton("Submit", new ExitSubmitListener(this, 1));
                exitDialogBuilder.setNeutralButton("Continue", new QuizExitDialogListener(this, 1));
                exitDialogBuilder.setNegativeButton("Cancel", new QuizExitDialogListener(this, 2));
                try {
                    exitDialog = exitDialogBuilder.create();
                    exitDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {

            // Runs on every idle back press once more than 50 tests have been submitted. For
            // example, a count of 51 stores 5 under "StoreNoOfQuizR" and adds one to "NQRS50CRS".
            if (prefs.getQuizCount() > 50) {

                SharedPreferences storedPreferences = prefs.preferences;

                SharedPreferences.Editor editStoredPrefs = storedPreferences.edit();

                editStoredPrefs.putInt("StoreNoOfQuizR", 5);

                editStoredPrefs.apply();

                SharedPreferences rs50CRS = prefs.preferences;

                SharedPreferences.Editor editStoredPrefs2 = rs50CRS.edit();

                // A read-modify-write: the new value is the stored one plus one, starting from 0
                // when the key is absent. apply updates the in-memory values at once and writes
                // them to disk in the background.
                editStoredPrefs2.putInt("NQRS50CRS", rs50CRS.getInt("NQRS50CRS", 0) + 1);

                editStoredPrefs2.apply();


            }

            // Reached only outside a test, after any preference writes above.
            super.onBackPressed();

        }
    }

}
