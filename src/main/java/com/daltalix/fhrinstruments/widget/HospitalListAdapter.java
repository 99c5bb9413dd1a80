/*
 * List adapter over hospital records that fills recycled Item_Pop_Hospital_Item rows, created with
 * the owning Item_Pop_Hospital's context. setHospitals replaces the whole list and calls
 * notifyDataSetChanged so the bound list redraws.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;

import java.util.ArrayList;

class HospitalListAdapter extends BaseAdapter {
    final Item_Pop_Hospital hospital;
    /**
     * Held by reference and not copied; setHospitals replaces it.
     */
    private ArrayList<HospitalAndMajorInfo> hospitals;

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return getHospital(i);
    }

    public HospitalListAdapter(Item_Pop_Hospital item_Pop_Hospital, ArrayList<HospitalAndMajorInfo> arrayList) {
        this.hospital = item_Pop_Hospital;
        this.hospitals = arrayList;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.hospitals.size();
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        Item_Pop_Hospital_Item create;
        // A null convertView gets a new row, and a recycled view is cast and rebound, so every
        // view handed back to this adapter must be an Item_Pop_Hospital_Item.
        if (view == null) {
            create = Item_Pop_Hospital_Item_.create(this.hospital.getContext());
            view = create;
        } else {
            create = (Item_Pop_Hospital_Item) view;
        }
        create.setViews(getHospital(i));
        return view;
    }

    public HospitalAndMajorInfo getHospital(int i) {
        // Throws IndexOutOfBoundsException for positions outside 0..size-1.
        return this.hospitals.get(i);
    }

    public void setHospitals(ArrayList<HospitalAndMajorInfo> arrayList) {
        this.hospitals = arrayList;
        notifyDataSetChanged();
    }
}
