/*
 * A dialog at the bottom of the screen that lists EletronicType items through SelectItemAdapter.
 * The list comes in through the constructor and is bound in onCreate. Tapping a row calls the
 * listener set with setOnClickListener, passing it the row's view, and then cancels the dialog.
 */
package com.daltalix.fhrinstruments.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.SelectItemAdapter;
import com.daltalix.fhrinstruments.bean.response.EletronicType;

import java.util.List;

public class SelectDialog extends Dialog {

	Context context;
	Activity activity;
	String title;
	TextView txtTitle;
	private List<EletronicType> list;
	TextView camera, gallery;
	ListView my_list_view;
	SelectItemAdapter adapter;
	/**
	 * Called with the tapped row's view on item click; it may stay null.
	 */
	View.OnClickListener onClickListener;

	public SelectDialog(Context context,List<EletronicType> list) {
		super(context, R.style.myDialogAnimation);
		this.context = context;
		this.list = list;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_select);
		windowDeploy();
		my_list_view = (ListView) findViewById(R.id.my_list_view);
		adapter = new SelectItemAdapter(context,list);
		my_list_view.setAdapter(adapter);
		my_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent();
				intent.putExtra("position", position);
				// With no listener set, a tap only closes the dialog. The listener gets the row
				// view, not the position.
				if (onClickListener != null) {
					onClickListener.onClick(view);
				}
				cancel();
			}
		});
	}

	// 设置窗口显示

	public void windowDeploy() {
		// Display.getWidth gives the width in pixels, so the dialog window spans the full screen
		// and is pinned to the bottom.
		Display displays = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams wlp = getWindow().getAttributes();
		wlp.width = displays.getWidth();
		wlp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(wlp);
	}

}
