/*
 * Lists news items in ItemNewListsView rows and keeps a local ORMLite table of those items to
 * remember which ones were opened. updateNews appends each incoming page or swaps it in, and then
 * inserts every item into the table if its id is not stored yet. getView looks each item up by id
 * and copies the stored isClick flag onto the in-memory item before binding, so the read state
 * from the table wins over the fetched value.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.widget.ItemNewListsView;
import com.daltalix.fhrinstruments.widget.ItemNewListsView_;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {

    private List<NewsInfo> news;
    private Context context;
    private boolean hasFooter;
    /**
     * Passed to every row's bind call together with the item and its position.
     */
    private boolean markReadEnabled = true;
    Dao<NewsInfo, Integer> newsDao;

    public NewsListAdapter(Context context, List<NewsInfo> news, Dao<NewsInfo, Integer> newsDao) {
        this.context = context;
        this.news = news;
        if (this.news == null) {
            this.news = new ArrayList<NewsInfo>();
        }
        this.newsDao = newsDao;
    }

    @Override
    public int getCount() {
        return news == null ? 0 : news.size();
    }

    @Override
    public Object getItem(int position) {
        return getNews(position);
    }

    public NewsInfo getNews(int position) {
        return news.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemNewListsView lists;
        if (convertView == null) {
            lists = ItemNewListsView_.build(context);
            convertView = lists;
        } else {
            lists = (ItemNewListsView) convertView;
        }

        NewsInfo newsInfo = null;
        try {
            // This runs one database query per row bind; if the query fails the error is printed
            // and the row is drawn with the item's own isClick value.
            newsInfo = newsDao.queryForId(getNews(position).id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (newsInfo != null) {
            getNews(position).isClick = newsInfo.isClick;
        }
        lists.bind(getNews(position), position, markReadEnabled);
        return convertView;
    }

    public void updateNews(List<NewsInfo> newsList, boolean update) {
        if (news == null) {
            news = new ArrayList<NewsInfo>();
        }
        if (hasFooter) {
            news.remove(news.size() - 1);
            hasFooter = false;
        }
        if (update) {
            news.clear();
        }
        news.addAll(newsList);
        notifyDataSetChanged();

        // 只做插入操作
        for (int i = 0; i < newsList.size(); i++) {
            try {
                // createIfNotExists leaves a row with the same id untouched, so a stored isClick
                // flag is not overwritten by a freshly fetched copy of that item.
                newsDao.createIfNotExists(newsList.get(i));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }
}
