/*
 * Screen where the user verifies a phone number by SMS code and binds a monitoring order. The send
 * button validates the number, disables itself, starts a countdown and requests a code; the submit
 * button sends phone, code, user id and remoteType to bindOrder. onResult handles both calls: a
 * successful bind opens RoutineMonitorActivity_ with remoteType and hospitalId and closes this
 * screen. countdownSeconds is the state shared by the countdown and the failure paths; setting it
 * to 0 ends the countdown at the next tick.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 开通监护校验</br>
 * 绑定订单
 * 
 */
@EActivity
public class MonitorCheckActivity extends TopBaseActivity implements View.OnClickListener, StatusCallback {

	@ViewById
	TextView hotlineText;// 客户热线
	@ViewById
	TextView agreementText;
	@ViewById
	TextView hintText;// 提示信息
	@ViewById
	EditText phoneInput; // 手机号输入EditText
	@ViewById
	EditText codeInput;// 验证码输入EditText
	@ViewById
	Button submitButton;// 确定Button按钮
	@ViewById
	Button sendCodeButton;// 获取验证码Button按钮
	@Bean
	ApiService orderService;// 网络接口

	private String phone; // 手机号
	private int countdownSeconds = 60; // 倒计时时间
	private int remoteType = -1;

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return true;
	}

	@Override
	public void onResult(Result<?> result) {

		// A msg of 1 marks success; any other value shows the server's msgbox text.
		if (result.msg == 1) {

			if ("getSmsCode".equals(result.method)) {
				MyApp_.getInstance().showToast("获取验证码成功");

			} else if ("bindOrder".equals(result.method)) {
				MyApp_.getInstance().showToast("绑定成功");

				// hospitalId is passed on from this screen's own intent, defaulting to 0.
				startActivity(new Intent(MonitorCheckActivity.this, RoutineMonitorActivity_.class).putExtra("remoteType", remoteType)
						.putExtra("hospitalId", getIntent().getIntExtra("hospitalId", 0)));
				// Finishing removes this screen, so back from the next screen does not return to
				// it.
				finish();
			}
		} else {
			MyApp_.getInstance().showToast(result.msgbox);

			if ("getSmsCode".equals(result.method)) {
				// Forces the next countdown tick into the reset branch, which re-enables the send
				// button at once.
				countdownSeconds = 0;
			}
		}
	}

	/**
	 * Default remoteType when the launching intent does not carry one.
	 */
	private static final int DEFAULT_MENU_T_ID = -1;

	@AfterViews
	void initViews() {
		setBackOn();

		String hospitalName = getString(R.string.monitor_check_bottom_tip_2);
		String text = getString(R.string.monitor_check_bottom_tip_1, hospitalName);

		SpannableString spanString = new SpannableString(text);
		// The hospital name is located in the formatted text so only that part gets the clickable
		// span.
		int startPos = text.indexOf(hospitalName);
		int endPos = startPos + hospitalName.length();

		spanString.setSpan(new MonitorCheckHospitalSpan(this), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		agreementText.setText(spanString);

		// Without a link movement method, taps on the span would not reach it.
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());

		remoteType = getIntent().getIntExtra("remoteType", DEFAULT_MENU_T_ID);

		setTopTitle(R.string.remote_title);
		setRight(R.drawable.topbar_question, new MonitorCheckHelpClickListener(this));
		// Sets the underline flag on the paint, so the hotline text is drawn underlined without
		// changing its string.
		hotlineText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		hotlineText.getPaint().setAntiAlias(true);
		hotlineText.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.hotlineText:
			TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// Devices with no phone radio get a toast instead of the dialer.
			if (telMgr.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
				MyApp_.getInstance().showToast("设备不支持打电话");
			} else {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
				startActivity(intent);
			}
			break;
		case R.id.sendCodeButton: /* 获取验证码 */
			// Stored in the field as well as used here; the submit branch reads the input again
			// anyway.
			phone = phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				MyApp_.getInstance().showToast("请输入手机号码");
				break;
			}

			if (!DensityUtil.isMobileNumber(phone)) {
				MyApp_.getInstance().showToast("手机号码不正确");
				break;
			}

			// The button stays disabled until the countdown reaches its reset branch.
			sendCodeButton.setEnabled(false);
			startCountdown();
			requestSmsCode(phone);
			break;
		case R.id.submitButton: /* 绑定订单 */

			// Only emptiness is checked here; the number format check is done only before sending
			// a code.
			String code = codeInput.getText().toString().trim();
			phone = phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				MyApp_.getInstance().showToast("请输入手机号码");
				break;
			}
			if (TextUtils.isEmpty(code)) {
				MyApp_.getInstance().showToast("请输入验证码");
				break;
			}
			/* 订单绑定***/
			orderService.bindOrder(phone, code, MyApp_.getInstance().getUserInfo().id, remoteType, 0, 10);

			break;
		default:
			break;
		}
	}

	/**
	 * 开启倒计时
	 * 
	 */
	@UiThread
	void startCountdown() {
		// When the object is MonitorCheckActivity_, this call runs its override, which posts the
		// next tick a second later instead of recursing at once. Starting at 60 the button shows
		// "60s", then "59s" and so on; the call after the value hits 0 re-enables the button,
		// restores its label and resets the value to 60.
		if (countdownSeconds > 0) {
			startCountdown();
			sendCodeButton.setText(countdownSeconds + "s");
			countdownSeconds -= 1;
		} else {
			sendCodeButton.setEnabled(true);
			sendCodeButton.setText(getString(R.string.registe_string5));
			countdownSeconds = 60;
		}
	}

	/**
	 * 获取验证码
	 */
	public void requestSmsCode(final String phone) {
		orderService.getSmsCodeAgain(phone);
	}

	@Override
	public void setLoading(boolean isLoading) {

	}

	@Override
	public void showMessage(final String method) {
		// A failed code request ends the countdown, like the failure branch in onResult.
		if (method.equals("getSmsCode")) {
			countdownSeconds = 0;
		}
	}
}
