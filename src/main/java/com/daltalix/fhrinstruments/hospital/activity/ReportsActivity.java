/*
 * Shows a paged, pull-to-refresh list of one type of electronic report, picked by the "reportType"
 * intent extra, and lets the user delete reports. Once the views are bound, isListEmpty sets up
 * the list and adapter and starts a refresh. Pulls and activity results reset or advance pageNo,
 * then call showNetError, which asks the service for a page of 10. A positive dialog click calls
 * deleteReport on a background thread, which blocks on a Volley future. On success it hands off to
 * removeReportItem on the UI thread, which shows the no-data view once the list is empty.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.widget.ListView;

import com.android.volley.toolbox.GsonListRequest;
import com.android.volley.toolbox.RequestFuture;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.ElectronicReportAdapter;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.base.PullRefreshFramentActivity;
import com.daltalix.fhrinstruments.base.PullRefreshFramentErrorListener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.util.concurrent.ExecutionException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ReportsActivity extends PullRefreshFramentActivity implements OnRefreshListener2<ListView>, ISimpleDialogListener {

    @ViewById
    PullToRefreshListView reportList;

    @Bean
    ApiService reportService;
    ElectronicReportAdapter reportAdapter;

    /**
     * Defaults to 1, and stays 1 when the intent has no "reportType" extra.
     */
    int reportType = 1;


    @AfterViews
    public void isListEmpty() {
        reportAdapter = new ElectronicReportAdapter(this, null);

        reportList.setOnRefreshListener(this);
        listView = reportList.getRefreshableView();
        listView.setAdapter(reportAdapter);
        reportList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        Intent mIntent = getIntent();
        reportType = mIntent.getIntExtra("reportType", 1);
        setTopTitle(getReportTitle());
        setBackOn();

        listView.setOnItemClickListener(new ReportItemClickListener(this));
        listView.setOnItemLongClickListener(new ReportItemLongClickListener(this));

        /**
         * 刷新状态设置为真
         */
        reportList.setRefreshing();
    }

    final void showHint() {
        setRight(R.drawable.info_icon, new AddReportClickListener(this));
    }

    final String getReportTitle() {
        // Types 1 and 2 map to their own titles; every other value, such as 0 or 3, gets the last
        // title.
        return reportType == 1 ? "产检报告" : reportType == 2 ? "B超报告" : "乳腺报告";
    }

    /**
     * Fetches page pageNo of this type's reports, 10 per page, and sends user id 0 when nobody is
     * logged in. Callers set pageNo first: 1 to reload, or one higher for the next page.
     */
    public void showNetError() {
        UserInfo currentUser = MyApp_.getInstance().getUserInfo();
        reportService.getEletronicInfo(currentUser == null ? 0 : currentUser.id, reportType, pageNo, 10, new ReportListResponseListener(this), new PullRefreshFramentErrorListener(this));
    }

    @Override
    public void onResult(Result<?> result) {

    }


    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        Logger.debug("setRefreshing");
        // A pull-down always restarts from page 1, so after pages 1 to 3 have loaded the next
        // request is page 1 again.
        pageNo = 1;
        showNetError();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advances before fetching, so the first pull-up after a fresh load asks for page 2.
        pageNo++;
        showNetError();
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return reportList;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK reloads. The reload restarts from the first page.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            pageNo = 1;
            showNetError();
        }
    }

    @Override
    public ErrorView newErrorView() {
        ErrorView errorView = super.newErrorView();
        String title = getReportTitle();
        // The format string takes the report title twice.
        errorView.setText(getString(R.string.no_report_data, title, title));
        errorView.setActionButton(getString(R.string.add_report), new AddReportButtonListener(this));
        return errorView;
    }

    /*------------------------------报告删除-------------------------*/

    @Override
    public void onPositiveButtonClicked(int i) {
        // The int received here is used as the row position. It picks the report id from the
        // adapter and is passed on so the same row can be removed after the delete succeeds.
        deleteReport(reportAdapter.getInfo(i).id, i);
    }

    @Override
    public void onNegativeButtonClicked(int i) {

    }

    @Override
    public void onNeutralButtonClicked(int i) {

    }

    /**
     * Runs off the UI thread because future.get() blocks until the delete request ends. A NamedKey
     * event is posted before the request, and a RequestFinishedEvent only once get returns. A null
     * result or an ExecutionException shows a failure toast, msg == 1 removes the row, and any
     * other msg shows the server's msgbox text.
     */
    @Background
    public void deleteReport(int reportId, int listPos) {
        MyApp_.getInstance().eventBus.post(new NamedKey());
        RequestFuture future = RequestFuture.newFuture();
        GsonListRequest deleteRequest = new GsonListRequest<>(ApiRequests.deleteEletronic(reportId), new ResultTypeToken(this).getType(), future, future, true);
        // The future is both the success and the error listener, so a failed request comes back as
        // an ExecutionException from get.
        MyApp_.getInstance().addToRequestQueue(deleteRequest);
        try {
            Result result = (Result) future.get();
            MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
            if (result == null) {
                MyApp_.getInstance().showToast("删除失败");
            } else if (result.msg == 1) {
                removeReportItem(listPos);
            } else {
                MyApp_.getInstance().showToast(result.msgbox);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            MyApp_.getInstance().showToast("删除失败");
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread because it changes the adapter; removing the last row swaps in the
     * no-data error view.
     */
    @UiThread
    public void removeReportItem(int listPos) {
        reportAdapter.removeItem(listPos);
        if (reportAdapter.getCount() == 0) {
            showErrorView(ErrorType.NoData);
        }
    }
}
