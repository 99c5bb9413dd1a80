/*
 * Shows a horizontal ruler for picking an age and displays the value under the scroll position.
 * initViews picks a starting age from the intent or the stored user and builds a
 * ShortRangeRulerView sized to the screen. It then hooks up the scroll view's value callback, a
 * touch listener and a delayed runnable. onValueChanged turns a pixel offset into an age. onResult
 * saves the user returned by the server and moves on to the next setup screen.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ruler.ObserveHorizontalScrollView;
import com.daltalix.fhrinstruments.widget.ruler.ShortRangeRulerView;
import com.daltalix.fhrinstruments.widget.ruler.ValueListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 
 * 年龄界面
 * 
 */
@EActivity
public class AgeSetActivity extends TopBaseActivity implements ValueListener {
	@ViewById
	ObserveHorizontalScrollView ruler;
	@ViewById
	TextView ageText;
	@ViewById
	LinearLayout rulerContainer;
	@ViewById
	Button confirmButton;
	@Bean
	ApiService commentService;

	private int rulerWidth;
	/**
	 * Pixel width of one age step, taken from the ruler's getTwoLineHeight.
	 */
	float unitWidth;

	/**
	 * Starting age, 25 unless the intent or the stored user supplies one.
	 */
	double age = 25;
	boolean isForResult = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@AfterViews
	void initViews() {
		Intent i = getIntent();
		int finalAge = 0;
		Bundle bundle = i.getExtras();
		if (bundle != null) {
			isForResult = bundle.getBoolean("forResult", false);
			finalAge = bundle.getInt("number", 0);
		}
		// In forResult mode a missing number extra yields 0, which passes the >= 0 check and sets
		// age to 0. Otherwise a stored age of 0 counts as unset and keeps 25.
		if (isForResult) {
			if (finalAge >= 0) {
				age = finalAge;
			}
		} else {
			UserInfo info = MyApp_.getInstance().getUserInfo();
			if (info != null && info.age != 0) {
				age = info.age;
			}
		}
		confirmButton.setText("完成");
		setBackOn();
		setTopTitle(R.string.age_setting);
		// The ruler spans the screen width minus 50 dp; on a 1080 px screen where 50 dp is 150 px,
		// it is 930 px.
		rulerWidth = getResources().getDisplayMetrics().widthPixels
				- DensityUtil.dip2px(this, 50.0F);

		ShortRangeRulerView rulerView = new ShortRangeRulerView(this, rulerWidth);
		rulerView.setPadding(0, DensityUtil.dip2px(this, 2.0F), 0, 0);
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(this, 70.0F));
		rulerContainer.addView(rulerView, mParams);
		ruler.setCallbacks(this);
		unitWidth = rulerView.getTwoLineHeight();
		bindRulerListeners();

		confirmButton.setOnClickListener(new AgeSetConfirmListener(
				AgeSetActivity.this));
	}

	@Override
	public void onResult(Result<?> result) {
		if (result.msg == 1
				&& "jumper.user.height.update".equals(result.method)) {
			// Only the first data item is used. Even when it is null, the event is posted and the
			// screen finishes.
			UserInfo info = (UserInfo) result.data.get(0);
			if (info != null) {
				MyApp_.getInstance().saveUserInfo(info);
				if (MyApp_.getInstance().getUserInfo().checkHeight()) {
					startActivity(new Intent(this, WeightSetActivity_.class)
							.putExtra("forResult", false));
				} else {
					startActivity(new Intent(AgeSetActivity.this,
							WeightNewActivity_.class).putExtra(
							"week", MyApp_.getInstance().getUserInfo().expected_week));
				}
			}
			MyApp_.getInstance().eventBus.post("weight_height");
			finish();
		}
	}

	private void bindRulerListeners() {
		ruler.setOnTouchListener(new SnapTouchListener(this));
		// The Handler uses the looper of the thread running initViews, and the runnable fires 100
		// ms later.
		new Handler().postDelayed(new AgeSetScrollRunnable(this), 100);
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@Override
	public void onValueChanged(int value) {
		// Clamping makes 16 the smallest age shown. With unitWidth at 20 px, an offset of 185
		// gives 185 / 20 = 9 whole steps, shown as 25.
		if (value < 0)
			value = 0; // 修正小于0的情况
		int textNumber = value / (int) unitWidth + 16;
		Logger.debug("textNumber---->" + textNumber);
		ageText.setText(textNumber + "");
	}
}
