/*
 * Extends the login screen to inject its service, bind its views, wire seven clickable views and
 * split the third-party login between threads. onCreate installs this activity's notifier around
 * init_ and the superclass onCreate, restores the previous one, then sets the layout, which fires
 * onViewChanged and then initViews. showLoginLoading, beginThirdPartyLogin and
 * handleThirdLoginResult are posted to the main looper, while requestThirdLogin runs on a
 * background executor. That split lets the network request stay off the UI thread while work on
 * views happens on it.
 */
package com.daltalix.fhrinstruments.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Main-looper handler used by the three UI-bound overrides below.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_login_new);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Assigned before super.onCreate, so the superclass onCreate can already call the service.
		apiService = ServiceSingleton.getInstance(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		phoneEdit = ((EditText) hasViews.findViewById(R.id.phoneEdit));
		passwordEdit = ((EditText) hasViews.findViewById(R.id.passwordEdit));
		// The two layouts are stored as fields but get no listeners here; each field is null if
		// its id is missing.
		bottomLayout = ((LinearLayout) hasViews.findViewById(R.id.bottomLayout));
		contentLayout = ((LinearLayout) hasViews.findViewById(R.id.contentLayout));
		{
			View view = hasViews.findViewById(R.id.deleteUser);
			// Each of the seven views is wired only when present, so a layout without a given id
			// just loses that action.
			if (view!= null) {
				view.setOnClickListener(new LoginFieldClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.registeButton);
			if (view!= null) {
				view.setOnClickListener(new LoginClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.sinaLogin);
			if (view!= null) {
				view.setOnClickListener(new LoginAltClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.qqLogin);
			if (view!= null) {
				view.setOnClickListener(new LoginOtherClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.wechatLogin);
			if (view!= null) {
				view.setOnClickListener(new LoginMoreClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.loginButon);
			if (view!= null) {
				view.setOnClickListener(new LoginExtraClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.forgetPWButton);
			if (view!= null) {
				view.setOnClickListener(new LoginLastClickListener(this));
			}
		}
		initViews();
	}

	@Override
	void showLoginLoading() {
		// Posting defers the superclass call to a later pass of the main loop even when already on
		// the UI thread, so it never runs inside the caller's frame.
		handler_.post(new Runnable() {

			@Override
			public void run() {
				LoginActivity_.super.showLoginLoading();
			}

		});
	}

	@Override
	void beginThirdPartyLogin(final int type, final String openid) {
		// Both arguments are final so the posted runnable can capture them; the superclass
		// receives the values they had when this call was made.
		handler_.post(new Runnable() {

			@Override
			public void run() {
				LoginActivity_.super.beginThirdPartyLogin(type, openid);
			}

		});
	}

	@Override
	protected void requestThirdLogin(final int type, final String openid) {
		// The superclass request runs off the UI thread; unlike the other overrides, no try/catch
		// wraps it here, so a failure is left to the executor's own handling.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				LoginActivity_.super.requestThirdLogin(type, openid);
			}

		});
	}

	@Override
	protected void handleThirdLoginResult(final Result<UserInfo> result, final int type) {
		// The result object is captured as-is and handed to the superclass on the main thread, so
		// views can be updated from it safely whatever thread delivered it.
		handler_.post(new Runnable() {

			@Override
			public void run() {
				LoginActivity_.super.handleThirdLoginResult(result, type);
			}

		});
	}

}
