/*
 * Shows one news channel as a pull-to-refresh list with a header view above the rows, fetching
 * pages of ten items from ApiService for the channel id passed in the "newsChannelId" argument.
 * onCreate builds the header and the adapter before any view exists, the view setup attaches both
 * to the list, and an empty adapter triggers the first refresh. Pulling down restarts at page 1
 * and pulling up asks for the next page, and both go through loadNews. Tapping a row opens the
 * detail activity and marks that item read in the local table through newsDao.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.adapter.NewsListAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshFragment;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentErrorListener;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.Item_Viewpager_Top;
import com.daltalix.fhrinstruments.widget.Item_Viewpager_Top_;

import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.ViewById;

@EFragment
public class FragmentNews extends PullRefreshFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    @ViewById
    PullToRefreshListView refreshList;
    @OrmLiteDao(helper = DBHelper.class)
    Dao<NewsInfo, Integer> newsDao;
    @Bean
    ApiService remoteService;
    NewsListAdapter adapter;
    Item_Viewpager_Top headerView;

    private int channelId;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the channel id falls back to 0; FragmentNewsHome.createChannelArgs is
        // what fills this key for pager pages.
        channelId = getArguments() != null ? getArguments().getInt("newsChannelId") : 0;
        //初始化头部
        headerView = Item_Viewpager_Top_.newInstance(getActivity());
        // adapter赋值
        adapter = new NewsListAdapter(getActivity(), null, newsDao);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_newlist, container, false);
    }

    @AfterViews
    void initViews() {
        showNetError();
        // Only an empty adapter starts an automatic refresh, so a rebuilt view keeps rows that
        // were already loaded without sending a new request.
        if (adapter != null && adapter.getCount() == 0) {
            refreshList.setRefreshing();
        }
    }

    /**
     * 关联列表
     */
    private void showNetError() {
        refreshList.setOnRefreshListener(this);
        listView = refreshList.getRefreshableView();
        // The header takes list position 0 and shifts every row down by one, which is why
        // onItemClick looks rows up through the parent rather than the adapter.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void loadNews() {
        // A missing user sends id 0; pageNo is set by the refresh callbacks before this call.
        remoteService.getNewsList(MyApp_.getInstance().getUserInfo() == null ? 0 : MyApp_.getInstance().getUserInfo().id, channelId, pageNo, 10, new NewsRefreshListener(this), new PullRefreshFragmentErrorListener(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 1;
        loadNews();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo++;
        loadNews();
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return refreshList;
    }

    @Override
    public void loadData() {
        // Only ends the pull-to-refresh animation; rows are not touched here.
        refreshList.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header added with addHeaderView has no data item, so tapping it yields null and the
        // check below returns without opening a detail screen.
        NewsInfo info = (NewsInfo) parent.getItemAtPosition(position);
        if (info == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), VideoDetailActivity_.class);
        intent.putExtra("url", info.newsUrl);
        intent.putExtra("id", info.id);
        intent.putExtra("title", info.title);
        intent.putExtra("imageUrl", info.imageUrl);
        intent.putExtra("collection", info.collection);
        intent.putExtra("countComment", info.countComment);
        startActivity(intent);

        // 该项新闻已读
        info.isClick = true;
        // A failed update is only logged; the in-memory flag stays set, so the row still shows as
        // read until the data is reloaded.
        try {
            newsDao.update(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Redraws visible rows so the tapped item shows its read state at once.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the OrmLite helper reference used for newsDao.
        OpenHelperManager.releaseHelper();
    }

    @Override
    public ViewGroup getErrorParent() {
        return null;
    }
}
