/*
 * Sends a click, by code, to one of three actions on target, whose type must match the code: a
 * ComputerQuizActivity for 6, an ItemViewHolder for 8, and any Activity for every other code, all
 * of which fall through to finish().
 */
package clicks;

import android.app.Activity;
import android.view.View;

import com.brisavio.computerknowledgetestapp.ComputerQuizActivity;

import app.quiz.listeners.ItemViewHolder;
import model.ListEntry;

/**
 * One click listener for several views, chosen by code: 5, 7 and 9 are the back texts in the
 * About, Help/Query and Settings toolbars, 6 the OK of the quiz result dialog, 8 a product row on
 * the Pro screen.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public IndexedClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 6 -> {
                ComputerQuizActivity activity = (ComputerQuizActivity) target;
                // If resultDialog is null or already closed, the click does nothing.
                if (activity.resultDialog != null && activity.resultDialog.isShowing()) {
                    activity.resultDialog.dismiss();
                }
            }
            case 8 -> {
                // The holder's current position picks the product, since holders are recycled.
                ItemViewHolder holder = (ItemViewHolder) target;
                int position = holder.getAdapterPosition();
                // -1 means the holder has no current adapter position; the tap is then ignored
                // instead of indexing items.
                if (position != -1) {
                    holder.owner.listener.launchPurchase((ListEntry) holder.owner.items.get(position));
                }
            }
            default -> ((Activity) target).finish();
        }
    }
}
