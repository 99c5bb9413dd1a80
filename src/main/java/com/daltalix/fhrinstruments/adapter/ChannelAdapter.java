/*
 * Shows channels as a vertical stack of rounded cards, each an Item_CollectionDoc_View bound to
 * one Channel and wired to a shared click listener. Each row is tagged with its position and
 * channel id, so the listener can tell which row was tapped and can flip that channel's subscribe
 * flag through setSubscribed. Each row's background depends on its place in the list, so any
 * change redraws the whole list.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Channel;
import com.daltalix.fhrinstruments.widget.Item_CollectionDoc_View;
import com.daltalix.fhrinstruments.widget.Item_CollectionDoc_View_;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends BaseAdapter{

    private Context context;
    private List<Channel> channels;
    View.OnClickListener clickListener;

    public ChannelAdapter(Context context, List<Channel> channels, View.OnClickListener clickListener){
        this.context = context;
        this.channels =channels;
        this.clickListener = clickListener;
        if(this.channels ==null){
            this.channels = new ArrayList<Channel>();
        }
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    public Channel getChannel(int position){
        return channels.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_CollectionDoc_View view;
        // A recycled TextView is not a card row, so it is dropped and a new card is built instead
        // of cast.
        if(convertView==null ||  (convertView instanceof TextView)){
            view = Item_CollectionDoc_View_.create(context);
            convertView=view;
        }else{
            view = (Item_CollectionDoc_View) convertView;
        }

        view.setViews(getChannel(position));
        // Tag format is "position,channelId"; for example "2,17" marks the third row, whose
        // channel id is 17. Listeners split on the comma to get both values back.
        view.setTagForTv(position+","+getChannel(position).channelId);
        view.setMyOnClickListener(clickListener);

        // Corner shape follows row position: with 3 channels, row 0 gets the top corners, row 2
        // the bottom ones and row 1 the plain background, while a lone channel gets all four
        // corners.
        if(channels.size()>1) {
            //第一个
            if (position == 0) {
                view.setBackgroundResource(R.drawable.bg_button_white_top_corner);
            }else if(position+1 == channels.size()){//最后一个
                view.setBackgroundResource(R.drawable.bg_button_white_bottom_corner);
            }else {
                view.setBackgroundResource(R.drawable.bg_button_white);
            }
        }else{
            //单独一个
            view.setBackgroundResource(R.drawable.bg_button_white_full_corner);
        }

        return convertView;
    }

    public void setSubscribed(int position,boolean flag) {
        // Position indexes the adapter list, the same value as the first field of the tag set in
        // getView.
        channels.get(position).isSubscribe=flag;
        notifyDataSetChanged();
    }

    public void addChannels(List<Channel> newChannels , boolean clear) {
        if(channels ==null){
            channels = new ArrayList<Channel>();
        }
        if(clear){
            channels.clear();
        }
        channels.addAll(newChannels);
        notifyDataSetChanged();
    }
}
