/*
 * Backs a list view with ToolBoxActivity's parallel title and icon arrays. Each row shows the
 * title at its position, with the matching icon drawn above the text. Items are the title strings,
 * and each row's id is its position.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

/**
 * 工具箱适配器
 */
class ToolBoxAdapter extends BaseAdapter {

    final ToolBoxActivity activity;

    ToolBoxAdapter(ToolBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getItem(int position) {
        return getTitle(position);
    }

    @Override
    public int getCount() {
        // The count comes from toolIcons, so toolTitles must hold at least as many entries or
        // getTitle throws.
        return activity.toolIcons.length;
    }

    public String getTitle(int position) {
        return activity.toolTitles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ToolBoxViewHolder viewHolder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_toolbox, null);
            viewHolder = new ToolBoxViewHolder();
            viewHolder.text = (TextView) convertView.findViewById(R.id.text_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ToolBoxViewHolder) convertView.getTag();
        }
        viewHolder.text.setText(getTitle(position));
        // For position 0, toolIcons[0] becomes the top drawable; the 0 given for left, right and
        // bottom means no drawable there.
        viewHolder.text.setCompoundDrawablesWithIntrinsicBounds(0, activity.toolIcons[position], 0, 0);
        return convertView;
    }
}
