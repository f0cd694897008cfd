/*
 * Caches the title and subtitle views of one result row for ResultsAdapter to fill, keeps the
 * adapter that created it in owner, and gives the whole row a click listener built with this
 * holder.
 */
package app.quiz.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clicks.IndexedClickListener;
import com.brisavio.computerknowledgetestapp.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ResultsAdapter owner;

    public ItemViewHolder(ResultsAdapter resultsAdapter, View view) {
        super(view);
        this.owner = resultsAdapter;
        this.titleView = view.findViewById(R.id.title);
        this.subtitleView = view.findViewById(R.id.subtitle);
        view.setOnClickListener(new IndexedClickListener(8, this));
    }
}
