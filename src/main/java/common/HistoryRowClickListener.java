/*
 * Builds an AlertDialog from the tapped row. The row's testN value becomes the title and is also
 * handed to the positive button's listener. The dialog is kept in the fragment's infoDialog field
 * before it is shown.
 */
package common;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import app.quiz.listeners.DismissDialogListener;
import app.quiz.listeners.HistoryFragment;
import app.quiz.listeners.ReattemptSetListener;

/**
 * A tap on a history row (code 2): a dialog offers the solutions of that attempt's set.
 */
public final class HistoryRowClickListener implements AdapterView.OnItemClickListener {
    public final int code;
    public final Object host;

    public HistoryRowClickListener(int code, Object host) {
        this.code = code;
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HistoryFragment fragment = (HistoryFragment) host;
        // The adapter's items are cursors moved to the tapped row; getColumnIndexOrThrow throws
        // IllegalArgumentException if the row has no testN column.
        Cursor row = (Cursor) parent.getItemAtPosition(position);
        String testName = row.getString(row.getColumnIndexOrThrow("testN"));
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(testName);
        builder.setMessage("To view the solution of this test, click on View Solution");
        builder.setPositiveButton("View Solution", new ReattemptSetListener(-1, this, testName));
        builder.setNeutralButton("Cancel", new DismissDialogListener(4, this));
        // Keeping the dialog on the fragment lets other code reach it while it is open; a later
        // tap replaces the reference.
        fragment.infoDialog = builder.create();
        fragment.infoDialog.show();
    }
}
