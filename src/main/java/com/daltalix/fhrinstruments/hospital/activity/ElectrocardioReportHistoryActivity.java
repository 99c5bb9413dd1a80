/*
 * Paged history of the signed-in user's electrocardio reports in a pull-to-refresh list. Pulling
 * down resets pageNo to 1 and pulling up advances it. Each pull sends a request for ten reports
 * with its own callback and error listener. The error view built here shows a no-data message, and
 * its lower line depends on hasMore.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.R;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ElectrocardioReportHistoryActivity extends PullRefreshActivity implements
        OnRefreshListener2<ListView> {

    @ViewById
    PullToRefreshListView listView13;

    @Bean
    ApiService historyService;

    ElectrocardioReportAdapter historyAdapter;
    boolean hasMore;

    @AfterViews
    void init() {
        setBackOn();
        setTopTitle(getString(R.string.electrocardio_history_title));
        setRightText(getString(R.string.electrocardio_device_list),
                new ElectrocardioHistoryClickListener(this));

        // BOTH allows pull-down and pull-up, which map to the two refresh callbacks below.
        listView13.setMode(Mode.BOTH);
        listView13.setOnRefreshListener(this);
        historyAdapter = new ElectrocardioReportAdapter(this, this, null);
        listView13.setAdapter(historyAdapter);
        // Starts a refresh at once so the list loads without a user gesture.
        listView13.setRefreshing();
        listView13.setOnItemClickListener(new ElectrocardioReportItemClickListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to the screen, the list refreshes again when the list view's adapter reports
        // two or fewer rows.
        if(listView13.getRefreshableView().getAdapter() != null 
                && listView13.getRefreshableView().getAdapter().getCount() <= 2)
            listView13.setRefreshing();
    }
    
    @Override
    public void onResult(Result<?> result) {
    }

    void loadReports() {
        // Sends the user id as text, with pageNo and a page size of 10. The callback and
        // PullRefreshErrorListener handle the reply.
        historyService.getElectrocardioReports(MyApp_.getInstance().getUserInfo().id + "", pageNo, 10,
                new ElectrocardioHistoryCallback(this, true),
                new PullRefreshErrorListener(this));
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
        return listView13;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down starts again from the first page.
        pageNo = 1;
        loadReports();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling up raises pageNo before the request, so the next page is asked for.
        pageNo++;
        loadReports();
    }

    @Override
    public ErrorView newErrorView() {
        // The view is not clickable. Its lower text depends on hasMore, and an action button is
        // added only when hasMore is false.
        ErrorView error = super.newErrorView();
        error.setClickable(false);
        error.setText(getString(R.string.electrocardio_nodata_tip));

        if (hasMore) {
            error.setDownText(getString(R.string.electrocardio_monitor_binddevice));
        } else {
            error.setDownText(getString(R.string.electrocardio_monitor_unbinddevice));

            error.setActionButton(getString(R.string.error_view_elec_report_add),
                    new AddDeviceClickListener(this));
        }

        return error;
    }
}
