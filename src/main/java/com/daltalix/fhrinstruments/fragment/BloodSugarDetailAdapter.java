/*
 * Fills a fixed grid of eight cells with one day's blood sugar readings. Cells 0 to 6 get the meal
 * labels in order and start out showing "--". getView then looks for the first record whose
 * test_time_state equals the cell index as text and hands that record to the cell. setData
 * replaces the records and redraws the grid.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;
import com.daltalix.fhrinstruments.widget.ItemBloodSugar;
import com.daltalix.fhrinstruments.widget.ItemBloodSugar_;

import java.util.ArrayList;
import java.util.List;

class BloodSugarDetailAdapter extends BaseAdapter {

	private Context context;
	private List<BloodSugarDetailInfo> records;
	/**
	 * Indexed by grid position. The eighth entry is empty and belongs to the cell that getView
	 * leaves blank.
	 */
	private String[] mealLabels = new String[] { "早餐前", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡觉前", "" };

	final BloodSugarDetailFragment fragment;

	public BloodSugarDetailAdapter(BloodSugarDetailFragment fragment, Context context, List<BloodSugarDetailInfo> records) {
		super();
		this.fragment = fragment;
		this.context = context;
		this.records = records;
		// A null list becomes an empty one, so the loop in getView needs no null check.
		if (this.records == null) {
			this.records = new ArrayList<>();
		}

	}

	public void setData(List<BloodSugarDetailInfo> records) {
		this.records = records;
		if (this.records == null) {
			this.records = new ArrayList<>();
		}

		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		// The count is always eight, whatever the number of records; records only fill the cells
		// whose state matches.
		return 8;
	}

	@Override
	public Object getItem(int position) {
		return getInfo(position);
	}

	public BloodSugarDetailInfo getInfo(int position) {
		BloodSugarDetailInfo info = new BloodSugarDetailInfo();
		return info;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemBloodSugar view;
		if (convertView == null) {
			view = ItemBloodSugar_.create(context);
			convertView = view;
		} else {
			view = (ItemBloodSugar) convertView;
		}

		// the last cell stays empty
		if (position != 7) {
			view.setTitleAndValue(mealLabels[position], "--");
			BloodSugarDetailInfo info;

			for (BloodSugarDetailInfo record : records) {
				// For position 2, a record matches only when test_time_state is exactly "2". If
				// several match, the first one in the list wins.
				if (record.test_time_state.equals("" + position)) {
					info = record;
					view.setView(info);
					break;
				}

			}
		}

		return convertView;
	}
}
