/*
 * Registration screen that validates the phone number, password and SMS code. For a new account it
 * then verifies the code through ApiService; when a UserBundle arrived in the user extra, it fills
 * that bundle and sends a bind request instead. Server replies come back through onResult, keyed
 * by result.method. An SMS reply stores VerificationInfo, a verify reply opens the profile screen
 * with the entered credentials, and a merge reply either opens that screen or saves the returned
 * user and routes on. The send-code countdown runs on the shared max field, which failures force
 * to 0 so the button comes back.
 */
package com.daltalix.fhrinstruments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.UserBundle;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.response.VerificationInfo;
import com.daltalix.fhrinstruments.event.FinishEvent;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;
import com.daltalix.fhrinstruments.hospital.activity.UserPerfectInformationActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class RegisteActivity extends TopBaseActivity {
	@ViewById
	EditText phoneEdit, passwordEdit, codeEdit;
	@ViewById
	Button submitButton, sendCodeButton;
	@Bean
	ApiService accountService;
	private VerificationInfo verificationInfo;
	private UserBundle userBundle;
	@ViewById
	TextView userTypeText;
	/**
	 * Holds the seconds left on the send-code countdown. It returns to 60 after each run ends, and
	 * setting it to 0 ends the current run at the next step.
	 */
	private int max = 60;

	@AfterViews
	void initViews() {
		setBackOn();
		setTopTitle(R.string.regist);
		// A non-null bundle switches the screen into set-password-and-bind mode. That changes the
		// title, tip and button text here, and later the SMS type and the submit path.
		userBundle = getIntent()
				.getParcelableExtra("user");

		if (userBundle != null) {
			setTopTitle(R.string.set_pwd_and_bind);
			userTypeText.setText(getString(R.string.verified_tips,
					userBundle.getUserTypeString()));
			submitButton.setText(R.string.set_pwd_and_bind);
		}
		passwordEdit.addTextChangedListener(new RegistePasswordWatcher(this));
	}

	@Override
	public void onResult(final Result<?> result) {
		if ("get_sms_code".equals(result.method)) {
			// When msg is 1, the reply counts as success only if exactly one item came back;
			// otherwise a toast appears but the countdown keeps going. Any other msg zeroes max,
			// so the countdown stops and the button resets.
			if (result.msg == 1) {
				if (result.data.size() == 1) {
					verificationInfo = (VerificationInfo) result.data.get(0);
				} else {
					MyApp_.getInstance().showToast("获取验证码失败");
				}
			} else {
				// 获取验证码失败
				max = 0;
			}
		} else if ("verifed_code".equals(result.method)) {
			// The credentials travel on as extras rather than being saved. This screen then
			// finishes, so Back does not return to it.
			Bundle bundle = new Bundle();
			// 跳转到完善信息界面
			bundle.putString("uName", phoneEdit.getText().toString());
			bundle.putString("uPw", passwordEdit.getText().toString());
			bundle.putString("eVer", codeEdit.getText().toString());
			startActivity(new Intent(this, UserPerfectInformationActivity_.class)
					.putExtra("regist", true).putExtras(bundle));
			finish();
		} else if("jumper.user.third.merge".equals(result.method)) {//合并成功
			// Empty data sends the bundle on to the profile screen. Otherwise the first returned
			// user is saved and routed as after a login.
			if (result.data.isEmpty()){
				//跳转下一步
				startActivity(new Intent(this, UserPerfectInformationActivity_.class)
						.putExtra("user", userBundle));
				finish();
			}else{
				handleUserInfo((UserInfo) result.data.get(0));
			}
		}
	}

	private void handleUserInfo(UserInfo user) {
		// Users that pass hasNameAndAge are only saved with the false flag. The others also get a
		// stored uid and a refreshs broadcast, and their hospital id is stored under the id as
		// text, for example uid 42 becomes "42".
		if(user.hasNameAndAge()){
			MyApp_.getInstance().saveUserInfo(user, false);
		}else{
			PrefsUtils.putInt(this, "uid", user.id);
			MyApp_.getInstance().saveUserInfo(user);
			sendBroadcast(new Intent("refreshs"));
			//保存用户的医院id
			DensityUtil.saveHospitalId(this, user.id+"", user.hospitalId);
		}
		// The toMain extra lets navigation open MainActivity_; without it the caller receives
		// RESULT_OK instead. Both paths finish this screen.
		if (getIntent().getBooleanExtra("toMain", false)) {
			navigateAfterLogin(user, true);
			finish();
		} else {
			navigateAfterLogin(user, false);
			setResult(RESULT_OK);
			finish();
		}
	}

	private void navigateAfterLogin(UserInfo user, boolean isClear) {
		// Routing works in three steps. hasNameAndAge leads to the profile screen, and a
		// hospitalId of 0 leads to hospital selection with loginSetData. Otherwise MainActivity_
		// opens only when isClear is true, so with isClear false and a hospital already set,
		// nothing starts.
		if (user.hasNameAndAge()) {
			startActivity(new Intent(this, UserPerfectInformationActivity_.class));
		} else {
			if (user.hospitalId == 0) {//没有选择医院
				startActivity(new Intent(this, HospitalChooseActivity_.class).putExtra("loginSetData", true));
			} else {
				if (isClear) {
					startActivity(new Intent(this, MainActivity_.class));
				}
			}
		}
	}

	@Override
	public void onError() {
		// Any request failure zeroes max, so a running countdown resets the send button at its
		// next step.
		max = 0;
	}

	private void resetSendButton() {
		sendCodeButton.setEnabled(true);
		sendCodeButton.setText(R.string.send_var_code);
	}

	@Override
	public boolean isNeedInPut() {
		return true;
	}

	@Override
	public boolean getIsUnresgist() {
		return false;
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Click
	void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.submit_btn://验证手机号，注册
			submitRegistration();
			break;
		case R.id.send_evercode_btn://倒计时
			// These checks are lighter than on submit: the number must be non-empty after trim and
			// exactly 11 characters untrimmed. Twelve digits are rejected here, while the submit
			// step uses isMobileNumber.
			if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
				MyApp_.getInstance().showToast("你还未输入手机号");
				return;
			}
			if (phoneEdit.getText().toString().length() != 11) {
				MyApp_.getInstance().showToast("请输入正确的手机号");
				return;
			}
			// The button is disabled before the countdown starts, which blocks further taps from
			// starting a second countdown until resetSendButton enables it again.
			sendCodeButton.setEnabled(false);
			startCountdown();
			// SMS type 2 is used in bind mode and 0 for a plain registration.
			int type = userBundle != null ? 2 : 0;
			accountService.getSmsCode(phoneEdit.getText()
							.toString(), type);
			break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure with a toast. The password length is
	 * measured after trim and must be 6 to 16 characters, so 5 fails and 16 passes; the character
	 * check uses the untrimmed text.
	 */
	void submitRegistration() {
		if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
			MyApp_.getInstance().showToast("你还未输入手机号");
		} else if (!DensityUtil.isMobileNumber(phoneEdit.getText().toString())) {
			MyApp_.getInstance().showToast("请输入正确的手机号");
		} else if (TextUtils.isEmpty(passwordEdit.getText().toString().trim())) {
			MyApp_.getInstance().showToast("你还未输入密码");
		} else if (passwordEdit.getText().toString().trim().length() < 6
				|| passwordEdit.getText().toString().trim().length() > 16) {
			MyApp_.getInstance().showToast("请确认密码大于等于6位，小于等于16位");
		} else if (!DensityUtil.isValidPassword(passwordEdit.getText().toString())) {
			MyApp_.getInstance().showToast("请确认密码为数字、字母或者下划线");
		} else if (TextUtils.isEmpty(codeEdit.getText().toString())) {
			MyApp_.getInstance().showToast("请输入验证码");
		} else {
			// Bind mode sends the filled bundle directly. A plain registration verifies the code
			// first, and the verifed_code reply carries on in onResult.
			if (userBundle != null) {
				userBundle.mobile = phoneEdit.getText().toString();
				userBundle.password = passwordEdit.getText().toString();
				userBundle.verified_code = codeEdit.getText().toString();
				requestRegistration();
			} else {
				accountService.verifyCode(phoneEdit.getText().toString(), codeEdit
								.getText().toString());
			}
			
		}
	}

	private void requestRegistration() {
		// The reply type comes from RegisteUserInfoToken, so the generic Result can be parsed with
		// its element type.
		new Result<>().requestInfo(
				true, true,
				userBundle,
				true, false, false, new RegisteUserInfoToken(this).getType());
	}

	@UiThread
	void startCountdown() {
		// Each pass while max is above 0 dispatches the next pass, shows the remaining seconds and
		// decrements. For example, max 3 shows 3s, 2s and 1s, then resets the button and restores
		// 60.
		if (max > 0) {
			startCountdown();
			sendCodeButton.setText(max + "s");
			max--;
		} else {
			resetSendButton();
			max = 60;
		}
	}
	
	/**
	 * A posted FinishEvent closes this screen.
	 */
	public void onEvent(final FinishEvent e) {
		finish();
	}
	
}
