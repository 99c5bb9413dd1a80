/*
 * Shows a seven-day window of blood glucose readings on a scrolling chart in mode 1, with buttons
 * to shift the window one week back or forward. startDate and endDate always move together by
 * seven days, so the "start-end" label and the request range stay one week long. initViews resets
 * the window to end today, builds the charts and requests data. showGlucoseData puts a returned
 * list into the chart and scrolls to the offset the chart reports.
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
public class GlucoseWeekFragment extends Fragment {
    @ViewById
    TextView dateText;
    @ViewById
    ImageButton prevButton;
    @ViewById
    ImageButton nextButton;
    Calendar startDate;
    Calendar endDate;
    @ViewById
    HorizontalScrollView scrollView;
    @ViewById
    FrameLayout chartContainer;
    @Bean
    ApiService remoteService;

    List<BloodGlucoseInfo> glucoseList = new ArrayList<>();
    private BloodGlucoseChartView chartView;

    @AfterViews
    void initViews() {
        resetDates();
        setupChart();
        loadGlucoseData();
    }

    void resetDates() {
        endDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // Going back six days from today gives seven days counting both ends.
        startDate.add(Calendar.DATE, -6);
        dateText.setText(formatDate(startDate) + "-" + formatDate(endDate));
    }

    public static String formatDate(Calendar date) {
        String year = String.valueOf(date.get(Calendar.YEAR));
        String month = DensityUtil.twoDigits(date.get(Calendar.MONTH) + 1);
        String day = DensityUtil.twoDigits(date.get(Calendar.DATE));
        return year + "/" + month + "/" + day;
    }

    @Click
    void onWeekButtonClick(View v) {
        switch (v.getId()) {
            case R.id.error_view_link:
                // Both ends shift by seven, so the window keeps its length and endDate stays a
                // multiple of seven days before the day the window was reset.
                startDate.add(Calendar.DATE, -7);
                endDate.add(Calendar.DATE, -7);
                dateText.setText(formatDate(startDate) + "-" + formatDate(endDate));
                loadGlucoseData();
                break;
            case R.id.error_viewstub:
                String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
                // Forward is allowed only while endDate is before today; since endDate sits a
                // whole number of weeks before the reset day, one step forward lands on that day
                // at the latest.
                if (formatDate(endDate).compareTo(today) < 0) {
                    startDate.add(Calendar.DATE, 7);
                    endDate.add(Calendar.DATE, 7);
                    dateText.setText(formatDate(startDate) + "-" + formatDate(endDate));
                    loadGlucoseData();
                }
                break;
        }
    }

    private void setupChart() {
        chartView = new BloodGlucoseChartView(getActivity(), 1);
        // Same 480 to 388 width ratio as the day and month charts.
        int height = (int) (getResources().getDisplayMetrics().widthPixels * 1.0 / 480 * 388);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        scrollView.setPadding(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);
        scrollView.removeAllViews();
        scrollView.addView(chartView, lp);
        // The chart takes the window's first day as its start time during setup.
        chartView.setStartTime(startDate);
        BloodGlucoseChartView chartView2 = new BloodGlucoseChartView(getActivity(), true);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        lp2.setMargins(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);
        chartContainer.addView(chartView2, lp2);
    }

    void loadGlucoseData() {
        // Both ends are sent in the dash form from GlucoseDayFragment.formatDate with type 1,
        // together with mode 1.
        remoteService.getSugarHistory(MyApp_.getInstance().getUserInfo().id, GlucoseDayFragment.formatDate(startDate, 1), GlucoseDayFragment.formatDate(endDate, 1),1);
    }

    public void showGlucoseData(List<BloodGlucoseInfo> lists) {
        glucoseList = lists;
        chartView.setData(lists);
        scrollView.scrollTo(chartView.getScroll(), 0);
    }
}
