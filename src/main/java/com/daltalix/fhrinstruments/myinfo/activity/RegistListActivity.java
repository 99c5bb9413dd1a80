/*
 * Lists the current user's registration orders and keeps the list up to date. The list loads when
 * the views are ready, on onRefresh, and whenever a RegistChangedEvent arrives. Tapping a row
 * opens RegisteDetailActivity_ with the tapped order as the "info" extra. Back goes through
 * handleBackPress, which returns to the main screen when this screen was opened from the
 * registration confirm flow.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.event.RegistChangedEvent;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class RegistListActivity extends PullRefreshActivity implements AdapterView.OnItemClickListener {

    @ViewById
    PullToRefreshListView pullListView;
    RegistListAdapter adapter;

    @Override
    public PullToRefreshListView getPullListView() {
        return pullListView;
    }

    @Override
    public boolean getIsUnresgist() {
        return false;
    }

    @Override
    public void onResult(Result<?> result) {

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
        setBackOn(new RegistListRefreshClickListener(this));
        setTopTitle("我的挂号");
        // Pull gestures are turned off, so new data only comes through onRefresh, events and the
        // first load.
        pullListView.setMode(Mode.DISABLED);

        // Stored in the inherited listView field; the inner ListView holds the adapter, padding
        // and click listener.
        listView = pullListView.getRefreshableView();
        int padding = DensityUtil.dip2px(this, 8.0F);
        listView.setPadding(padding, 0, padding, 0);
        adapter = new RegistListAdapter(this, this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
        loadOrders();
    }

    @Override
    public void onRefresh() {
        loadOrders();
    }

    @Bean
    ApiService service;

    private void loadOrders() {
        // A user who is not logged in is sent as id 0, so the request is still made.
        service.getDoctorRegistOrders(MyApp_.getInstance().isLogin() ? MyApp_.getInstance().getUserInfo().id : 0, 0, new RegistListCallback(this, true), new PullRefreshErrorListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
        // The cast relies on the adapter holding DoctorRegistOrderInfo rows; the detail screen
        // reads this object back with getParcelableExtra under the same "info" key.
        DoctorRegistOrderInfo info = (DoctorRegistOrderInfo) listView.getItemAtPosition(position);
        Intent intent = new Intent(this, RegisteDetailActivity_.class).putExtra("info", info);
        startActivity(intent);
    }

    /**
     * RegisteDetailActivity posts this event after a successful cancel, so returning to the list
     * shows the new status.
     */
    public void onEvent(RegistChangedEvent event) {
        loadOrders();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here; every other key goes to super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The "from" extra decides the target: "DoctorRegistConfirmActivity" starts MainActivity_
     * tagged with this screen's name before finishing; any other value, or none, only finishes.
     */
    void handleBackPress() {
        if ("DoctorRegistConfirmActivity".equals(getIntent().getStringExtra("from"))) {
            startActivity(new Intent(this, MainActivity_.class).putExtra("from", "RegistListActivity"));
        }
        finish();
    }
}
