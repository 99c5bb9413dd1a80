/*
 * Supplies DoctorRegistOrderInfo rows to an adapter view on the registration list screen. The
 * adapter owns its item list, and setItems either replaces or appends before notifying observers.
 * getCount and getItemAt read that list, and getView recycles ItemRegistView rows created from the
 * stored context.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.widget.ItemRegistView;
import com.daltalix.fhrinstruments.widget.ItemRegistView_;

import java.util.ArrayList;
import java.util.List;

class RegistListAdapter extends BaseAdapter
{
  final RegistListActivity activity;
  private Context context;
  /**
   * Starts empty, so getCount is 0 until the first setItems.
   */
  private List<DoctorRegistOrderInfo> items = new ArrayList<>();

  @Override
  public Object getItem(int position)
  {
    // Shares getItemAt's bounds: positions outside 0 to getCount() - 1 throw
    // IndexOutOfBoundsException.
    return getItemAt(position);
  }

  public RegistListAdapter(RegistListActivity activity, Context context)
  {
    this.activity = activity;
    this.context = context;
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  public DoctorRegistOrderInfo getItemAt(int position)
  {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The id is the position, so it changes when items are replaced or shifted.
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent)
  {
    ItemRegistView itemView;
    // New rows are built only when nothing is recycled. Every row is an ItemRegistView, so the
    // cast below holds.
    if (view == null)
    {
      itemView = ItemRegistView_.create(this.context);
      view = itemView;
    }
    else
    {
      itemView = (ItemRegistView)view;
    }
    // Recycled rows are refilled, so content from their previous position never shows.
    itemView.setViews(getItemAt(position));
    return view;
  }

  /**
   * With replace true the list is replaced, otherwise list is appended; list must
   * not be null.
   */
  public void setItems(List<DoctorRegistOrderInfo> list, boolean replace)
  {
    if (replace)
      this.items.clear();
    // Example: with 10 items, setItems(five, false) gives 15 items and setItems(five, true) gives
    // 5.
    this.items.addAll(list);
    // Notifies after the change so the attached view redraws with the new count.
    notifyDataSetChanged();
  }
}
