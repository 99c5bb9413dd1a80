/*
 * Shows one week of blood-pressure readings in a horizontally scrolling chart. After views bind,
 * initData sets a seven-day window ending today and writes it into week_time as
 * "yyyy/MM/dd-yyyy/MM/dd". initChartView then builds the chart, and getData reads the range back
 * out of week_time to request the list from DataSerVice. The arrow buttons shift both calendars by
 * seven days, and forward moves stop once the end date reaches today. setData takes the returned
 * list, feeds it to the chart and scrolls it. Because week_time's text links the header to the
 * request, its format must stay fixed.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.BloodPressureInfo;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.tools.Tools;
import com.daltalix.fhrinstruments.widget.chart.BloodpressureChartView;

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

@EFragment(R.layout.fragment_booldpressure)
public class FragmentBloodPressure extends Fragment {

    /**
     * Week end date, starting at today. It always moves in seven-day steps together with
     * calendar2.
     */
    Calendar calendar;
    /**
     * Week start date, kept six days before calendar so the range covers seven days inclusive.
     */
    Calendar calendar2;


    List<BloodPressureInfo> lists = new ArrayList<BloodPressureInfo>();

    @ViewById
    ImageButton week_pre;
    @ViewById
    ImageButton week_next;
    @ViewById
    TextView week_time;

    @ViewById
    FrameLayout top_layout_;


    @ViewById
    HorizontalScrollView scroll;

    private BloodpressureChartView chartView;

    @Bean
    DataSerVice dataService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @AfterViews
    void afterView() {
        // initData must run first: initChartView hands calendar2 to the chart, and getData parses
        // week_time, and both are set there.
        initData();
        initChartView();

        getData();
    }

    private void initChartView() {
        chartView = new BloodpressureChartView(getActivity(), 1);

        int width = getResources().getDisplayMetrics().widthPixels;
        // Keeps a 480:388 width-to-height ratio. For example, a 1080-pixel-wide screen gives
        // (1080/480)*388 = 873 pixels.
        int height = (int) ((width * 1.0 / 480) * 388);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        // Half of the chart's horizontal value is used as padding on each side. The overlay below
        // gets matching margins so the two line up.
        scroll.setPadding(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);

        // HorizontalScrollView accepts only one child, so any existing child is cleared before the
        // chart is added.
        scroll.removeAllViews();
        scroll.addView(chartView, lp);
        chartView.setStartTime(calendar2);

        // A second chart built with the boolean constructor goes into top_layout_ instead of the
        // scroll view, so it does not scroll with the chart.
        BloodpressureChartView topreView = new BloodpressureChartView(getActivity(), true);

        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        lp2.setMargins(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);

        top_layout_.addView(topreView, lp2);


    }

    private void initData() {
        calendar = Calendar.getInstance();

        calendar2 = Calendar.getInstance();
        // Going back six days gives a seven-day inclusive range; an end on day 10 gives a start on
        // day 4.
        calendar2.add(Calendar.DATE, -6);

        week_time.setText(getString(calendar2) + "-" + getString(calendar));
    }

    /**
     * getData's substring positions assume month and day come out two characters each, making the
     * whole string 10 characters long.
     */
    public static String getString(Calendar calendar) {
        String year = String.valueOf(calendar.get(Calendar.YEAR));

        // Calendar.MONTH is zero-based, so 1 is added (January is 0).
        String month = Tools.formatNumber((calendar.get(Calendar.MONTH) + 1));
        String day = Tools.formatNumber(calendar.get(Calendar.DAY_OF_MONTH));
        return year + "/" + month + "/" + day;

    }

    @Click({R.id.week_pre, R.id.week_next})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.week_pre:
                // Both ends move back together so the range stays seven days. No lower bound is
                // checked.
                calendar2.add(Calendar.DATE, -7);
                calendar.add(Calendar.DATE, -7);
                week_time.setText(getString(calendar2) + "-" + getString(calendar));

                getData();

                break;
            case R.id.week_next:
                // Lexical comparison of yyyy/MM/dd strings matches date order, because the fields
                // are fixed width and the most significant field comes first.
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                String timeNow = df.format(new Date());

                // 只有结束日期早于今天时才能翻到下一周
                int result = getString(calendar).compareTo(timeNow);
                // When the end date is today the result is 0 and nothing happens, so the range
                // never extends past today.
                if (result < 0) {
                    calendar2.add(Calendar.DATE, 7);
                    calendar.add(Calendar.DATE, 7);

                    week_time.setText(getString(calendar2) + "-" + getString(calendar));

                    getData();
                }
                break;
        }

        // Runs on every click, including a blocked forward click, and re-syncs the chart's start
        // date with calendar2.
        chartView.setStartTime(calendar2);
    }

    void getData() {
        // week_time holds "start-end": characters 0 to 9 are the start date, character 10 is the
        // dash, and the rest is the end date.
        String time = week_time.getText() + "";

        // The second argument is 0 and the last is "0". The monthly fragment instead passes 1,
        // uses "0" for both range slots and puts its date in the last slot.
        dataService.get_pressurelist(MyApp_.getInstance().getUserInfo().id, 0, getRecordeString_(time.substring(0, 10)), getRecordeString_(time.substring(11)), "0");
    }

    /**
     * Replaces the stored list, hands it to the chart, then scrolls to the chart's own offset. It
     * touches views, so it must run on the UI thread.
     */
    public void setData(List<BloodPressureInfo> lists) {
        this.lists = lists;
        chartView.addData(lists);
        scroll.scrollTo(chartView.getScroll(), 0);
    }


    /**
     * Turns yyyy/MM/dd into yyyy-MM-dd by parsing and reformatting. On a parse failure it logs the
     * error and uses today's date in the output format, so the request always gets a well-formed
     * date.
     */
    public static String getRecordeString_(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

        String s;
        try {
            s = sdf2.format(sdf.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            s = sdf2.format(new Date());
        }
        return s;
    }

}
