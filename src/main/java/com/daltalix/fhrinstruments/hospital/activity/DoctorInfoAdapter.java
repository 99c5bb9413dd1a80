/*
 * Feeds a list of doctors to a list view, one ItemDoctorInfoFor160 row per entry, and fills each
 * row from its DoctorInfoFor160 through setViews.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.DoctorInfoFor160;
import com.daltalix.fhrinstruments.widget.ItemDoctorInfoFor160;
import com.daltalix.fhrinstruments.widget.ItemDoctorInfoFor160_;

import java.util.List;

/**
 * Doctors of the chosen hospital and major.
 */
class DoctorInfoAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * The given list is kept by reference, not copied, so changes the caller makes to it show only
     * after notifyDataSetChanged.
     */
    private List<DoctorInfoFor160> infos;
    private final AdapterView.OnItemClickListener listener;

    DoctorInfoAdapter(Activity activity, List<DoctorInfoFor160> infos, AdapterView.OnItemClickListener listener) {
        this.activity = activity;
        this.infos = infos;
        this.listener = listener;
    }

    /**
     * Replaces the rows; null empties the list.
     */
    public void setInfos(List<DoctorInfoFor160> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws when infos is null; the list view asks only for positions below getCount, which
        // is 0 in that case.
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemDoctorInfoFor160 view;
        // Recycled rows are cast back, which holds because every row this adapter builds is an
        // ItemDoctorInfoFor160; each bind refills the row from the entry at its position.
        if (convertView == null) {
            view = ItemDoctorInfoFor160_.build(activity);
        } else {
            view = (ItemDoctorInfoFor160) convertView;
        }
        view.setViews(infos.get(position));
        return view;
    }
}
