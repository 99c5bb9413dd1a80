/*
 * Builds one MonitorProjectView per title in one of two selection modes fixed at construction.
 * With check boxes, each row's checked state lives in a boolean array parallel to titles, and
 * setCheck toggles it. Without them, only the row at SelectPosition is shown selected, and
 * setPosition moves it. getCheckIds turns the checked rows into 1-based ids.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.widget.MonitorProjectView;
import com.daltalix.fhrinstruments.widget.MonitorProjectView_;

public class MonitorProjectViewAdapter extends BaseAdapter {

    private boolean[] array;
    private Context context;
    public String[] titles;
    private boolean isShowCheckBox;
    /**
     * -1 matches no row, so nothing is selected until setPosition is called.
     */
    private int SelectPosition = -1;

    public MonitorProjectViewAdapter() {

    }

    public MonitorProjectViewAdapter(Context context, String[] titles) {
        this.context = context;
        this.titles = titles;
        array = new boolean[titles.length];
    }


    public MonitorProjectViewAdapter(Context context, String[] titles, boolean isShowCheckBox) {
        this.context = context;
        this.titles = titles;
        array = new boolean[titles.length];
        this.isShowCheckBox = isShowCheckBox;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MonitorProjectView item_View;
        if (convertView == null) {
            item_View = MonitorProjectView_.build(context, isShowCheckBox);
        } else {
            item_View = (MonitorProjectView) convertView;
        }
        // Recycled views are rebound from the adapter's state on every call, so the selection
        // shown follows the array or SelectPosition.
        if (isShowCheckBox) {
            item_View.initViews(titles[position], array[position]);
        } else {
            item_View.initViews(titles[position], position == SelectPosition ? true : false);
        }
        return item_View;
    }


    public void setCheck(int position) {
        array[position] = !array[position];
        notifyDataSetChanged();
    }

    /**
     * Each checked index i contributes i+1 and a comma, so checks at 0 and 2 give "1,3,". With
     * nothing checked the result is an empty string.
     */
    public String getCheckIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (array[i]) {
                sb.append(i + 1).append(",");
            }
        }
        String text = sb.toString();
        return text.substring(0, text.length());
    }

    public int getPosition() {
        return SelectPosition;
    }

    public void setPosition(int position) {
        this.SelectPosition = position;
        notifyDataSetChanged();
    }
}
