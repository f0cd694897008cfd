/*
 * Shows the saved quiz history as a list. onCreateView opens QuizDbHelper, binds its history
 * cursor to the list through a SimpleCursorAdapter, counts the rows of quizHistTable to decide
 * whether the empty label shows, and attaches tap and long-press handlers that receive this
 * fragment. onDestroyView later releases the cursor and closes the same helper, so the helper
 * created here must stay in _dbHelper for the whole life of the view.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import actions.ResultBackListener;
import common.HistoryRowClickListener;
import com.brisavio.computerknowledgetestapp.R;
import data.QuizDbHelper;

public class HistoryFragment extends androidx.fragment.app.Fragment {

    public QuizDbHelper _dbHelper;
    public ListView listView;
    public TextView emptyView;
    public AlertDialog infoDialog;
    public AlertDialog deleteConfirmDialog;
    /**
     * Paired with to by index: the k-th cursor column fills the k-th view, so "_id" goes to
     * testNumber and "tMarks" goes to percentage. Both arrays must keep the same length and order,
     * and CursorAdapter also needs the "_id" column in the cursor.
     */
    public final String[] from = {"_id","testN","tQuestions","correct","wrong","qSkipped","tMarks","qDate"};
    public final int[] to = {R.id.testNumber,R.id.totalQuestions,R.id.totalMarks,R.id.totalCorrect,R.id.totalWrong,R.id.unanswered,R.id.percentage,R.id.date};
    /**
     * -1 means no count was obtained. It stays at its previous value if the count query throws.
     */
    public long numRows = -1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_result, container, false);
        listView = rootView.findViewById(R.id.result_listView);
        emptyView = rootView.findViewById(R.id.empty);
        _dbHelper = new QuizDbHelper(requireContext());
        QuizDbHelper dbHelper = _dbHelper;
        dbHelper.initDatabase();
        Cursor cursor = dbHelper.getHistoryCursor();

        // FLAG_REGISTER_CONTENT_OBSERVER makes the adapter watch the cursor for content changes.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(requireContext(), R.layout.adapter_layout,
                cursor, from, to, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);


        try {
            numRows = DatabaseUtils.queryNumEntries(_dbHelper.getReadableDatabase(), "quizHistTable");
        }catch (Exception e){
            e.printStackTrace();
        }

        // The empty label hides only when at least one row was counted. An empty table or a count
        // that was never obtained leaves it visible.
        if(numRows!=-1 && numRows>0){
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }

        emptyView.setOnClickListener(new ResultBackListener(7, this));

        listView.setOnItemClickListener(new HistoryRowClickListener(2, this));

        listView.setOnItemLongClickListener(new HistoryItemLongClickListener(this));



        return rootView;
    }

    /**
     * Dismisses any dialog still on screen so it does not outlive this fragment's view, and closes
     * the list's cursor and the database.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if(infoDialog!=null && infoDialog.isShowing()){
            infoDialog.dismiss();
        }
        if(deleteConfirmDialog!=null && deleteConfirmDialog.isShowing()){
            deleteConfirmDialog.dismiss();
        }
        ((CursorAdapter) listView.getAdapter()).changeCursor(null);
        // The cursor was released just above, so the database closes only after nothing reads from
        // it.
        _dbHelper.close();
    }
}
