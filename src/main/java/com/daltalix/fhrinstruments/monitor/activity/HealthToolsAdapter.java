/*
 * Backs the health tool list, pairing each tool with the activity's icon at the same position. It
 * gives every row the shared click listener. The row count is capped by the number of icons, and
 * state changes through setToolState redraw the list.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.HealthToolInfo;
import com.daltalix.fhrinstruments.widget.ItemHealthTool;
import com.daltalix.fhrinstruments.widget.ItemHealthTool_;

import java.util.ArrayList;
import java.util.List;

class HealthToolsAdapter extends BaseAdapter {
	final HealthToolsActivity activity;
	Context context;
	List<HealthToolInfo> tools;
	View.OnClickListener clickListener;

	public HealthToolsAdapter(HealthToolsActivity activity, List tools,
			Context context, View.OnClickListener clickListener) {
		super();
		this.activity = activity;
		this.tools = tools;
		this.context = context;
		this.clickListener = clickListener;
		if (this.tools == null)
			this.tools = new ArrayList();
	}

	@Override
	public Object getItem(int position) {
		return getToolAt(position);
	}

	@Override
	public int getCount() {
		// Takes the smaller of the two sizes, so 8 tools and 6 icons show 6 rows and
		// icons[position] stays in range.
		return tools.size() < activity.icons.length ? tools.size()
				: activity.icons.length;
	}

	public HealthToolInfo getToolAt(int position) {
		return tools.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHealthTool ihs;
		if (convertView == null) {
			ihs = ItemHealthTool_.build(context);
			convertView = ihs;
		} else {
			ihs = (ItemHealthTool) convertView;
		}

		HealthToolInfo info = getToolAt(position);
		ihs.bindData(info, activity.icons[position], position);
		// The divider is hidden only on the last tool of the whole list. If rows are capped by
		// icons, the last shown row keeps its line.
		if (position + 1 == tools.size())
			ihs.setLineVis(View.GONE);
		else
			ihs.setLineVis(View.VISIBLE);

		ihs.setOnclick(clickListener);

		return convertView;
	}

	/**
	 * The new list replaces the old one and is shown at once.
	 */
	void setTools(List<HealthToolInfo> tools) {
		this.tools = tools;
		notifyDataSetChanged();
	}

	/**
	 * @param position
	 * @param state
	 * 0关闭工具  1显示工具
	 */
	void setToolState(int position, int state) {
		// The position must be in range of the tool list, and the state is written onto the stored
		// item itself.
		tools.get(position).state = state;
		notifyDataSetChanged();
	}

}
