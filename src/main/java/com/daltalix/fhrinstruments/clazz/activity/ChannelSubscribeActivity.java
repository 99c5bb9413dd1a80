/*
 * Screen for managing health-news channel subscriptions. It loads the user's channel list into
 * ChannelAdapter and toggles a subscription when a channel's button is clicked. Each subscribe or
 * unsubscribe call gets its own ChannelSubscribeResponseListener, and all calls share one error
 * listener. reloadData repeats the initial load. If any toggle was clicked, a refresh_homedata
 * broadcast is sent when the screen is destroyed.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.ChannelAdapter;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.Channel;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 健康资讯栏目管理
 */
@EActivity
public class ChannelSubscribeActivity extends ErrorActivity implements View.OnClickListener {

    @ViewById
    ListView listView;
    @Bean
    ApiService channelService;
    ChannelAdapter adapter;
    /**
     * Set by any click, even if the request later fails, and read in onDestroy to decide on the
     * broadcast.
     */
    boolean changed = false;

    Response.ErrorListener errorListener2 = new ChannelSubscribeErrorListener(this);

    @Override
    public void reloadData() {
        loadSubscriptions();
    }

    @Override
    public void onResult(Result<?> result) {
        if ("get_channel_subscribe".equals(result.method) && result.msg == 1) {
            adapter.addChannels((List<Channel>) result.data, true);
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
    void initView() {
        this.setBackOn();
        setTopTitle(getString(R.string.discovery));
        adapter = new ChannelAdapter(this, null, this);
        listView.setAdapter(adapter);
        loadSubscriptions();
    }

    private void loadSubscriptions() {
        channelService.getChannelSubscribe(MyApp_.getInstance().getUserInfo().id);
    }


    @Override
    public void onClick(View v) {
        changed = true;
        // The button's tag holds two comma-separated values. The first goes to the response
        // listener and the second is sent to the service, so tag "3,17" gives infos {"3","17"}.
        String[] infos = (v.getTag() + "").split(",");
        // The button's current text decides the action: if it shows the unsubscribe label, the
        // channel is subscribed now and the click unsubscribes it.
        if (((TextView) v).getText().equals(getResources().getString(R.string.unsubscribe))) {// 可以取消订阅
            channelService.unsubscribeChannel(MyApp_.getInstance().getUserInfo().id, infos[1], new ChannelSubscribeResponseListener(this, infos[0], false), errorListener2);
        } else {// 订阅
            channelService.subscribeChannel(MyApp_.getInstance().getUserInfo().id, infos[1], new ChannelSubscribeResponseListener(this, infos[0], true), errorListener2);
        }

    }

    @Override
    protected void onDestroy() {
        if (changed) {
            sendBroadcast(new Intent("refresh_homedata"));
        }
        super.onDestroy();
    }
}
