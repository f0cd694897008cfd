package app.quiz.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.dispatch.ActionRunnable;

import com.brisavio.computerknowledgetestapp.SubscriptionActivity;
import com.google.android.gms.internal.measurement.l1_2;

/**
 * mode 0 acts on the current text of statusText; mode 2 (the Back text) does what the back key
 * does. Any other mode just finishes the activity.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;
    public final int mode;

    public SubscriptionClickListener(SubscriptionActivity subscriptionActivity, int i) {
        this.mode = i;
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SubscriptionActivity subscriptionActivity = this.activity;
        switch (i) {
            case 0:
                // This matches the text set by OfflineRetryListener. The activity starts a fresh
                // copy of itself and finishes this one, so the page loads again.
                // The copy keeps where the screen was opened from: back after a splash visit still
                // leads home.
                if (subscriptionActivity.statusText.getText().toString().equals("After connecting to the internet, click here to reload this page")) {
                    subscriptionActivity.startActivity(new Intent(subscriptionActivity, (Class<?>) SubscriptionActivity.class).putExtra("cameFromWhichAct", subscriptionActivity.cameFromActivity));
                    subscriptionActivity.finish();
                    return;
                } else {
                    // Text other than the two known messages makes the tap do nothing.
                    if (subscriptionActivity.statusText.getText().toString().equals("You have already purchased the Pro Version. Click here to view the purchased details")) {
                        subscriptionActivity.toast = Toast.makeText(subscriptionActivity, "Checking...", Toast.LENGTH_LONG);
                        subscriptionActivity.toast.show();
                        androidx.emoji2.text.f_2 builder = new androidx.emoji2.text.f_2(subscriptionActivity);
                        builder.a = new e2.c_2();
                        builder.b = new com.applovin.impl.sdk.ad.g_2(21);
                        x0.a_2 client = builder.a();
                        // The new client replaces billingClient on the activity before connecting,
                        // so later callbacks use it. A follow-up is posted 4000 ms later.
                        subscriptionActivity.billingClient = client;
                        client.f(new l1_2(subscriptionActivity, false, client, 29));
                        subscriptionActivity.delayHandler = new Handler();
                        subscriptionActivity.delayHandler.postDelayed(new ActionRunnable(28, this), 4000L);
                        return;
                    }
                    return;
                }
            case 2:
                subscriptionActivity.onBackPressed();
                return;
            default:
                subscriptionActivity.finish();
                return;
        }
    }
}
