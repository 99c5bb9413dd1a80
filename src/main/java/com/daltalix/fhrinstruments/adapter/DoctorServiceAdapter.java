/*
 * Lists a doctor's services, one Itme_Service_View row each, and hands every row the anonymous
 * flag fixed at construction. getServices exposes the adapter's own list, so a caller that changes
 * it must call notifyDataSetChanged itself before the list redraws.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.DoctorServiceInfo;
import com.daltalix.fhrinstruments.widget.Itme_Service_View;
import com.daltalix.fhrinstruments.widget.Itme_Service_View_;

import java.util.ArrayList;
import java.util.List;

public class DoctorServiceAdapter extends BaseAdapter{
    private Context context;
    private List<DoctorServiceInfo> services;
    private boolean anonymousFlag;

    public DoctorServiceAdapter(Context context, List<DoctorServiceInfo> services, boolean anonymousFlag){
        this.context = context;
        this.services = services;
        this.anonymousFlag = anonymousFlag;
        // Null becomes an empty list, so getServices never returns null.
        if(this.services ==null){
            this.services = new ArrayList<DoctorServiceInfo>();
        }
    }

    @Override
    public int getCount() {
        return services==null ? 0 : services.size();
    }

    public List<DoctorServiceInfo> getServices(){
        return services;
    }

    public DoctorServiceInfo getService(int position){
        return services.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getService(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Itme_Service_View auditPanelView;
        // A recycled TextView is not a service row, so a new row is built instead of casting.
        if (convertView==null ||(convertView instanceof TextView)){
            auditPanelView = Itme_Service_View_.build(context);
            convertView=auditPanelView;
        }else{
            auditPanelView = (Itme_Service_View) convertView;
        }

        // anonymousFlag is fixed at construction and passed to every row.
        auditPanelView.setViews(getService(position), anonymousFlag);

        return convertView;
    }
}
