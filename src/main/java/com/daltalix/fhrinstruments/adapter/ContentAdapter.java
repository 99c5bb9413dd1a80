/*
 * A list adapter over a plain string array. Each row is a numbered item view whose number is the
 * position plus one and whose title is the string at that position.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.widget.Item_ActivityFindFHRView;
import com.daltalix.fhrinstruments.widget.Item_ActivityFindFHRView_;

/**
 * Numbered steps (1, 2, ...) of the "how to find the fetal heart" guide.
 */
public class ContentAdapter extends BaseAdapter {
    private final Context context;
    private final String[] contents;

    public ContentAdapter(Context context, String[] contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list instead of an exception.
        return contents == null ? 0 : contents.length;
    }

    @Override
    public String getItem(int position) {
        return contents[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is already an item view; anything else, including
        // null, is replaced by a freshly built one.
        Item_ActivityFindFHRView itemView = convertView instanceof Item_ActivityFindFHRView
                ? (Item_ActivityFindFHRView) convertView : Item_ActivityFindFHRView_.build(context);
        // The numbering starts at 1, so position 0 shows 1 and position 4 shows 5.
        itemView.setNumber(position + 1);
        itemView.setTitleText(getItem(position));
        return itemView;
    }
}
