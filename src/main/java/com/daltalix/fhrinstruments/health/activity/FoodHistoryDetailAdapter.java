/*
 * Feeds a ListView with food detail entries and draws each one as an ItemFoodHistoryDetail row.
 * The constructor keeps the caller's list, or an empty one when given null. getView reuses a
 * recycled row or builds a new one, then binds the entry at that position. replaceItems swaps the
 * contents in place and tells the list to redraw.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.FoodHistoryDetaiInfo;
import com.daltalix.fhrinstruments.widget.ItemFoodHistoryDetail;
import com.daltalix.fhrinstruments.widget.ItemFoodHistoryDetail_;

import java.util.ArrayList;
import java.util.List;

class FoodHistoryDetailAdapter extends BaseAdapter
{

    final FoodHistoryDetailActivity activity;
    private Context context;
    public List details;

    @Override
    public Object getItem(int i)
    {
        return getDetail(i);
    }

    public FoodHistoryDetailAdapter(FoodHistoryDetailActivity activity, Context context, List list)
    {
        super();
        this.activity = activity;
        this.context = context;
        // The caller's list object is kept as is, so replaceItems later clears and refills that
        // same object.
        details = list;
        if (details == null)
            details = new ArrayList();
    }

    @Override
    public int getCount()
    {
        return details.size();
    }

    public FoodHistoryDetaiInfo.InnerFoodDetailInfo getDetail(int i)
    {
        // Every element must be an InnerFoodDetailInfo, because any other element type throws
        // ClassCastException here.
        return (FoodHistoryDetaiInfo.InnerFoodDetailInfo)details.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The item id is just the row position.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        ItemFoodHistoryDetail itemView;
        // A recycled view is cast directly, so only ItemFoodHistoryDetail rows may ever be handed
        // back to this adapter.
        if (view == null)
            itemView = ItemFoodHistoryDetail_.build(context);
        else
            itemView = (ItemFoodHistoryDetail)view;
        itemView.setView(getDetail(i));
        return itemView;
    }

    void replaceItems(List list)
    {
        // Clearing first makes the contents exactly the new list. notifyDataSetChanged must
        // follow, or the ListView keeps drawing the old rows.
        details.clear();
        details.addAll(list);
        notifyDataSetChanged();
    }
}
