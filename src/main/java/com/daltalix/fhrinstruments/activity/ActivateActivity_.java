/*
 * Extends the activation screen to inject its service and DAO, bind its views and wire its clicks.
 * onCreate installs this activity's notifier during init_ and the superclass onCreate, restores
 * the previous one, then sets the layout. Setting content fires onViewChanged, which fills the
 * view fields, attaches listeners to the scan icon and submit button, and finally calls init.
 * Because the injections happen in init_, before super.onCreate, apiService and dao are already
 * set when the superclass initialises.
 */
package com.daltalix.fhrinstruments.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.EquipmentInfo;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivateActivity_ extends ActivateActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_activate);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Assigned before super.onCreate, so the superclass onCreate can already call the service.
		apiService = ServiceSingleton.getInstance(this);
		try {
			// On SQLException the error is only logged and dao stays unassigned, so later code
			// that uses it must cope with that case.
			dao = OpenHelperManager.getHelper(this, DBHelper.class).getDao(EquipmentInfo.class);
		} catch (SQLException e) {
			Log.e("ActivateActivity_", "Could not create DAO dao", e);
		}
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
		// Any of these lookups yields null when the layout has no view with that id; a view of
		// another type makes the cast throw ClassCastException.
		codeInput = ((EditText) hasViews.findViewById(R.id.codeInput));
		scanIcon = ((ImageView) hasViews.findViewById(R.id.scanIcon));
		statusText = ((TextView) hasViews.findViewById(R.id.statusText));
		{
			View view = hasViews.findViewById(R.id.scanIcon);
			// The null guard leaves the listener unset instead of failing when the layout lacks
			// this id.
			if (view!= null) {
				view.setOnClickListener(new ActivateResendListener(this));
			}
		}
		{
			View view = hasViews.findViewById(R.id.submitButton);
			if (view!= null) {
				view.setOnClickListener(new ActivateSubmitListener(this));
			}
		}
		// Called last, so init sees every view field and both listeners already in place.
		init();
	}

}
