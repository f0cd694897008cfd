package app.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import db.QuizDbHelper;

public class TenthFragment extends Fragment {

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View View = inflater.inflate(2131427403, container, false);

        // A new helper is built on every inflation and not kept; prepare() runs before the view is
        // returned.
        QuizDbHelper dbHelper = new QuizDbHelper(I());
        dbHelper.prepare();

        return View;
    }

    @Override
    public final void y() {
        C = true;
    }
}
