/*
 * Waits for the AppLovin SDK to finish initialising, then sets up the native ad on the
 * QuizSolutionsActivity it was constructed with.
 */
package app.quiz.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.computerknowledgetestapp.QuizSolutionsActivity;

public final class QuizSolutionsSdkListener implements AppLovinSdk.SdkInitializationListener {
    public final QuizSolutionsActivity activity;

    public QuizSolutionsSdkListener(final QuizSolutionsActivity quizSolutionsActivity) {
        this.activity = quizSolutionsActivity;
    }

    /**
     * The configuration argument is never read; completion alone triggers the ad setup.
     */
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        QuizSolutionsActivity.setupNativeAd(activity);
    }
}
