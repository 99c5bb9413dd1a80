/*
 * Lists news comments as ItemNewsComments rows. The praise and comment buttons of every row share
 * one click listener and carry the row position as their tag, so the listener can tell which
 * comment was tapped. addFalseData appends a placeholder entry, and the next upData removes it
 * before adding real data.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.NewsCommentInfo;
import com.daltalix.fhrinstruments.widget.ItemNewsComments;
import com.daltalix.fhrinstruments.widget.ItemNewsComments_;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentListAdapter extends BaseAdapter {

    private Context context;
    private List<NewsCommentInfo> list;
    private View.OnClickListener listener;
    /**
     * True while the last list entry is the placeholder added by addFalseData.
     */
    private boolean isFalseData;
    private boolean detail;

    public NewsCommentListAdapter(Context context, List<NewsCommentInfo> list, View.OnClickListener listener) {
        this.context = context;
        this.list = list;
        if (this.list == null) {
            this.list = new ArrayList<NewsCommentInfo>();
        }
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public NewsCommentInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemNewsComments itemView;
        if (convertView == null) {
            itemView = ItemNewsComments_.build(context);
            convertView = itemView;
        } else {
            itemView = (ItemNewsComments) convertView;
        }
        itemView.setViews(getItem(position));
        // Tags are reset on every bind because a recycled row still holds the position it showed
        // before.
        itemView.getAddPraise().setTag(position);
        itemView.getAddComment().setTag(position);

        itemView.getAddComment().setOnClickListener(listener);
        itemView.getAddPraise().setOnClickListener(listener);
        return convertView;
    }

    public void upData(List<NewsCommentInfo> dataList, boolean isFirst) {
        if (list == null) {
            list = new ArrayList<NewsCommentInfo>();
        }
        // 删除尾部模拟数据
        if (isFalseData) {
            // The placeholder is removed before the append, so [a, b, placeholder] followed by
            // upData([c], false) becomes [a, b, c].
            list.remove(list.size() - 1);
            isFalseData = false;
        }
        if (isFirst) {
            list.clear();
        }
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * The flag records a single placeholder, and upData removes only the last entry.
     */
    public void addFalseData(NewsCommentInfo data) {
        if (list == null) {
            list = new ArrayList<NewsCommentInfo>();
        }
        list.add(data);
        isFalseData = true;
        notifyDataSetChanged();
    }

}
