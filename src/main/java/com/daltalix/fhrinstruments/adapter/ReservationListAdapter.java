/*
 * Lists appointment orders as DoctorOrderItemView rows. Two adapter-wide settings apply to every
 * row: mItemFlag is passed to bind, and mDeleteShow switches the delete control. Each row gets the
 * shared click listener and its position as delete tag, so a click handler can tell which row it
 * came from.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.AppointOrder;
import com.daltalix.fhrinstruments.widget.DoctorOrderItemView;
import com.daltalix.fhrinstruments.widget.DoctorOrderItemView_;

import java.util.ArrayList;
import java.util.List;

public class ReservationListAdapter extends BaseAdapter {
    private Context context;
    private List<AppointOrder> list;
    private boolean mDeleteShow;
    private int mItemFlag;
    private View.OnClickListener onClickListener;

    public ReservationListAdapter(Context context, List<AppointOrder> list, View.OnClickListener onClickListener) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;
        if (this.list == null) {
            this.list = new ArrayList<AppointOrder>();
        }
    }

    public int getItemFlag() {
        return mItemFlag;
    }

    /**
     * Unlike setDeleteState, this does not call notifyDataSetChanged, so visible rows keep the old
     * flag until the list redraws.
     */
    public void setItemFlag(int mItemFlag) {
        this.mItemFlag = mItemFlag;
    }

    public void setDeleteState(boolean delete) {
        mDeleteShow = delete;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public AppointOrder getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorOrderItemView itemView;
        if (convertView == null) {
            itemView = DoctorOrderItemView_.create(context);
            convertView = itemView;
        } else {
            // The cast targets the DoctorOrderItemView_ subclass. It holds because this adapter
            // creates rows only through DoctorOrderItemView_.create.
            itemView = (DoctorOrderItemView_) convertView;
        }

        AppointOrder moodInfo = getItem(position);

        itemView.bind(moodInfo, mItemFlag);
        itemView.setOnClickListener(onClickListener);
        itemView.setDeleteState(mDeleteShow);
        // Reset on each bind since a recycled row still carries its former position.
        itemView.setDeleteTag(position);

        return convertView;
    }

    public void upData(List<AppointOrder> dataList, boolean isFirst) {
        if (list == null) {
            list = new ArrayList<AppointOrder>();
        }
        if (isFirst) {
            list.clear();
        }
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index, as List.remove throws otherwise; rows after it shift down by
     * one.
     */
    public void delete(int position) {
        if (list != null) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

}
