/*
 * Feeds channel news items into a list view, reusing ItemLikeView rows and picking a background
 * for each row by its place in the list, so the rows read as one grouped block. updateNews appends
 * to the held list or replaces it, and records the channel id that getView writes onto each item
 * before binding it.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.widget.ItemLikeView;
import com.daltalix.fhrinstruments.widget.ItemLikeView_;

import java.util.ArrayList;
import java.util.List;

public class ChannelNewsAdapter extends BaseAdapter {

	private List<HomeChannelNews.ChannelNews> news;
	private Context context;
	/**
	 * Stays -1 until updateNews supplies a channel.
	 */
	private int channelId = -1;
	
	public ChannelNewsAdapter(List<HomeChannelNews.ChannelNews> news,Context context) {
		this.news = news;
		this.context = context;
		if (this.news==null) {
			this.news = new ArrayList<HomeChannelNews.ChannelNews>();
		}
	}
	
	@Override
	public int getCount() {
		return news.size();
	}

	@Override
	public Object getItem(int position) {
		return getNews(position);
	}

	public HomeChannelNews.ChannelNews getNews(int position){
		return news.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemLikeView likeView;
		if (convertView==null) {
			likeView = ItemLikeView_.build(context);
			convertView = likeView;
		}else {
			likeView = (ItemLikeView)convertView;
		}
		HomeChannelNews.ChannelNews channelNews = getNews(position);
		channelNews.channelid = channelId;
		likeView.setView(channelNews);
		// With three items, position 0 gets the top shape, position 2 (2+1 equals size 3) the
		// bottom shape and position 1 the middle one; a lone item gets the standalone shape.
		if (news.size()>1) {
			if (position==0) {
				likeView.setBackgroundResource(R.drawable.bg_group_up);
			}else if (position+1==news.size()) {
				likeView.setBackgroundResource(R.drawable.bg_group_down);
			}else{
				likeView.setBackgroundResource(R.drawable.bg_group);
			}
		}else{
			likeView.setBackgroundResource(R.drawable.bg_group_no);
		}
		return convertView;
	}
	
	public void updateNews(List<HomeChannelNews.ChannelNews> newsList,boolean update,int channelId){
		if(news == null){
			news = new ArrayList<HomeChannelNews.ChannelNews>();
		}
		// When update is false the new items are appended after the current ones, as for paging.
		if(update){
			news.clear();
		}
		this.channelId = channelId;
		news.addAll(newsList);
		notifyDataSetChanged();
	}
}
