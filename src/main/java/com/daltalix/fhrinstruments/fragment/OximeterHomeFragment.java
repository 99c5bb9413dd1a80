/*
 * Screen for a live oximeter reading, driven by its host OximeterNewActivity. The host is captured
 * in onAttach, and the public setters let it push status text, warnings, tips and real-time
 * samples into the views. onCreateView finds the views and onViewCreated adds a circle view and a
 * real-time line view and fetches ApiService, so the setters need those steps done first. The
 * action button is a two-step control: in edit mode it asks the host to prepare the view and, on
 * success, becomes a save button; in save mode it asks the host to save.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.OximeterNewActivity;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.chart.OxygenCircleView;
import com.daltalix.fhrinstruments.widget.chart.OxygenRealTimeLineView;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OximeterHomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OximeterHomeFragment extends Fragment implements View.OnClickListener, ISimpleDialogListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String title;
    private String subtitle;

    /**
     * These are the values for currentMode; nothing in this class sets it back to modeEdit once it
     * has become modeSave.
     */
    public final int modeEdit = 1;
    public final int modeSave = 2;

    public int currentMode = modeEdit;

    private TextView statusView;
    private TextView primaryValueView;
    private TextView secondaryValueView;
    private TextView tipView;
    private TextView actionButton;
    private TextView titleView;

    private FrameLayout chartContainer;
    private LinearLayout circleContainer;
    private ApiService dataService;

    private OxygenRealTimeLineView realTimeLineView;
    private OximeterNewActivity host;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OximeterHomeFragment.
     */
    public static OximeterHomeFragment newInstance(String param1, String param2) {
        OximeterHomeFragment fragment = new OximeterHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity attaches this fragment, and
        // every host call below relies on it.
        host = (OximeterNewActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // title and subtitle come from the newInstance arguments and stay null when no
            // arguments were set.
            title = getArguments().getString(ARG_PARAM1);
            subtitle = getArguments().getString(ARG_PARAM2);
        }
    }

    // 设置动作按钮文字
    public void setActionText(String actionText) {
        // actionButton is found in onCreateView, so this setter and the two style setters throw
        // NullPointerException if called before then.
        actionButton.setText(actionText);
    }

    // 设置编辑按钮样式
    public void setEditStyle() {
        actionButton.setBackgroundResource(R.drawable.btn_editrecord);
    }

    // 设置保存按钮样式
    public void setSaveStyle() {
        actionButton.setBackgroundResource(R.drawable.btn_addcase);
    }

    private View rootView;

    private void setupViews() {
        actionButton.setOnClickListener(this);
        // Both views are added in code to containers found in onCreateView; realTimeLineView is
        // kept in a field because setRealTimeValue feeds it.
        OxygenCircleView circleView = new OxygenCircleView(getActivity());
        circleContainer.addView(circleView);

        realTimeLineView = new OxygenRealTimeLineView(getActivity());
        chartContainer.addView(realTimeLineView);

        dataService = ServiceSingleton.getInstance(this.getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_oximeter_home, container, false);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        statusView = (TextView) rootView.findViewById(R.id.tv_status);
        primaryValueView = (TextView) rootView.findViewById(R.id.first_value);
        tipView = (TextView) rootView.findViewById(R.id.third_value);
        secondaryValueView = (TextView) rootView.findViewById(R.id.fourth_value);
        actionButton = (TextView) rootView.findViewById(R.id.tv_action);

        circleContainer = (LinearLayout) rootView.findViewById(R.id.ll_circle_container);
        chartContainer = (FrameLayout) rootView.findViewById(R.id.ll_real_time_container);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }


    @Override
    public void onPositiveButtonClicked(int requestCode) {

    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_action:
                if (currentMode == modeEdit) {
                    // The fragment switches to save mode only when host.initView returns true; on
                    // false the text and mode stay as they are, so a later click tries again.
                    if (host.initView()) {
                        setActionText("保存");
                        currentMode = modeSave;
                    }
                } else {
                    // In save mode, each click calls host.saveData again, because the mode is not
                    // reset here.
                    submitData();
                }
                break;
        }
    }


    public void submitData() {
        host.saveData();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setRealTimeValue(int value) {
        // Each call appends one value to the line view, which exists only after onViewCreated has
        // run setupViews.
        realTimeLineView.addValue(value);
    }

    public void setStatusText(String statusText) {
        // The colour is applied on every call, so status text always uses the same highlight
        // colour as the warning text.
        statusView.setTextColor(Color.parseColor("#FE7F8B"));
        statusView.setText(statusText);
    }

    public void setWarningText(String warningText){
        // Both value views get the highlight colour, but only primaryValueView receives the text;
        // secondaryValueView keeps whatever it showed before.
        primaryValueView.setTextColor(Color.parseColor("#FE7F8B"));
        secondaryValueView.setTextColor(Color.parseColor("#FE7F8B"));
        primaryValueView.setText(warningText);
    }

    public void setTipText(String tipText) {
        tipView.setText(tipText);
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no bleManager on the host, the action button is hidden and the insert-finger string
        // goes to host.setStatusText. This check reruns on every resume, and the button is not
        // made visible again here.
        if (host.bleManager == null) {
            actionButton.setVisibility(View.GONE);
            host.setStatusText(getString(R.string.oximeter_insert_finger_on_white_tip));
        }
    }
}
