/*
 * Static fragment that only inflates the fragment_consult_last layout, with no state or listeners.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ConsultLastFragment extends Fragment {

    public ConsultLastFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consult_last, container, false);

    }

}
