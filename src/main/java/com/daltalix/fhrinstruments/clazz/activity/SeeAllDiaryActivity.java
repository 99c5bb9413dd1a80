/*
 * Lists the user's diaries page by page in a pull-to-refresh list. initViews sets up the title
 * bar, a write button and a MomPlanAdapter, and starts the list's refreshing state when the
 * adapter has no rows. Pull-down, onRefresh and onRestart reset pageNo to 1, while pull-up moves
 * to the next page. Each load calls loadDiaries, which asks for 10 diaries and hands responses to
 * SeeAllDiaryResponseListener and errors to PullRefreshErrorListener. onResult handles only a
 * successful "delete_babymom_diary" result, which removes the row at deletePosition.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.MomPlanAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ShareDailog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 汇总全部日记
 */
@EActivity
public class SeeAllDiaryActivity extends PullRefreshActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @ViewById
    PullToRefreshListView pullToRefreshList;
    @ViewById
    FrameLayout contentLayout;

    @Bean
    ApiService apiService;

    MomPlanAdapter diaryAdapter;
    /**
     * Must hold the index of the diary being deleted before its delete result arrives, because
     * onResult removes exactly that row.
     */
    int deletePosition;
    ShareDailog shareDialog;

    @Override
    public void onResult(Result<?> result) {

        // Only msg == 1 results act; a failed delete leaves the list unchanged.
        if (result.msg == 1) {
            if ("delete_babymom_diary".equals(result.method)) {
                diaryAdapter.removeDiary(deletePosition);
            }
        }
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
    void initViews() {
        setBackOn();
        setTopTitle(getString(R.string.activity_see_all_diary_title));
        setRight(R.drawable.write_diary, new SeeAllDiaryWriteListener(this));
        pullToRefreshList.setOnRefreshListener(this);
        // listView is the inner ListView of the pull-to-refresh wrapper, and the adapter is set on
        // it rather than on the wrapper.
        listView = pullToRefreshList.getRefreshableView();
        diaryAdapter = new MomPlanAdapter(this, null,
                1, null, new SeeAllDiaryEditListener(this),
                new SeeAllDiaryShareListener(this));
        listView.setAdapter(diaryAdapter);
        // An empty adapter puts the list into its refreshing state for the first load.
        if (diaryAdapter != null && diaryAdapter.getCount() == 0) {
            pullToRefreshList.setRefreshing();
        }
    }

    /**
     * Requests page pageNo at 10 items per page for the current user, passing "" as the second
     * argument. pageNo is the inherited field that the refresh callbacks set first.
     */
    void loadDiaries() {
        apiService.getDiary(MyApp_.getInstance().getUserInfo().id, "", pageNo, 10,
                new SeeAllDiaryResponseListener(this, true),
                new PullRefreshErrorListener(this));
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return pullToRefreshList;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 1;
        loadDiaries();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advances the page before loading, so after page 1 a pull-up asks for page 2.
        pageNo++;
        loadDiaries();
    }

    @Override
    public ViewGroup getContentView() {
        return contentLayout;
    }

    /**
     * Reloads from page 1.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The page is reset before the reload so the request starts again from the first 10
        // diaries.
        pageNo = 1;
        loadDiaries();
    }

    @Override
    public void onRefresh() {
        // Does the same reset-and-load as a pull-down, for refreshes started through the base
        // class hook.
        pageNo = 1;
        loadDiaries();
    }
}
