/*
 * Lists the user's monitoring orders for one hospital and routes each tapped order to the matching
 * monitoring screen. onCreate builds the adapter with this activity as the row click listener. The
 * generated subclass then calls initViews after binding views, and initViews starts loadOrders;
 * OrderListCallback fills in orders or the empty state. Event bus results arrive in onResult: a
 * queue result stores queue and shows the queue dialog, and a later add_live_monitor result reads
 * that stored queue.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.OrderListAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshFramentActivity;
import com.daltalix.fhrinstruments.base.PullRefreshFramentErrorListener;
import com.daltalix.fhrinstruments.bean.response.AddLiveMonitorInfo;
import com.daltalix.fhrinstruments.bean.response.OrderListInfo;
import com.daltalix.fhrinstruments.bean.response.QueueInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.monitor.activity.FHRPrepareActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.Dialog.MessageDialogBuilder;
import com.daltalix.fhrinstruments.widget.Dialog.MyDialogFragment;
import com.daltalix.fhrinstruments.widget.ErrorView;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The activity also acts as the pull-refresh listener and the simple dialog listener. Its pull
 * callbacks are empty because pulling is disabled in initViews.
 */
@EActivity
public class RoutineMonitorActivity extends PullRefreshFramentActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, ISimpleDialogListener {

    @ViewById
    PullToRefreshListView listView3;

    @ViewById
    FrameLayout container2;

    @ViewById
    TextView emptyText;

    @ViewById
    RelativeLayout emptyLayout;

    @ViewById
    Button emptyButton;

