/*
 * A popup panel holding a hospital ListView and a surrounding layout. Callers register the
 * item-click and layout-click listeners and push data through setViews, which keeps a single
 * HospitalListAdapter once the first call creates it.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;

import java.util.ArrayList;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Pop_Hospital extends RelativeLayout {

	public Item_Pop_Hospital(Context context) {
		super(context);
	}

	@ViewById
	ListView listView;

	@ViewById
	RelativeLayout layout;

	HospitalListAdapter adapter;

	/**
	 * Returns the list's bottom edge in pixels relative to its parent, which reads 0 before the
	 * first layout pass.
	 */
	public int getBottomL() {
		return listView.getBottom();
	}

	public void setonItemClick(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setViews(ArrayList<HospitalAndMajorInfo> ary) {
		// The first call builds the adapter around this panel and the list. Later calls hand the
		// new list to setHospitals instead of replacing the adapter.
		if (adapter == null) {
			adapter = new HospitalListAdapter(this, ary);
			listView.setAdapter(adapter);
		} else {
			adapter.setHospitals(ary);
		}
	}

	public void setOnLayoutListener(View.OnClickListener listener) {
		layout.setOnClickListener(listener);
	}

}
