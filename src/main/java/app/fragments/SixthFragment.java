/*
 * Shows a static screen: onCreateView inflates a single fixed layout resource unattached to the
 * container, and onDestroyView adds nothing to Fragment's teardown.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SixthFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131427400, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
