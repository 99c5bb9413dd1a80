/*
 * Backs a list of oximeter history records and draws each row with a reused oximeter item view.
 * Pages arrive through addItems: page 1 replaces the contents and later pages append. Each change
 * calls notifyDataSetChanged so the list redraws. Item ids are simply list positions.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemOximeterHistory;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemOximeterHistory_;

import java.util.ArrayList;
import java.util.List;

public class OximeterHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<OximeterHistoryDetailInfo> items;
    final OximeterHistoryActivity activity;

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getOximeterAt(position);
    }

    /**
     * A null list is replaced by an empty ArrayList so later calls can use items directly; a
     * non-null list is kept as given.
     */
    public OximeterHistoryAdapter(OximeterHistoryActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList();
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public OximeterHistoryDetailInfo getOximeterAt(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemOximeterHistory item_bs;
        // A view offered for reuse is cast back and refilled, so each row view is inflated once
        // and only rebound with setOximeterViews as the list scrolls.
        if (view == null) {
            item_bs = ItemOximeterHistory_.create(this.context);
            view = item_bs;
        } else {
            item_bs = (ItemOximeterHistory) view;
        }
        item_bs.setOximeterViews(getOximeterAt(i));
        return view;
    }

    public void addItems(List<OximeterHistoryDetailInfo> items, int page) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        // A refresh passes page 1 and drops the old rows: 10 records then arrive as exactly 10
        // rows, and a later page 2 with 10 records makes 20.
        if (page == 1) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (this.items != null) {
            this.items.remove(position);
            notifyDataSetChanged();
        }
    }
}
