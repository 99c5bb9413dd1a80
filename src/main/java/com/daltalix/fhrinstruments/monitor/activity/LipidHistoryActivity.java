/*
 * Pages through the user's lipid history in a pull-to-refresh list and lets a long press delete
 * one entry. After views are bound, isListEmpty sets the title and configureList attaches the
 * adapter and listeners, then starts refreshing. Pull events set pageNo and call showNetError,
 * which sends the paged history request with LipidHistoryLoadCallback. A long press stores the row
 * position and asks for confirmation. The positive button deletes by record id, and onResult
 * removes the row once the service reports success.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.bean.response.LipidHistory;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.PullRefreshFramentActivity;
import com.daltalix.fhrinstruments.base.PullRefreshFramentErrorListener;
import com.daltalix.fhrinstruments.bean.request.LipidRecordsReq;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class LipidHistoryActivity extends PullRefreshFramentActivity implements OnRefreshListener2<ListView>,
        ISimpleDialogListener {
    @ViewById
    PullToRefreshListView listView15;
    LipidHistoryAdapter adapter;

    @Bean
    ApiService service;

    /**
     * List position of the row being deleted, kept from the long press until the delete result
     * arrives; it is -1 before any long press.
     */
    private int selectedIndex = -1;

    @AfterViews
    void isListEmpty() {
        setTopTitle("历史记录");
        setBackOn();
        configureList();
    }

    private void configureList() {
        listView15.setOnItemClickListener(new LipidHistoryItemClickListener(this));
        listView15.setOnRefreshListener(this);
        // Only the pull-down gesture is enabled, so loading always restarts from page 1.
        listView15.setMode(Mode.PULL_FROM_START);
        // listView is the inner ListView, which owns the adapter and the long-click listener.
        listView = listView15.getRefreshableView();
        adapter = new LipidHistoryAdapter(this, this, null);
        listView.setAdapter(adapter);
        // Shows the refreshing header; the refresh listener set above then runs the first page
        // load.
        listView15.setRefreshing();

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored because the delete result arrives later, in a separate callback.
                selectedIndex = position;
                // The record id travels as the dialog request code, so onPositiveButtonClicked
                // gets it without a lookup.
                SimpleDialogFragment.createBuilder(LipidHistoryActivity.this, getSupportFragmentManager()).setTitle("温馨提示").setMessage("确定删除")
                        .setPositiveButtonText("确定").setNegativeButtonText("取消")
                        .setRequestCode(((LipidHistory) parent.getItemAtPosition(position)).id).setTag("custom-tag").show();
                return true;
            }
        });
    }

    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1) {
            if ("remove_weight_history".equals(result.method)) {
                // The list position runs one ahead of the adapter index, so position 3 removes
                // adapter item 2.
                adapter.removeItem(selectedIndex - 1);
                // When the last row is removed, the no-data view replaces the list.
                if (adapter.getCount() == 0)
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
        return listView15;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resets to the first page; pageNo is inherited and sent with the next request.
        pageNo = 1;
        showNetError();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo++;
        showNetError();
    }

    public void showNetError() {
        UserInfo info = MyApp_.getInstance().getUserInfo();
        // Without user info the request goes out with user id 0.
        int userId = info == null ? 0 : info.id;
        LipidRecordsReq<LipidHistory> req = new LipidRecordsReq<>(userId, "jumper.record.bloodFat.getBloodFatHistoryList");
        req.setPageNow(pageNo);
        // The type token and LipidHistoryLoadCallback handle the paged reply, and failures go to
        // the base class's error listener.
        req.requestInfo(false, false, false, new LipidHistoryTypeToken(this).getType(),
                new LipidHistoryLoadCallback(this, true, false), new PullRefreshFramentErrorListener(this));
    }

    private void deleteRecord(int id) {
        service.removeWeightHistory(id);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // requestCode is the record id set at the long press.
        deleteRecord(requestCode);
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
    }
}
