package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows the confirmation dialog ("Yes delete / No") when the user taps "Delete" in the
 * outer long-click dialog. Captures itemId (the clicked row) so the actual DB delete can target
 * the right row after the user confirms.
 */
public final class DeleteDialogListener implements DialogInterface.OnClickListener {

	public final HistoryItemLongClickListener owner;
	/**
	 * Both confirm buttons share this instance, which is how the row id reaches the delete.
	 */
	public final long itemId;

	public DeleteDialogListener(HistoryItemLongClickListener owner, long itemId){
		this.owner = owner;
		this.itemId = itemId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		HistoryFragment fragment = owner.fragment;
		// The first dialog is closed before the confirmation opens, so only one dialog is showing.
		if(fragment.infoDialog != null && fragment.infoDialog.isShowing()){
			fragment.infoDialog.dismiss();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
		builder.setTitle("    Are your sure?");
		builder.setMessage("do you to delete this test?");
		builder.setPositiveButton("Yes delete", new DeleteConfirmListener(this, 0));
		builder.setNeutralButton("No", new DeleteConfirmListener(this, 1));
		// The confirmation is stored in deleteConfirmDialog because DeleteConfirmListener dismisses it
		// through that field.
		fragment.deleteConfirmDialog = builder.create();
		fragment.deleteConfirmDialog.show();
	}
}
