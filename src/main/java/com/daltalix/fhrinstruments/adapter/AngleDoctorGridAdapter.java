/*
 * Feeds a grid with PrioritizedItem entries, each shown in an AngleDoctorGridViewGroup that is
 * built once and then reused. The adapter keeps the list it was given, or an empty one for null.
 * replaceItems and updateEntryFlag change that same list in place and then ask the grid to redraw.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.ui.PrioritizedItem;
import com.daltalix.fhrinstruments.widget.AngleDoctorGridViewGroup;
import com.daltalix.fhrinstruments.widget.AngleDoctorGridViewGroup_;

import java.util.ArrayList;

public class AngleDoctorGridAdapter extends BaseAdapter {

    private ArrayList<PrioritizedItem> items;
    private Context context;
    public AngleDoctorGridAdapter(Context context, ArrayList<PrioritizedItem> items){
        this.items=items;
        this.context = context;
        // A null list becomes an empty one, so getCount, clear and the loop in updateEntryFlag
        // never dereference null.
        if(this.items==null){
            this.items =new ArrayList<PrioritizedItem>();
        }
    }

    @Override
    public int getCount() {
        return items!=null&&!items.isEmpty()?items.size():0;
    }

    public PrioritizedItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AngleDoctorGridViewGroup convertLayout;
        if(convertView==null){
            // When there is no view to recycle, a new grid cell is built through the generated
            // factory; otherwise the recycled view is cast back to the cell type and rebound.
            convertLayout = AngleDoctorGridViewGroup_.create(context);
            convertView=convertLayout;
        }else{
            convertLayout = (AngleDoctorGridViewGroup) convertView;
        }

        convertLayout.setView(getItemAt(position));

        return convertView;
    }

    public void replaceItems(ArrayList<PrioritizedItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * 更新item选中状态
     */
    public void updateEntryFlag(boolean flag, int id){
        for(int i=0;i<items.size();i++){
            // Matches on the item's priority, not its position, and every match gets the flag;
            // with two items of priority 3, passing id 3 changes both.
            if(items.get(i).priority==id){
                items.get(i).selected=flag;
            }
        }
        notifyDataSetChanged();
    }
}
