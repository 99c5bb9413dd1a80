/*
 * Shows one day of heart-rate records in two charts: a heart-rate line view and a fetal-movement
 * view. Each chart is built twice: a scrolling instance goes inside a HorizontalScrollView, and a
 * second instance made with the true flag goes into a fixed container. The date shown in dateText
 * starts as today and is replaced through setDate, which also requests that day's data through
 * apiService. setData takes a loaded list, keeps it in dayInfos, feeds both scrolling charts and
 * moves the heart-rate scroll near the first record. onResume redraws from that cached list, or
 * asks for data again when the list is null or empty.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HateRateDayInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.widget.DayChooseDialog;
import com.daltalix.fhrinstruments.widget.chart.DayLineView;
import com.daltalix.fhrinstruments.widget.chart.FetalMoveDayLineView;

import java.util.ArrayList;
import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class DayFragment extends Fragment {

    @ViewById
    TextView dateText;
    @ViewById
    FrameLayout hateRateContainer;
    @ViewById
    FrameLayout fetalMoveContainer;
    @ViewById
    HorizontalScrollView hateRateScroll;
    @ViewById
    HorizontalScrollView fetalMoveScroll;
    /**
     * Only the scrolling chart instances are kept, because setData and onResume feed data to these
     * two; the container instances built with true are not referenced again.
     */
    DayLineView hateRateLineView;
    FetalMoveDayLineView fetalMoveLineView;

    @Bean
    ApiService apiService;

    /**
     * Selected day as shown in dateText; it stays null until setDate runs or showDate fills in
     * today.
     */
    String date;
    /**
     * Last list given to setData; null or empty makes onResume send a new request instead of
     * redrawing.
     */
    ArrayList<HateRateDayInfo> dayInfos = null;

    public DayFragment() {
    }

    /**
     * Runs once views are injected, before onResume, so dateText already holds a date when
     * onResume reads it back to load data.
     */
    @AfterViews
    void initCharts() {
        setupHateRateChart();
        setupFetalMoveChart();
        showDate();
    }

    private void showDate() {
        if (date == null) {
            date = DateUtil.getToday();
        }
        dateText.setText(date);
    }

    private void setupFetalMoveChart() {
        fetalMoveLineView = new FetalMoveDayLineView(getActivity());
        // WRAP_CONTENT width lets the chart grow wider than the screen so the scroll view can pan
        // it; MATCH_PARENT height fills the scroll view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fetalMoveScroll.addView(fetalMoveLineView, params);

        fetalMoveContainer.addView(new FetalMoveDayLineView(getActivity(), true));
    }

    private void setupHateRateChart() {
        hateRateLineView = new DayLineView(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        hateRateScroll.addView(hateRateLineView, params);

        hateRateContainer.addView(new DayLineView(getActivity(), true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request date is read from the label, not from the date field, so the label must stay
        // in step with the field.
        if (dayInfos == null || dayInfos.size() == 0)
            loadData(dateText.getText().toString());
        else {
            hateRateLineView.setData(dayInfos);
            fetalMoveLineView.setDayInfos(dayInfos);
            scrollToFirstRecord(dayInfos);
        }
    }

    @Click
    void showDatePicker() {
        DayChooseDialog chooseDialog = new DayChooseDialog();
        Bundle bundle = new Bundle();
        // The dialog gets the date currently shown and a title string through its arguments; it is
        // shown with the tag "day".
        bundle.putString("date", dateText.getText().toString());
        bundle.putString("title", "选择时间");
        chooseDialog.setArguments(bundle);
        chooseDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Holo_Theme_Light_Dialog_NoTitle);
        chooseDialog.show(getActivity().getSupportFragmentManager(), "day");
    }

    /**
     * Sends the request for the current user and the given day; nothing is returned here, so the
     * result has to arrive through setData.
     */
    void loadData(String date) {
        apiService.getHeartRateDayData(MyApp_.getInstance().getUserInfo().id, date);
    }

    /**
     * The field and the label are updated before the request, so a later onResume asks for this
     * same day.
     */
    public void setDate(String date) {
        this.date = date;
        dateText.setText(date);
        loadData(date);
    }

    /**
     * Caching the list here is what lets onResume redraw the charts without another request.
     */
    public void setData(ArrayList<HateRateDayInfo> dayInfos) {
        this.dayInfos = dayInfos;
        hateRateLineView.setData(dayInfos);
        fetalMoveLineView.setDayInfos(dayInfos);
        scrollToFirstRecord(dayInfos);
    }

    void scrollToFirstRecord(ArrayList<HateRateDayInfo> dayInfos) {
        if (dayInfos == null || dayInfos.size() == 0)
            return;
        String addTime = dayInfos.get(0).add_time;
        Calendar calendar = DateUtil.toCalendar(addTime, "yyyy-MM-dd HH:mm:ss");
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Only the heart-rate scroll moves. For example, a first record at 08:30 gives hour 8, so
        // the view scrolls to the x of 07:00 and keeps its current y; a record in hour 0 passes
        // hour -1.
        hateRateScroll.scrollTo(Math.round(hateRateLineView.getXForTime(hour - 1, 0)), hateRateLineView.getScrollY());
    }

}
