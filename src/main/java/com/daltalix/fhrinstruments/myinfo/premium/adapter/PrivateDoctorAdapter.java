/*
 * Supplies PrivateDoctorBean rows to a list view. Each position gets a PrivateDoctorItem showing
 * its bean, and replaceItems swaps the contents and refreshes the list.
 */
package com.daltalix.fhrinstruments.myinfo.premium.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.myinfo.premium.bean.PrivateDoctorBean;
import com.daltalix.fhrinstruments.myinfo.premium.widget.PrivateDoctorItem;
import com.daltalix.fhrinstruments.myinfo.premium.widget.PrivateDoctorItem_;

import java.util.ArrayList;
import java.util.List;

/**
 * 专属医生列表
 * 
 */
public class PrivateDoctorAdapter extends BaseAdapter {
  private Context context;
  private List<PrivateDoctorBean> items;

  @Override
  public Object getItem(int position) {
    return getBean(position);
  }

  public PrivateDoctorAdapter(Context context, List<PrivateDoctorBean> items) {
    this.context = context;
    // The given list is stored by reference, not copied, and null becomes a new empty list.
    this.items = items;
    if (this.items == null) {
      this.items = new ArrayList<PrivateDoctorBean>();
    }
  }

  @Override
  public int getCount() {
    return items.size();
  }

  public PrivateDoctorBean getBean(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids equal positions, so an id refers to whichever bean currently sits at that index.
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    PrivateDoctorItem itemView;
    if (true) {
      itemView = PrivateDoctorItem_.create(context);
      convertView = itemView;
    } else {
      itemView = (PrivateDoctorItem) convertView;
    }
    itemView.setView(getBean(position));
    return convertView;
  }


  public void replaceItems(List<PrivateDoctorBean> items) {
    // A null argument is treated as an empty list, so the adapter ends up with no rows.
    if (items == null) {
      items = new ArrayList<PrivateDoctorBean>();
    }
    // The list is emptied and refilled in place, then notifyDataSetChanged asks the list view to
    // redraw.
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }
}
