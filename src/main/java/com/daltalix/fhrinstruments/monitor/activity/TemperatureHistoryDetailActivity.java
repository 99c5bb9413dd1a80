/*
 * Shows one temperature record passed in by intent: its time, value and a normal-or-high status,
 * plus two chart views scaled to the screen width. Once the views are bound, initViews sets the
 * back button and fills the views from the extras. It then asks dataService for the record by the
 * user's id and the time key, with separate response and error listener objects.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.R;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.chart.TemperatureDateChartView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class TemperatureHistoryDetailActivity extends TopBaseActivity {

    @ViewById
    TextView statusText;
    @ViewById
    ImageView statusIcon;

    @Bean
    ApiService dataService;

    @ViewById
    TextView timeText;
    @ViewById
    TextView tempText;
    
    /**
     * Created in code by bindViews rather than injected, so it is unset before that.
     */
    TemperatureDateChartView chartView;
    
    @ViewById
    RelativeLayout chartLayout;

    @ViewById
    RelativeLayout compareChartLayout;
    
    @AfterViews
    void initViews() {
        setBackOn();
        bindViews();
        loadDetail();
    }

    private void bindViews() {
        // The "time" extra must be at least 16 characters long, or substring throws. Only its
        // first 16 characters are shown, while loadDetail sends the full value.
        setTopTitle(getIntent().getStringExtra("time").substring(0, 16));
        timeText.setText(getIntent().getStringExtra("time").substring(0, 16));
        // A missing "temp" extra yields -1, which is shown as "-1.0" with the normal status.
        tempText.setText(""+getIntent().getDoubleExtra("temp", -1));
        statusText.setText(statusFor(getIntent().getDoubleExtra("temp", -1)));
        
        chartView = new TemperatureDateChartView(this);
        // 图表按480x351的宽高比随屏幕宽度缩放
        double width = 480;
        double height = 351;
        // Example: a screen 1080 pixels wide gives a ratio of 2.25 and a height of 789.75, which
        // is cast to 789 pixels.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        double ratio = screenWidth / width;
        height = ratio * height;
        
        FrameLayout.LayoutParams vpParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)height);
        chartLayout.addView(chartView, vpParams);
        
        // Both charts share one layout-params object, so the comparison chart gets the same scaled
        // height.
        TemperatureDateChartView compareChartView = new TemperatureDateChartView(this, true);
        compareChartLayout.addView(compareChartView, vpParams);
    }

    /**
     * Also sets the status colour and icon as a side effect, so statusText and statusIcon must
     * already be bound. Example: 37.5 stays normal with the icon hidden, while 37.6 turns pink and
     * shows the high icon.
     */
    private String statusFor(double temp) {
        String result = "正常";
        if (temp > 37.5) {
            statusText.setTextColor(Color.parseColor("#FE6E80"));// 粉色
            statusIcon.setImageResource(R.drawable.weight_height);
            statusIcon.setVisibility(View.VISIBLE);
            result = "偏高";
        } else {
            statusIcon.setVisibility(View.GONE);
        }
        return result;
    }

    private void loadDetail() {
        dataService.getTemperatureByKey(MyApp_.getInstance().getUserInfo().id, getIntent().getStringExtra("time"),
                new TemperatureHistoryDetailResponseListener(this), new TemperatureHistoryDetailErrorListener(this));
    }

    @Override
    public void onResult(Result<?> result) {

    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

}
