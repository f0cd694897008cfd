/*
 * Closes the screen this click listener sits on. Code 7 finishes the activity that hosts target as
 * a fragment. Every other code casts target to an Activity and finishes it directly.
 */
package actions;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The back texts of the result screen (code 6), the history list's empty view (code 7, target a
 * fragment) and the theory detail page (code 8): each closes its screen.
 */
public final class ResultBackListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public ResultBackListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (code == 7) {
            ((Fragment) target).requireActivity().finish();
        } else {
            ((Activity) target).finish();
        }
    }
}
