/*
 * Backs a list of doctor descriptions with the fragment's doctors list, which it reads on every
 * call, so after that list changes the adapter must be notified. Each row is an ItemDocDesView,
 * created when no recycled view is passed in and refilled through setViews every time.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.widget.ItemDocDesView;
import com.daltalix.fhrinstruments.widget.ItemDocDesView_;

public class DoctorDesAdapter extends BaseAdapter {
    final FragmentDoctorDes fragment;

    public DoctorDesAdapter(FragmentDoctorDes fragemnt) {
        fragment = fragemnt;
    }

    @Override
    public Object getItem(int position) {
        return getDoctorInfo(position);
    }

    @Override
    public int getCount() {
        return fragment.doctors.size();
    }

    public DoctorInfo getDoctorInfo(int position) {
        return fragment.doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ItemDocDesView itemDocDesView;
        if (itemView == null) {
            itemDocDesView = ItemDocDesView_.create(fragment.getActivity());
        } else {
            itemDocDesView = (ItemDocDesView) itemView;
        }
        itemDocDesView.setViews(getDoctorInfo(position));
        return itemDocDesView;
    }
}
