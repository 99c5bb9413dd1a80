/*
 * Resets a password by phone number and SMS code. Tapping the code button checks the phone,
 * disables the button, starts a countdown on the UI thread and requests a code. A successful
 * "get_sms_code" result stores the VerificationInfo that the confirm button needs. Confirm checks
 * its fields in a fixed order before calling resetPassword, and a successful
 * "jumper_user_resetpwd" result closes the screen. A failed code request or an error sets
 * countdown to 0, so the next countdown step re-enables the button.
 */
package com.daltalix.fhrinstruments.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.VerificationInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ForgetActivity extends TopBaseActivity {

	@ViewById
	EditText phoneEdit,codeEdit,passwordEdit;
	@ViewById
	Button getCodeButton,confirmButton;
	@Bean
	ApiService service;

	@AfterViews
	void initViews() {
		setBackOn();
		setTopTitle(R.string.forget_title);
		
		passwordEdit.addTextChangedListener(new ForgetPasswordWatcher(this));
	}
	
	@Click
	void onViewClick(View view){
		switch (view.getId()) {
		case R.id.getCodeButton://获取验证码
			if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
				MyApp_.getInstance().showToast("你还未输入手机号");
			}else if (!DensityUtil.isPhone(phoneEdit.getText().toString())) {
				MyApp_.getInstance().showToast("请输入正确的手机号");
			}else {
				// 获取验证码
				getCodeButton.setEnabled(false);
				startCountdown();
				service.getSmsCode(phoneEdit.getText().toString(), 1);
			}
			break;
		case R.id.confirmButton:
			// The code must have been requested first; the other checks then run in order and stop
			// at the first failure, so one toast shows at a time.
			if (verification==null) {
				MyApp_.getInstance().showToast("请先获取验证码");
			}else if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
				MyApp_.getInstance().showToast("请输入你的手机号");
			}else if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
				MyApp_.getInstance().showToast("请输入你的新密码");
			}else  if(DensityUtil.containsChinese(passwordEdit.getText().toString())){
				MyApp_.getInstance().showToast("密码请不要输入中文字符");
			}else if (!DensityUtil.isValidPassword(passwordEdit.getText().toString())) {
				MyApp_.getInstance().showToast("请输入6-16位英语字母或数字");
			}else if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
				MyApp_.getInstance().showToast("请输入你的验证码");
			}else {
				service.resetPassword(phoneEdit.getText().toString(), passwordEdit.getText().toString(),codeEdit.getText().toString());
			}
			break;
		}
	}

	/**
	 * Null until a code request returns exactly one item; it only gates the confirm button, and
	 * its contents are not sent.
	 */
	VerificationInfo verification;
	/**
	 * Seconds left on the code button; it is set back to 60 after each run, so the next request
	 * starts fresh.
	 */
	private int countdown=60;
	// 主线程倒计时
	@UiThread
	void startCountdown() {
		// Each pass queues the next pass on the UI thread, then shows the current value and
		// decrements it. For example, from 60 the labels go "60s" down to "1s", and on the pass
		// that finds 0 the button is re-enabled and the count is reset.
		if (countdown > 0) {
			startCountdown();
			getCodeButton.setText(countdown + "s");
			countdown--;
		} else {
			resetGetCodeButton();
			countdown=60;
		}
	}
	
	private void resetGetCodeButton(){
		getCodeButton.setEnabled(true);
		getCodeButton.setText(R.string.get_code);
	}
	
	@Override
	public void onResult(Result<?> result) {
		if ("get_sms_code".equals(result.method)) {
			if (result.msg==1) {
				// A successful reply with zero or several items counts as a failed code request;
				// the countdown keeps running.
				if (result.data.size()==1) {
					verification=(VerificationInfo) result.data.get(0);
				}else {
					MyApp_.getInstance().showToast("获取验证码失败");
				}
			}else {
				// Stops the countdown early so the button can be used again after a failed
				// request.
				countdown=0;
			}
		}else if ("jumper_user_resetpwd".equals(result.method)) {
			if (result.msg==1) {
				finish();
			}
		}
	}
	
	@Override
	public boolean isNeedEventBus() {
		return true;
	}


	@Override
	public boolean isNeedInPut() {
		return true;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent sent to this running activity closes it instead of reusing it.
		finish();
	}
	@Override
	public void onError() {
		super.onError();
		// Cuts the countdown short for the same reason as a failed code request.
		countdown=0;
	}
}
