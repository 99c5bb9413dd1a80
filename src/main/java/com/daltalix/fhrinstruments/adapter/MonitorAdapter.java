/*
 * Lists HealthSettingInfo entries, each drawn by a generated ItemHealthManager view that is filled
 * through setView. The view is reused when ListView supplies one. A null list at construction
 * becomes an empty list.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.HealthSettingInfo;
import com.daltalix.fhrinstruments.widget.ItemHealthManager;
import com.daltalix.fhrinstruments.widget.ItemHealthManager_;

import java.util.ArrayList;
import java.util.List;

/** 监测指南
 */
public class MonitorAdapter extends BaseAdapter {

    private List<HealthSettingInfo> seettings;
    private Context context;

    public MonitorAdapter(Context context, List<HealthSettingInfo> seettings) {
        this.context = context;
        this.seettings = seettings;

        if (this.seettings == null){
            this.seettings = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return seettings.size();
    }

    @Override
    public HealthSettingInfo getItem(int i) {
        return seettings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemHealthManager healthManager;
        // There is only one view type, so any recycled view is an ItemHealthManager and the cast
        // holds.
        if (view == null){
            healthManager = ItemHealthManager_.build(context);
            view = healthManager;
        }else{
            healthManager = (ItemHealthManager) view;
        }

        healthManager.setView(getItem(i));

        return view;
    }

    public void updateData(List<HealthSettingInfo> healthSettingInfos) {
        // The reference is replaced instead of copied, so from then on the adapter reads the
        // caller's list directly.
        seettings = healthSettingInfos;
        notifyDataSetChanged();
    }
}
