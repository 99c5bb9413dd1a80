/*
 * Feeds AdvisoryListInfo records into a ListView, one Item_Advisory_View row per record. The list
 * passed to the constructor is kept by reference, or replaced by an empty one when null.
 * updateData and removeItem therefore change the caller's list in place, and each calls
 * notifyDataSetChanged so the list view asks getView again. getView reuses a recycled row and
 * fills it with the hint, a combined major-and-doctor line, and the time, status and free values.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.widget.Item_Advisory_View;
import com.daltalix.fhrinstruments.widget.Item_Advisory_View_;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryListAdapter extends BaseAdapter {

    private Context mContext;
    private List<AdvisoryListInfo> mList;

    public AdvisoryListAdapter(Context mContext, List<AdvisoryListInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return getInfo(position);
    }

    public AdvisoryListInfo getInfo(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_Advisory_View item_Advisory_view;
        if (convertView == null) {
            item_Advisory_view = Item_Advisory_View_.build(mContext);
            convertView = item_Advisory_view;
        } else {
            item_Advisory_view = (Item_Advisory_View_) convertView;
        }
        AdvisoryListInfo info = getInfo(position);

        item_Advisory_view.setHint(info.content, info.flag);
        item_Advisory_view.setVisibility(View.VISIBLE);
        StringBuffer sb = new StringBuffer();
        // The first half is the fixed placeholder only when flag is 0 and content is empty;
        // otherwise major is used. The doctor name follows after " | ", or a fixed placeholder
        // when the name is empty, so flag 0, empty content and empty doc_name give "科室待选择 | 接诊中".
        if (info.flag == 0 && TextUtils.isEmpty(info.content)) {
            sb.append("科室待选择");
        } else {
            sb.append(info.major);
        }
        if (!TextUtils.isEmpty(info.doc_name)) {
            sb.append(" | ").append(info.doc_name);
        } else {
            sb.append(" | ").append("接诊中");
        }
        item_Advisory_view.setMajorText(sb.toString());
        item_Advisory_view.setTitleAndSubtitle(info.time, info.status_name, info.free);

        return convertView;
    }

    /**
     * refresh true replaces the contents and false appends data after them; data must not be null,
     * since addAll throws NullPointerException on null.
     */
    public void updateData(List<AdvisoryListInfo> data, boolean refresh) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (refresh) {
            mList.clear();
        }
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(int deletePos) {
        if (mList != null) {
            mList.remove(deletePos);
            notifyDataSetChanged();
        }
    }
}
