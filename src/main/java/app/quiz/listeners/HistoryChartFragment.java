/*
 * Reads the quiz history table and plots the total marks of each quiz as one labelled blue line,
 * with the newest quiz at x = 0 and shortened dates as X-axis labels. The database helper is
 * opened in onCreateView and closed in onDestroyView together with any pending toast. Chart
 * touches are handed to a ChartListener built with this fragment.
 */
package app.quiz.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brisavio.computerknowledgetestapp.R;

import java.util.ArrayList;

import callbacks.ChartListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.util.ChartUtils;
import data.QuizDbHelper;
import lecho.lib.hellocharts.view.LineChartView;

public class HistoryChartFragment extends Fragment {
	public QuizDbHelper dbHelper;

	public ArrayList dates;
	public ArrayList marks;
	public Toast toast;


	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Both resources are released when the view goes away because onCreateView creates a fresh
		// helper each time the view is rebuilt.
		if(toast != null)
		{
			toast.cancel();
		}
		if(dbHelper != null)
		{
			dbHelper.close();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_history_chart, container, false);

		LineChartView chart = rootView.findViewById(R.id.lineChartView);
		RelativeLayout chartLayout = rootView.findViewById(R.id.chartLayout);

		final ArrayList axisValues = new ArrayList();

		final ArrayList points = new ArrayList();
		dbHelper = new QuizDbHelper(requireContext());
		dbHelper.initDatabase();

		// Quiz dates, newest first, without their first 14 characters
		ArrayList quizDates = new ArrayList();
		// Each date must be at least 14 characters long, or substring throws
		// StringIndexOutOfBoundsException.
		Cursor dateCursor = ((SQLiteDatabase) dbHelper.database).rawQuery("SELECT qDate FROM quizHistTable ORDER BY _id DESC", null);
		if (dateCursor.moveToFirst()) {
			do {
				quizDates.add(dateCursor.getString(dateCursor.getColumnIndexOrThrow("qDate")).substring(14));
			} while (dateCursor.moveToNext());
		}
		dateCursor.close();
		dates = quizDates;

		// Total marks, newest first
		ArrayList scores = new ArrayList();
		// Both queries use ORDER BY _id DESC, so index i of marks belongs to the same row as index
		// i of dates; the loop below relies on this pairing.
		Cursor marksCursor = ((SQLiteDatabase) dbHelper.database).rawQuery("SELECT tMarks FROM quizHistTable ORDER BY _id DESC", null);
		if (marksCursor.moveToFirst()) {
			do {
				scores.add(marksCursor.getString(marksCursor.getColumnIndexOrThrow("tMarks")));
			} while (marksCursor.moveToNext());
		}
		marksCursor.close();
		marks = scores;

		// Example: rows with _id 1, 2 and 3 place row 3 at x = 0 and row 1 at x = 2. An empty
		// table skips the loop and the chart gets a line with no points.
		for(int i = 0; i < dates.size(); i++)
		{
			float num = (float)i;
			AxisValue axisValue = new AxisValue(num);
			axisValue.setLabel((String) dates.get(i));
			axisValues.add(axisValue);

			// Each stored mark must parse as a float, or Float.parseFloat throws
			// NumberFormatException and the view is never built.
			points.add(new PointValue(num, Float.parseFloat((String) marks.get(i))));
		}

		Line line = new Line(points);
		// setColor also sets the darkened colour of the selected point.
		line.setColor(ChartUtils.COLOR_BLUE);
		line.setHasLabels(true);

		ArrayList lines = new ArrayList();
		lines.add(line);

		LineChartData data = new LineChartData();
		data.setLines(lines);

		Axis axisX = new Axis();
		// The X axis shows the dates of axisValues (setValues turns the auto-generated values
		// off), without grid lines.
		axisX.setValues(axisValues);
		axisX.setHasLines(false);


		// Y axis (Vertical)
		Axis axisY = new Axis();
		// The Y axis keeps its auto-generated score labels, with grid lines.
		axisY.setHasLines(true);
		axisY.setName("Score");

		data.setAxisXBottom(axisX);
		data.setAxisYLeft(axisY);

		chart.setLineChartData(data);

		// The code 28 together with this fragment determines how the ChartListener responds to a
		// touched value.
		chart.setOnValueTouchListener(new ChartListener(28, this));

		return rootView;

	}


}
