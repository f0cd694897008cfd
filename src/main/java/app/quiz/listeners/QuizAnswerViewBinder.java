/*
 * Fills two text views in each row of quiz results shown through a SimpleCursorAdapter. One view
 * gets the correct option as a letter. The other gets the option the user chose, coloured by
 * whether it equals the correct one. Both views read string columns from the cursor's current row,
 * where the code maps "0" to "3" onto options A to D.
 */
package app.quiz.listeners;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.brisavio.computerknowledgetestapp.R;

public final class QuizAnswerViewBinder implements SimpleCursorAdapter.ViewBinder {

    /**
     * Returning true tells the adapter that this binder has set the view itself. Returning false,
     * for any other view id, lets the adapter apply its default binding for that column.
     */
    @Override
    public final boolean setViewValue(View view, Cursor cursor, int i) {

        if (view.getId() == R.id.sChosenTvCQ) {

            // The column index is looked up by name on each call; getColumnIndexOrThrow throws
            // IllegalArgumentException if the cursor has no ansT column.
            String correctAnswer = cursor.getString(cursor.getColumnIndexOrThrow("ansT"));

            // Unknown values leave the text unchanged
            if (correctAnswer.equals("0")) {
                ((TextView) view).setText("Option-> A");
            } else if (correctAnswer.equals("1")) {
                ((TextView) view).setText("Option-> B");
            } else if (correctAnswer.equals("2")) {
                ((TextView) view).setText("Option-> C");
            } else if (correctAnswer.equals("3")) {
                ((TextView) view).setText("Option-> D");
            }

            return true;

        } else if (view.getId() == R.id.sChosenOp) {

            // Both columns are needed because the chosen option is compared with the correct one
            // as strings, so "2" matches only "2" and not, for example, "02".
            String userAnswer = cursor.getString(cursor.getColumnIndexOrThrow("qChosenOp"));
            String correctAnswer = cursor.getString(cursor.getColumnIndexOrThrow("ansT"));

            // Example: qChosenOp "2" with ansT "2" shows "Option-> C" on the match colour; with
            // ansT "1" it shows the same text on the mismatch colour.
            if (userAnswer.equals("0")) {

                ((TextView) view).setText("Option-> A");

                if (userAnswer.equals(correctAnswer)) {

                    // parseColor throws IllegalArgumentException on a malformed string; the catch
                    // keeps the old background instead of failing the bind.
                    try {
                        ((TextView) view).setBackgroundColor(Color.parseColor("#498D23"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        ((TextView) view).setBackgroundColor(Color.parseColor("#C74F42"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (userAnswer.equals("1")) {

                ((TextView) view).setText("Option-> B");

                if (userAnswer.equals(correctAnswer)) {

                    try {
                        ((TextView) view).setBackgroundColor(Color.parseColor("#498D23"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        ((TextView) view).setBackgroundColor(Color.parseColor("#C74F42"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (userAnswer.equals("2")) {

                ((TextView) view).setText("Option-> C");

                if (userAnswer.equals(correctAnswer)) {

                    try {
                        ((TextView) view).setBackgroundColor(Color.parseColor("#498D23"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        ((TextView) view).setBackgroundColor(Color.parseColor("#C74F42"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (userAnswer.equals("3")) {

                ((TextView) view).setText("Option-> D");

                if (userAnswer.equals(correctAnswer)) {

                    try {
                        ((TextView) view).setBackgroundColor(Color.parseColor("#498D23"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        ((TextView) view).setBackgroundColor(Color.parseColor("#C74F42"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {

                ((TextView) view).setText("Not answered");
                // Any value outside "0" to "3" is shown as unanswered with a third colour. Every
                // branch sets a background, so a recycled row never keeps the previous row's
                // colour.
                try {
                    ((TextView) view).setBackgroundColor(Color.parseColor("#9A9393"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;

        } else {

            // Other views in the row fall back to the adapter's own binding.
            return false;
        }
    }
}
