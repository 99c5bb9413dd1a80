/*
 * Backs the electrocardiogram history list with a list of report entries and renders each entry
 * through a reused monitoring view group. ElectrocardioHistoryCallback passes each fetched page to
 * updateItems.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.ElectrocardioReportInfo;
import com.daltalix.fhrinstruments.widget.v4.ElectrocardioMonitorigViewGroup;
import com.daltalix.fhrinstruments.widget.v4.ElectrocardioMonitorigViewGroup_;

import java.util.ArrayList;
import java.util.List;

class ElectrocardioReportAdapter extends BaseAdapter {
    final ElectrocardioReportHistoryActivity activity;
    Context context;
    List<ElectrocardioReportInfo.ReportInfo> items;

    public Object getItem(int i) {
        return getItemAt(i);
    }

    public ElectrocardioReportAdapter(
            ElectrocardioReportHistoryActivity activity,
            Context context, List list) {
        this.activity = activity;
        this.context = context;
        items = list;
        // A null list is replaced by an empty ArrayList so that the later clear, addAll and size
        // calls work.
        if (items == null)
            items = new ArrayList();
    }

    public int getCount() {
        return items.size();
    }

    public ElectrocardioReportInfo.ReportInfo getItemAt(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * A new row is built only when no recycled view is given. In both cases setViews rebinds the
     * row to entry i, so a recycled row never keeps the data of its previous entry.
     */
    public View getView(int i, View view, ViewGroup parent) {
        if (view == null)
            view = ElectrocardioMonitorigViewGroup_.build(context);
        ((ElectrocardioMonitorigViewGroup) view).setViews(getItemAt(i));
        return view;
    }

    /**
     * When flag is true, the old entries are cleared first, so page 1 replaces the list. Otherwise
     * the page is appended. notifyDataSetChanged makes the list redraw.
     */
    public void updateItems(ArrayList<ElectrocardioReportInfo.ReportInfo> list,
            boolean flag) {
        if (flag)
            items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
