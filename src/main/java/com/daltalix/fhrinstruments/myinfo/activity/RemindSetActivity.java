/*
 * Switches push messages on or off for the logged-in user. The checkbox starts checked when the
 * cached user's switch_push_msg is 1, and clicks go to RemindSetToggleClickListener.
 * updatePushSwitch sends the new value to the server. When a result with msg 1 comes back,
 * onResult copies pushSwitch into the cached user info.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.widget.CheckedTextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class RemindSetActivity extends TopBaseActivity {

    @ViewById
    CheckedTextView pushCheckBox;
    @Bean
    ApiService service;
    /**
     * Copied into the cached user info on success, so it must hold the value that was sent before
     * the reply arrives.
     */
    int pushSwitch;
    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1) {
            MyApp_.getInstance().getUserInfo().switch_push_msg = pushSwitch;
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
    void initViews() {
        setBackOn();
        setTopTitle(R.string.setting_remind);
        pushCheckBox.setChecked(MyApp_.getInstance().getUserInfo().switch_push_msg == 1);
        pushCheckBox.setOnClickListener(new RemindSetToggleClickListener(this));
    }

    void updatePushSwitch(int value) {
        // Sends the user's id together with the new switch value.
        service.getPagedList(MyApp_.getInstance().getUserInfo().id, value);
    }
}
