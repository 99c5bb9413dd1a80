/*
 * Wires HealthHomeActivity at run time. During onCreate it gets the OrmLite helper, the RecordFood
 * DAO and the shared service instance, then sets the layout. Every setContentView variant notifies
 * this object. Its onViewChanged binds each view field, attaches the consult click and then calls
 * initViews, so the parent's view setup runs only after the views exist.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.request.RecordFood;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.AlwaysMarqueeTextView;
import com.daltalix.fhrinstruments.widget.MyListView;

import java.sql.SQLException;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HealthHomeActivity_ extends HealthHomeActivity implements HasViews, OnViewChangedListener {

	/**
	 * Held only for creating the DAO; the parent's onDestroy releases it through
	 * OpenHelperManager.
	 */
	private DBHelper dbHelper;
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swaps in this instance's notifier so that the registration in init_ lands on it; the old
		// notifier is restored once super.onCreate returns.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		// Runs before super.onCreate so the parent finds recordFoodDao and healthService already
		// set.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout triggers onViewChanged and, through it, initViews.
		setContentView(R.layout.activity_health_home);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		dbHelper = OpenHelperManager.getHelper(this, DBHelper.class);
		try {
			recordFoodDao = dbHelper.getDao(RecordFood.class);
		} catch (SQLException e) {
			Log.e("HealthHomeActivity_", "Could not create DAO foodDao", e);
		}
		healthService = ServiceSingleton.getInstance(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		kcalText = ((TextView) hasViews.findViewById(R.id.intake_kcal));
		mealListView = ((MyListView) hasViews.findViewById(R.id.healthHome_meal_listview));
		percentText = ((TextView) hasViews.findViewById(R.id.percent_tv));
		dotsLayout = ((LinearLayout) hasViews.findViewById(R.id.indicator_dots));
		sugarPointText = ((TextView) hasViews.findViewById(R.id.sugar_point_tv));
		galleryView = ((Gallery) hasViews.findViewById(R.id.healthHome_cheeck));
		noticeText = ((AlwaysMarqueeTextView) hasViews.findViewById(R.id.notice_tv));
		serviceLayout = ((LinearLayout) hasViews.findViewById(R.id.service_ll));
		noServiceLabel = ((TextView) hasViews.findViewById(R.id.no_service_tv));
		noServiceValue = ((TextView) hasViews.findViewById(R.id.intake_kcal_desc));
		kcalProgressBar = ((ProgressBar) hasViews.findViewById(R.id.eat_kcal_pb));
		popupTitleText = ((TextView) hasViews.findViewById(R.id.menu_food_history));
		progressLabel = ((TextView) hasViews.findViewById(R.id.intake_label_tv));
		View view_consult_doctor_iv = hasViews.findViewById(R.id.consult_doctor_iv);
		// The consult image is looked up by id and gets a listener only when the layout contains
		// it.
		if (view_consult_doctor_iv != null) {
			view_consult_doctor_iv.setOnClickListener(new HealthHomeButtonClick(this));
		}
		initViews();
	}

}
