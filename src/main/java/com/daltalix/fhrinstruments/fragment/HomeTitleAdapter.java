/*
 * List adapter for the period titles. Each row is an ItemHomeTitle, built only when no view is
 * given for reuse. It is bound to a HomeTitleInfo made on demand from the title array, plus flags
 * for being the last row and the selected row.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.HomeTitleInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.ItemHomeTitle;
import com.daltalix.fhrinstruments.widget.ItemHomeTitle_;

class HomeTitleAdapter extends BaseAdapter {
	final HomeFragmentV3New	homeFragment;
	Context					context;
	private int				selectedIndex;
	String[]				titles;

	public HomeTitleAdapter(HomeFragmentV3New homeFragment,
	                        String[] titleArray, Context context) {
		super();
		// -1 means no row is selected until setSelectedIndex is called.
		selectedIndex = -1;
		titles = new String[0];
		this.homeFragment = homeFragment;
		titles = titleArray;
		this.context = context;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int i) {
		return getTitleInfo(i);
	}

	public HomeTitleInfo getTitleInfo(int i) {
		HomeTitleInfo info = new HomeTitleInfo();
		info.title = titles[i];
		// Indexes 0 to 2 get the pregnant icon and index 3 onward the baby icon, so with five
		// titles, rows 3 and 4 use the baby icon.
		if (i >= 3) {
			info.resid = R.drawable.selector_baby_icon;
		} else {
			info.resid = R.drawable.selector_pregnant_icon;
		}
		return info;
	}

	@Override
	public long getItemId(int i) {
		long l = i;
		return l;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		ItemHomeTitle item;
		if (view == null) {
			view = ItemHomeTitle_.build(context);
			item = (ItemHomeTitle) view;
		} else {
			item = (ItemHomeTitle) view;
		}
		// Height is fixed at 80dp converted to pixels for the host activity, so 240px at density
		// 3.
		item
				.setLayoutParams(new AbsListView.LayoutParams
						(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx
								(homeFragment.getActivity(), 80F)));
		// The last-row flag holds when i equals the length minus one, for example i 4 with five
		// titles.
		item.bindInfo(
				getTitleInfo(i),
				-1 + titles.length == i,
				selectedIndex == i);
		return view;
	}

	/**
	 * Notifying the change makes the list rebind its visible rows, which clears the old selection
	 * mark and draws the new one.
	 */
	public void setSelectedIndex(int i) {
		selectedIndex = i;
		notifyDataSetChanged();
	}
}
