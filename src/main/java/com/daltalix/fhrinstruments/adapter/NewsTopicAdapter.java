/*
 * Shows news topics in ItemTopicView rows, reusing recycled rows and binding each one to the topic
 * at its position. updateTopics appends a page of topics or, when update is true, replaces them
 * all, after dropping a trailing loading item if hasFooter is set.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.NewsTopicInfo;
import com.daltalix.fhrinstruments.widget.ItemTopicView;
import com.daltalix.fhrinstruments.widget.ItemTopicView_;

import java.util.ArrayList;
import java.util.List;

public class NewsTopicAdapter extends BaseAdapter {

	private List<NewsTopicInfo> topics;
	private Context context;
	private boolean hasFooter;
	
	public NewsTopicAdapter(Context context,List<NewsTopicInfo> topics) {
		this.context = context;
		this.topics = topics;
		if (this.topics==null) {
			this.topics = new ArrayList<NewsTopicInfo>();
		}
	}
	
	@Override
	public int getCount() {
		return topics==null?0:topics.size();
	}

	@Override
	public Object getItem(int position) {
		return getTopic(position);
	}

	public NewsTopicInfo getTopic(int position){
		return topics.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemTopicView topicView;
		if (convertView==null) {
			topicView = ItemTopicView_.create(context);
			convertView = topicView;
		}else{
			topicView = (ItemTopicView)convertView;
		}
		topicView.setViews(getTopic(position));
		return convertView;
	}
	
	public void updateTopics(List<NewsTopicInfo> topicList,boolean update){
		if (topics==null) {
			topics = new ArrayList<NewsTopicInfo>();
		}
		if (hasFooter) {
			// The last element is taken to be the loading item, so it must have been appended at
			// the end.
			topics.remove(topics.size()-1);
			hasFooter = false;
		}
		if(update){
			// Because the footer is removed first, a replace always starts from an empty list.
			topics.clear();
		}
		topics.addAll(topicList);
		notifyDataSetChanged();
	}
}
