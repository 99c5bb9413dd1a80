/*
 * Adapter for a strip of 40 week labels, one per position, with one position highlighted.
 * setSelectedPosition stores the index and refreshes the list, and getView marks only the matching
 * row as selected.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.widget.ItemMMChangeView;
import com.daltalix.fhrinstruments.widget.ItemMMChangeView_;

public class MomWeekAdapter extends BaseAdapter {

    final MomChangeActivityV3 activity;

    /**
     * Starts at 0, so the first label is highlighted before any tap.
     */
    int selectedPosition = 0;

    public MomWeekAdapter(MomChangeActivityV3 momChangeActivityV3) {
        this.activity = momChangeActivityV3;
    }

    @Override
    public int getCount() {
        // Fixed count, giving positions 0 to 39, each labelled with its own index.
        return 40;
    }

    public String getWeekLabel(int index) {
        // For example, index 3 puts 3 between the fixed prefix and suffix; positions are used
        // unchanged, so position 0 shows 0.
        return " 孕 " + index + " 周 ";
    }


    @Override
    public Object getItem(int position) {
        return getWeekLabel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMMChangeView view;

        if(convertView == null) {
            view = ItemMMChangeView_.build(activity);
            convertView = view;
        } else {
            view = (ItemMMChangeView) convertView;
        }

        view.setView(getWeekLabel(position));

        if(selectedPosition == position) {
            view.setSelectd(true);
        } else {
            view.setSelectd(false);
        }
        return convertView;
    }
}
