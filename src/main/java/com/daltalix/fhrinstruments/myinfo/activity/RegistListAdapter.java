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
  private List<DoctorRegistOrderInfo> items = new ArrayList<>();

  @Override
  public Object getItem(int paramInt)
  {
    return getItemAt(paramInt);
  }

  public RegistListAdapter(RegistListActivity paramRegistListActivity, Context paramContext)
  {
    this.activity = paramRegistListActivity;
    this.context = paramContext;
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  public DoctorRegistOrderInfo getItemAt(int paramInt)
  {
    return (DoctorRegistOrderInfo)this.items.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    // Ids are just positions, so they do not stay with an item across setItems.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ItemRegistView localItemRegistView;
    // Recycled views are cast to ItemRegistView, so this adapter must keep a single view type.
    if (paramView == null)
    {
      localItemRegistView = ItemRegistView_.create(this.context);
      paramView = localItemRegistView;
    }
    else
    {
      localItemRegistView = (ItemRegistView)paramView;
    }
    localItemRegistView.setViews(getItemAt(paramInt));
    return paramView;
  }

  /**
   * With paramBoolean true the list is replaced, otherwise paramList is appended; paramList must
   * not be null.
   */
  public void setItems(List<DoctorRegistOrderInfo> paramList, boolean paramBoolean)
  {
    if (paramBoolean)
      this.items.clear();
    this.items.addAll(paramList);
    notifyDataSetChanged();
  }
}
