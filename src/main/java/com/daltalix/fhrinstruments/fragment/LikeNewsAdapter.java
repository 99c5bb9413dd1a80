/*
 * List adapter for one of the liked lists. Rows are reused ItemLikeView views bound to a
 * ChannelNews and its id, with a checkbox shown only in edit mode. The adapter keeps one list
 * object for its whole lifetime: setNews replaces that list's contents in place, and both setters
 * trigger a redraw.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ItemLikeView;
import com.daltalix.fhrinstruments.widget.ItemLikeView_;

import java.util.ArrayList;
import java.util.List;

class LikeNewsAdapter extends BaseAdapter {
	final LikeFragment						fragment;
	boolean									editMode;
	List<HomeChannelNews.ChannelNews>	newsList;

	public LikeNewsAdapter(LikeFragment fragment, List list) {
		super();
		editMode = false;
		this.fragment = fragment;
		newsList = list;
		// A null list is replaced by an empty one, so newsList is never null.
		if (newsList == null) {
			newsList = new ArrayList();
		}
	}

    @Override
	public int getCount() {
		return newsList.size();
	}

    @Override
	public Object getItem(int i) {
		return getNews(i);
	}

    @Override
	public long getItemId(int i) {
		long l = i;
		return l;
	}

    @Override
	public View getView(int i, View view, ViewGroup parent) {
		ItemLikeView item;
		if (view == null) {
			ItemLikeView newView = ItemLikeView_.build(fragment.getActivity());
			view = newView;
			item = newView;
		} else {
			item = (ItemLikeView) view;
		}
		HomeChannelNews.ChannelNews news = getNews(i);
        item.setView(news);
        item.setNewsId(String.valueOf(news.id));
        // Each bind sets the checkbox state, since a reused view may still show the other mode's
        // state.
        if (isEditMode()) {
            item.showCheckBox();
        } else {
            item.hideCheckBox();
        }
        return view;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public HomeChannelNews.ChannelNews getNews(int i) {
		return newsList.get(i);
	}

	public void setEditMode(boolean flag) {
		editMode = flag;
		notifyDataSetChanged();
	}

	public void setNews(List list) {
		newsList.clear();
        // Logs the size after clearing, which is 0, and again after the new items are added.
        Logger.error(String.valueOf(newsList.size()));
        newsList.addAll(list);
        Logger.error(String.valueOf(newsList.size()));
        notifyDataSetChanged();
	}
}
