/*
 * Backs an order list view with MyOrderBean entries. addOrders sets each bean's drawable from its
 * type and appends it, and getView builds a MyOrderItem row that shows the bean.
 */
package com.daltalix.fhrinstruments.myinfo.premium.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.myinfo.premium.bean.MyOrderBean;
import com.daltalix.fhrinstruments.myinfo.premium.widget.MyOrderItem;
import com.daltalix.fhrinstruments.myinfo.premium.widget.MyOrderItem_;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单适配器
 */
public class MyOrderAdapter extends BaseAdapter {
  private Context context;
  private List<MyOrderBean> items;

  @Override
  public Object getItem(int position) {
    return getBean(position);
  }

  public MyOrderAdapter(Context context, List<MyOrderBean> items) {
    this.context = context;
    // The caller's list is kept by reference, and null becomes a new empty list.
    this.items = items;
    if (this.items == null) {
      this.items = new ArrayList<MyOrderBean>();
    }
  }

  @Override
  public int getCount() {
    return items.size();
  }

  public MyOrderBean getBean(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids equal positions, so they stay valid only while addOrders appends rather than reorders.
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    MyOrderItem itemView;
    if (true) {
      itemView = MyOrderItem_.create(context);
      convertView = itemView;
    } else {
      itemView = (MyOrderItem) convertView;
    }
    // Binds the bean, including the imageResource chosen in addOrders, onto the row.
    itemView.setView(getBean(position));
    return convertView;
  }

  public void addOrders(ArrayList<MyOrderBean> items) {
    if (this.items == null) {
      this.items = new ArrayList<MyOrderBean>();
    }
    // 填充图片资源
    for (MyOrderBean bean : items) {
      // Each bean is mutated in place: its type selects the drawable, so an IMAGETEXT_CONSULT
      // order, for example, gets order_consult_vip before it is added.
      switch (bean.type) {
        case MyOrderBean.FETAL_HEART:
          bean.imageResource = R.drawable.order_consult;
          break;
        case MyOrderBean.HOSPITAL_INQUIRY:
          bean.imageResource = R.drawable.order_doctor;
          break;
        case MyOrderBean.PREGNANT_SCHOOL:
          bean.imageResource = R.drawable.order_risk;
          break;
        case MyOrderBean.IMAGETEXT_CONSULT:
          bean.imageResource = R.drawable.order_consult_vip;
          break;
        case MyOrderBean.PRIVATE_DOCTOR:
          bean.imageResource = R.drawable.order_tooth;
          break;
        case MyOrderBean.MY_REGISTRATION:
          bean.imageResource = R.drawable.order_psychology;
          break;

        // A type matching none of the six constants leaves imageResource at whatever value the
        // bean already had.
        default:
          break;
      }
    }
    // New orders are appended after the existing ones, not swapped in, so loading a next page adds
    // to the list and calling it twice with the same orders shows them twice.
    this.items.addAll(items);
    notifyDataSetChanged();
  }
}
