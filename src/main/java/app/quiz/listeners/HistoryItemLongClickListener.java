package app.quiz.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Holder wrapping the HistoryFragment host. Handles the long-press on a history row:
 * builds the outer "Delete?" dialog whose positive button leads to the confirmation dialog.
 */
public final class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {

	public final HistoryFragment fragment;

	public HistoryItemLongClickListener(HistoryFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long itemId){
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
		builder.setTitle("    Delete?");
		builder.setMessage("do you to delete this test?");
		builder.setPositiveButton("Delete", new DeleteDialogListener(this, itemId));
		builder.setNeutralButton("No", new DismissDialogListener(5, this));
		// Failures in create or show are printed only, and the long click is still consumed.
		try {
			fragment.infoDialog = builder.create();
			fragment.infoDialog.show();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		// Returning true consumes the long press, so no normal item click follows it.
		return true;
	}
}
