/*
 * Shows a list of ListEntry items in a RecyclerView. Each row inflates row_item into an
 * ItemViewHolder, and binding sets the entry's title and its group's name. The caller's list is
 * stored as given, and getItemCount reads its size on each call.
 */
package app.quiz.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import com.brisavio.computerknowledgetestapp.R;
import handlers.ItemClickHandler;
import model.EntryGroup;
import model.ListEntry;

public final class ResultsAdapter extends RecyclerView.Adapter {
    public final ItemClickHandler listener;
    /**
     * A raw list: every element must be a ListEntry, because onBindViewHolder casts each one.
     */
    public final java.util.ArrayList items;

    public ResultsAdapter(java.util.ArrayList arrayList, ItemClickHandler itemHandler) {
        this.items = arrayList;
        this.listener = itemHandler;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_item, viewGroup, false);
        return new ItemViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ListEntry entry = (ListEntry) this.items.get(i);
        itemViewHolder.titleView.setText(entry.title);
        EntryGroup group = entry.getGroup();
        // An entry whose getGroup() returns null throws NullPointerException here, before the
        // subtitle is set.
        Objects.requireNonNull(group);
        itemViewHolder.subtitleView.setText(group.name);

    }
}
