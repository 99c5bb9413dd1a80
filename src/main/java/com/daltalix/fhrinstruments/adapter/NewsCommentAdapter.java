/*
 * Backs the news comment list. Each row is an ItemNewsComments view bound to one comment, and its
 * praise and reply buttons are tagged with the row position and wired to one shared click
 * listener, which reads the tag to learn which comment was tapped. updateComments either appends a
 * page of comments or, with update set, replaces them all, and first drops a trailing loading item
 * when hasFooter is set.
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

/**
 * 资讯评论列表
 */

public class NewsCommentAdapter extends BaseAdapter {

	/** 评论数据列表 */
	private List<NewsCommentInfo> comments;
	/** 当前Activity的Context */
	private Context context;
	/** listvoew最后有加载中ui */
	private boolean hasFooter;
	/** 点赞和评论按钮的点击listener */
	private View.OnClickListener clickListener;
	

	public NewsCommentAdapter(Context context, List<NewsCommentInfo> comments, View.OnClickListener clickListener) {
		this.context = context;
		this.comments = comments;
		if (this.comments == null) {
			this.comments = new ArrayList<NewsCommentInfo>();
		}
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		return getComment(position);
	}

	public NewsCommentInfo getComment(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 设置评论的ui
	 * <p>初始化 ui
	 * <p>设置评论的数据
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemNewsComments commentView;
		if (convertView == null) {
			commentView = ItemNewsComments_.build(context);
			convertView = commentView;
		} else {
			commentView = (ItemNewsComments) convertView;
		}
		commentView.setViews(getComment(position));
		// The tags must be reset on every bind because a recycled row still carries the position
		// of the comment it showed before.
		commentView.getAddPraise().setTag(position);
		commentView.getAddComment().setTag(position);
		commentView.getAddComment().setOnClickListener(clickListener);
		commentView.getAddPraise().setOnClickListener(clickListener);
		return convertView;
	}

	/** 更新数据
	 * @param repliesList		新的评论数据
	 * @param update				是否是删除旧的数据
	 */
	public void updateComments(List<NewsCommentInfo> repliesList, boolean update) {
		if (comments == null) {
			comments = new ArrayList<NewsCommentInfo>();
		}
		/** 移除最后的加载中项 */
		if (hasFooter) {
			// This assumes the loading item is the last element of the list.
			comments.remove(comments.size() - 1);
			hasFooter = false;
		}
		if (update) {
			comments.clear();
		}
		// repliesList must not be null, because addAll would throw before the list is refreshed.
		comments.addAll(repliesList);
		notifyDataSetChanged();
	}
}
