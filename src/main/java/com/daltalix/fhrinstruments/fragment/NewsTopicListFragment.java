/*
 * Lists one topic's news articles, with the topic id taken from the fragment arguments, under a
 * topic header view, in a pull-to-refresh list. Pulling down resets pageNo to 1 and pulling up
 * increments it; each load calls ApiService.getTopicNewsList with the user id, topic id, page and
 * a page size of 10, sending results to NewsTopicListCallback and failures to
 * PullRefreshFragmentErrorListener. Tapping an article opens the detail screen with its fields as
 * extras and stores its clicked flag through the ORM DAO.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.NewsListAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshFragment;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentErrorListener;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ItemTopicView;
import com.daltalix.fhrinstruments.widget.ItemTopicView_;

import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.ViewById;

@EFragment
public class NewsTopicListFragment extends PullRefreshFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {


    @ViewById
    PullToRefreshListView listView11;

    @ViewById
    FrameLayout emptyContainer;

    /**
     * 0 when no arguments were given or the key is missing, since getInt returns 0 then.
     */
    private int topicId;

    NewsListAdapter adapter;

    /**
     * Made in onCreate and added above the rows in showNetError.
     */
    ItemTopicView headerView;

    @Bean
    ApiService userService;

    /**
     * Shared with the adapter and used to persist the clicked flag; the ORM helper is released in
     * onDestroy.
     */
    @OrmLiteDao(helper = DBHelper.class)
    Dao<NewsInfo, Integer> newsDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicId = getArguments() != null ? getArguments().getInt("topicId") : 0;
        headerView = ItemTopicView_.create(getActivity());
        headerView.setOnClickListener(this);
        // The adapter receives the DAO and starts with a null data list.
        adapter = new NewsListAdapter(getActivity(), null, newsDao);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pull_listview, container, false);
    }

    @AfterViews
    void isListEmpty() {

        showNetError();
        if (adapter != null && adapter.getCount() == 0) {
            listView11.setRefreshing();
        }
    }

    private void showNetError() {

        listView11.setOnRefreshListener(this);
        listView = listView11.getRefreshableView();
        // The header is added before setAdapter; on older Android versions adding it after
        // setAdapter throws IllegalStateException.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void loadNews() {
        // Sends 0 as the user id when no user info is stored.
        int userId = MyApp_.getInstance().getUserInfo() == null ? 0 : MyApp_.getInstance().getUserInfo().id;
        userService.getTopicNewsList(userId, topicId, pageNo, 10,
                new NewsTopicListCallback(this), new PullRefreshFragmentErrorListener(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 1;
        loadNews();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo++;
        // Raised before the request so the callback gets the next page.
        loadNews();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public ViewGroup getErrorParent() {
        // Error views are placed in emptyContainer.
        return emptyContainer;
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return listView11;
    }

    @Override
    public void loadData() {
        // Only ends the refresh animation; data comes through the callback.
        listView11.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsInfo info = (NewsInfo) parent.getItemAtPosition(position);
        // The detail screen gets the article's address, id, title, image, collection flag and
        // comment count as extras.
        startActivity(new Intent(getActivity(), VideoDetailActivity_.class)
                .putExtra("url", info.newsUrl)
                .putExtra("id", info.id)
                .putExtra("title", info.title)
                .putExtra("imageUrl", info.imageUrl)
                .putExtra("collection", info.collection)
                .putExtra("countComment", info.countComment));
        // Marked clicked and written back; on a database error only the stack trace is printed,
        // and the in-memory flag stays true for the redraw below.
        info.isClick = true;
        try {
            newsDao.update(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OpenHelperManager.releaseHelper();
    }
}
