/*
 * Lists the user's diet history page by page in a pull-to-refresh list. initViews limits pulling
 * to the list end, registers this as the refresh listener and starts a refresh. Each pull then
 * calls loadFoodHistory, which asks ApiService for the page given by the base class's pageNo and
 * passes success and error callbacks that hold this activity.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.os.Handler;
import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.FoodHistoryAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.FoodHistoryInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 饮食历史记录
 */
@EActivity
public class FoodHistoryActivity extends PullRefreshActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @ViewById(R.id.listView12) PullToRefreshListView listView12;
    @Bean ApiService foodService;

    FoodHistoryAdapter adapter;
    private ArrayList<FoodHistoryInfo> foodHistoryList = new ArrayList<>();
    Handler messageHandler = new FoodHistoryHandler(this);

    /**
     * Both directions run the same load with the current pageNo; neither method changes it.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.e("==============", "onPullDownToRefresh");
        Log.e("==============", "" + pageNo);
        loadFoodHistory();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.e("==============", "onPullUpToRefresh");
        Log.e("==============", "" + pageNo);
        loadFoodHistory();
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return listView12;
    }

    @Override
    public void onResult(Result<?> result) {
        Log.e("==============", "" + result);
    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    /**
     * The list is cleared and dropped after super.onDestroy, releasing its entries along with the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        foodHistoryList.clear();
        foodHistoryList = null;
    }

    @AfterViews
    void initViews() {
        setBackOn();
        setTopTitle("历史饮食");
        // PULL_FROM_END allows pulling only at the end of the list; setRefreshing then puts the
        // list into its refreshing state without a user gesture.
        listView12.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView12.setOnRefreshListener(this);
        adapter = new FoodHistoryAdapter(this, messageHandler, foodHistoryList);
        listView12.setAdapter(adapter);
        listView12.setRefreshing();
    }

    /**
     * 加载饮食数据
     */
    private void loadFoodHistory() {
        Log.e("currentPage===========", "=========" + pageNo);
        // Requires a logged-in user: if getUserInfo() returns null, this line throws. Pages are
        // requested ten items at a time.
        int id = MyApp_.getInstance().getUserInfo().id;
        foodService.getFoodHistory(id, pageNo, 10, new FoodHistoryLoadCallback(this), new PullRefreshErrorListener(this));
    }
}
