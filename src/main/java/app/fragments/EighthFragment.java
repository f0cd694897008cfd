/*
 * Inflates a fixed layout resource without attaching it to the container, then builds a
 * QuizDbHelper from the host context and calls initDatabase() before returning the view;
 * onDestroyView only defers to Fragment.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import data.QuizDbHelper;

public class EighthFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View View = inflater.inflate(2131427394, container, false);

        QuizDbHelper dbHelper = new QuizDbHelper(requireContext());
        dbHelper.initDatabase();

        return View;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
