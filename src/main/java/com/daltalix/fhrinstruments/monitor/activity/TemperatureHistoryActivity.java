/*
 * Shows the signed-in user's temperature records as a list that loads more when pulled up. Once
 * the views are ready, initViews sets the title bar and builds the list with an adapter over the
 * shared records list. Each pull from the end calls loadNextPage, which asks dataService for page
 * pageNumber of pageSize records and hands the reply to separate callback and error listener
 * objects.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.R;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.adapter.TemperatureAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public class TemperatureHistoryActivity extends PullRefreshActivity implements
        PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Looked up in setupListView rather than injected, so getPullListView returns null until then.
     */
    PullToRefreshListView listView;
    @Bean
    ApiService dataService;
    private int pageSize = 10;
    /**
     * Pages are numbered from 1, and loadNextPage sends the current value with each request.
     */
    int pageNumber = 1;
    /**
     * Shared with the adapter. onDestroy clears it and sets it to null.
     */
    ArrayList<TemperatureInfo> records = new ArrayList<TemperatureInfo>();

    TemperatureAdapter adapter;

    @AfterViews
    void initViews() {
        setupTopBar();
        setupListView();
    }

    private void setupListView() {
        adapter = new TemperatureAdapter(this, records);

        listView = (PullToRefreshListView) findViewById(R.id.listView_2a9);
        // With PULL_FROM_END only a pull up starts a load, so a gesture never reaches
        // onPullDownToRefresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        // Puts the list into its refreshing state as soon as it is set up.
        listView.setRefreshing();

        // 设置点击事件
        listView
                .setOnItemClickListener(new TemperatureHistoryItemClickListener(this));
    }

    private void setupTopBar() {
        setTopTitle("历史记录");
        setBackOn();
    }

    private void loadNextPage() {
        dataService.getTemperatureList(MyApp_.getInstance().getUserInfo().id, pageNumber, pageSize,
                new TemperatureHistoryCallback(this), new TemperatureHistoryErrorListener(this));
    }

    @Override
    public void onResult(Result<?> result) {

    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on records is null for the rest of the activity's life.
        if (records != null) {
            records.clear();
            records = null;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadNextPage();
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return listView;
    }

}
