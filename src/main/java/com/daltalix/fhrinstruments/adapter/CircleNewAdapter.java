package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.bean.response.CircleNewInfo;
import com.daltalix.fhrinstruments.widget.ItemCircleNewListsView;
import com.daltalix.fhrinstruments.widget.ItemCircleNewListsView_;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for discussion circles, each with a subscribe toggle. Rows show the type name,
 * latest post title, today's post count and participant count. Every action button shares one
 * click listener, and its tag holds "status-id-position". A status of 0 draws a pink "订阅+" button;
 * any other value draws a gray "已订阅" button. The click handler uses the position part of the tag
 * to call upDateStatusToYs or upDateStatusToNo.
 */
public class CircleNewAdapter extends BaseAdapter {
	private Context context;
	private List<CircleNewInfo> list;
	View.OnClickListener onClick;
	/**
	 * ORMLite DAO for cached circle rows, queried by circle id for each row that is bound.
	 */
	Dao<CircleNewInfo, Integer> Dao_CircleNewInfo;

	public CircleNewAdapter(Context context, List<CircleNewInfo> list,
			Dao<CircleNewInfo, Integer> Dao_CircleNewInfo,
			View.OnClickListener onClick) {
		super();
		this.context = context;
		this.list = list;
		if (this.list == null)
			this.list = new ArrayList<CircleNewInfo>();
		this.Dao_CircleNewInfo = Dao_CircleNewInfo;
		this.onClick = onClick;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public CircleNewInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemCircleNewListsView itemView;
		// Only this row class is built, so a non-null convertView is always an
		// ItemCircleNewListsView.
		if (convertView == null) {
			convertView = itemView = ItemCircleNewListsView_.build(context);
		} else {
			itemView = (ItemCircleNewListsView) convertView;
		}
		// queryForId can throw SQLException; any failure here is logged and leaves the row with
		// whatever was bound before.
		try {
			CircleNewInfo circleNewInfo = Dao_CircleNewInfo
					.queryForId(getItem(position).id);
			itemView.setMessageText(getItem(position).postTypeName,
					getItem(position).newPostTitle,
					getItem(position).todayPostNumb + "",
					getItem(position).paticipants + "");
			itemView.setImage(getItem(position).img_url);
			// For example, status 0, id 42 at row 3 gives the tag "0-42-3".
			itemView.actionView.setTag(getItem(position).stauts + "-"
					+ getItem(position).id + "-" + position);
			itemView.actionView.setOnClickListener(onClick);
			if (getItem(position).stauts == 0) {
				itemView.actionView.setText("订阅+");
				itemView.actionView.setBackgroundColor(Color
						.parseColor("#ff6e7f"));
			} else {
				itemView.actionView.setText("已订阅");
				itemView.actionView.setBackgroundColor(Color
						.parseColor("#c6c6c6"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	public void upData(List<CircleNewInfo> infos, boolean isFrist) {
		if (list == null)
			list = new ArrayList<CircleNewInfo>();
		if (isFrist) {
			// isFrist true replaces the current circles; false appends the new ones after them.
			list.clear();
		}
		list.addAll(infos);

		notifyDataSetChanged();
	}

	/**
	 * tag is the list index taken from the button tag's third part; setting status to 1 redraws
	 * that row as subscribed.
	 */
	public void upDateStatusToYs(int tag) {
		list.get(tag).stauts = 1;
		notifyDataSetChanged();
	}

	/**
	 * Setting status back to 0 redraws the row with the pink subscribe button.
	 */
	public void upDateStatusToNo(int tag) {
		list.get(tag).stauts = 0;
		notifyDataSetChanged();
	}
}
