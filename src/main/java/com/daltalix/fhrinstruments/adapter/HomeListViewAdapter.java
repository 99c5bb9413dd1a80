/*
 * Shows HomeTitleInfo headers and HomeChannelNews.ChannelNews items mixed in one ListView. getView
 * checks the runtime type of each object and builds or reuses the matching generated item view. A
 * null list at construction is replaced by an empty one, and updateData copies new contents into
 * the held list.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.HomeTitleInfo;
import com.daltalix.fhrinstruments.bean.response.ItemHomeListView;
import com.daltalix.fhrinstruments.bean.response.ItemHomeListView_;
import com.daltalix.fhrinstruments.widget.ItemHomeListViewTitle;
import com.daltalix.fhrinstruments.widget.ItemHomeListViewTitle_;

import java.util.ArrayList;
import java.util.List;

/** 首页-主页列表内容
 */
public class HomeListViewAdapter extends BaseAdapter {

    private List<Object> newsList;
    private Context context;

    /**
     * The list is kept by reference, so changes the caller makes to it appear after the next
     * notifyDataSetChanged.
     */
    public HomeListViewAdapter(List<Object> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
        if (this.newsList == null)
            this.newsList = new ArrayList<Object>();
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int i) {
        return newsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Object object = getItem(i);
        if (object instanceof HomeTitleInfo){
            ItemHomeListViewTitle child;
            // No view types are declared, so a recycled view may be of the other kind; it is
            // reused only when the instanceof check matches, otherwise a new view is built.
            if (view != null && view instanceof ItemHomeListViewTitle){
                child = (ItemHomeListViewTitle) view;
            }else{
                child = ItemHomeListViewTitle_.build(context);
                view = child;
            }
            child.setView((HomeTitleInfo)getItem(i));
        }else if(getItem(i) instanceof HomeChannelNews.ChannelNews){
            ItemHomeListView child;
            if (view != null && view instanceof ItemHomeListView){
                child = (ItemHomeListView) view;
            }else{
                child = ItemHomeListView_.build(context);
                view = child;
            }
            child.setView((HomeChannelNews.ChannelNews)object);
        }
        return view;
    }

    public void updateData(List<Object> list) {
        // A null list is ignored, and the current rows are kept.
        if (list == null || list.size() < 0)
            return;
        // If list is the same object as newsList, it already holds the rows and is only
        // refreshed.
        if (list != newsList) {
            newsList.clear();
            newsList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
