/*
 * Supplies list rows for a help screen from two parallel string-array resources, one of titles and
 * one of bodies, matched by index. The constructor loads both arrays once; getView builds a row
 * the first time and reuses a passed-in row after that, filling it with the title, body and
 * position.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.ItemTemperatureHelp;
import com.daltalix.fhrinstruments.widget.ItemTemperatureHelp_;

public class TemperatureHelpAdapter extends BaseAdapter {

	private Context context;
	private String[] titles;
	private String[] content;

	public TemperatureHelpAdapter(Context context) {
		this.context = context;
		titles = context.getResources().getStringArray(R.array.tem_help_title);
		content = context.getResources().getStringArray(R.array.tem_help_content);
	}

	@Override
	public int getCount() {
		// The row count comes from the titles array only, so the content array must have at least
		// as many entries.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the strings at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemTemperatureHelp view;
		if (convertView == null) {
			view = ItemTemperatureHelp_.build(context);
			convertView = view;
		} else {
			view = (ItemTemperatureHelp) convertView;
			convertView = view;
		}
		view.setTitle(titles[position], content[position], position);
		return convertView;
	}

}
