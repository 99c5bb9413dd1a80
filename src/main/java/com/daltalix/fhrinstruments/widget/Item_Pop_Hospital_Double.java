/*
 * A two-column popup for picking a province on the left and a city on the right, with an
 * ArrayAdapter behind each list. setonItemClick wires the left list to a ProvinceItemClickListener
 * built around this panel and gives the caller's listener to the right list. setLeftViews creates
 * the left adapter on first use and simulates a click on row 0, so setonItemClick should run first
 * for that click to reach a listener.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.bean.response.CityInfo;
import com.daltalix.fhrinstruments.bean.response.ProvinceInfo;

import java.util.ArrayList;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Pop_Hospital_Double extends RelativeLayout {

	public Item_Pop_Hospital_Double(Context context) {
		super(context);
	}

	@ViewById
	ListView leftList;
	@ViewById
	ListView rightList;
	@ViewById
	RelativeLayout layout;
	ArrayAdapter<ProvinceInfo> leftAdapter;
	ArrayAdapter<CityInfo> rightAdapter;
	private ArrayList<CityInfo> cityList = new ArrayList<CityInfo>();

	public int getBottomL() {
		return leftList.getBottom();
	}

	public void setonItemClick(AdapterView.OnItemClickListener listener) {
		// Only the city list receives the caller's listener; province clicks go to a
		// ProvinceItemClickListener, which is given this panel.
		leftList.setOnItemClickListener(new ProvinceItemClickListener(this));
		rightList.setOnItemClickListener(listener);
	}

	/**
	 * Returns ListView.INVALID_POSITION (-1) unless the left list uses a choice mode that tracks a
	 * checked row.
	 */
	public int getProviceItem() {
		return leftList.getCheckedItemPosition();
	}

	public void setLeftViews(ArrayList<ProvinceInfo> ary) {
		if (leftAdapter == null) {
			leftAdapter = new ArrayAdapter<ProvinceInfo>(getContext(),
					R.layout.item_pop_checktext, R.id.name, ary);
			leftList.setAdapter(leftAdapter);
			leftList.performItemClick(null, 0, 0);
		} else {
			// The first adapter is backed by the caller's list itself. Copying first stops clear()
			// from emptying ary before addAll reads it when the same list is passed in again.
			ArrayList<ProvinceInfo> items = new ArrayList<ProvinceInfo>(ary);
			leftAdapter.clear();
			leftAdapter.addAll(items);
		}
	}

	public void initRightViews() {
		// Shows cityList; if the right adapter does not exist yet, this call makes cityList its
		// backing list.
		setRightViews(cityList);
	}

	public void setRightViews(ArrayList<CityInfo> ary) {
		if (rightAdapter == null) {
			rightAdapter = new ArrayAdapter<CityInfo>(getContext(),
					R.layout.item_pop_hospital_item, R.id.name, ary);
			rightList.setAdapter(rightAdapter);
		} else {
			rightAdapter.clear();
			rightAdapter.addAll(ary);
		}
	}

	public void setOnLayoutListener(View.OnClickListener listener) {
		layout.setOnClickListener(listener);
	}
}
