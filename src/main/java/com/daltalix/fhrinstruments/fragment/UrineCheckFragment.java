/*
 * Inflates fragment_urine_check and keeps the host activity as a UrineActivity. Once its views are
 * bound, it wires the check button and hides the checked label when the host's hasToday flag is
 * true.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.monitor.activity.UrineActivity;
import com.daltalix.fhrinstruments.util.Logger;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class UrineCheckFragment extends Fragment {

    @ViewById
    TextView checkButton;
    @ViewById
    TextView checkedLabel;

    UrineActivity urineActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        urineActivity = (UrineActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_urine_check, container, false);
        return view;
    }

    /**
     * Needs onAttach to have run, since it reads urineActivity; when hasToday is false the label
     * keeps the layout's own visibility.
     */
    @AfterViews
    void setupViews() {
        checkButton.setOnClickListener(new UrineCheckClickListener(this));
        Logger.debug("haschecked===" + urineActivity.hasToday);
        if (urineActivity.hasToday) {
            checkedLabel.setVisibility(View.GONE);
        }
    }
}
