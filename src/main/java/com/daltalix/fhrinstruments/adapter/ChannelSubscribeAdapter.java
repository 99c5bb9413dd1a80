package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Channel;
import com.daltalix.fhrinstruments.widget.Item_CollectionDoc_View;
import com.daltalix.fhrinstruments.widget.Item_CollectionDoc_View_;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for channel subscriptions. Every row shares one click listener, and each row's tag
 * holds "position,channelId" so the listener can tell which channel was tapped. Row backgrounds
 * are chosen so the rows form one rounded group. upData replaces or appends data, and
 * setIsSubscribeAtPositon updates one channel's flag and redraws.
 */
public class ChannelSubscribeAdapter extends BaseAdapter {
	private Context context;
	private List<Channel> list;
	View.OnClickListener click;

	public ChannelSubscribeAdapter(Context context, List<Channel> list,
			View.OnClickListener click) {
		super();
		this.context = context;
		this.list = list;
		this.click = click;
		if(this.list == null)
			this.list = new ArrayList<Channel>();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Channel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_CollectionDoc_View itemView;
		// A TextView convertView is not reused as a channel row; a new item view is built instead.
		if (convertView == null || convertView instanceof TextView) {
			convertView = itemView = Item_CollectionDoc_View_.create(context);
		} else {
			itemView = (Item_CollectionDoc_View) convertView;
		}
		itemView.setViews(getItem(position));
		// The tag is position and channelId joined by a comma; for example, row 2 with channelId
		// 15 gives "2,15".
		itemView.setTagForTv(position+","+getItem(position).channelId);
		itemView.setMyOnClickListener(click);
		// With three rows, row 0 gets the top shape, row 1 plain white and row 2 the bottom shape;
		// a single row gets the fully rounded shape.
		if (list.size() > 1) {
			if (position == 0) {
				itemView.setBackgroundResource(R.drawable.bg_rec_top);
			} else if (position + 1 == list.size()) {
				itemView.setBackgroundResource(R.drawable.bg_rec_bottom);
			} else {
				itemView.setBackgroundResource(R.color.white_color);
			}
		} else {
			itemView.setBackgroundResource(R.drawable.bg_rec_shape);
		}
		return convertView;
	}

	public void upData(List<Channel> infos, boolean isFrist) {
		if (list == null)
			list = new ArrayList<Channel>();
		// isFrist true replaces the current channels; false appends the new ones after them.
		if (isFrist) {
			list.clear();
		}
		list.addAll(infos);
		notifyDataSetChanged();
	}
	/**
	 * position is a list index, and the redraw updates the row's subscribe display from the new
	 * flag.
	 */
	public void setIsSubscribeAtPositon(int position,boolean b){
		list.get(position).isSubscribe=b;	
		notifyDataSetChanged();
		
	}
}
