/*
 * Statistics screen with day, week and custom-range tabs in a FragmentTabHost, tagged tab0, tab1
 * and tab2 in the order of tabTitleIds and tabFragments. onResult routes server results by method
 * name to the fragment under the matching tag. onEvent routes PointLabel events to the same
 * fragments by their x code. A fragment that does not exist yet is skipped, so its data or
 * selection is dropped.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.model.PointLabel;
import com.daltalix.fhrinstruments.base.FragmentBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.CustomFragment;
import com.daltalix.fhrinstruments.fragment.CustomFragment_;
import com.daltalix.fhrinstruments.fragment.DayFragment;
import com.daltalix.fhrinstruments.fragment.DayFragment_;
import com.daltalix.fhrinstruments.fragment.WeekFragment;
import com.daltalix.fhrinstruments.fragment.WeekFragment_;
import android.support.v4.app.FragmentTabHost;
import com.daltalix.fhrinstruments.widget.Item_Recorder_TabButton_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class StatisticsActivity extends FragmentBaseActivity {

    /**
     * Not injected: initView looks it up by android.R.id.tabhost, and that must happen before
     * setupTabs adds tabs.
     */
    FragmentTabHost tabHost;
    @ViewById ImageButton backButton;
    @ViewById TextView titleText;

    /**
     * Parallel arrays in which entry i gives the title and fragment for the tag "tab"+i, so both
     * must keep the same length and order.
     */
    public int[] tabTitleIds = new int[]{R.string.statistics_tab_day, R.string.statistics_tab_week, R.string.statistics_tab_custom};
    public Class<?>[] tabFragments = new Class<?>[]{DayFragment_.class,WeekFragment_.class,CustomFragment_.class};

    @AfterViews void init() {
        initView();
        setupTabs();
    }

    private void setupTabs() {
        // Versions up to SDK 10 keep the default divider; newer ones get an empty ColorDrawable in
        // its place.
        if (Build.VERSION.SDK_INT > 10) {
            tabHost.getTabWidget().setDividerDrawable(new ColorDrawable());
        }
        for (int i = 0; i < tabTitleIds.length; i++) {
            tabHost.addTab(tabHost.newTabSpec("tab" + i).setIndicator(Item_Recorder_TabButton_.newInstanceById(this, tabTitleIds[i])), tabFragments[i], null);
        }
    }

    void initView() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before addTab; tab fragments are placed in R.id.tabContent.
        tabHost.setup(getApplication(), getSupportFragmentManager(), R.id.tabContent);
        backButton.setVisibility(View.VISIBLE);
        titleText.setText(R.string.statistics_activity_title);
    }

    @Override
    public void onResult(Result<?> result) {
        // Unsuccessful results are ignored; after this check, result.method must be non-null or
        // equals throws.
        if (result.msg != 1) return;
        if(result.method.equals("fhr_getdaylist")){
            ArrayList<?> dates = result.data;
            DayFragment fragment = (DayFragment) getSupportFragmentManager().findFragmentByTag("tab0");
            if(fragment != null){
                fragment.setData((ArrayList) dates);
            }
        }else if(result.method.equals("fhr_getsingleweeklist") || result.method.equals("fhr_getweekintervallist")){
            ArrayList<?> dates = result.data;
            WeekFragment fragment = (WeekFragment) getSupportFragmentManager().findFragmentByTag("tab1");
            if(fragment != null){
                fragment.setWeekData((ArrayList) dates);
            }
        }else if(result.method.equals("fhr_getdayintervallist")){
            ArrayList<?> dates = result.data;
            CustomFragment fragment = (CustomFragment) getSupportFragmentManager().findFragmentByTag("tab2");
            if(fragment != null){
                // The raw ArrayList casts bypass generics, so the elements are whatever types the
                // response carried.
                fragment.setHateRateData((ArrayList) dates);
            }
        }
    }

    /**
     * 被选中的标签的回调
     * @param pointLabel
     */
    public void onEvent(PointLabel pointLabel){
        // x picks the target and field: 0 sets the day date, 1 and 2 set the start and end week
        // from y, 3 and 4 set the custom start and end date from label, and any other x does
        // nothing.
        switch (pointLabel.x){
            case 0://天
                DayFragment fragment0 = (DayFragment) getSupportFragmentManager().findFragmentByTag("tab0");
                if(fragment0 != null){
                    fragment0.setDate(pointLabel.label);
                }
                break;
            case 1:
            case 2://周
                WeekFragment fragment1 = (WeekFragment) getSupportFragmentManager().findFragmentByTag("tab1");
                if(fragment1 != null){
                    if(pointLabel.x == 1) {
                        fragment1.selectStartWeek(pointLabel.y);
                    }else {
                        fragment1.selectEndWeek(pointLabel.y);
                    }
                }
                break;
            case 3:
            case 4://自定义
                CustomFragment fragment2 = (CustomFragment) getSupportFragmentManager().findFragmentByTag("tab2");
                if(fragment2 != null){
                    if(pointLabel.x == 3){
                        fragment2.setStartDate(pointLabel.label);
                    }else {
                        fragment2.setEndDate(pointLabel.label);
                    }
                }
                break;
        }
    }

    @Click void onBackClick() {
        finish();
    }
}
