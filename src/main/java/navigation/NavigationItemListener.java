/*
 * One class for two callbacks whose targets differ: a MainActivity for drawer selections, and an
 * InAppQueryCallback whose owner is an Activity for the purchase answer. Drawer ids start the
 * matching screen, and purchase answers write the plan through l1_2.storePlan.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.android.billingclient.api.Purchase;
import com.brisavio.computerknowledgetestapp.AboutActivity;
import com.brisavio.computerknowledgetestapp.HelpQueryActivity;
import com.brisavio.computerknowledgetestapp.MainActivity;
import com.brisavio.computerknowledgetestapp.R;
import com.brisavio.computerknowledgetestapp.SettingsActivity;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import app.quiz.listeners.InAppQueryCallback;
import settings.AppPrefs;

/**
 * Code 22: the home screen's drawer, which opens the Pro, Settings, Help/Query and About screens
 * and closes. Code 23: the purchases found on the splash screen restore the Pro state.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener, x0.h {
    public final int code;
    public final Object target;

    public NavigationItemListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) target;
        int id = item.getItemId();
        if (id == R.id.nav_remove_ad) {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        } else if (id == R.id.nav_settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else if (id == R.id.nav_help) {
            activity.startActivity(new Intent(activity, HelpQueryActivity.class));
        } else if (id == R.id.nav_about) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        }
        // The drawer closes for every item, matched or not, and returning true marks the selection
        // as handled.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * A purchased product in the answer marks the app Pro again, with the details the About
     * screen shows.
     */
    @Override
    public final void c(x0.e result, List purchases) {
        // A nonzero result leaves the preferences as they were.
        if (result.a != 0) {
            return;
        }
        // The preferences come from the owner's context, because target here is the query callback
        // itself.
        AppPrefs prefs = new AppPrefs((Activity) ((InAppQueryCallback) target).owner, 1);
        // Every purchased entry is stored, so with several the last one's keys remain; unlike
        // l1_2, an answer with none does not clear the flag.
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            if (purchase.c() == 1) {
                l1_2.storePlan(prefs, purchase);
            }
        }
    }
}
