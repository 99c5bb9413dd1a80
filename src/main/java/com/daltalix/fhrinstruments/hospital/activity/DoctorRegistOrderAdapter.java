/*
 * Supplies one ItemDoctorRegistHistory cell per past DoctorRegistOrderInfo, the same cell type
 * DoctorListAdapter uses, and fills each cell through setView from the order at its position.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.widget.ItemDoctorRegistHistory;
import com.daltalix.fhrinstruments.widget.ItemDoctorRegistHistory_;

import java.util.List;

/**
 * Past registrations shown as a strip of doctor cells.
 */
class DoctorRegistOrderAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * Kept by reference with no setter, so new orders need a change to this list plus
     * notifyDataSetChanged, or a new adapter.
     */
    private final List<DoctorRegistOrderInfo> orders;
    private final AdapterView.OnItemClickListener listener;

    DoctorRegistOrderAdapter(Activity activity, List<DoctorRegistOrderInfo> orders, AdapterView.OnItemClickListener listener) {
        this.activity = activity;
        this.orders = orders;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives no cells; getItem would throw then, but it is only asked for positions
        // below this count.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemDoctorRegistHistory view;
        if (convertView == null) {
            // New cells are built from the activity. Recycled cells are cast back, which holds
            // because this adapter builds no other view type.
            view = ItemDoctorRegistHistory_.build(activity);
        } else {
            view = (ItemDoctorRegistHistory) convertView;
        }
        view.setView(orders.get(position));
        return view;
    }
}
