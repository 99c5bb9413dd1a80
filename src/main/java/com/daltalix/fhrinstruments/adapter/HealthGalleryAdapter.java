/*
 * Feeds HealthGalleryInfo entries into an adapter view, one ItemHealthGallery per entry, and
 * rebinds recycled views instead of building new ones. This class never modifies the list it is
 * given.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.HealthGalleryInfo;
import com.daltalix.fhrinstruments.widget.ItemHealthGallery;
import com.daltalix.fhrinstruments.widget.ItemHealthGallery_;

import java.util.ArrayList;
import java.util.List;

public class HealthGalleryAdapter extends BaseAdapter {

	Context context;
	List<HealthGalleryInfo> galleries;

	@Override
	public Object getItem(int position) {
		return getGallery(position);
	}

	public HealthGalleryAdapter(Context context, List<HealthGalleryInfo> galleries) {
		this.context = context;
		this.galleries = galleries;
		// A null list is swapped for an empty one, so getCount returns zero.
		if (this.galleries == null) {
			this.galleries = new ArrayList<HealthGalleryInfo>();
		}
	}

	@Override
	public int getCount() {
		return galleries.size();
	}

	public HealthGalleryInfo getGallery(int position) {
		// There is no range guard here, so position must lie between zero and size minus one.
		return galleries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHealthGallery item;
		if (convertView == null) {
			item = ItemHealthGallery_.build(context);
			convertView = item;
		} else {
			item = (ItemHealthGallery_) convertView;
		}
		item.setView(getGallery(position));
		return convertView;
	}

}
