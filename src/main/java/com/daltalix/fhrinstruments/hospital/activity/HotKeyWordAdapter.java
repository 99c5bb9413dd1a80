/*
 * Feeds NewsSearchActivity's hot keyword list to a list view. It reads hotKeyWords from the
 * activity on every call, so the rows follow the activity's list once the adapter is told to
 * refresh. Each row keeps a view holder in its tag, so findViewById is skipped on reuse.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HotKeyWord;

/**
 * 热词适配器
 */
class HotKeyWordAdapter extends BaseAdapter
{

    final NewsSearchActivity activity;

    HotKeyWordAdapter(NewsSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Object getItem(int i)
    {
        return getHotKeyWord(i);
    }

    @Override
    public int getCount()
    {
        return activity.hotKeyWords.size();
    }

    public HotKeyWord getHotKeyWord(int i)
    {
        return activity.hotKeyWords.get(i);
    }

    /**
     * Every row reports id 0, so listeners fetch the keyword through getItemAtPosition rather than
     * by id.
     */
    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        HotKeyWordViewHolder viewHolder;
        // A recycled view already carries its holder in the tag, so the lookup runs once for each
        // inflated row.
        if (view == null) {
            viewHolder = new HotKeyWordViewHolder();
            view = activity.getLayoutInflater().inflate(R.layout.item_hotword, null);
            viewHolder.text = (TextView)view.findViewById(R.id.text_hot);
            view.setTag(viewHolder);
        } else {
            viewHolder = (HotKeyWordViewHolder)view.getTag();
        }
        viewHolder.text.setText(getHotKeyWord(i).content);
        return view;
    }
}
