/*
 * Shows one blood sugar entry as a grid and a chart inside a scroll view. initContent creates both
 * views empty. When param1 holds a time value, loadData asks the service for the current user's
 * readings at that time, and listener objects given this fragment handle the response.
 * isScrolledToTop lets the history pager check whether this page is scrolled to its top.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.MyGridView;
import com.daltalix.fhrinstruments.widget.chart.BloodSugarChartView;

import java.util.ArrayList;

public class BloodSugarDetailFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1Value;
    private String param2Value;
    private ScrollView scrollView;

    private LinearLayout chartContainer;
    private MyGridView gridView;
    /**
     * Package-private, like the adapter and service below, so other classes in this package can
     * reach them.
     */
    BloodSugarChartView chartView;
    BloodSugarDetailAdapter gridAdapter;
    ApiService bloodSugarService;
    public BloodSugarDetailFragment() {
        // Required empty public constructor
    }

    public static BloodSugarDetailFragment newInstance(String param1, String param2) {
        BloodSugarDetailFragment fragment = new BloodSugarDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_sugar_history_item, container, false);
        chartContainer = (LinearLayout) view.findViewById(R.id.chart_container);
        gridView = (MyGridView) view.findViewById(R.id.gridview);
        scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here rather than in onCreate, and this must happen before initContent, which checks
        // param1Value to decide whether to load.
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
        initContent();
    }

    private void initContent() {
        // The adapter starts with null data and the chart with an empty list.
        gridAdapter = new BloodSugarDetailAdapter(this, getActivity(), null);
        gridView.setAdapter(gridAdapter);
        chartView = new BloodSugarChartView(getActivity(), new ArrayList<>());
        chartContainer.addView(chartView);
        // Fetched before loadData below uses it.
        bloodSugarService = ServiceSingleton.getInstance(getActivity());
        // Without a param1 time the page stays empty and no request is made.
        if (!TextUtils.isEmpty(param1Value)) {
            loadData(param1Value);
        }
    }

    /**
     * Returns false before onCreateView has set the scroll view, and true when the vertical offset
     * is 0 or less.
     */
    public boolean isScrolledToTop() {
        if (scrollView == null) {
            return false;
        } else {
            return scrollView.getScrollY() <= 0;
        }
    }

    private void loadData(String time) {
        // The user id is turned into a string by concatenating it with an empty string.
        bloodSugarService.getBloodSugarByKeys(MyApp_.getInstance().getUserInfo().id + "", time,
                new BloodSugarDetailListener(this), new BloodSugarDetailErrorListener(this));
    }
}
