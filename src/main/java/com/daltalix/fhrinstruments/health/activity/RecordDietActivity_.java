/*
 * Supplies RecordDietActivity's injected fields and views. onCreate swaps in its own
 * OnViewChangedNotifier, fills the DAO and the service, runs the parent onCreate, restores the
 * previous notifier and sets the layout. Each setContentView overload then notifies onViewChanged,
 * which looks up views by id, attaches click handlers and calls initViews.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public final class RecordDietActivity_ extends RecordDietActivity implements HasViews, OnViewChangedListener {

	
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
	private DBHelper dbHelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap makes the registerOnViewChangedListener call in initFields attach this activity
		// to viewChangedNotifier_; the old notifier is restored right after.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		// Must come before super.onCreate, because the parent builds its RecordFoodDaoHelper from
		// foodDao there.
		initFields(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_recorddiet);
	}

	private void initFields(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Paired with OpenHelperManager.releaseHelper in the parent's onDestroy.
		dbHelper = OpenHelperManager.getHelper(this, DBHelper.class);
		try {
			foodDao =  dbHelper.getDao(RecordFood.class);
		} catch (SQLException e) {
			// On failure foodDao stays unset and the error is only logged.
			Log.e("RecordDietActivity_", "Could not create DAO foodDao", e);
		}
		dietService = ServiceSingleton.getInstance(this);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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
		// tipText is bound to R.id.tv_top_right, so the tip link handler below is attached to that
		// view.
		tipText = (TextView) hasViews.findViewById(R.id.tv_top_right);
		tipLayout = (RelativeLayout) hasViews.findViewById(R.id.tv_top_right_rl);
		sugarText = (TextView) hasViews.findViewById(R.id.tv_sugardot);
		foodListView = (MyListView) hasViews.findViewById(R.id.listview_food);
		calorieText = (TextView) hasViews.findViewById(R.id.tv_calorie);
		View view_tvactionbackon = hasViews.findViewById(R.id.tv_actionBackOn);
		// Each handler is attached only when its view exists in the layout.
		if (view_tvactionbackon!= null) {
			view_tvactionbackon.setOnClickListener(new RecordDietActionClick(this));
		}
	    if(tipText!=null)
	    {
	    	tipText.setOnClickListener(new RecordDietSecondClick(this));
	    }
	    View view_del= hasViews.findViewById(R.id.del);
	    if(view_del!=null)
	    {
	    	view_del.setOnClickListener(new RecordDietFirstClick(this));
	    }
		// initViews runs here, after the views are bound, and runs again on any later
		// setContentView call.
		initViews();
	}
}
