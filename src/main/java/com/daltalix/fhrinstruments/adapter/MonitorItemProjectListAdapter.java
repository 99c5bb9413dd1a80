/*
 * Supplies list rows for monitoring items, each showing a project name, an optional recorded
 * result in parentheses, a completion label and a leading icon. The constructor loads the name
 * array and the icon drawables once. getView indexes both with monitor_project minus one, so
 * project numbers start at 1 and must not exceed either array's length. upData replaces or extends
 * the rows and delete drops one; each calls notifyDataSetChanged so the list redraws.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.MonitorItemInfo;

import java.util.ArrayList;
import java.util.List;

public class MonitorItemProjectListAdapter extends BaseAdapter {

    private Context context;
    private List<MonitorItemInfo> list;
    private String[] array;
    private Drawable[] drawables;

    /**
     * A null list is swapped for an empty one so getCount, getItem and upData can use it without
     * checks.
     */
    public MonitorItemProjectListAdapter(Context context, List<MonitorItemInfo> list) {
        this.context = context;
        this.list = list;
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        array = context.getResources().getStringArray(R.array.home_text_arrays);

        // The drawables are copied into a plain array before recycle releases the typed array, so
        // getView can keep using them afterwards.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.monitor_picV3);
        drawables = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            drawables[i] = ta.getDrawable(i);
        }
        ta.recycle();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public MonitorItemInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Its two text views are
        // cached in a ViewHolder tag so reuse skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.monitor_choose_item, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.secondtitle = (TextView) convertView.findViewById(R.id.second_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MonitorItemInfo info = getItem(position);
        String title;
        if (!TextUtils.isEmpty(info.recordResult)) {
            // For monitor_project 2 and recordResult "120" this gives the second name followed by
            // " ( 120 )". An empty or null result falls through to the bare name.
            title = new StringBuilder(array[info.monitor_project - 1]).append(" ( ").append(info.recordResult).append(" )").toString();
        } else {
            title = array[info.monitor_project - 1];
        }
        holder.title.setText(title);
        holder.secondtitle.setText(getStateString(info.state));
        holder.title.setCompoundDrawablesWithIntrinsicBounds(drawables[info.monitor_project - 1], null, null, null);
        return convertView;
    }


    private String getStateString(int state) {
        // 0 gives the first label and any other value gives the second.
        return state == 0 ? "未完成" : "已完成";
    }

    public void upData(List<MonitorItemInfo> dataList, boolean isFirst) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // True starts a fresh load by dropping the current rows; false appends dataList after
        // them.
        if (isFirst) {
            list.clear();
        }
        list.addAll(dataList);
        notifyDataSetChanged();
    }


    private class ViewHolder {
        TextView title;
        TextView secondtitle;
    }

    /**
     * position must be a valid index, since List.remove throws otherwise; later rows shift down by
     * one.
     */
    public void delete(int position) {
        if (list != null) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

}
