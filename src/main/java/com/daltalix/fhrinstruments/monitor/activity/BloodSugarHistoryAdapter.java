/*
 * Backs a list of blood sugar history records, building or reusing one row view per record and
 * filling it from the record at that position. Pages of results arrive through updateItems, where
 * page 1 replaces the contents and later pages append. Single records can be dropped by position,
 * and both changes refresh the list at once.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemBloodSugarHistory;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemBloodSugarHistory_;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarHistoryAdapter extends BaseAdapter {
    final BloodSugarHistoryActivity activity;
	private Context context;
	private List<BloodSugarDetailInfo> items;

	public BloodSugarHistoryAdapter(BloodSugarHistoryActivity activity, Context c,List bsis) {
        super();
        this.activity = activity;
        this.context = c;
		this.items = bsis;
		// A null list is replaced by an empty one, so getCount and updateItems work before any
		// data arrives. A non-null list is kept by reference, so the adapter and the caller share
		// it.
		if (items == null)
			items = new ArrayList<BloodSugarDetailInfo>();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public BloodSugarDetailInfo getBloodSugarAt(int position) {
		return items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getBloodSugarAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemBloodSugarHistory ibsh;
		// A recycled row is cast straight back, so only rows created here may be handed in as
		// convertView.
		if (convertView == null) {
			ibsh = ItemBloodSugarHistory_.create(context);
			convertView = ibsh;
		} else {
			ibsh = (ItemBloodSugarHistory) convertView;
		}

		BloodSugarDetailInfo bsi = getBloodSugarAt(position);
		ibsh.setViews(bsi);

		return convertView;
	}

	public void updateItems(List<BloodSugarDetailInfo> bsis, int pageNo) {
		if (items == null) {
			items = new ArrayList<BloodSugarDetailInfo>();
		}

		// For example, page 1 empties the list before adding, so a refresh replaces everything,
		// while page 2's records are added after page 1's.
		if (pageNo == 1) {// 重新加载数据
			items.clear();
		}

		items.addAll(bsis);
		notifyDataSetChanged();
	}

	/**
	 * The position must lie within the list, or the list's remove throws.
	 */
	public void removeItemAt(int position) {
		if (items != null) {
			items.remove(position);
			notifyDataSetChanged();
		}
	}

}
