/*
 * Shows a reminder settings screen with two rows: one opens the food alarm screen, the other the
 * antenatal alarm screen. It makes no requests, so onResult is empty and the event bus is turned
 * off.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HealthRemindSettingActivity extends TopBaseActivity {

    @ViewById
    RelativeLayout foodAlarmItem;
    @ViewById
    RelativeLayout antenatalAlarmItem;

    @AfterViews
    void initViews() {
        setBackOn();
        setTopTitle(R.string.health_menu_remind);
    }

    @Click
    void onOptionClick(View v) {
        // Routes by the clicked view's id; any other id does nothing.
        switch (v.getId()) {
            case R.id.food_alarm_item:
                startActivity(new Intent(getApplicationContext(), AlarmFoodActivity_.class));
                break;
            case R.id.antenatal_alarm_item:
                startActivity(new Intent(getApplicationContext(), AlarmAntenatalActivity_.class));
                break;
            default:
                break;
        }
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

}
