/*
 * Shows AppointOrder records in a ListView in one of two row styles picked by displayMode: values
 * below 1 use DoctorOrderItemView, and 1 and above use ItemPrivateDoctorView. The caller's list is
 * kept by reference and changed in place by updateData and removeItem. setDeleteMode and both list
 * changes call notifyDataSetChanged, so every visible row is rebound with the current delete state
 * and position.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.AppointOrder;
import com.daltalix.fhrinstruments.widget.DoctorOrderItemView;
import com.daltalix.fhrinstruments.widget.DoctorOrderItemView_;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemPrivateDoctorView;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemPrivateDoctorView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约界面的预约订单记录适配器
 */

public class AppointOrderAdapter extends BaseAdapter {

    private List<AppointOrder> orders;
    private Context context;
    private boolean deleteState;
    private View.OnClickListener clickListener;
    /**
     * Starts at 0, so without a setMode call the DoctorOrderItemView style is used; setMode does
     * not refresh the list by itself.
     */
    private int displayMode;

    public AppointOrderAdapter(Context context, List<AppointOrder> orders, View.OnClickListener clickListener) {
        this.context = context;
        this.orders = orders;
        this.clickListener = clickListener;
        if (this.orders == null) {
            this.orders = new ArrayList<>();
        }
    }

    public void setMode(int mode) {
        this.displayMode = mode;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteState = deleteMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    public AppointOrder getOrder(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppointOrder order = getOrder(position);
        if (displayMode < 1) {
            DoctorOrderItemView view;
            if (convertView == null) {
                view = DoctorOrderItemView_.create(context);
                convertView = view;
            } else {
                view = (DoctorOrderItemView_) convertView;
            }
            // Only this style receives the click listener, the delete state and the position as
            // delete tag; the private-doctor style is bound from the order alone.
            view.bind(order, displayMode);
            view.setOnClickListener(clickListener);
            view.setDeleteState(deleteState);
            //通过tag告诉删除按钮删除的哪一个
            view.setDeleteTag(position);
        } else {
            ItemPrivateDoctorView view;
            if (convertView == null) {
                view = ItemPrivateDoctorView_.create(context);
                convertView = view;
            } else {
                view = (ItemPrivateDoctorView_) convertView;
            }
            view.setViews(order);
        }

        return convertView;
    }

    /**
     * refresh true clears the list first and false appends; data must not be null.
     */
    public void updateData(List<AppointOrder> data, boolean refresh) {
        if (orders == null) {
            orders = new ArrayList<>();
        }
        if (refresh) {
            orders.clear();
        }
        orders.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Removing shifts every later order down one place; the refresh that follows rebinds the rows
     * so their delete tags match the new positions.
     */
    public void removeItem(int position) {
        if (orders!=null) {
            orders.remove(position);
            notifyDataSetChanged();
        }
    }
}
