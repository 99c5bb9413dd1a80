/*
 * Supplies one ItemDoctorRegistHistory cell per DoctorServiceList entry for a grid, building new
 * cells from the stored context and refilling recycled ones through setView.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.DoctorServiceList;
import com.daltalix.fhrinstruments.widget.ItemDoctorRegistHistory;
import com.daltalix.fhrinstruments.widget.ItemDoctorRegistHistory_;

import java.util.List;

/**
 * One grid cell per doctor the user has consulted: avatar, name and major.
 */
class DoctorListAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * Kept by reference and never replaced, since there is no setter; an update needs a change to
     * this list plus notifyDataSetChanged, or a new adapter.
     */
    private final List<DoctorServiceList> doctors;
    private final Context context;

    DoctorListAdapter(Activity activity, List<DoctorServiceList> doctors, Context context) {
        this.activity = activity;
        this.doctors = doctors;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid; getItem would throw then, but it is only asked for
        // positions below this count.
        return doctors == null ? 0 : doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemDoctorRegistHistory view;
        if (convertView == null) {
            // New cells are built from context, not from activity. Recycled cells are cast back,
            // which holds because this adapter only builds ItemDoctorRegistHistory cells.
            view = ItemDoctorRegistHistory_.build(context);
        } else {
            view = (ItemDoctorRegistHistory) convertView;
        }
        view.setView(doctors.get(position));
        return view;
    }
}
