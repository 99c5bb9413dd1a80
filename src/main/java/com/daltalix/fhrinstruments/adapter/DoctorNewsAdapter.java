/*
 * Lists doctor news, one ItemDoctorsNews row each bound to a DoctorInfo, and reuses recycled rows.
 * Data comes in through the constructor and addDoctors. addDoctors appends a page or replaces the
 * list, then refreshes it.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.widget.ItemDoctorsNews;
import com.daltalix.fhrinstruments.widget.ItemDoctorsNews_;

import java.util.ArrayList;
import java.util.List;

public class DoctorNewsAdapter extends BaseAdapter {
    private Context context;
    private List<DoctorInfo> doctors;
    private boolean loadingMore;

    public DoctorNewsAdapter(Context context, List<DoctorInfo> doctors){
        this.context = context;
        this.doctors = doctors;
        // Null input becomes an empty list, so later adds and counts work.
        if(this.doctors ==null){
            this.doctors = new ArrayList<DoctorInfo>();
        }
    }

    @Override
    public int getCount() {
        return doctors==null ? 0 : doctors.size();
    }

    public DoctorInfo getDoctor(int position){
        return doctors.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getDoctor(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemDoctorsNews view;
        if(convertView==null ){
            // A new row is built only when none is offered for recycling; otherwise the recycled
            // view is cast and rebound.
            view = ItemDoctorsNews_.create(context);
            convertView=view;
        }else{
            view = (ItemDoctorsNews) convertView;
        }

        view.setViews(getDoctor(position));

        return convertView;
    }

    public void addDoctors(List<DoctorInfo> newDoctors , boolean clear) {
        if(doctors ==null){
            doctors = new ArrayList<DoctorInfo>();
        }
        // When loadingMore is set, the trailing entry is dropped before new doctors are added and
        // the flag is reset; the list must hold at least one entry at that point.
        if(loadingMore){
            doctors.remove(doctors.size()-1);
            loadingMore = false;
        }
        // Clearing runs after the removal, so clear true leaves exactly newDoctors.
        if(clear){
            doctors.clear();
        }
        doctors.addAll(newDoctors);
        notifyDataSetChanged();
    }

}
