/*
 * Handles sign-in by phone and password or through a Sina Weibo, QQ or WeChat account, then routes
 * the user to the next screen. The password path runs validateAndLogin, then apiService.userLogin,
 * then onResult for "user_login", then handleLoginResult. The third-party path starts when a
 * button sets loginType and calls startThirdPartyLogin; ShareSDK then calls onComplete, which
 * fills platformUserId, nickname and avatarUrl. The request then moves through
 * beginThirdPartyLogin on the UI thread, requestThirdLogin in the background and
 * handleThirdLoginResult back on the UI thread. handleThirdLoginResult reads those shared fields
 * to build the UserBundle passed to registration or navigation.
 */
package com.daltalix.fhrinstruments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.toolbox.GsonListRequest;
import com.android.volley.toolbox.RequestFuture;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.alarm.AlarmUtil;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.base.BaseActivity;
import com.daltalix.fhrinstruments.bean.request.ThridLoginReq;
import com.daltalix.fhrinstruments.bean.request.UserBundle;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.event.CloseLoginEvent;
import com.daltalix.fhrinstruments.event.CloseTYBEvent;
import com.daltalix.fhrinstruments.event.HideLoadingEvent;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;
import com.daltalix.fhrinstruments.hospital.activity.UserPerfectInformationActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Android Annotations builds the LoginActivity_ subclass that injects the views and the bean and
 * runs the annotated methods on their threads.
 */
