/*
 * Shows the latest temperature reading, its status and a history chart. onCreateView casts the
 * host to TemperatureActivity, inflates the layout and adds two chart views scaled to the screen
 * width. It then calls loadTemperature at once, which requests data for the user id and param1.
 * The result listener can hand data to updateDisplay through dispatchTemperatureInfo.
 * updateDisplay takes the last chart entry as the current value, sets the value and status, and
 * passes the whole result to the main chart.
 */
package com.daltalix.fhrinstruments.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;
import com.daltalix.fhrinstruments.monitor.activity.TemperatureActivity;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.chart.TemperatureDateChartView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TemperatureDataFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TemperatureDataFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate; param1 is sent as the request key and param2 is not
     * read elsewhere in this class.
     */
    private String param1;
    private String param2;

    private TemperatureActivity activity;
    private TextView valueText;
    private TextView statusText;
    private ImageView statusIcon;
    private TemperatureDateChartView chartView;
    private RelativeLayout chartContainer;
    private RelativeLayout lowChartContainer;

    private ApiService dataService;


    public TemperatureDataFragment() {
        // Required empty public constructor
    }

    // Entry point for the result listener to hand over loaded data.
    static void dispatchTemperatureInfo(TemperatureDataFragment fragment, TemperatureInfo info) {
        // Package-level static bridge so other classes can reach updateDisplay.
        fragment.updateDisplay(info);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TemperatureDataFragment.
     */
    public static TemperatureDataFragment newInstance(String param1, String param2) {
        TemperatureDataFragment fragment = new TemperatureDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Throws ClassCastException if the host activity is not a TemperatureActivity.
        activity = (TemperatureActivity) getActivity();
        // A new service instance is created each time the view is created.
        dataService = new ApiService();
        View ret_view = inflater.inflate(R.layout.fragment_temperature_data, container, false);
        valueText = (TextView) ret_view.findViewById(R.id.temperature_value_text);
        statusText = (TextView) ret_view.findViewById(R.id.temperature_status_text);
        statusIcon = (ImageView) ret_view.findViewById(R.id.temperature_status_icon);
        lowChartContainer = (RelativeLayout) ret_view.findViewById(R.id.low_chart_container);
        chartContainer = (RelativeLayout) ret_view.findViewById(R.id.temperature_history_chart_container);
        chartView = new TemperatureDateChartView(activity);
        // Heights scale with screen width against a 480 px base. A 1080 px wide screen gives multi
        // 2.25 and height (int)(351 × 2.25) = 789.
        double multi = getResources().getDisplayMetrics().widthPixels * 1.0 / 480;
        int height = (int) (351.0 * multi);
        // The same params object sizes both charts, so both get this height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        chartContainer.addView(chartView, params);
        // Only chartView receives data in updateDisplay; this view gets none from this class.
        TemperatureDateChartView lowChartView = new TemperatureDateChartView(activity, true);
        lowChartContainer.addView(lowChartView, params);
        // The request is sent once per onCreateView, before the view is returned.
        loadTemperature();
        return ret_view;
    }


    private void loadTemperature() {
        dataService.getTemperatureByKey(MyApp_.getInstance().getUserInfo().id, param1
                , new TemperatureDataResultListener(this), new TemperatureDataErrorListener(this));
    }

    void updateDisplay(TemperatureInfo info) {
        // Null or empty data leaves the current display unchanged.
        if (info == null || info.chartList.size() == 0) {
            return;
        }

        // The last list entry is the current reading; with three entries, index 2 is used.
        TemperatureInfo.TemperaInfo temperatureInfo = info.chartList.get(info.chartList.size() - 1);
        valueText.setText(temperatureInfo.value + "");
        updateStatus(temperatureInfo.value);
        chartView.setTemperatureInfo(info);

    }

    private void updateStatus(double value) {
        // Only values strictly above 37.0 count as high, so 37.0 itself shows the normal text. The
        // else branch hides the icon but leaves the text colour as last set.
        if (value > 37.0) {
            statusText.setTextColor(Color.parseColor("#FE6E80"));
            statusIcon.setImageResource(R.drawable.rising);
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setText("偏高");
        } else {
            statusIcon.setVisibility(View.GONE);
            statusText.setText("正常");
        }
    }
}
