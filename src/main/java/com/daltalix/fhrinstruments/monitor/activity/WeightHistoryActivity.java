/*
 * Lists the user's weight records a page at a time in a pull-to-refresh list and deletes one on
 * request. Once the views are bound, the list gets its listeners and adapter, and setRefreshing
 * starts the first load through onPullDownToRefresh. Pages of ten are requested with a load
 * callback and an error listener. A deletion starts from the dialog's positive button, whose
 * request code is used as the record id. The service's answer comes back to onResult, which drops
 * the row and shows the no-data view once none remain.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.app.DialogFragment;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.adapter.WeightHistoryAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshFramentActivity;
import com.daltalix.fhrinstruments.base.PullRefreshFramentErrorListener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class WeightHistoryActivity extends PullRefreshFramentActivity
        implements PullToRefreshBase.OnRefreshListener2<ListView>, ISimpleDialogListener {
    @ViewById
    PullToRefreshListView listView19;
    WeightHistoryAdapter historyAdapter;
    @Bean
    ApiService weightService;
    DialogFragment dialog;
    int selectedPosition = -1;

    @AfterViews
    void isListEmpty() {
        setTopTitle("体重历史记录");
        setBackOn();
        showNetError();
    }

    private void showNetError() {
        listView19.setOnItemClickListener(new WeightHistoryItemClickListener(this));
        listView19.setOnRefreshListener(this);
        listView19.setMode(Mode.PULL_FROM_START);
        // listView is inherited and must hold the inner ListView before the adapter and the
        // long-click listener are set on it.
        listView = listView19.getRefreshableView();
        historyAdapter = new WeightHistoryAdapter(this, null);
        listView.setAdapter(historyAdapter);
        // This is called last, after the refresh listener and adapter exist, because the refresh
        // it starts loads into that adapter.
        listView19.setRefreshing();

        listView.setOnItemLongClickListener(new WeightHistoryItemLongClickListener(this));
    }

    @Override
    public void onResult(Result<?> response) {
        if (response.msg == 1) {
            if ("remove_weight_history".equals(response.method)) {
                // selectedPosition is a list position, and subtracting one turns it into the
                // adapter index. A removal answer therefore needs selectedPosition to be 1 or
                // more.
                historyAdapter.removeItem(selectedPosition - 1);
                if (historyAdapter.getCount() == 0)
                    showErrorView(ErrorType.NoData);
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

    @Override
    public PullToRefreshListView getPullListView() {
        return listView19;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull down restarts at page 1, while a pull up adds one to pageNo before loading.
        pageNo = 1;
        loadHistory();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        ++pageNo;
        loadHistory();
    }

    private void loadHistory() {
        int psize = 10;
        weightService.getWeightHistory(MyApp_.getInstance().getUserInfo().id,
                pageNo,
                psize,
                new WeightHistoryLoadCallback(this, true, false),
                new PullRefreshFramentErrorListener(this));
    }

    private void removeRecord(int record_id) {
        weightService.removeWeightHistory(record_id);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // The confirmation dialog's request code carries the id of the record to delete.
        removeRecord(requestCode);

    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }
}
