/*
 * Supplies WeightInputActivity's injected fields and views. onCreate swaps in its own
 * OnViewChangedNotifier, opens the database helper, assigns foodDao and dietService, runs the
 * parent onCreate, restores the previous notifier and sets the layout. Each setContentView
 * overload then notifies onViewChanged, which binds views by id, attaches the quick-amount
 * handlers and calls initViews.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.request.RecordFood;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.MyListView;

import java.sql.SQLException;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeightInputActivity_ extends WeightInputActivity implements HasViews, OnViewChangedListener {
	
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
	private DBHelper dbHelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		// Fields are filled before any layout is set, so initViews, reached through onViewChanged,
		// finds dietService and foodDao assigned.
		initFields(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_weightinput);
	}

	private void initFields(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The helper obtained here is released in the parent's onDestroy.
		dbHelper = OpenHelperManager.getHelper(this, DBHelper.class);
		try {
			foodDao =  dbHelper.getDao(RecordFood.class);
		} catch (SQLException e) {
			// A failed DAO lookup leaves foodDao unset and is only logged.
			Log.e("WeightInputActivity_", "Could not create DAO foodDao", e);
		}
		dietService = ServiceSingleton.getInstance(this);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying after the layout is set lets onViewChanged find the views.
		viewChangedNotifier_.notifyViewChanged(((HasViews) this));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier_.notifyViewChanged(((HasViews) this));
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier_.notifyViewChanged(((HasViews) this));
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		descriptionText = (TextView) hasViews.findViewById(R.id.et_description);
		caloriesText = (TextView)hasViews.findViewById(R.id.tv_calories);
		foodImage = (ImageView) hasViews.findViewById(R.id.iv_foodimage);
		nameText = (TextView) hasViews.findViewById(R.id.tv_name);
		nutritionList = (MyListView) hasViews.findViewById(R.id.nutritionlist);
		weightInput = (EditText) hasViews.findViewById(R.id.et_weight_input);
		descriptionLayout = (LinearLayout) hasViews.findViewById(R.id.descriptionlayout);
		compareImage = (ImageView) hasViews.findViewById(R.id.iv_compareimage);
		compareLayout = (LinearLayout) hasViews.findViewById(R.id.comparelayout);
		// Each of the four quick-amount views gets its own handler class, attached only when that
		// id exists in the layout.
		View view_100g = hasViews.findViewById(R.id.tv_100g);
		if (view_100g!= null) {
			view_100g.setOnClickListener(new WeightInputClick(this));
		}
		View view_250g=hasViews.findViewById(R.id.tv_250g);
		if(view_250g!=null)
		{
			view_250g.setOnClickListener(new WeightInputClick2(this));
		}
		View view_500g = hasViews.findViewById(R.id.tv_500g);
		if(view_500g!=null)
		{
			view_500g.setOnClickListener(new WeightInputClick3(this));
		}
		View view_1000g = hasViews.findViewById(R.id.tv_1000g);
		if(view_1000g!=null)
		{
			view_1000g.setOnClickListener(new WeightInputClick4(this));
		}
		// Runs last, after every field is bound, because initViews reads the intent extras and
		// starts the food detail request; it runs again on any later setContentView call.
		initViews();
	}
}
