/*
 * Shows one saved blood pressure record: its state, time, pressures and heart rate, plus a chart.
 * The id, state and time come from the launching Intent. initViews reads them, fills the state and
 * time, and builds the chart starting six days before the record time. It then calls getBPList for
 * that record. onResult takes the matching reply, shows the first BPDetailInfo and passes its list
 * to the chart; a zero value in the text fields is shown as "--".
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.BPDetailInfo;
import com.daltalix.fhrinstruments.bean.response.BloodPressureInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.chart.BloodpressureChart2View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BloodPressureHistoryDetailActivity extends TopBaseActivity {

    @Bean ApiService bpService;

    @ViewById TextView highPressureText,lowPressureText;
    @ViewById TextView heartRateText;
    @ViewById TextView timeText;
    @ViewById TextView stateText;
    @ViewById FrameLayout chartHolder;
    @ViewById LinearLayout chartLayout;
    
    BloodpressureChart2View chartView;
    
    /**
     * state, recordId and time come from the Intent extras "state", "id" and "time"; a missing id
     * or state gives 0, and a missing time gives null.
     */
    private int state;
	private int recordId;
	private String time;
    
	@Override protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}
	
	@AfterViews void initViews(){
		setBackOn();
		setTopTitle(getString(R.string.text_blood_history));		
		// Must run before showState and setText, which read the fields it fills.
		readIntentExtras();

		showState(state);
		timeText.setText(time);

		//图表
		SimpleDateFormat chartSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// date stays null when time is null or does not parse as yyyy-MM-dd HH:mm:ss, and then the
		// calendar keeps the current time.
		Date date = null;
		try {
			date = time != null ? chartSdf.parse(time) : null;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Calendar calendar = Calendar.getInstance();
		if (date != null) {
			calendar.setTime(date);
		}
		// The chart start is six days before the record time, or before now when there is no valid
		// time.
		calendar.add(Calendar.DATE,-6);
		setupChart(calendar);
		
		// The reply is not returned here; onResult picks it out by its method name.
		bpService.getBPList(MyApp_.getInstance().getUserInfo().id, null, recordId);
	}

	private void readIntentExtras() {
		recordId = getIntent().getIntExtra("id",0);
		state = getIntent().getIntExtra("state", 0);
		time = getIntent().getStringExtra("time");
	}
	
	private void setupChart(Calendar c) {
		chartView = new BloodpressureChart2View(this,1);
		// Scales the screen width by 388/480 and uses it as the chart height: a 1080 px wide
		// screen gives 1080 / 480 * 388 = 873 px.
		int width = (int) (getResources().getDisplayMetrics().widthPixels * 1.0 / 480.0 * 388.0);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, width);
		// Pads chartLayout by half of getHorizontal on each side; xView below gets the same
		// margins so both line up horizontally.
		chartLayout.setPadding(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);
		// Clearing first means that running setupChart again replaces the chart instead of adding
		// a second one.
		chartLayout.removeAllViews();
		chartLayout.addView(chartView, lp);
		chartView.setStartTime(c);

		// A second BloodpressureChart2View, built with the boolean constructor and placed in
		// chartHolder at the same height.
		BloodpressureChart2View xView = new BloodpressureChart2View(this,true);
		FrameLayout.LayoutParams xLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, width);
		xLp.setMargins(chartView.getHorizontal() / 2, 0, chartView.getHorizontal() / 2, 0);
		chartHolder.addView(xView, xLp);
		
	}
	
	@Override
	public void onResult(Result<?> commitResult) {
		// Only a reply with msg 1 and this method name is handled; the first item of data is cast
		// to BPDetailInfo.
		if (commitResult.msg == 1 && "jumper.record.pressure.getlist".equals(commitResult.method)) {
			BPDetailInfo info = (BPDetailInfo) commitResult.data.get(0);
			showDetail(info);
				
			List<BloodPressureInfo> bpList = info.list;
			// A null or empty list leaves the chart without pressure data.
			if (bpList != null && bpList.size() > 0) {
				chartView.setPressureList(bpList);
			} 
		}
		
	}
	
	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}
	
	private void showDetail(BPDetailInfo info) {
		if (info.pressure_height != 0) {
			highPressureText.setText("" + info.pressure_height);
		} else {
			highPressureText.setText("--");
		}

		if (info.pressure_low != 0) {
			lowPressureText.setText("" + info.pressure_low);
		} else {
			lowPressureText.setText("--");
		}

		if (info.heart_rate != 0) {
			heartRateText.setText("" + info.heart_rate);
		} else {
			heartRateText.setText("--");
		}
    }
    
    /**
     * States 0, 1 and 2 pick the text and icon, and state 0 has no icon. Any other value leaves
     * stateText unchanged.
     */
    private void showState(int state) {
    	if (state == 1) {
    		stateText.setText(getString(R.string.bp_normal));
    		stateText.setCompoundDrawablesWithIntrinsicBounds(
    				getResources().getDrawable(R.drawable.ic_bp_green), null, null, null);
    	} else if (state == 0) {
    		stateText.setText(getString(R.string.bp_abnormal));
    		stateText.setCompoundDrawablesWithIntrinsicBounds(
    				null, null, null, null);
    	} else if (state == 2) {
    		stateText.setText(getString(R.string.bp_hyper));
    		stateText.setCompoundDrawablesWithIntrinsicBounds(
    				getResources().getDrawable(R.drawable.ic_bp_red), null, null, null);
    	}
    }    
}
