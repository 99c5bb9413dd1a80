/*
 * Pull-to-refresh list of one channel's news items, driven by the id, name and period intent
 * extras; tapping an item opens VideoDetailActivity for that item's id. Pull-down resets pageNo to
 * 1 and pull-up advances it, and each then requests ten items through ApiService. Results go to
 * HealthVideoResponseListener and failures to PullRefreshErrorListener, not through onResult. The
 * first load starts from setRefreshing when the adapter is empty, which in the pull-to-refresh
 * library calls onPullDownToRefresh.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.adapter.ChannelNewsAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HealthVideoActivity extends PullRefreshActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    @ViewById
    PullToRefreshListView listView9;
    @Bean
    ApiService service;
    ChannelNewsAdapter adapter;
    String channelId;
    private String channelName;
    private String period;

    @Override
    public void onResult(Result<?> result) {

    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @AfterViews
    void setupViews() {
        channelId = getIntent().getStringExtra("id");
        channelName = getIntent().getStringExtra("name");
        period = getIntent().getStringExtra("period");
        setTopTitle(channelName);
        setBackOn();
        listView9.setOnRefreshListener(this);
        listView9.setOnItemClickListener(this);
        // Assigns the inherited listView field the inner ListView of the pull-to-refresh wrapper,
        // so the adapter is set on the real list.
        listView = listView9.getRefreshableView();
        adapter = new ChannelNewsAdapter(null, this);
        listView.setAdapter(adapter);
        // When the adapter has no items, showing the refresh state starts the initial load.
        if (adapter != null && adapter.getCount() == 0) {
            listView9.setRefreshing();
        }
    }

    private void loadVideos() {
        // The page size is fixed at 10, and pageNo is the inherited counter that the refresh
        // callbacks set.
        service.getChannelNewsByKeys(channelId, period, pageNo, 10, new HealthVideoResponseListener(this, true), new PullRefreshErrorListener(this));
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return listView9;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 1;
        loadVideos();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNo is raised before the request, so a pull-up on page 2 asks for page 3.
        pageNo++;
        loadVideos();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeChannelNews.ChannelNews channelNews = (HomeChannelNews.ChannelNews) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, VideoDetailActivity_.class);
        intent.putExtra("id", channelNews.id);
        startActivity(intent);
    }
}
