/*
 * Adapter for the date popup's grid that draws each DoctorRegistInfo with an ItemSelectDate cell.
 * A null list counts as empty, and cells are reused when the grid hands back an ItemSelectDate.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.DoctorRegistInfo;

import java.util.List;

/**
 * One ItemSelectDate cell per registration date in the date popup's grid.
 */
class SelectDateAdapter extends BaseAdapter {
    final ItemPopSelectDate popView;
    private final Context context;
    private final List<DoctorRegistInfo> dates;

    SelectDateAdapter(ItemPopSelectDate popView, Context context, List<DoctorRegistInfo> dates) {
        this.popView = popView;
        this.context = context;
        this.dates = dates;
    }

    @Override
    public int getCount() {
        // A null list reports zero items, so the grid never calls getItem on it.
        return dates == null ? 0 : dates.size();
    }

    @Override
    public DoctorRegistInfo getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled ItemSelectDate is reused. Any other convertView is dropped and a new
        // cell is built and filled by setView.
        ItemSelectDate itemView = convertView instanceof ItemSelectDate ? (ItemSelectDate) convertView : ItemSelectDate_.build(context);
        itemView.setView(getItem(position));
        return itemView;
    }
}