@EActivity
public class LoginActivity extends BaseActivity implements Handler.Callback,
		PlatformActionListener {
	@ViewById
	EditText phoneEdit, passwordEdit;
	@ViewById
	LinearLayout bottomLayout, contentLayout;

	@Bean
	ApiService apiService;
	/**
	 * Set by onComplete and extractPlatformUserInfo, then read by handleThirdLoginResult to build
	 * the UserBundle.
	 */
	private String platformUserId, nickname, avatarUrl;
	/** loginType：1:新浪微博登录 2：QQ登录 3：微信登录 0：自登录 */
	private int loginType = 0;
	Platform platform;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The status bar is tinted here, before the views are injected.
		getSystemBarTintManager().setStatusBarTintColor(getResources().getColor(R.color.top_tran));
		// Must run before startThirdPartyLogin asks ShareSDK for a platform; onDestroy undoes it
		// with stopSDK.
		ShareSDK.initSDK(this);
	}

	@AfterViews
	void initViews() {
		// Pads the bottom layout by the navigation bar height so its buttons sit above a bottom
		// navigation bar.
		if (isNavigationBottom())
			bottomLayout.setPadding(0, 0, 0, getSystemBarTintManager().getConfig()
					.getNavigationBarHeight());

		setupInputFields();
	}

	void setupInputFields() {

		passwordEdit.setOnFocusChangeListener(new LoginFocusListener(this));
		phoneEdit.addTextChangedListener(new LoginTextWatcher(this));
		// Prefills both fields from the preferences under keys uu and pp; validateAndLogin writes
		// uu with the last phone number submitted.
		phoneEdit.setText(PrefsUtils.getString(this, "uu"));
		passwordEdit.setText(PrefsUtils.getString(this, "pp"));
		// The cursor goes to the end of the trimmed phone text, which can never be longer than the
		// full text.
		phoneEdit.setSelection(phoneEdit.getText().toString().trim().length());
	}

	void startThirdPartyLogin() {
		// Sina Weibo is the fallback when loginType is outside 1 to 3.
		String name = SinaWeibo.NAME;
		switch (loginType) {
		case 1:
			name = SinaWeibo.NAME;
			break;
		case 2:
			name = QQ.NAME;
			break;
		case 3:
			name = Wechat.NAME;
			break;
		}

		// Reset on each third-party attempt; getIsUnresgist reports this flag.
		unregistered = false;
		platform = ShareSDK.getPlatform(this, name);

		// Drops any account the platform already holds before the user info request.
		if (platform.isValid()) {
			platform.removeAccount();
		}
		platform.setPlatformActionListener(this);
		// Asks the platform for user info; the result comes back to onComplete, onCancel or
		// onError with ACTION_USER_INFOR.
		platform.showUser(null);
	}

	@Override
	public void onResult(Result<?> result) {
		// Only a result with msg 1 and method "user_login" is handled, and only its first data
		// entry is used.
		if (result.msg != 1)
			return;
		String method = result.method;
		if (method.equals("user_login"))
			handleLoginResult(((Result<UserInfo>) result).data.get(0), null);
	}

	private void handleLoginResult(UserInfo user, UserBundle userBundle) {
		// Must run before uid is overwritten below, so it compares the new id with the previously
		// stored one and resets alarms when they differ.
		checkUidChanged(user.id);

		// When either check returns true, the user is saved with the extra false flag and the uid,
		// broadcast and hospital id steps are skipped.
		if (user.hasNameAndAge() || user.checkMobile()) {
			MyApp_.getInstance().saveUserInfo(user, false);
		} else {
			PrefsUtils.putInt(this, "uid", user.id);
			MyApp_.getInstance().saveUserInfo(user);
			sendBroadcast(new Intent("refreshs"));
			DensityUtil.saveHospitalId(LoginActivity.this, user.id+"", user.hospitalId);
		}

		// With toMain set, a user who passes every check in navigateAfterLogin lands on the main
		// screen; otherwise the activity returns RESULT_OK to its caller.
		if (getIntent().getBooleanExtra("toMain", false)) {
			navigateAfterLogin(user, true, userBundle);
			finish();
			return;

		}
            navigateAfterLogin(user, false, userBundle);
            setResult(RESULT_OK);
            finish();


	}

	private void checkUidChanged(int userId) {
		if (PrefsUtils.getInt(LoginActivity.this, "uid") != userId)
			AlarmUtil.resetAlarms(this, true);
	}

	/**
	 * Checks run in a fixed order and the first match wins: checkMobile opens registration with
	 * the bundle, then hasNameAndAge, then a hospitalId of 0 opens hospital choice. Only after
	 * these is the main screen considered, and only when toMain is set. If nothing matches,
	 * nothing is started and the caller just finishes.
	 */
	private void navigateAfterLogin(UserInfo user, boolean toMain,
									UserBundle userBundle) {
		if (user.checkMobile()) {
			startActivity(new Intent(this, RegisteActivity_.class).putExtra("user", userBundle).putExtra("toMain", toMain));
			return;
		}

		if (user.hasNameAndAge()) {
			startActivity(new Intent(this, UserPerfectInformationActivity_.class));
			return;
		}

		if (user.hospitalId == 0) {
			startActivity(new Intent(this, HospitalChooseActivity_.class).putExtra("loginSetData", true));
			return;
		}

		if (toMain) {
			startActivity(new Intent(this, MainActivity_.class));
			return;
		}
	}

	boolean unregistered = false;

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean getIsUnresgist() {
		return unregistered;
	}


	@Click
	void onButtonClick(View v) {
		switch (v.getId()) {
			case R.id.deleteUser:
				phoneEdit.setText("");
				break;
			case R.id.registeButton:
				// Request code 5 is matched in onActivityResult.
				startActivityForResult(new Intent(this, RegisteActivity_.class), 5);
				break;
			case R.id.sinaLogin:
				// Each third-party button checks the network first and shows a toast without
				// changing loginType when offline.
				if (!MyApp_.getInstance().isNetworkConnected()) {
					MyApp_.getInstance().showToast("网络异常");
					return;
				}
				loginType = 1;
				startThirdPartyLogin();
				break;
			case R.id.qqLogin:
				if (!MyApp_.getInstance().isNetworkConnected()) {
					MyApp_.getInstance().showToast("网络异常");
					return;
				}
				loginType = 2;
				startThirdPartyLogin();
				break;
			case R.id.wechatLogin:
				if (!MyApp_.getInstance().isNetworkConnected()) {
					MyApp_.getInstance().showToast("网络异常");
					return;
				}
				loginType = 3;
				startThirdPartyLogin();
				break;
			case R.id.loginButon:
				validateAndLogin();
				loginType = 0;
				break;
			case R.id.forgetPWButton:
				startActivity(new Intent(this, ForgetActivity_.class));
				break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure. The password is measured after trimming,
	 * so "abc12" (5 chars) is rejected and a 16-char one passes. The untrimmed texts are sent.
	 */
	void validateAndLogin() {
		if (TextUtils.isEmpty(phoneEdit.getText().toString())) {// 判断是否为空
			MyApp_.getInstance().showToast("请输入手机号");
			return;
		}
		if (!DensityUtil.isMobileNumber(phoneEdit.getText().toString())) {
			MyApp_.getInstance().showToast("请输入正确的手机号");
			return;
		}
		if (TextUtils.isEmpty(passwordEdit.getText().toString())) {// 判断密码是否为空
			MyApp_.getInstance().showToast("请输入你的密码");
			return;
		}

		if (passwordEdit.getText().toString().trim().length() < 6 || passwordEdit.getText().toString().trim().length() > 16) {
			MyApp_.getInstance().showToast("密码长度为6-16位");
			return;
		}

		// The phone number and auto_login flag are stored before the request, so they persist even
		// when the login then fails.
		PrefsUtils.putString(this, "uu", phoneEdit.getText().toString());
		PrefsUtils.putBoolean(this, "auto_login", true);
		apiService.userLogin(phoneEdit.getText().toString(), passwordEdit.getText().toString(), "", "");
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 5:
				// Reached when registration started from onButtonClick returns; the login screen
				// closes only if the app now reports a logged-in user.
				if (MyApp_.getInstance().isLogin()) {
					Logger.error("344");
					finish();
				}
				break;
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		if (action == Platform.ACTION_USER_INFOR) {
			// UIHandler delivers the code to handleMessage: 3 shows the cancel toast, 4 the error
			// toast and 5 the success toast.
			UIHandler.sendEmptyMessage(3, this);
		}
	}

	@Override
	public void onComplete(final Platform platform, int action,
						   final HashMap<String, Object> res) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(5, this);
			showLoginLoading();

			// Also rewrites loginType from the platform actually used, so type matches the account
			// that answered.
			int type = extractPlatformUserInfo(platform, res);

			// Stored in the field before the request so handleThirdLoginResult can put it in the
			// UserBundle.
			platformUserId = platform.getDb().getUserId();
			beginThirdPartyLogin(type, platformUserId);
			PrefsUtils.putString(this, "openId", platformUserId);
		}
	}

	@UiThread
	void showLoginLoading() {
		showLoading("正在登录中..");
	}

	@UiThread
	void beginThirdPartyLogin(int type, String openid) {
		Logger.debug("ex----------------" + PrefsUtils.getString(this, "expectedInfo"));
		// Posted on the app event bus before the third-party login request is sent.
		MyApp_.getInstance().eventBus.post(new CloseTYBEvent());

		requestThirdLogin(type, openid);
	}

	/**
	 * Blocks on the future in the background. On interruption or failure the result stays null,
	 * and the UI step then hides the loading view and shows a network error toast.
	 */
	@Background
	protected void requestThirdLogin(int type, String openid) {
		// The future serves as both success and error listener, so get() either returns the parsed
		// result or throws ExecutionException.
		RequestFuture<Result<UserInfo>> future = RequestFuture.newFuture();
		ThridLoginReq req = new ThridLoginReq(openid, type);
		GsonListRequest<Result<UserInfo>> loginRequest = new GsonListRequest<Result<UserInfo>>(
				ApiRequests.sendRequestWithFlag(true, req), new LoginUserInfoType(this).getType(), future, future, true);
		loginRequest.setTag(ThridLoginReq.class.getName());

		MyApp_.getInstance().addToRequestQueue(loginRequest);
		Result<UserInfo> result = null;
		try {
			result = future.get();

		} catch (InterruptedException e) {
			// Restores the interrupt flag cleared by the caught exception.
			Thread.currentThread().interrupt();
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		handleThirdLoginResult(result, type);

	}

	@UiThread
	protected void handleThirdLoginResult(Result<UserInfo> result, int type) {
		MyApp_.getInstance().eventBus.post(new HideLoadingEvent());

		// A null result means the request failed; loading is hidden and a toast is shown.
		if (result == null) {
			MyApp_.getInstance().showToast("网络异常");
			return;
		}
		// A msg of 0 shows the server's msgbox text and stops.
		if (result.msg == 0) {
			MyApp_.getInstance().showToast(result.msgbox);
			return;
		}
		UserBundle bundle = new UserBundle(platformUserId, type, nickname,
				avatarUrl);
		// An empty data list sends the user to registration with the platform details and the same
		// toMain flag; otherwise the first entry goes through the normal login routing.
		if (result.data.isEmpty()) {
			startActivity(new Intent(this, RegisteActivity_.class).putExtra(
					"user", bundle).putExtra("toMain",
					getIntent().getBooleanExtra("toMain", false)));
			finish();
		} else {
			handleLoginResult(result.data.get(0), bundle);
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		if (action == Platform.ACTION_USER_INFOR)
			UIHandler.sendEmptyMessage(4, this);

		t.printStackTrace();
	}

	// 读取第三方平台的头像和昵称，返回登录类型
	private int extractPlatformUserInfo(Platform platform,
										final HashMap<String, Object> res) {

		// Starts from the current loginType; a name matching none of the three platforms keeps it
		// and leaves avatarUrl and nickname unchanged.
		int type = loginType;

		Logger.debug(res.toString());
		String name = platform.getName();
		if (name == SinaWeibo.NAME || name.equals(SinaWeibo.NAME)) {
			// Sina and WeChat avatars get ".png" appended, while the QQ URL is used as is.
			avatarUrl = (String) res.get("avatar_large") + ".png";
			nickname = (String) res.get("name");
			type = 1;
		} else {
			if (name == QQ.NAME || name.equals(QQ.NAME)) {
				avatarUrl = (String) res.get("figureurl_qq_2");
				nickname = (String) res.get("nickname");
				type = 2;
			} else {
				if (name == Wechat.NAME) {
					avatarUrl = (String) res.get("headimgurl") + ".png";
					nickname = (String) res.get("nickname");
					type = 3;
				}
			}
		}
		// An empty image URL from the platform leaves just ".png", which is reset to an empty
		// string.
		if (avatarUrl.equals(".png")) {
			avatarUrl = "";
		}
		loginType = type;
		return type;

	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				Toast.makeText(LoginActivity.this,
						R.string.userid_found,
						Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(
						LoginActivity.this,
						getString(R.string.logining, msg.obj), Toast.LENGTH_SHORT)
						.show();
				break;
			case 3:
				Toast.makeText(LoginActivity.this,
						R.string.auth_cancel,
						Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(LoginActivity.this,
						R.string.auth_error,
						Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Logger.error("授权成功，正在跳转登录操");
				Toast.makeText(
						LoginActivity.this,
						R.string.auth_success_login, Toast.LENGTH_SHORT)
						.show();
				break;
		}
		// Returning false marks the message as not fully handled by this callback.
		return false;

	}

	private void cancelAndFinish() {
		// RESULT_CANCELED tells a caller waiting for a result that sign-in was abandoned.
		setResult(RESULT_CANCELED);
		Logger.error("453");
		finish();
	}

	@Override
	public void onBackPressed() {
		cancelAndFinish();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Delivered by the event bus, which this activity joins because isNeedEventBus returns true.
	 */
	public void onEvent(CloseLoginEvent event) {
		finish();
		Logger.error("471");
	}

	@Override
	public boolean isNeedInPut() {
		return true;
	}

	@Override
	protected void onDestroy() {
		Logger.error("onDestroyonDestroy");
		// Pairs with initSDK in onCreate.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
}
