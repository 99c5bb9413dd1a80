/*
 * Backs a list of lipid history records and draws each row with a reused blood sugar history item
 * view. Pages of records arrive through addItems: page 1 replaces the contents and later pages
 * append. Each change calls notifyDataSetChanged so the list redraws. getItem and getItemId both
 * work from the list position, and the id is the position itself.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.LipidHistory;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemBloodSugarHistory;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemBloodSugarHistory_;

import java.util.ArrayList;
import java.util.List;

public class LipidHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<LipidHistory> items;
    final LipidHistoryActivity activity;

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getLipidHistoryAt(position);
    }

    /**
     * A null list becomes an empty ArrayList, so items is non-null after construction; a non-null
     * list is kept as given, not copied.
     */
    public LipidHistoryAdapter(LipidHistoryActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList();
        }
    }

    public ArrayList<LipidHistory> getItems() {
        return (ArrayList) this.items;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public LipidHistory getLipidHistoryAt(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemBloodSugarHistory item_bs;
        // A recycled row is cast back and refilled, and a new item view is created only when none
        // is offered, so scrolling rebinds rows instead of rebuilding them.
        if (view == null) {
            item_bs = ItemBloodSugarHistory_.create(this.context);
            view = item_bs;
        } else {
            item_bs = (ItemBloodSugarHistory) view;
        }
        item_bs.setViews(getLipidHistoryAt(i));
        return view;
    }

    public void addItems(List<LipidHistory> items, int page) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        // Page 1 clears the old rows first: addItems with 10 records and page 1 leaves exactly
        // those 10, and a following call with 10 records and page 2 makes 20.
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
