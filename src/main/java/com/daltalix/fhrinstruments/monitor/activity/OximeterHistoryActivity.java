/*
 * Pages through the user's oximeter history in a pull-to-refresh list, ten records per request,
 * and lets a long press delete one entry. isListEmpty sets the title and back button, then
 * showNetError configures the list with the adapter, listeners, pull-down mode and an initial
 * refresh. Pull events set pageNo and call loadHistory. A delete goes from the long press through
 * a confirm dialog to the service, and onResult removes the row on success.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.PullRefreshFramentActivity;
import com.daltalix.fhrinstruments.base.PullRefreshFramentErrorListener;
import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class OximeterHistoryActivity extends PullRefreshFramentActivity implements OnRefreshListener2<ListView>,
        ISimpleDialogListener {
    @ViewById
    PullToRefreshListView listView16;
    OximeterHistoryAdapter adapter;

    @Bean
    ApiService service;

    /**
     * List position from the last long press, used when the delete result arrives; it is -1 before
     * any long press.
     */
    private int selectedIndex = -1;

    @AfterViews
    void isListEmpty() {
        setTopTitle("历史记录");
        setBackOn();
        showNetError();
    }

    private void showNetError() {
        listView16.setOnItemClickListener(new OximeterHistoryItemClickListener(this));
        listView16.setOnRefreshListener(this);
        listView16.setMode(Mode.PULL_FROM_START);
        listView = listView16.getRefreshableView();
        adapter = new OximeterHistoryAdapter(this, this, null);
        listView.setAdapter(adapter);
        // Enters the refreshing state, with pull-down as the only enabled gesture.
        listView16.setRefreshing();

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                // The record's id becomes the request code that onPositiveButtonClicked deletes.
                SimpleDialogFragment.createBuilder(OximeterHistoryActivity.this, getSupportFragmentManager()).setTitle("温馨提示").setMessage("确定删除")
                        .setPositiveButtonText("确定").setNegativeButtonText("取消")
                        .setRequestCode(((OximeterHistoryDetailInfo) parent.getItemAtPosition(position)).id).setTag("custom-tag").show();
                return true;
            }
        });
    }

    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1) {
            if ("remove_weight_history".equals(result.method)) {
                // Subtracts one to turn the list position into an adapter index; for example,
                // position 1 removes the first adapter item.
                adapter.removeItem(selectedIndex - 1);
                // An emptied list switches to the no-data error view.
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
        return listView16;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down restarts at page 1, while pull-up advances pageNo by one for the next request.
        pageNo = 1;
        loadHistory();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo++;
        loadHistory();
    }

    private void loadHistory() {
        // Requests page pageNo with page size 10 for the current user; OximeterHistoryCallback
        // takes the reply, and errors go to the shared error listener.
        service.getOximeterDetail(MyApp_.getInstance().getUserInfo().id, pageNo, 10, new OximeterHistoryCallback(this, true, false),
                new PullRefreshFramentErrorListener(this));
    }

    private void deleteRecord(int id) {
        service.removeWeightHistory(id);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // requestCode holds the record id from the long-press dialog.
        deleteRecord(requestCode);
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
    }
}
