/*
 * Shows news topics page by page in a pull-to-refresh list and opens a topic's article list when a
 * row is tapped. Pulling down resets pageNo to 1 and pulling up increments it; both then call
 * ApiService.getNewsTopic with a page size of 10, sending results to NewsTopicCallback and
 * failures to PullRefreshFragmentErrorListener, each given this fragment. The adapter is made
 * empty in onCreate and attached once views are injected, and an empty adapter then starts a
 * refresh right away.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.NewsTopicAdapter;
import com.daltalix.fhrinstruments.angle.activity.NewsTopListActivity_;
import com.daltalix.fhrinstruments.base.PullRefreshFragment;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentErrorListener;
import com.daltalix.fhrinstruments.bean.response.NewsTopicInfo;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class NewsTopicFragment extends PullRefreshFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {


    @ViewById
    PullToRefreshListView listView10;

    NewsTopicAdapter adapter;

    @Bean
    ApiService userService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with a null data list, so the first view finds it empty and starts loading.
        adapter = new NewsTopicAdapter(getActivity(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pull_listview, container, false);
    }

    @AfterViews
    void isListEmpty() {

        showNetError();
        if (adapter != null && adapter.getCount() == 0) {
            listView10.setRefreshing();
        }
    }

    private void showNetError() {
        listView10.setOnRefreshListener(this);
        // listView is the inherited field, pointed at the ListView inside the pull-to-refresh
        // wrapper.
        listView = listView10.getRefreshableView();
        listView.setDivider(new ColorDrawable(Color.WHITE));
        // Height is in pixels, giving white 20px gaps between topics.
        listView.setDividerHeight(20);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void loadTopics() {
        userService.getNewsTopic(pageNo, 10, new NewsTopicCallback(this),
                new PullRefreshFragmentErrorListener(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 1;
        loadTopics();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page number is raised before the request, so the callback receives the next page.
        pageNo++;
        loadTopics();
    }

    @Override
    public ViewGroup getErrorParent() {
        return null;
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return listView10;
    }

    @Override
    public void loadData() {
        // Only ends the refresh animation; the data itself arrives through the callback.
        listView10.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsTopicInfo topicInfo = (NewsTopicInfo) parent.getItemAtPosition(position);
        // The topic's id goes to the article list screen in the "topicId" extra.
        startActivity(new Intent(getActivity(), NewsTopListActivity_.class).putExtra("topicId", topicInfo.id));
    }
}
