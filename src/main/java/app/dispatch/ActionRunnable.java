package app.dispatch;

import compat.ActivityPostTask;
import compat.ActivityCallbacks;
import compat.RecreateHelper;

import services.ServiceLookup;
import services.ServiceCache;

import prefs.PrefsWriter;

import messaging.PushIntentTask;
import messaging.PushReceiver;
import messaging.EmojiMetadataRepo;

import loader.MetadataLoadCallback;

import typeface.TypefaceFactory;

import fonts.FontResult;

import textfield.AutoCompleteHelper;
import textfield.DropdownHelper;

import navigation.NavigationUpdate;
import navigation.NavigationItemListener;
import menu.NavigationBinder;
import menu.NavigationItem;

import tasks.TaskHolder;
import executors.TaskQueue;

import sheet.SideSheetTask;

import drag.DragHelper;

import io.FontFileLoader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.k_2;
import androidx.activity.p_2;
import androidx.emoji2.text.q_2;
import androidx.lifecycle.C_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.brisavio.computerknowledgetestapp.AboutActivity;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;
import com.google.android.gms.internal.measurement.m1;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.quiz.listeners.ResultsAdapter;
import app.quiz.listeners.ActivityClickListener;
import app.quiz.listeners.SubscriptionBillingListener;
import app.quiz.listeners.SubscriptionClickListener;
import app.quiz.listeners.DismissDialogListener;

