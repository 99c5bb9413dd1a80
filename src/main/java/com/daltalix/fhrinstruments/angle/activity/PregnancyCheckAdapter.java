/*
 * List adapter for the pregnancy check screen. It pairs each check info with the icon at the same
 * index, loaded from a resource array in the constructor, and builds rows through the generated
 * PregnancyCheckItemView_.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.PregnancyCheckListInfo;
import com.daltalix.fhrinstruments.widget.PregnancyCheckItemView;
import com.daltalix.fhrinstruments.widget.PregnancyCheckItemView_;

import java.util.ArrayList;

class PregnancyCheckAdapter extends BaseAdapter {

  String[] titles;
  int[] icons;

  final PregnancyCheckActivity activity;
  private ArrayList<PregnancyCheckListInfo> items;

  @Override
  public Object getItem(int position) {
    return getInfo(position);
  }

  public PregnancyCheckAdapter(PregnancyCheckActivity activity, ArrayList<PregnancyCheckListInfo> items) {
    this.activity = activity;
    this.titles = activity.getResources().getStringArray(R.array.check_titles);
    this.icons = activity.getResources().getIntArray(R.array.check_icons);

    this.items = items;
  }

  @Override
  public int getCount() {
    int count = 0;
    // The count comes from the titles array, not from items: it is 0 while items is empty and
    // titles.length once any item exists. So items and icons need at least titles.length entries
    // for getView to index them.
    if (items.size() != 0) {
      count = titles.length;
    }
    return count;
  }

  public PregnancyCheckListInfo getInfo(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so the adapter provides no stable per-row ids.
    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    PregnancyCheckItemView v;
    // A recycled view is reused by casting it back to the item view; otherwise a new item view is
    // built with the activity as its context.
    if (view == null) {
      v = PregnancyCheckItemView_.build(activity);
    } else {
      v = (PregnancyCheckItemView) view;
    }
    v.setData(items.get(position), position, icons[position]);
    return v;
  }
}
