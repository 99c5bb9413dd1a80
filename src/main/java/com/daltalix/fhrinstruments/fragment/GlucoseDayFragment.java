/*
 * Shows one day of blood glucose readings on a horizontally scrolling chart, with buttons to step
 * one day back or forward. initViews sets currentDate to now, labels it, builds the charts and
 * requests data; each step relabels the date and requests again. Requests go to
 * ApiService.getSugarHistory with chart mode 0, and showGlucoseData puts a returned list into the
 * chart. The static formatDate methods are also used by the week and month fragments to build
 * their request dates.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.BloodGlucoseInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.chart.BloodGlucoseChartView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class GlucoseDayFragment extends Fragment {
    public static final int[] weekDayLabelIds = new int[]{
            R.color.blood_suger_1,
            R.color.blood_suger_2,
            R.color.blood_suger_3,
            R.color.blood_suger_4,
            R.color.blood_suger_5,
            R.color.blood_suger_6,
            R.color.blood_suger_7,
    };
    @ViewById
    TextView dateText;
    @ViewById
    ImageButton prevButton;
    @ViewById
    ImageButton nextButton;
    Calendar currentDate;
    @ViewById
    HorizontalScrollView scrollView;
    @ViewById
    FrameLayout chartContainer;

    @Bean
    ApiService remoteService;

    private BloodGlucoseChartView chartView;
    List<BloodGlucoseInfo> glucoseList = new ArrayList<>();

    @AfterViews
    void initViews() {
        currentDate = Calendar.getInstance();
        dateText.setText(formatDate(currentDate));
        setupChart();
        loadGlucoseData();
    }

    private void setupChart() {
        // Mode 0 matches the last argument of the day request; the week and month fragments pair 1
        // and 2 the same way.
        chartView = new BloodGlucoseChartView(getActivity(), 0);
        // Chart height keeps a 480 to 388 ratio to screen width: a screen 1080 pixels wide gives
        // 1080 / 480 * 388 = 873 pixels.
        int height = (int) (getResources().getDisplayMetrics().widthPixels * 1.0 / 480 * 388);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        // Half of the chart's getHorizontal value pads each side of the scroll view, and the
        // second chart gets matching margins below so the two line up.
        scrollView.setPadding(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);
        // A HorizontalScrollView holds a single child, so any earlier chart is removed before the
        // new one is added.
        scrollView.removeAllViews();
        scrollView.addView(chartView, lp);
        // The second chart, built with the boolean constructor, sits in chartContainer at the same
        // height and receives no data here.
        BloodGlucoseChartView chartView2 = new BloodGlucoseChartView(getActivity(), true);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        lp2.setMargins(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);
        chartContainer.addView(chartView2, lp2);
    }

    public static String formatDate(Calendar date) {
        return  formatDate(date, 0);
    }

    /**
     * Type 0 gives the slash form used for labels and date comparisons; any other type gives the
     * dash form sent to the server. Calendar months start at 0, hence the plus one.
     */
    public static String formatDate(Calendar date,int type) {
        String year = String.valueOf(date.get(Calendar.YEAR));
        String month = DensityUtil.twoDigits(date.get(Calendar.MONTH) + 1);
        String day = DensityUtil.twoDigits(date.get(Calendar.DATE));
        String v = year + "-" + month + "-" + day;
        if (type == 0) {
            return year + "/" + month + "/" + day;
        }
        return v;
    }

    @Click
    void onDateButtonClick(View v) {
        switch (v.getId()) {
            case R.id.error:
                currentDate.add(Calendar.DATE, -1);
                dateText.setText(formatDate(currentDate));
                loadGlucoseData();
                break;
            case R.id.errorContainer:
                String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
                // Label and today are compared as strings; when both have the same field widths,
                // string order matches date order, so the date moves forward only while it is
                // before today and never goes past it.
                if (formatDate(currentDate).compareTo(today) < 0) {
                    currentDate.add(Calendar.DATE, 1);
                    dateText.setText(formatDate(currentDate));
                    loadGlucoseData();
                }
                break;
        }
    }

    void loadGlucoseData() {
        // A single day sends an empty end date; this call returns nothing to the fragment.
        remoteService.getSugarHistory(MyApp_.getInstance().getUserInfo().id, formatDate(currentDate,1), "",0);
    }

    public void showGlucoseData(List<BloodGlucoseInfo> lists) {
        glucoseList = lists;
        // The log line dereferences lists, so a null list fails here before reaching the chart.
        Logger.debug("lists.size()------->" + lists.size());
        chartView.setData(lists);
        // Scrolls to the offset the chart reports after taking the new data.
        scrollView.scrollTo(chartView.getScroll(), 0);
    }
}
