/*
 * Shows a user's lipid history as one record in a grid through LipidDetailAdapter and as a
 * LipidChartView series. loadRecords either redisplays the cached lipidResult or sends a
 * LipidDetialReq with this fragment as both listeners, and onResponse passes the reply to
 * showResult. The lifecycle order matters: onAttach sets the activity used when onCreate builds
 * the adapter, onCreateView binds the views, and onActivityCreated attaches the adapter and adds
 * the chart that showResult draws into.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.request.LipidDetialReq;
import com.daltalix.fhrinstruments.bean.response.LipidDetail;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.FixScrollView;
import com.daltalix.fhrinstruments.widget.chart.LipidChartView;

import java.util.Collections;

public class LipidRecordChildFragment extends Fragment implements ErrorListener, Listener<Result<LipidDetail>> {
    private String param1;
    private String param2;
    Activity activity;
    private GridView recordGrid;
    private LinearLayout chartContainer;
    private LipidDetailAdapter adapter;
    private LipidChartView chartView;
    private FixScrollView scrollView;
    /**
     * The last response shown; loadRecords reuses it, and showResult compares it by identity to
     * decide whether to reverse.
     */
    private Result<LipidDetail> lipidResult;

    @Override
    public void onResponse(Result<LipidDetail> response) {
        showResult(response);
    }

    public static LipidRecordChildFragment newInstance(String param1, String param2) {
        LipidRecordChildFragment fragment = new LipidRecordChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public LipidRecordChildFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }

        // The adapter starts with no detail; activity was already set by onAttach, which runs
        // before onCreate.
        adapter = new LipidDetailAdapter(this, activity, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lipid_record, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        recordGrid = (GridView) view.findViewById(R.id.bloodrecordGridView);
        chartContainer = (LinearLayout) view.findViewById(R.id.recordChartFrameLayout);
        scrollView = (FixScrollView) view.findViewById(R.id.loodcontentScrollView);
    }

    static final String ARG_PARAM1 = "param1";
    static final String ARG_PARAM2 = "param2";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.activity = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recordGrid.setAdapter(adapter);
        // The chart is created with the current date, and showResult later gives it the shown
        // record's date and the full list.
        chartView = new LipidChartView(activity, null, DensityUtil.getCurrentDate());
        chartContainer.addView(chartView);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    public void showResult(Result<LipidDetail> response) {
        if (null != response && null != response.data) {
            // A null response, null data or an empty list each show a blank detail dated today,
            // and none of them touches the chart or the cache.
            if (response.data.isEmpty()) {
                LipidDetail detail = new LipidDetail(DensityUtil.getCurrentDate());
                adapter.updateDetail(detail);
            } else {
                // A newly received list is reversed in place once, and the last element after the
                // reversal is shown.
                // For example, a received [A, B, C] becomes [C, B, A], and A is displayed and
                // handed to the chart.
                if (lipidResult != response) {
                    Collections.reverse(response.data);
                }
                // Because the cache holds the reversed list, passing the same object again, as
                // loadRecords does, skips the reversal and keeps the order stable.
                lipidResult = response;
                LipidDetail detail = response.data.get(response.data.size() - 1);
                adapter.updateDetail(detail);
                chartView.setData(detail.getAddTime());
                chartView.setLipidDetails(response.data);
            }
        } else {
            LipidDetail detail = new LipidDetail(DensityUtil.getCurrentDate());
            adapter.updateDetail(detail);
        }
    }

    public void loadRecords(String para, boolean forceRefresh) {
        // A non-empty cache is redisplayed without a request unless forceRefresh is true;
        // otherwise a request goes out with user id 0 when no user info is held.
        if (lipidResult != null && lipidResult.data != null && !lipidResult.data.isEmpty() && !forceRefresh) {
            showResult(lipidResult);
            return;
        }
        UserInfo info = MyApp_.getInstance().getUserInfo();
        int uid = info == null ? 0 : info.id;
        Logger.debug("mParam1---->" + param1);
        LipidDetialReq req = new LipidDetialReq<>(uid, para);
        req.requestInfo(false, false, false, new LipidDetailTypeToken(this).getType(), this, this);
    }



    public boolean isScrolledToTop() {
        // False while the scroll view is not yet bound.
        return scrollView != null && scrollView.getScrollY() <= 0;
    }
}
