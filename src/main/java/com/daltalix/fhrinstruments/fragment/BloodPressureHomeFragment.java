/*
 * Lets the user set a blood pressure reading on two scrollable rulers and submit it. onCreateView
 * looks up the views. onViewCreated then gets the API service, builds both rulers, and wires
 * scroll callbacks, touch listeners and a delayed runnable, each a separate listener class that is
 * given this fragment. Those listeners and the host activity push values in through setSystolic,
 * setDiastolic and setBothValues; only setBothValues also runs updateLevelText, which stores
 * pressureLevel. Saving reads the two texts, asks for confirmation when a reading was already
 * stored today, and sends both values with pressureLevel to the service.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.monitor.activity.BloodPressureNewActivity;
import com.daltalix.fhrinstruments.monitor.activity.BloodPressureNewActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.ruler.BottomAlignedRulerView;
import com.daltalix.fhrinstruments.widget.ruler.ObserveHorizontalScrollView;
import com.daltalix.fhrinstruments.widget.ruler.WideRangeRulerView;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.text.SimpleDateFormat;

public class BloodPressureHomeFragment extends Fragment implements ISimpleDialogListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onAttach only when the host is BloodPressureNewActivity_. onResume reads its
     * leService and calls setStatusText, so this fragment expects that host.
     */
    BloodPressureNewActivity activity;
    ObserveHorizontalScrollView systolicScroll;
    ObserveHorizontalScrollView diastolicScroll;
    private String param1Value;
    private String param2Value;
    private View rootView;
    private RelativeLayout ruler1Container;
    private RelativeLayout ruler2Container;
    private RelativeLayout visibilityContainer;
    private TextView diastolicText;
    private TextView systolicText;
    private TextView statusText;
    private TextView resultText;
    private TextView submitButton;
    private int rulerWidth;
    double defaultDiastolic = 110;
    double defaultSystolic = 70;

    /**
     * Read from the systolic ruler in setupRulers and stays 0 until then.
     */
    float rulerTwoLineHeight;

    /**
     * Starts true. Each setter that writes a ruler value sets it to false, while clearValues
     * leaves it as it is.
     */
    public boolean dataChanged = true;
    private ApiService bloodPressureService;
    /**
     * Level from the last updateLevelText call, sent with every submission. It stays 0 if no level
     * has been computed yet.
     */
    private int pressureLevel;
    private int retryCount = 0;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BloodPressureHomeFragment.
     */
    public static BloodPressureHomeFragment newInstance(String param1, String param2) {
        BloodPressureHomeFragment fragment = new BloodPressureHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public BloodPressureHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check is against the generated subclass while the field holds the base type; any
        // other host leaves activity null.
        if (activity instanceof BloodPressureNewActivity_) {
            this.activity = (BloodPressureNewActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built by newInstance; the bare constructor
        // leaves both values null.
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_blood_pressure_home, container, false);
        ruler1Container = (RelativeLayout) rootView.findViewById(R.id.ruler1_container);
        ruler2Container = (RelativeLayout) rootView.findViewById(R.id.ruler2_container);
        visibilityContainer = (RelativeLayout) rootView.findViewById(R.id.visibility_container);
        systolicScroll = (ObserveHorizontalScrollView) rootView.findViewById(R.id.ruler1_scroll_view);
        diastolicScroll = (ObserveHorizontalScrollView) rootView.findViewById(R.id.ruler2_scroll_view);
        resultText = (TextView) rootView.findViewById(R.id.main_title);
        diastolicText = (TextView) rootView.findViewById(R.id.diastolic_text);
        systolicText = (TextView) rootView.findViewById(R.id.systolic_text);
        statusText = (TextView) rootView.findViewById(R.id.hint);
        submitButton = (TextView) rootView.findViewById(R.id.btn_submit);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before the submit listener below is attached, since submitReading calls this
        // service.
        bloodPressureService = ServiceSingleton.getInstance(getActivity());
        setupRulers();
        submitButton.setOnClickListener(new BloodPressureHomeClickListener(this));
    }

    private void setupRulers() {
        // The usable width is the screen width in pixels minus 50dp converted by DensityUtil, and
        // both rulers are built with this same width.
        rulerWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dipToPx(getActivity(), 50.0F);
        BottomAlignedRulerView systolicRuler = new BottomAlignedRulerView(getActivity(), rulerWidth);
        WideRangeRulerView diastolicRuler = new WideRangeRulerView(getActivity(), rulerWidth);

        systolicRuler.setPadding(0, DensityUtil.dipToPx(getActivity(), 2.0F), 0, 0);
        diastolicRuler.setPadding(0, DensityUtil.dipToPx(getActivity(), 2.0F), 0, 0);
        LinearLayout.LayoutParams rulerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dipToPx(getActivity(), 70.0F));
        ruler1Container.addView(systolicRuler, rulerParams);
        ruler2Container.addView(diastolicRuler, rulerParams);
        // Callbacks are bound only after both rulers sit in their containers.
        bindScrollCallbacks();

        rulerTwoLineHeight = systolicRuler.getTwoLineHeight();

        setupScrollListeners();
    }

    private void bindScrollCallbacks() {
        systolicScroll.setCallbacks(new SystolicRulerListener(this));
        diastolicScroll.setCallbacks(new DiastolicRulerListener(this));
    }

    private void setupScrollListeners() {
        systolicScroll.setOnTouchListener(new SystolicScrollTouchListener(this));
        diastolicScroll.setOnTouchListener(new DiastolicScrollTouchListener(this));
        // new Handler() binds to the looper of the calling thread, here the main thread from
        // onViewCreated. The runnable runs once, 100 ms later, instead of right away.
        new Handler().postDelayed(new BloodPressureScrollRunnable(this), 100);
    }

    public void onSaveClicked() {
        String systolic = systolicText.getText().toString();
        String diastolic = diastolicText.getText().toString();
        // Empty text on either ruler means no value was set yet, so nothing is sent and a toast
        // asks for a value.
        if (TextUtils.isEmpty(systolic) || TextUtils.isEmpty(diastolic)) {
            MyApp_.getInstance().showToast("请测试或选择你的血压值");
        } else {
            // If this user already stored a reading today, a dialog asks whether to overwrite it.
            // Its positive button comes back to onPositiveButtonClicked through the target
            // fragment with request code 42, and the negative button does nothing.
            if (hasSubmittedToday()) {
                confirmDialog = SimpleDialogFragment.createBuilder(getActivity(), getChildFragmentManager())
                        .setMessage("'血压'已有监测数据，是否覆盖已有的数据？")
                        .setPositiveButtonText("覆盖")
                        .setNegativeButtonText("放弃存储")
                        .setTargetFragment(this, 42)
                        .setTag("custom-tag")
                        .show();
            } else {
                // Integer.parseInt expects both texts to hold plain integers as written by the
                // setters.
                submitReading(Integer.parseInt(systolic), Integer.parseInt(diastolic));
            }
        }
    }

    /**
     * Compares the stored submitTime preference with the user id followed by today's date as
     * yyyy-MM-dd. For user id 17 the key is "17" followed by that date text, so a value stored by
     * another user or on another day gives false. An empty preference gives false without building
     * the key.
     */
    public boolean hasSubmittedToday() {
        boolean hasSubmitted = false;
        if (!TextUtils.isEmpty(PrefsUtils.getString(getActivity(), "submitTime"))) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String current = MyApp_.getInstance().getUserInfo().id + format.format(System.currentTimeMillis());
            hasSubmitted = current.equals(PrefsUtils.getString(getActivity(), "submitTime"));
        }
        return hasSubmitted;
    }

    public TextView getResultText() {
        return resultText;
    }

    public void setResultText(String text) {
        this.resultText.setText(text);
    }

    /**
     * Writes the value without recomputing the level, so pressureLevel keeps its old value until
     * setBothValues runs.
     */
    public void setSystolic(String text) {
        systolicText.setText(text);
        setDataChanged(false);
    }

    public void setDiastolic(String text) {
        diastolicText.setText(text);
        setDataChanged(false);
    }

    public void setBothValues(String systolic, String diastolic) {
        systolicText.setText(systolic);
        diastolicText.setText(diastolic);
        setDataChanged(false);
        updateLevelText();
    }

    public void clearValues() {
        systolicText.setText("");
        diastolicText.setText("");
    }

    public void setContainerVisible(int visibility) {
        // Only View.VISIBLE shows the container. Any other value, including View.INVISIBLE,
        // hides it with GONE.
        if (visibility == View.VISIBLE)
            visibilityContainer.setVisibility(View.VISIBLE);
        else
            visibilityContainer.setVisibility(View.GONE);
    }

    public boolean isDataChanged() {
        return dataChanged;
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    /**
     * Does nothing while either text is empty. Systolic 60–89 with diastolic 90–139 gives level 1.
     * Both values at or above their lower bounds but past either upper bound gives level 2, for
     * example 95 and 120. A value below its lower bound gives the bp_level3 text with level 0, for
     * example 55 and 120.
     */
    final void updateLevelText() {
        String systolic = systolicText.getText().toString();
        String diastolic = diastolicText.getText().toString();
        if (TextUtils.isEmpty(systolic) || TextUtils.isEmpty(diastolic)) {
            return;
        }
        int systolicValue = Integer.parseInt(systolic);
        int diastolicValue = Integer.parseInt(diastolic);

        if (systolicValue >= 60 && systolicValue <= 89 && diastolicValue >= 90 && diastolicValue <= 139) {
            statusText.setText(getString(R.string.bp_level1));
            pressureLevel = 1;
        } else if (systolicValue >= 60 && diastolicValue >= 90) {
            if (systolicValue > 89 || diastolicValue > 139) {
                statusText.setText(getString(R.string.bp_level2));
                pressureLevel = 2;
            }
        } else {
            statusText.setText(getString(R.string.bp_level3));
            pressureLevel = 0;
        }
    }

    /**
     * Returns true unless both texts are set and equal exactly 70 and 110. For example, 72 and 110
     * gives true, 70 and 110 gives false, and an empty text gives false.
     */
    public boolean hasNonDefaultValues() {
        String systolic = systolicText.getText().toString();
        String diastolic = diastolicText.getText().toString();
        if (TextUtils.isEmpty(systolic) || TextUtils.isEmpty(diastolic)) {
            return false;
        }
        return (Integer.parseInt(systolic) != 70 || Integer.parseInt(diastolic) != 110);
    }

    private void submitReading(int systolic, int diastolic) {
        // Sends the user id, both values, the activity's static launchCount and pressureLevel. The
        // two listener objects receive this fragment to handle the result or the error.
        bloodPressureService.getBloodPressure(MyApp_.getInstance().getUserInfo().id, systolic, diastolic, BloodPressureNewActivity.launchCount, pressureLevel, new BloodPressureSubmitListener(this), new BloodPressureSubmitErrorListener(this));
    }

    /**
     * Holds the confirmation dialog most recently shown by onSaveClicked.
     */
    private DialogFragment confirmDialog;

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Reads the texts again at click time. requestCode is not checked, so a positive click
        // from any dialog that targets this fragment submits.
        String systolic = systolicText.getText().toString();
        String diastolic = diastolicText.getText().toString();
        submitReading(Integer.parseInt(systolic), Integer.parseInt(diastolic));
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // While the activity has no leService, each resume writes the meter-initialising message
        // to the activity's status line.
        if (activity.leService == null) {
            activity.setStatusText(getString(R.string.init_blood_pressure_meter));
        }
    }
}
