/*
 * Lets the user set a temperature by scrolling a ruler and shows the value on the ruler and a
 * direction view. onAttach keeps the host as a TemperatureActivity, and onCreateView finds the
 * containers and wires the submit click. onViewCreated calls setupRuler, which builds the ruler
 * and direction view and registers this fragment for scroll callbacks and touches. Each scroll
 * offset reaches onValueChanged, which turns it into a temperature, stores it in the activity with
 * dataUnsaved set, and displays it. The dialog callbacks do nothing.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.monitor.activity.TemperatureActivity;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.chart.TemperatureDirectionView;
import com.daltalix.fhrinstruments.widget.ruler.ObserveHorizontalScrollView;
import com.daltalix.fhrinstruments.widget.ruler.ValueListener;
import com.daltalix.fhrinstruments.widget.ruler.WeightRulerView2;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 */
public class TemperatureHomeFragment extends Fragment implements ValueListener, ISimpleDialogListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Read once from the ruler in setupRuler and used as the divisor in onValueChanged; it is 0
     * until then.
     */
    float twoLineHeight;
    private String param1;
    private String param2;
    private View rootView;
    private TextView titleText;
    TemperatureActivity activity;
    private ObserveHorizontalScrollView scrollView;
    private TextView submitButton;
    private TemperatureDirectionView directionView;

    private WeightRulerView2 ruler;

    private RelativeLayout rulerContainer;
    private RelativeLayout directionContainer;
    public RelativeLayout leftContainer;
    public RelativeLayout centerContainer;
    public RelativeLayout rightContainer;


    public TemperatureHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TemperatureHomeFragment.
     */
    public static TemperatureHomeFragment newInstance(String param1, String param2) {
        TemperatureHomeFragment fragment = new TemperatureHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host is a TemperatureActivity.
        this.activity = (TemperatureActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private void setupRuler() {
        // The ruler width is the screen width minus DensityUtil.dip2px(activity, 50.0F).
        int width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(activity, 50.0F);
        ruler = new WeightRulerView2(activity, width);
        twoLineHeight = ruler.getmTwoLineHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rulerContainer.addView(ruler, params);
        // From here on, scroll changes arrive in onValueChanged.
        scrollView.setCallbacks(this);
        directionView = new TemperatureDirectionView(activity);
        directionContainer.addView(directionView);
        setupTouch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_temperature_home, container, false);
        titleText = (TextView) rootView.findViewById(R.id.id_title_txt);
        scrollView = (ObserveHorizontalScrollView) rootView.findViewById(R.id.temperature_scroll);
        leftContainer = (RelativeLayout) rootView.findViewById(R.id.temperature_left_container);
        rulerContainer = (RelativeLayout) rootView.findViewById(R.id.temperature_ruler_container);
        directionContainer = (RelativeLayout) rootView.findViewById(R.id.temperature_direction_container);
        centerContainer = (RelativeLayout) rootView.findViewById(R.id.temperature_center_container);
        rightContainer = (RelativeLayout) rootView.findViewById(R.id.temperature_right_container);
        submitButton = (TextView) rootView.findViewById(R.id.id_ok_txt);
        submitButton.setOnClickListener(new TemperatureHomeClickListener(this));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRuler needs the containers from onCreateView and the activity from onAttach, so it
        // runs here.
        setupRuler();
    }

    private void setupTouch() {
        scrollView.setOnTouchListener(new TemperatureHomeTouchListener(this));
    }

    @Override
    public void onValueChanged(int value) {
        float result = 0;
        // Negative offsets clamp to 0, so the lowest result is the ruler's minimum plus 1.
        if (value < 0) {
            value = 0;
        }
        // Every twoLineHeight pixels adds 0.1. With twoLineHeight 30 and value 300, 300 / 30 / 10
        // gives 1.0.
        result += value / twoLineHeight * 1.0f / 10;
        // US symbols force a '.' separator so Float.parseFloat can read the text back in any
        // locale. "#.0" rounds to one decimal, and 0 formats as ".0", which parseFloat still reads
        // as 0.0.
        DecimalFormat format = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
        float minValue = ruler.getMinWeight() + 1.0f;
        // Continuing the example, if getMinWeight returned 35 the result would be 1.0 + 36.0 =
        // 37.0.
        result = Float.parseFloat(format.format(result)) + minValue;
        activity.temperature = result;
        // Marks the activity's value as changed.
        activity.dataUnsaved = true;
        showTemperature(result);
    }

    public void showTemperature(float temperature) {
        // Updates both views with the same value; because it is public, it can also be called with
        // a value that did not come from the ruler.
        ruler.setmTextStr(temperature);
        directionView.setTempValue(temperature);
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

    public TextView getTitleText() {
        return titleText;
    }
}
