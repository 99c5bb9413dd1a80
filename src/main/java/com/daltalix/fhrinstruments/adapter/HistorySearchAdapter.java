/*
 * Shows past search keywords as ItemHistorySearchFood rows, all wired to one shared click
 * listener. Each row's text is tagged with its position as a string, and the tag is set on every
 * bind so that a recycled row never keeps an old one.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.widget.ItemHistorySearchFood;
import com.daltalix.fhrinstruments.widget.ItemHistorySearchFood_;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchAdapter extends BaseAdapter {
    Context context;
    List<String> keywords;
    View.OnClickListener clickListener;

    @Override
    public Object getItem(int position) {
        return getKeyword(position);
    }

    public HistorySearchAdapter(Context context, List<String> keywords, View.OnClickListener clickListener) {
        this.context = context;
        this.keywords = keywords;
        this.clickListener = clickListener;
        // A null list becomes empty, so getCount returns zero rather than throwing.
        if (this.keywords == null) {
            this.keywords = new ArrayList<String>();
        }
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    public String getKeyword(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHistorySearchFood item;
        if (convertView == null) {
            item = ItemHistorySearchFood_.build(context);
            convertView = item;
        } else {
            item = (ItemHistorySearchFood_) convertView;
        }
        item.setView(getKeyword(position));
        // Position 4 becomes the tag "4".
        item.setTagForTv(position + "");
        // The same listener object is set on every row.
        item.setMyOnClickListener(clickListener);
        return convertView;
    }
}
