/*
 * Subclass that binds EditDataActivity's form fields and clickable rows and moves two of its
 * methods onto the main thread. onCreate makes this class's notifier current while init_ registers
 * it and sets the user service, then sets the layout after the superclass onCreate returns. Each
 * setContentView overload fires the notifier, and onViewChanged looks up the fields, attaches
 * listeners to the rows that exist and calls initView. showAvatarBitmap posts at once and
 * startCountdown posts after one second; both runnables reach the superclass bodies through static
 * callSuper methods, and onDestroy drops any that are still pending.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditDataActivity_ extends EditDataActivity implements HasViews, OnViewChangedListener {

	/**
	 * Current notifier while onCreate registers this activity, and fired from each setContentView
	 * overload.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * One main-looper handler serves both posting methods, so the single call in onDestroy clears
	 * pending posts of both kinds.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_edit_data);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Assigned before super.onCreate runs, so it is already set when the superclass onCreate
		// executes.
		userService = ServiceSingleton.getInstance(this);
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
		// Every field is assigned before any listener is attached or initView runs; an id missing
		// from the layout leaves its field null.
		layoutAvatarRoot = ((RelativeLayout) hasViews.findViewById(R.id.layout_avatar_root));
		btnSendCode = ((TextView) hasViews.findViewById(R.id.btn_get_verifyCode));
		etNickname = ((EditText) hasViews.findViewById(R.id.et_nickname));
		etRealname = ((EditText) hasViews.findViewById(R.id.et_realname));
		etAge = ((EditText) hasViews.findViewById(R.id.et_age));
		etMobile = ((EditText) hasViews.findViewById(R.id.et_mobile));
		etIdNumber = ((EditText) hasViews.findViewById(R.id.et_id_number));
		etBabyBirthday = ((EditText) hasViews.findViewById(R.id.et_baby_birthday));
		etBabySex = ((EditText) hasViews.findViewById(R.id.et_baby_sex));
		etExpectedDate = ((EditText) hasViews.findViewById(R.id.et_expected_date));
		etVerifyCode = ((EditText) hasViews.findViewById(R.id.et_verify_code));
		tvHeight = ((TextView) hasViews.findViewById(R.id.tv_height));
		tvLastPeriodDate = ((TextView) hasViews.findViewById(R.id.tv_last_period_date));
		tvArea = ((TextView) hasViews.findViewById(R.id.tv_area));
		tvWeight = ((TextView) hasViews.findViewById(R.id.tv_weight));
		tvIdentity = ((EditText) hasViews.findViewById(R.id.tv_identity));
		layoutNickname = ((LinearLayout) hasViews.findViewById(R.id.layout_nickname));
		layoutBabyRow = ((LinearLayout) hasViews.findViewById(R.id.layout_baby_row));
		layoutBabyRowTwo = ((LinearLayout) hasViews.findViewById(R.id.layout_baby_row_two));
		layoutPregnancyRow = ((LinearLayout) hasViews.findViewById(R.id.layout_pregnancy_row));
		layoutPeriodRow = ((LinearLayout) hasViews.findViewById(R.id.layout_period_row));
		layoutWeightRow = ((LinearLayout) hasViews.findViewById(R.id.layout_weight));
		layoutAreaRow = ((LinearLayout) hasViews.findViewById(R.id.layout_area_row));
		layoutIdentityRow = ((LinearLayout) hasViews.findViewById(R.id.layout_identity_row));
		ivArrowSex = ((ImageView) hasViews.findViewById(R.id.iv_arrow_sex));
		ivArrowAvatar = ((ImageView) hasViews.findViewById(R.id.iv_arrow_avatar));
		civAvatar = ((CircleImageView) hasViews.findViewById(R.id.civ_avatar));
		{
			// Each block finds a row by id and attaches a listener only if that row exists, so a
			// layout without the row skips it rather than failing.
			View view = hasViews.findViewById(R.id.layout_prevince);
			if (view!= null) {
				view.setOnClickListener(new EditDataClickListenerV(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.layout_current_identity);
			if (view!= null) {
				view.setOnClickListener(new EditDataClickListenerW(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.layout_last_period);
			if (view!= null) {
				view.setOnClickListener(new EditDataClickListenerX(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.layout_baby_birthday);
			if (view!= null) {
				view.setOnClickListener(new EditDataClickListenerY(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.layout_baby_sex);
			if (view!= null) {
				view.setOnClickListener(new EditDataClickListenerZ(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.layout_expected_date);
			if (view!= null) {
				view.setOnClickListener(new EditDataClickListenerV(this));
			}
		}
		{
			// The avatar row is both stored in layoutAvatarRoot above and given a click listener
			// here.
			View view = hasViews.findViewById(R.id.layout_avatar_root);
			if (view!= null) {
				view.setOnClickListener(new EditDataActionClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.layout_weight);
			if (view!= null) {
				// The weight and height rows each get their own instance of the same listener
				// class.
				view.setOnClickListener(new EditDataViewClickListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.layout_height);
			if (view!= null) {
				view.setOnClickListener(new EditDataViewClickListener(this));
			}
		}
		// Runs last, after every field and listener above is set.
		initView();
	}

	static void callSuperShowAvatarBitmap(EditDataActivity_ activity) {
		activity.superShowAvatarBitmap();
	}

	static void callSuperStartCountdown(EditDataActivity_ activity) {
		activity.superStartCountdown();
	}

	@Override
	void showAvatarBitmap() {
		// Callable from any thread; the superclass body runs on the main thread through
		// EditDataRefreshRunnable.
		handler_.post(new EditDataRefreshRunnable(this));
	}

	@Override
	void startCountdown() {
		// Each call schedules one run of the superclass body 1000 ms later on the main thread;
		// calling again before it fires queues a second run rather than replacing the first.
		handler_.postDelayed(new EditDataReloadRunnable(this), 1000L);
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending runnable and message on this handler, so no delayed
		// tick or avatar refresh runs after the activity is destroyed.
		handler_.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void superShowAvatarBitmap() {
		super.showAvatarBitmap();
	}

	private void superStartCountdown() {
		super.startCountdown();
	}

}
