/*
 * Backs a list view with HospitalInquiryBean entries. getView builds a HospitalInquiryItem row and
 * binds the bean at that position to it, and replaceItems swaps the contents and refreshes the
 * list.
 */
package com.daltalix.fhrinstruments.myinfo.premium.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.myinfo.premium.bean.HospitalInquiryBean;
import com.daltalix.fhrinstruments.myinfo.premium.widget.HospitalInquiryItem;
import com.daltalix.fhrinstruments.myinfo.premium.widget.HospitalInquiryItem_;

import java.util.ArrayList;
import java.util.List;

public class HospitalInquiryAdapter extends BaseAdapter {
  private Context context;
  private List<HospitalInquiryBean> items;

  @Override
  public Object getItem(int position) {
    return getBean(position);
  }

  public HospitalInquiryAdapter(Context context, List<HospitalInquiryBean> items) {
    this.context = context;
    // The caller's list is stored by reference, not copied, so replaceItems later clears and
    // refills that same list. A null argument becomes a new empty list.
    this.items = items;
    if (this.items == null) {
      this.items = new ArrayList<HospitalInquiryBean>();
    }
  }

  @Override
  public int getCount() {
    return items.size();
  }

  public HospitalInquiryBean getBean(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Row ids are simply positions, so an id points to a different bean once the contents are
    // replaced.
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    HospitalInquiryItem itemView;
    if (true) {
      itemView = HospitalInquiryItem_.create(context);
      convertView = itemView;
    } else {
      itemView = (HospitalInquiryItem) convertView;
    }
    // Binds the bean for this position onto the row before the row is returned.
    itemView.setView(getBean(position));
    return convertView;
  }

  public void replaceItems(ArrayList<HospitalInquiryBean> items) {
    if (this.items == null) {
      this.items = new ArrayList<HospitalInquiryBean>();
    }
    this.items.clear();
    // The list is cleared in place and refilled, and notifyDataSetChanged then makes the attached
    // list view redraw with the new contents.
    this.items.addAll(items);
    notifyDataSetChanged();
  }
}
