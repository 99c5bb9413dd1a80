/*
 * Shows channel news as ItemLikeView rows. Each upData records a channel id, and getView writes
 * that id onto every item before binding, so items carry the id of the latest load. Row
 * backgrounds depend on position so the rows read as one rounded block.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews.ChannelNews;
import com.daltalix.fhrinstruments.widget.ItemLikeView;
import com.daltalix.fhrinstruments.widget.ItemLikeView_;

import java.util.ArrayList;
import java.util.List;

public class MyChannelAdapter extends BaseAdapter {
    private List<ChannelNews> channels;
    private Context context;
    /**
     * Stays -1 until the first upData call.
     */
    private int channelid = -1;

    public MyChannelAdapter(List<ChannelNews> channels, Context context) {
        super();
        this.channels = channels;
        this.context = context;
        if (this.channels == null) {
            this.channels = new ArrayList<ChannelNews>();
        }
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public ChannelNews getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemLikeView itemView;
        if (convertView == null) {
            itemView = ItemLikeView_.build(context);
            convertView = itemView;
        } else {
            itemView = (ItemLikeView) convertView;
        }
        ChannelNews news = getItem(position);
        // This writes into the ChannelNews object held in the list itself, not into a copy.
        news.channelid = channelid;
        itemView.setView(news);

        // With three items the rows get the top shape, white, then the bottom shape. With two
        // items they get top then bottom, and a single item gets the full shape.
        if (channels.size() > 1) {
            if (position == 0) {
                itemView.setBackgroundResource(R.drawable.bg_rec_top);
            } else if ((position + 1) == channels.size()) {
                itemView.setBackgroundResource(R.drawable.bg_rec_bottom);
            } else {
                itemView.setBackgroundResource(R.color.white_color);
            }
        } else {
            itemView.setBackgroundResource(R.drawable.bg_rec_shape);
        }
        return convertView;
    }

    public void upData(List<ChannelNews> dataList, boolean isFirst, int channelid) {
        if (channels == null) {
            channels = new ArrayList<ChannelNews>();
        }
        if (isFirst) {
            channels.clear();
        }
        // Set before the items are added, and applied to old and new rows alike at their next
        // bind.
        this.channelid = channelid;
        channels.addAll(dataList);
        notifyDataSetChanged();
    }


}
