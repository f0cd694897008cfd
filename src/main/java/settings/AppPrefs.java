/*
 * Wraps one SharedPreferences file in named getters and setters. Each setter opens its own editor
 * and calls apply, so the new value is seen at once in memory and saved in the background.
 * Counters read the current value and write it back plus one. Getters fall back to 0 or false for
 * keys never written.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's one preferences file. Every Pro check reads the single purchase flag that
 * PurchaseResultHandler sets through setPurchased(true); the offline tries share one counter.
 */
public final class AppPrefs {

    public static final String FILE_NAME = "compKngAppSpFile";

    /**
     * Every instance opens the same file, so values written through one are read by all.
     */
    public final SharedPreferences preferences;
    /**
     * Null unless markAlreadyRated has staged changes that save has not yet written.
     */
    public SharedPreferences.Editor pendingEditor;

    /**
     * mode is kept by every caller at 1 and selects nothing.
     */
    public AppPrefs(Context context, int mode) {
        // MODE_PRIVATE keeps the file readable by this app alone.
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public final boolean isPurchased() {
        return preferences.getBoolean("ProPurchased", false);
    }

    public final void setPurchased(boolean purchased) {
        preferences.edit().putBoolean("ProPurchased", purchased).apply();
    }

    public final void savePurchaseToken(String token) {
        preferences.edit().putString("PurchaseTK", token).apply();
    }

    /**
     * isPro and every check below it through isSubscribed return this same flag, so setting it
     * turns all of them on at once.
     */
    public final boolean isPro() {
        return isPurchased();
    }

    public final boolean isProUser() {
        return isPurchased();
    }

    public final boolean isProPurchased() {
        return isPurchased();
    }

    public final boolean isAdFree() {
        return isPurchased();
    }

    public final boolean hasTrial() {
        return isPurchased();
    }

    public final boolean hasOfflineAccess() {
        return isPurchased();
    }

    public final boolean isLifetimePro() {
        return isPurchased();
    }

    public final boolean isLifetimePurchased() {
        return isPurchased();
    }

    public final Boolean isSubscribed() {
        // The flag is boxed from a primitive, so this Boolean is never null.
        return isPurchased();
    }

    /**
     * Offline tries that were turned away; above 20 the app opens offline as well.
     */
    public final int getOfflineUsageCount() {
        return preferences.getInt("OfflineCount", 0);
    }

    public final void recordOfflineUsage() {
        // Each call adds one, and nothing here resets the count.
        preferences.edit().putInt("OfflineCount", getOfflineUsageCount() + 1).apply();
    }

    /**
     * Submitted quizzes; the rating prompt and the interstitials go by this count.
     */
    public final int getQuizCount() {
        return preferences.getInt("StoreNoOfQuizR", 0);
    }

    public final void incrementQuizCount() {
        preferences.edit().putInt("StoreNoOfQuizR", getQuizCount() + 1).apply();
    }

    public final int getLaunchCount() {
        return preferences.getInt("LaunchCount", 0);
    }

    public final int getUsageDays() {
        return preferences.getInt("UsageDays", 0);
    }

    /**
     * One start of the app: the launch count goes up by one, the usage days by one on a day
     * other than the stored one.
     */
    public final void recordLaunch() {
        // The day is formatted in the device time zone with US digits, so it compares as the same
        // text all day long.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        SharedPreferences.Editor editor = preferences.edit().putInt("LaunchCount", getLaunchCount() + 1);
        // On the first launch no UsageDay is stored, so that launch counts a day: a fresh install
        // ends with LaunchCount 1 and UsageDays 1, and a second launch on the same day raises only
        // LaunchCount, to 2.
        if (!today.equals(preferences.getString("UsageDay", null))) {
            editor.putInt("UsageDays", getUsageDays() + 1).putString("UsageDay", today);
        }
        // Both counts and the day go out in one apply.
        editor.apply();
    }

    public final int getVisitCount() {
        return preferences.getInt("TheoryVisits", 0);
    }

    public final void recordVisit() {
        preferences.edit().putInt("TheoryVisits", getVisitCount() + 1).apply();
    }

    public final void onResultShown() {
        // ResultShown has no getter here; each call adds one.
        preferences.edit().putInt("ResultShown", preferences.getInt("ResultShown", 0) + 1).apply();
    }

    /**
     * TheoryActivity opens on this chapter.
     */
    public final void saveChapter(int chapter) {
        preferences.edit().putInt("TCtoShow", chapter).apply();
    }

    public final void setQuizTime(String time) {
        preferences.edit().putString("QuizTime", time).apply();
    }

    public final void selectSet(String set) {
        preferences.edit().putString("QuizSet", set).apply();
    }

    public final void markRated() {
        preferences.edit().putBoolean("StoreAlreadyRated", true).apply();
    }

    /**
     * RateCounter counts the prompts answered without a rating since the last reset.
     */
    public final void resetRateCounter() {
        preferences.edit().putInt("RateCounter", 0).apply();
    }

    public final void markRatePromptShown() {
        // Raises RateCounter by one for each prompt; resetRateCounter and markAlreadyRated set it
        // back to 0.
        preferences.edit().putInt("RateCounter", preferences.getInt("RateCounter", 0) + 1).apply();
    }

    public final void markFeedbackGiven() {
        preferences.edit().putBoolean("FeedbackGiven", true).apply();
    }

    /**
     * "Already rated": markAlreadyRated stages the rated flag and a cleared counter; save
     * writes them.
     */
    public final void markAlreadyRated() {
        // Nothing is written until save, and a second call before save replaces the staged editor.
        pendingEditor = preferences.edit().putBoolean("StoreAlreadyRated", true).putInt("RateCounter", 0);
    }

    public final void save() {
        if (pendingEditor != null) {
            pendingEditor.apply();
            // Cleared after apply, so a repeated save writes nothing a second time.
            pendingEditor = null;
        }
    }

    public final void setEasyMode(boolean on) {
        // The mode and font flags are independent keys; setting one does not clear the others, so
        // keeping only one on is left to the callers.
        preferences.edit().putBoolean("EasyLMode", on).apply();
    }

    public final void setMediumMode(boolean on) {
        preferences.edit().putBoolean("MediumLMode", on).apply();
    }

    public final void setHardMode(boolean on) {
        preferences.edit().putBoolean("HardLMode", on).apply();
    }

    public final void setSmallFont(boolean on) {
        preferences.edit().putBoolean("smFontMode", on).apply();
    }

    public final void setNormalFont(boolean on) {
        preferences.edit().putBoolean("nFontMode", on).apply();
    }

    public final void setLargeFont(boolean on) {
        preferences.edit().putBoolean("lFontMode", on).apply();
    }
}
