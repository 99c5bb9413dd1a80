/*
 * Shows one month of blood-pressure readings in a horizontally scrolling chart. After views bind,
 * initCalendar writes the current month into month_time as "yyyy/MM". initChartView then builds
 * the chart, and getData turns month_time's text into the request date. The arrow buttons move one
 * month at a time, and forward moves stop at the current month. setData takes the returned list,
 * feeds it to the chart and scrolls it.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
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

@EFragment(R.layout.fragment_booldpressure_month)
public class FragmentBloodPressureMonth extends Fragment {

    /**
     * The month being shown. Only its year and month are used for display, requests and the chart
     * start.
     */
    Calendar calendar;


    List<BloodPressureInfo> lists = new ArrayList<BloodPressureInfo>();

    @ViewById
    ImageButton month_pre;
    @ViewById
    ImageButton month_next;
    @ViewById
    TextView month_time;

    @ViewById
    FrameLayout top_layout_;

    @ViewById
    HorizontalScrollView scroll;

    private BloodpressureChartView chartView;

    @Bean
    DataSerVice dataService;

    @AfterViews
    void afterView() {
        // initCalendar must run first: initChartView passes calendar to the chart, and getData
        // reads month_time, and both are set there.
        initCalendar();
        initChartView();

        getData();
    }

    @Click({R.id.month_pre, R.id.month_next})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.month_pre:
                // There is no lower bound, so repeated presses keep going back.
                calendar.add(Calendar.MONTH, -1);
                month_time.setText(getString(calendar));

                getData();

                break;
            case R.id.month_next:
                // yyyy/MM strings compare in date order because both fields are fixed width. When
                // the shown month equals this month the result is 0 and the click does nothing.
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM");
                String timeNow = df.format(new Date());

                // 只有当前显示的月份早于本月时才能翻到下一月
                int result = getString(calendar).compareTo(timeNow);
                if (result < 0) {
                    calendar.add(Calendar.MONTH, 1);
                    month_time.setText(getString(calendar));


                    getData();
                }
                break;
        }

        // Runs on every click, including a blocked forward click, and re-syncs the chart with
        // calendar.
        chartView.setStartTime(calendar);
    }


    void getData() {
        String time = month_time.getText() + "";

        // A monthly request: the second argument is 1, both range slots are "0", and the last slot
        // is the month as yyyy-MM followed by "-10", a fixed day inside that month.
        dataService.get_pressurelist(MyApp_.getInstance().getUserInfo().id, 1, "0", "0", getRecordeString_(time) + "-10");
    }


    private void initChartView() {
        chartView = new BloodpressureChartView(getActivity(), 2);

        int width = getResources().getDisplayMetrics().widthPixels;
        // Keeps a 480:388 width-to-height ratio. For example, a 720-pixel-wide screen gives
        // (720/480)*388 = 582 pixels.
        int height = (int) ((width * 1.0 / 480) * 388);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        scroll.setPadding(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);

        // HorizontalScrollView takes only one child, so any existing child is removed before the
        // chart is added.
        scroll.removeAllViews();
        scroll.addView(chartView, lp);
        chartView.setStartTime(calendar);

        // An overlay chart placed in top_layout_ instead of the scroll view, with margins matching
        // the scroll padding.
        BloodpressureChartView topreView = new BloodpressureChartView(getActivity(), true);

        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        lp2.setMargins(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);

        top_layout_.addView(topreView, lp2);
    }


    void initCalendar() {
        calendar = Calendar.getInstance();

        // getData later parses this text, so its format must stay yyyy/MM.
        month_time.setText(getString(calendar));
    }

    public static String getString(Calendar calendar) {
        String year = String.valueOf(calendar.get(Calendar.YEAR));

        // Calendar.MONTH is zero-based, so 1 is added.
        String month = Tools.formatNumber((calendar.get(Calendar.MONTH) + 1));
        return year + "/" + month;

    }

    /**
     * Turns yyyy/MM into yyyy-MM. If parsing fails it logs the error and falls back to the current
     * month.
     */
    public static String getRecordeString_(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");

        String s;
        try {
            s = sdf2.format(sdf.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            s = sdf2.format(new Date());
        }
        return s;
    }

    /**
     * Replaces the stored list, feeds the chart and scrolls to its offset. It touches views, so it
     * must run on the UI thread.
     */
    public void setData(List<BloodPressureInfo> lists) {
        this.lists = lists;
        chartView.addData(lists);
        scroll.scrollTo(chartView.getScroll(), 0);
    }

}
