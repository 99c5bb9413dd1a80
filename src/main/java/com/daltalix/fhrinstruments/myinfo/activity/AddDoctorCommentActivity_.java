/*
 * Wires AddDoctorCommentActivity to its layout: it injects the ApiService, inflates
 * activity_add_doctor_comment, binds views by id, attaches the submit click and then runs
 * initViews. The order matters: the service is set before the parent's onCreate, and the view
 * fields are bound before initViews dereferences them.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddDoctorCommentActivity_ extends AddDoctorCommentActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap makes registerOnViewChangedListener in initBeans attach to this instance's
		// notifier; the previous notifier is restored before the layout is set.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(viewNotifier);
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_add_doctor_comment);
	}

	private void initBeans(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		commentService = ServiceSingleton.getInstance(this);
	}

	/**
	 * Every setContentView overload notifies after inflation, so each call rebinds the fields and
	 * runs initViews again.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		countText = (TextView) hasViews.findViewById(R.id.text_comment_count);
		expressionContainer = (LinearLayout) hasViews
				.findViewById(R.id.layout_comment_items);
		commentInput = (EditText) hasViews
				.findViewById(R.id.edit_comment_input);
		// Submit is the only click wired here, and it is skipped if the layout has no text_submit.
		View view_submit = hasViews.findViewById(R.id.text_submit);
		if (view_submit != null) {
			view_submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AddDoctorCommentActivity_.this.onSubmitClick();
				}
			});
		}
		initViews();
	}

}
