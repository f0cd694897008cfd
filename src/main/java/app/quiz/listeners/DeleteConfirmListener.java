package app.quiz.listeners;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

/**
 * DialogInterface.OnClickListener for the "are you sure you want to delete?" dialog.
 * kind=0: confirmed delete — deletes the row by itemId from SQLite and refreshes the list.
 * Any other kind: cancel — just dismisses the deleteConfirmDialog.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	/**
	 * Kind 0 deletes the row; any other value only closes the dialog.
	 */
	public final int kind;
	public final DeleteDialogListener owner;

	public DeleteConfirmListener(DeleteDialogListener owner, int kind){
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		switch(this.kind){
			case 0: {
				HistoryFragment fragment = owner.owner.fragment;
				if(fragment.deleteConfirmDialog != null && fragment.deleteConfirmDialog.isShowing()){
					fragment.deleteConfirmDialog.dismiss();
				}
				// itemId is a long, so the where clause is always a plain number.
				long deletedRows = ((SQLiteDatabase)fragment._dbHelper.database).delete("quizHistTable", "_id = "+ owner.itemId, null);
				// Zero rows means no row had that id, and a failure toast is shown instead.
				if(deletedRows > 0){
					// A duration of 1 is Toast.LENGTH_LONG.
					Toast.makeText(fragment.requireContext(), "Selected test deleted successfully", 1).show();
					Cursor deleteCursor = fragment._dbHelper.getHistoryCursor();
					// A fresh cursor and adapter replace the list so the deleted row disappears.
					// Flag 2 is FLAG_REGISTER_CONTENT_OBSERVER.
					SimpleCursorAdapter deleteAdapter = new SimpleCursorAdapter(fragment.requireContext(), 2131427491, deleteCursor, fragment.from,fragment.to ,2);
					deleteAdapter.notifyDataSetChanged();
					CursorAdapter oldAdapter = (CursorAdapter) fragment.listView.getAdapter();
					fragment.listView.setAdapter(deleteAdapter);
					// The replaced list's cursor is closed.
					oldAdapter.changeCursor(null);
					// Deleting the last row brings back the empty view.
					fragment.emptyView.setVisibility(deleteCursor.getCount() > 0 ? View.GONE : View.VISIBLE);
				}
				else{
					Toast.makeText(fragment.requireContext(), "Something went wrong.", 1).show();
				}
				break;
			}
			default: {
				HistoryFragment fragment = owner.owner.fragment;
				if(fragment.deleteConfirmDialog != null && fragment.deleteConfirmDialog.isShowing()){
					fragment.deleteConfirmDialog.dismiss();
				}
				break;
			}
		}
	}
}
