/*
 * Shows a month of blood glucose readings on a scrolling chart in mode 2, with buttons to step one
 * month back or forward. initViews resets currentDate to now and labels it by year and month,
 * builds the charts, and requests the month from ApiService. Every step updates the label and
 * requests again, and showGlucoseData loads a returned list into the chart and scrolls to the
 * offset the chart reports.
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
public class GlucoseMonthFragment extends Fragment {
    @ViewById
    TextView dateText;
    @ViewById
    ImageButton prevButton;
    @ViewById
    ImageButton nextButton;
    @ViewById
    HorizontalScrollView scrollView;
    @ViewById
    FrameLayout chartContainer;
    @Bean
    ApiService remoteService;


    Calendar currentDate;
    private BloodGlucoseChartView chartView;
    List<BloodGlucoseInfo> glucoseList = new ArrayList<>();

    @AfterViews
    void initViews() {
        resetDate();
        setupChart();
        loadGlucoseData();
    }

    void resetDate() {
        currentDate = Calendar.getInstance();
        dateText.setText(formatDate(currentDate));
    }

    /**
     * Only year and month appear; this string is both the label and the value compared with the
     * current month.
     */
    public static String formatDate(Calendar date) {
        String year = String.valueOf(date.get(Calendar.YEAR));
        String month = DensityUtil.twoDigits(date.get(Calendar.MONTH) + 1);
        return year + "/" + month;
    }
    @Click
    void onMonthButtonClick(View v) {
        switch (v.getId()) {
            case R.id.error_stub3:
                // Calendar.add clamps the day to the new month's length, so day 31 becomes the
                // last day of a shorter month, and the request date keeps that day.
                currentDate.add(Calendar.MONTH, -1);
                dateText.setText(formatDate(currentDate));
                loadGlucoseData();
                break;
            case R.id.error_text:
                String today = new SimpleDateFormat("yyyy/MM").format(new Date());
                // With equal-width year and month fields, string order follows date order, so
                // forward moves only while the shown month is before the current one.
                if (formatDate(currentDate).compareTo(today) < 0) {
                    currentDate.add(Calendar.MONTH, 1);
                    dateText.setText(formatDate(currentDate));
                    loadGlucoseData();
                }
                break;
        }
    }

    private void setupChart() {
        chartView = new BloodGlucoseChartView(getActivity(), 2);
        // Same 480 to 388 width ratio as the day chart; 720 pixels wide gives 582 pixels tall.
        int height = (int) (getResources().getDisplayMetrics().widthPixels * 1.0 / 480 * 388);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        scrollView.setPadding(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);
        scrollView.removeAllViews();
        scrollView.addView(chartView, lp);
        // The chart receives currentDate as its start time once, during setup.
        chartView.setStartTime(currentDate);
        BloodGlucoseChartView chartView2 = new BloodGlucoseChartView(getActivity(), true);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        lp2.setMargins(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);
        chartContainer.addView(chartView2, lp2);
    }

    void loadGlucoseData() {
        // Sends the full dash-form day of currentDate rather than a month string, with no end date
        // and mode 2.
        remoteService.getSugarHistory(MyApp_.getInstance().getUserInfo().id, GlucoseDayFragment.formatDate(currentDate,1), "",2);
    }

    public void showGlucoseData(List<BloodGlucoseInfo> lists) {
        glucoseList = lists;
        chartView.setData(lists);
        scrollView.scrollTo(chartView.getScroll(), 0);
    }
}
