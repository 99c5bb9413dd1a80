/*
 * List adapter showing each mom change item as a title and content row. Row views are reused
 * through MomChangeViewHolder, so a recycled row skips findViewById. The divider is hidden on the
 * last row only.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.MomChangeItemInfo;

import java.util.ArrayList;

class MomChangeAdapter extends BaseAdapter {
    final MomChangeActivityV3 activity;
    /**
     * Holds the list passed to the constructor itself, not a copy; changes to it appear after
     * notifyDataSetChanged.
     */
    private ArrayList<MomChangeItemInfo> items;

    public MomChangeAdapter(MomChangeActivityV3 activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public MomChangeItemInfo getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MomChangeViewHolder holder;

        // A new row is inflated only when no recycled view exists; the holder is stored as the
        // view's tag for reuse.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_mom_change, null);
            holder = new MomChangeViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.mom_change_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.mom_change_text);
            holder.dividerView = (TextView) convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (MomChangeViewHolder) convertView.getTag();
        }
        holder.titleView.setText(this.getItemAt(position).title);
        holder.contentView.setText(this.getItemAt(position).content);
        // Visibility is set in both branches because recycled rows keep their last setting. For
        // example, with 5 items row 4 hides the divider, and if that view is reused at row 2 it
        // shows the divider again.
        if (position == items.size() -1 ) {
            holder.dividerView.setVisibility(View.GONE);
        }else holder.dividerView.setVisibility(View.VISIBLE);
        return convertView;
    }
}
