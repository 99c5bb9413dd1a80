/*
 * A two-column popup for picking a major group on the left and an entry on the right, both shown
 * through ArrayAdapters of MajorInfoFor160. The caller gives each public list its own click
 * listener. setLeftViews resets the right list first and then fills the left one, clicking row 0
 * when it creates the left adapter, so both listeners should be set before the first setLeftViews.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.bean.response.MajorInfoFor160;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Pop_Major_Double extends RelativeLayout {

	public Item_Pop_Major_Double(Context context) {
		super(context);
	}

	@ViewById
	public ListView leftList;
	@ViewById
	public ListView rightList;
	@ViewById
	RelativeLayout layout;
	ArrayAdapter<MajorInfoFor160> leftAdapter;
	ArrayAdapter<MajorInfoFor160> rightAdapter;
	private ArrayList<MajorInfoFor160> rightItems = new ArrayList<MajorInfoFor160>();

	public void setLeftOnItemClick(AdapterView.OnItemClickListener listener) {
		leftList.setOnItemClickListener(listener);
	}

	public void setRightOnItemClick(AdapterView.OnItemClickListener listener) {
		rightList.setOnItemClickListener(listener);
	}

	/**
	 * Returns -1 (ListView.INVALID_POSITION) unless the left list's choice mode tracks a checked
	 * row.
	 */
	public int getProviceItem() {
		return leftList.getCheckedItemPosition();
	}

	public void setRightViews(List<MajorInfoFor160> ary) {
		if (rightAdapter == null) {
			rightAdapter = new ArrayAdapter<MajorInfoFor160>(getContext(),
					R.layout.item_pop_hospital_item, R.id.name, ary);
			rightList.setAdapter(rightAdapter);
		} else {
			rightAdapter.clear();
			rightAdapter.addAll(ary);
		}
	}

	public void setLeftViews(List<MajorInfoFor160> ary) {
		// Reset the right list before showing the new left items
		setRightViews(rightItems);
		if (leftAdapter == null) {
			leftAdapter = new ArrayAdapter<MajorInfoFor160>(getContext(),
					R.layout.item_pop_checktext, R.id.name, new ArrayList<MajorInfoFor160>(ary));
			leftList.setAdapter(leftAdapter);
			leftList.performItemClick(null, 0, 0);
		} else {
			leftAdapter.clear();
			leftAdapter.addAll(ary);
		}
	}

	public void setOnLayoutListener(View.OnClickListener listener) {
		layout.setOnClickListener(listener);
	}

	/**
	 * Fires the left list's listener for row 0 again, just as the first setLeftViews does.
	 */
	public void selectFirstLeft() {
		leftList.performItemClick(null, 0, 0);
	}

	public void refreshRightItems() {
		setRightViews(rightItems);
	}

}
