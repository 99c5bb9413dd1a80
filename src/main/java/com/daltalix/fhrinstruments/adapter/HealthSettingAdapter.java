/*
 * Shows a list of health setting entries in ItemHealthManager rows, reusing recycled rows and
 * binding each one to the entry at its position. A list given at construction or through
 * setSettings replaces the current one outright, and a null list becomes an empty one, so getCount
 * and getItem never see null.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.HealthSettingInfo;
import com.daltalix.fhrinstruments.widget.ItemHealthManager;
import com.daltalix.fhrinstruments.widget.ItemHealthManager_;

import java.util.ArrayList;
import java.util.List;

public class HealthSettingAdapter extends BaseAdapter {

	private Context context;
	private List<HealthSettingInfo> healthSettings;
	
	public HealthSettingAdapter(Context context,
			List<HealthSettingInfo> healthSettings) {
		this.context = context;
		this.healthSettings = healthSettings;
		if (this.healthSettings==null) {
			this.healthSettings = new ArrayList<HealthSettingInfo>();
		}
	}
	
	@Override
	public int getCount() {
		return healthSettings.size();
	}

	@Override
	public Object getItem(int position) {
		return getSettingInfo(position);
	}

	public HealthSettingInfo getSettingInfo(int position){
		return healthSettings.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHealthManager healthView;
		if (convertView==null) {
			healthView = ItemHealthManager_.build(context);
			convertView = healthView;
		}else {
			// A recycled view is cast to ItemHealthManager because this adapter only creates rows
			// through ItemHealthManager_.build.
			healthView = (ItemHealthManager)convertView;
		}
		healthView.setView(getSettingInfo(position));
		return convertView;
	}
	
	public void setSettings(List<HealthSettingInfo> healthSettings) {
		// The new list is held as given rather than copied, so later changes the caller makes to
		// it show up here after the next refresh.
		this.healthSettings = healthSettings != null ? healthSettings : new ArrayList<HealthSettingInfo>();
		notifyDataSetChanged();
	}
	
}