    @Bean
    ApiService orderService;
    /**
     * onCreate creates this with no data, and initViews attaches it to the list, so onCreate must
     * run first.
     */
    OrderListAdapter adapter;
    /**
     * Holds the latest list from OrderListCallback; each load replaces it rather than merging.
     */
    List<OrderListInfo> orders;
    private int remoteType;
    /**
     * Hospital filter sent to getOrderList. It is read from the "hospitalId" extra and is 0 when
     * the extra is missing.
     */
    private int hospitalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new OrderListAdapter(this,null,(View.OnClickListener)this)  ;
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return listView3;
    }

    @AfterViews
    void initViews() {
        remoteType = getIntent().getIntExtra("remoteType", 0);
        hospitalId = getIntent().getIntExtra("hospitalId", 0);
        setTopTitle(getString(R.string.title_activity_routine_monitor));
        setBackOn();
        setRight(R.drawable.help, new RoutineHelpClickListener(this));
        listView3.setOnRefreshListener(this);
        // With gestures off, the two pull callbacks never do work; reloading goes through
        // onRefresh instead.
        listView3.setMode(PullToRefreshBase.Mode.DISABLED);
        listView3.setAdapter(adapter);
        listView = listView3.getRefreshableView();
        loadOrders();
    }

    private void loadOrders() {
        // Requests orders for the logged-in user's id and hospitalId with the fixed arguments 0
        // and 100. OrderListCallback handles the data and PullRefreshFramentErrorListener handles
        // failures.
        orderService.getOrderList(MyApp_.getInstance().getUserInfo().id, hospitalId, 0, 100, new OrderListCallback(this, true), new PullRefreshFramentErrorListener(this));
    }


    @Override
    public boolean isPageEnabled() {
        return false;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onRefresh() {
        // Runs the base refresh handling first, then reissues the same order request.
        super.onRefresh();
        loadOrders();
    }

    @Click
    void onCallClick() {
        // Reached through PhoneClickListener from the empty-state text. Devices that report
        // PHONE_TYPE_NONE get a toast. Other devices open the dialer with ACTION_DIAL, which fills
        // in the number without placing the call.
        final TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            Uri uri = Uri.parse("tel:4000000000");
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(it);
        } else {
            MyApp_.getInstance().showToast("该设备不支持打电话功能");
        }

    }


    @Override
    public void onResult(Result<?> response) {
        // Each branch needs msg equal to 1 and a matching method name. The first element of the
        // data list is cast to the expected type, so an empty list throws.
        if (response.msg == 1 && "get_queue".equals(response.method)) {
            // Kept in a field because the add_live_monitor branch later reads its address and
            // hospitalId.
            queue = (QueueInfo) ((List) response.data).get(0);
            showQueueDialog(queue);
        }

        if (response.msg == 1 && "add_live_monitor".equals(response.method)) {
            AddLiveMonitorInfo info = (AddLiveMonitorInfo) ((List) response.data).get(0);
            if (info != null) {
                // An unfinished session blocks starting a new one. onPositiveButtonClicked matches
                // this dialog's request code 19 and finishes the screen.
                if (info.isMonitoring) {
                    MessageDialogBuilder dialogBuilder = MyDialogFragment.create(this, this.getSupportFragmentManager()).setPositiveButton(
                            "确定").setRequestCode(19);
                    dialogBuilder.setMessage("你当前还有未完成的订单，请先完成未完成的实时监测").show();
                } else {
                    // The real-time list opens only when state is true. It takes the consumer id
                    // from info, and the address and hospital id from the stored queue, which an
                    // earlier get_queue result must have set.
                    if (info.state) {
                        startActivity(new Intent(this, RealTimeMonitorListActivity_.class).putExtra("consumer_id", info.consumerId).putExtra("address",
                                queue.getAddress()).putExtra("HOSPITALID", queue.hospitalId + ""));
                    }
                    // The unfinished-order dialog above closes the screen from its own button.
                    finish();
                }
            }
        }
    }


    private void showQueueDialog(QueueInfo queue) {
        // Builds a custom dialog in the dialog style that shows the number of people queued. Both
        // of its buttons only dismiss it.
        final Dialog qdialog = new Dialog(this, R.style.dialog);
        qdialog.setContentView(R.layout.layout_queue_dialog);
        TextView tv = (TextView) qdialog.findViewById(R.id.tv_content);
        Button cancel = (Button) qdialog.findViewById(R.id.btn_cancel);
        Button ok = (Button) qdialog.findViewById(R.id.btn_ok);
        tv.setText("当前有" + queue.queueNumber + "人排队");
        cancel.setOnClickListener(new QueueDialogCancelListener(this, qdialog));
        ok.setOnClickListener(new QueueDialogOkListener(this, qdialog));
        qdialog.show();
    }


    @Override
    public ErrorView newErrorView() {
        ErrorView errorView = super.newErrorView();
        errorView.setText(getString(R.string.monitor_no_device));
        return errorView;
    }

    @Override
    public ViewGroup getContainer() {
        return container2;
    }

    /**
     * Only a get_queue result in onResult sets this; it is null until then.
     */
    QueueInfo queue = null;

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }



    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Only request code 19, used by the unfinished-order dialog, closes the screen; other
        // codes are ignored.
        if (requestCode == 19) {
            finish();
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
    }

    @Override
    public void onClick(View view) {
        // Expects the clicked view's tag to hold that row's OrderListInfo. Orders whose orderState
        // is not 0 are ignored.
        OrderListInfo info = (OrderListInfo) view.getTag();
        if (info.orderState == 0) {
            // The order's hospital must equal the saved "swich_hospital_id" preference, and then
            // leftCount must be positive. For example, a matching hospital with leftCount 0 gets
            // the no-uses toast.
            if (info.hospitalId != PrefsUtils.getInt(this, "swich_hospital_id")) {
                MyApp_.getInstance().showToast("不在当前医院,无法监测");
            } else if (info.leftCount <= 0) {
                MyApp_.getInstance().showToast("此订单没有可用次数");
            } else {
                // monitorType 0 opens MonitorListActivity_ with the order id. Any other type goes
                // to FHRPrepareActivity_ in state 2 with the order's remote, chat and leave URLs.
                if (info.monitorType == 0) {
                    startActivity(new Intent(this, MonitorListActivity_.class).putExtra("id", info.id));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("remoteUrl", info.remoteUrl);
                    bundle.putString("charBoxUrl", info.chatBoxUrl);
                    bundle.putString("leaveUrl", info.chatLeaveUrl);
                    bundle.putString("hospitalId", info.hospitalId + "");
                    bundle.putInt("state", 2);
                    startActivity(new Intent(this, FHRPrepareActivity_.class).putExtras(bundle));
                }
            }
        }
    }

}