/**
 * One Runnable for many posted actions: type picks the branch in run() and how target is cast, so
 * a target of the wrong class for its type fails with ClassCastException when run.
 */
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The receiver is not stored; only the intent is kept, and type 3 routes it to
     * PushReceiver.processIntent.
     */
    public ActionRunnable(PushReceiver receiver, Intent intent) {
        this.type = 3;
        this.target = intent;
    }

    /**
     * Loads the font, builds the metadata and hands the result or any failure to the callback held
     * in loader.h.
     */
    private final void loadEmojiMetadata() {
        q_2 loader = (q_2) this.target;
        // If no callback is registered there is nobody to notify, so the font is not fetched at
        // all.
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            FontResult fetchFonts = loader.d();
            int resultCode = fetchFonts.resultCode;
            // For result 2 this blocks until loader.d is free and then carries on with the same
            // result.
            if (resultCode == 2) {
                // only waits until the lock is free
                synchronized (loader.d) {
                }
            }
            // Any nonzero result ends up in the catch below and is reported through onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadataRepo emojiMetadataRepo;
            try {
                // Each beginSection is closed in its own finally so the trace sections stay
                // balanced even when a step throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.a;
                FontResult[] fontResultArray = new FontResult[1];
                fontResultArray[0] = fetchFonts;
                Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, fontResultArray, 0);
                MappedByteBuffer byteBuffer = FontFileLoader.mapFile(loader.a, fetchFonts.uri);
                if (byteBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    emojiMetadataRepo = new EmojiMetadataRepo(typeface, m1.G(byteBuffer));
                }
                finally {
                    Trace.endSection();
                }
            }
            finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it may have been cleared while the
            // font was loading.
            synchronized (loader.d) {
                MetadataLoadCallback callback = loader.h;
                if (callback != null) {
                    callback.onLoaded(emojiMetadataRepo);
                }
            }
            // loader.b() runs after the callback on both the success and the failure path.
            loader.b();
        }
        catch (Throwable throwable) {
            synchronized (loader.d) {
                MetadataLoadCallback callback = loader.h;
                if (callback != null) {
                    callback.onFailed(throwable);
                }
            }
            loader.b();
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Every type not handled by a case, for example 29 or a negative value, lands here and
            // expects a SubscriptionBillingListener.
            default: {
                SubscriptionBillingListener billingListener = (SubscriptionBillingListener)this.target;
                ArrayList items = billingListener.activity.items;
                billingListener.activity.adapter = new ResultsAdapter(items, billingListener.activity);
                billingListener.activity.recyclerView.setHasFixedSize(true);
                // Passing 1 to LinearLayoutManager asks for a vertical list.
                billingListener.activity.recyclerView.setLayoutManager(new LinearLayoutManager(1));
                billingListener.activity.recyclerView.setAdapter(billingListener.activity.adapter);
                return;
            }
            case 28: {
                SubscriptionClickListener clickListener = (SubscriptionClickListener)this.target;
                SubscriptionActivity activity = clickListener.activity;
                // Shows nothing if the referenced activity is gone or already destroyed, so no
                // dialog is attached to a dead window.
                if (!(activity.activityRef.get() == null || activity.destroyed)) {
                    if (activity.toast != null) {
                        activity.toast.cancel();
                    }
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        if (activity.purchasePrefs.isPurchased()) {
                            builder.setTitle("Details of Your Pro Plan");
                            // The time is formatted in the device's default locale on a 12-hour
                            // clock with an AM/PM marker.
                            builder.setMessage("Plan type: LifeTime,\nPurchased Date & Time:\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(activity.purchaseTime)) + ",\nOrder Id:\n" + activity.orderId + ",\nPurchase Status: Active");
                        } else {
                            builder.setTitle("No Purchased Plan Found");
                            builder.setMessage("Either you have not purchased the Pro Plan yet. Get a Pro Plan");
                        }
                        builder.setPositiveButton("Ok", new DismissDialogListener(9, this.target));
                        // Not cancelable, so the Ok button is the only way to close the dialog.
                        builder.setCancelable(false);
                        activity.dialog = builder.create();
                        activity.dialog.show();
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            }
            case 27: {
                ActivityClickListener clickListener = (ActivityClickListener)this.target;
                AboutActivity activity = (AboutActivity)clickListener.activity;
                // Unlike type 28, this case does not also check a destroyed flag.
                if (activity.activityRef.get() == null) return;
                if (activity.toast != null) {
                    activity.toast.cancel();
                }
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    if (activity.purchasePrefs.isPurchased()) {
                        builder.setTitle("Details of Your Pro Plan");
                        // This case reads the purchase time and order id from prefs; a missing
                        // PurchaseDT reads as 0 ms.
                        builder.setMessage("Plan type: LifeTime,\nPurchased Date & Time:\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(activity.purchasePrefs.prefs.getLong("PurchaseDT", 0L))) + ",\nOrder Id:\n" + activity.purchasePrefs.prefs.getString("PurchaseOI", null) + ",\nPurchase Status: Active");
                    } else {
                        builder.setTitle("No Purchased Plan Found");
                        builder.setMessage("Either you have not purchased any Pro Plan yet or your pro plan has been expired. To enjoy all the premium features and ads free experience of this app then please get a Pro Plan");
                    }
                    builder.setPositiveButton("Ok", new DismissDialogListener(0, this.target));
                    builder.setCancelable(false);
                    activity.dialog = builder.create();
                    activity.dialog.show();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 26: {
                ((com.google.android.material.timepicker.e)this.target).m();
                return;
            }
            case 25: {
                MaxAdPlacer.c((MaxAdPlacer)this.target);
                return;
            }
            case 24: {
                MaxNativeAdView.c((MaxNativeAdView)this.target);
                return;
            }
            case 23: {
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2)this.target);
                return;
            }
            case 22: {
                com.applovin.impl.sdk.l_2.b((com.applovin.impl.sdk.l_2)this.target);
                return;
            }
            case 21: {
                com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2)this.target);
                return;
            }
            case 20: {
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2)this.target);
                return;
            }
            case 19: {
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2)this.target);
                return;
            }
            case 18: {
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl)this.target);
                return;
            }
            case 17: {
                MessagingServiceImpl.d((CommunicatorMessageImpl)this.target);
                return;
            }
            case 16: {
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity)this.target);
                return;
            }
            case 15: {
                C_2 lifecycleOwner = (C_2)this.target;
                // Field names are used as they stand: ON_PAUSE is sent when b is zero, and c
                // records that it was sent.
                int resumedCount = lifecycleOwner.b;
                u_2 registry = lifecycleOwner.f;
                if (resumedCount == 0) {
                    lifecycleOwner.c = true;
                    registry.e(androidx.lifecycle.l_2.ON_PAUSE);
                }
                // ON_STOP is sent only after a pause has been recorded and while a is also zero,
                // so a stop never comes before a pause.
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.e(androidx.lifecycle.l_2.ON_STOP);
                    lifecycleOwner.d = true;
                }
                return;
            }
            case 14: {
                this.loadEmojiMetadata();
                return;
            }
            case 13: {
                p_2.a((p_2)this.target);
                return;
            }
            case 12: {
                k_2 holder = (k_2)this.target;
                Runnable pending = holder.b;
                if (pending != null) {
                    pending.run();
                    // Cleared after running so the same pending action cannot run twice; if it
                    // throws, the field keeps its value.
                    holder.b = null;
                }
                return;
            }
            case 11: {
                ((TextInputLayout)this.target).d.requestLayout();
                return;
            }
            case 10: {
                boolean popupShowing;
                AutoCompleteHelper autoCompleteHelper = (AutoCompleteHelper)this.target;
                // The popup state is passed to updateChecked first and only then stored.
                autoCompleteHelper.updateChecked(popupShowing = autoCompleteHelper.autoCompleteTextView.isPopupShowing());
                autoCompleteHelper.popupShowing = popupShowing;
                return;
            }
            case 9: {
                ((DropdownHelper)this.target).updateChecked(true);
                return;
            }
            case 8: {
                SideSheetTask sideSheetTask = (SideSheetTask)this.target;
                // Cleared first so the schedule() call below can post this task again.
                sideSheetTask.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)sideSheetTask.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper is still settling, the task re-posts itself with the same
                // target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sideSheetTask.schedule(sideSheetTask.targetState);
                    return;
                }
                // After settling, the target state is applied only when h equals 2.
                if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.w(sideSheetTask.targetState);
                    return;
                }
                return;
            }
            case 7: {
                TaskHolder taskHolder = (TaskHolder)this.target;
                // The click is handled on the holder's queue instead of on the current thread.
                NavigationItemListener handleClick = new NavigationItemListener(10, taskHolder);
                ((TaskQueue)taskHolder.queue).execute(handleClick);
                return;
            }
            case 6: {
                NavigationUpdate updateMenuSelection = (NavigationUpdate)this.target;
                NavigationBinder navigationBinder = (NavigationBinder)updateMenuSelection.binder;
                if (navigationBinder != null) {
                    NavigationItem selectedMenuItem = (NavigationItem)updateMenuSelection.item;
                    NavigationView navigationView = (NavigationView)updateMenuSelection.navigationView;
                    navigationBinder.updateMenu(selectedMenuItem, navigationView, true);
                }
                return;
            }
            case 5: {
                PushIntentTask pushTask = (PushIntentTask)this.target;
                Intent intent = pushTask.intent;
                String action = intent.getAction();
                // This is the timeout path: it logs and completes the result with null so anything
                // waiting on it is released.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + action + " finishing.");
                pushTask.resultSource.trySetResult(null);
                return;
            }
            case 4: {
                PrefsWriter prefsWriter = (PrefsWriter)this.target;
                // The queue is locked for the whole join, so entries cannot change between reading
                // and writing.
                synchronized ((ArrayDeque)prefsWriter.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences)prefsWriter.prefs).edit();
                    String key = (String)prefsWriter.key;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Every entry, including the last, is followed by the separator, e.g. a, b
                    // with "," gives "a,b,"; an empty queue stores "".
                    for (String text : (ArrayDeque<String>)prefsWriter.queue) {
                        stringBuilder.append(text);
                        stringBuilder.append((String)prefsWriter.separator);
                    }
                    // commit() writes synchronously on the thread running this task.
                    editor.putString(key, stringBuilder.toString()).commit();
                }
                return;
            }
            case 3: {
                PushReceiver.processIntent((Intent)this.target);
                return;
            }
            case 2: {
                View viewToShow = (View)this.target;
                Context context = viewToShow.getContext();
                Class<InputMethodManager> clazz = InputMethodManager.class;
                Object service;
                // From API 23 the service is looked up by class; before that its name comes from
                // the ServiceCache map.
                if (Build.VERSION.SDK_INT >= 23) {
                    service = ServiceLookup.getSystemService(context, clazz);
                } else {
                    String serviceName;
                    if (Build.VERSION.SDK_INT >= 23) {
                        serviceName = ServiceLookup.getSystemServiceName(context, clazz);
                    } else {
                        serviceName = (String)ServiceCache.serviceNames.get(clazz);
                    }
                    service = serviceName != null ? context.getSystemService(serviceName) : null;
                }
                InputMethodManager inputMethodManager = (InputMethodManager)service;
                // The flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(viewToShow, 1);
                return;
            }
            case 1: {
                Activity activity = (Activity)this.target;
                // A finishing activity is never recreated.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 the plain recreate() is used directly.
                if (sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 the relaunch goes through the reflected requestRelaunch method;
                // other levels below 28 call recreate() with callbacks registered.
                boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                Method requestRelaunch = RecreateHelper.requestRelaunchActivityMethod;
                relaunch: {
                    // If any required reflected method or field is unavailable, the block is left
                    // and a plain recreate() runs instead.
                    if ((needsRelaunch && requestRelaunch == null) || (RecreateHelper.performStopActivity2ParamsMethod == null && RecreateHelper.performStopActivity3ParamsMethod == null)) {
                        break relaunch;
                    }
                    Object token;
                    Object activityThread;
                    Application application;
                    ActivityCallbacks activityCallbacks;
                    try {
                        token = RecreateHelper.tokenField.get(activity);
                        if (token == null) {
                            break relaunch;
                        }
                        activityThread = RecreateHelper.mainThreadField.get(activity);
                        if (activityThread == null) {
                            break relaunch;
                        }
                        application = activity.getApplication();
                        activityCallbacks = new ActivityCallbacks(activity);
                        // Callbacks are registered before the relaunch so they observe the
                        // activity's lifecycle events while it is recreated.
                        application.registerActivityLifecycleCallbacks(activityCallbacks);
                    }
                    catch (Throwable throwable) {
                        break relaunch;
                    }
                    Handler handler = RecreateHelper.mainHandler;
                    try {
                        handler.post(new ActivityPostTask(0, activityCallbacks, token));
                        try {
                            if (needsRelaunch) {
                                Object[] objectArray = new Object[9];
                                objectArray[0] = token;
                                objectArray[1] = null;
                                objectArray[2] = null;
                                objectArray[3] = Integer.valueOf(0);
                                objectArray[4] = Boolean.FALSE;
                                objectArray[5] = null;
                                objectArray[6] = null;
                                objectArray[7] = Boolean.FALSE;
                                objectArray[8] = Boolean.FALSE;
                                // The nine arguments start with the activity token; the order must
                                // match the reflected method's parameter list.
                                requestRelaunch.invoke(activityThread, objectArray);
                            } else {
                                activity.recreate();
                            }
                        }
                        finally {
                            // Posted in finally, so this follow-up task is queued even when the
                            // relaunch throws.
                            handler.post(new ActivityPostTask(application, false, activityCallbacks, 1));
                        }
                        // Returns only after the reflected path finished; any throw there falls
                        // through to the plain recreate.
                        return;
                    }
                    catch (Throwable throwable) {
                        // falls back to a plain recreate below
                    }
                }
                activity.recreate();
                return;
            }
            case 0: 
        }
        ((CarouselLayoutManager)this.target).n0();
    }
}
