/*
 * Supplies ImageTextConsultBean rows to a list view. Each position gets an ImageTextConsultItem
 * bound to its bean, and replaceItems swaps the contents and triggers a redraw.
 */
package com.daltalix.fhrinstruments.myinfo.premium.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.myinfo.premium.bean.ImageTextConsultBean;
import com.daltalix.fhrinstruments.myinfo.premium.widget.ImageTextConsultItem;
import com.daltalix.fhrinstruments.myinfo.premium.widget.ImageTextConsultItem_;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文咨询解答适配器
 * 
 */
public class ImageTextConsultAdapter extends BaseAdapter {
  private Context context;
  private List<ImageTextConsultBean> items;

  @Override
  public Object getItem(int position) {
    return getBean(position);
  }

  public ImageTextConsultAdapter(Context context, List<ImageTextConsultBean> items) {
    this.context = context;
    // The constructor keeps the given list itself rather than a copy, and turns null into a new
    // empty list so that getCount never sees null.
    this.items = items;
    if (this.items == null) {
      this.items = new ArrayList<ImageTextConsultBean>();
    }
  }

  @Override
  public int getCount() {
    return items.size();
  }

  public ImageTextConsultBean getBean(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids equal positions, so an id is not tied to a particular bean once the list changes.
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ImageTextConsultItem itemView;
    if (true) {
      itemView = ImageTextConsultItem_.create(context);
      convertView = itemView;
    } else {
      itemView = (ImageTextConsultItem) convertView;
    }
    itemView.setView(getBean(position));
    return convertView;
  }


  public void replaceItems(List<ImageTextConsultBean> items) {
    // Null is treated as an empty list. Passing null therefore clears the adapter and shows no
    // rows.
    if (items == null) {
      items = new ArrayList<ImageTextConsultBean>();
    }
    // The stored list is emptied and refilled in place, so a caller still holding the
    // constructor's list sees the new contents too.
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }
}
