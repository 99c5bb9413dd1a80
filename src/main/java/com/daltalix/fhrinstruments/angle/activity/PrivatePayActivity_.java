/*
 * Sets up the payment screen from activity_pay. onCreate registers this instance on its own view
 * notifier and stores the shared service as doctorService. It then runs the parent's onCreate,
 * restores the earlier notifier and sets the layout. Setting content fires the notifier, and
 * onViewChanged binds eleven views, attaches one click listener and then calls setup.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.PayTopView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivatePayActivity_ extends PrivatePayActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in initServices attaches to whichever notifier is current, so this
        // instance's notifier is swapped in first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_pay);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so the parent's onCreate can already reach the service.
        this.doctorService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field takes the view with the id shown; a missing id leaves it null, and a view of
        // another type throws ClassCastException.
        this.payButton = (Button) hasViews.findViewById(R.id.button_buy_once);
        this.checkAliPay = (CheckBox) hasViews.findViewById(R.id.check_price_1);
        this.payTopView = (PayTopView) hasViews.findViewById(R.id.layout_top);
        this.tipView = (TextView) hasViews.findViewById(R.id.text_fail_tip);
        this.radioMonthPrice = (RadioButton) hasViews.findViewById(R.id.radio_long);
        this.layoutMonth = (RelativeLayout) hasViews.findViewById(R.id.check_ali_pay);
        this.radioWeekPrice = (RadioButton) hasViews.findViewById(R.id.payWeek);
        this.payTypeGroup = (RadioGroup) hasViews.findViewById(R.id.group_pay_type);
        this.layoutWeek = (RelativeLayout) hasViews.findViewById(R.id.check_wx_pay);
        this.layoutPayType = (LinearLayout) hasViews.findViewById(R.id.layout_bottom);
        this.checkWxPay = (CheckBox) hasViews.findViewById(R.id.check_price_2);
        // Only payButton gets a listener here, and it is checked through the field just bound, so
        // a layout without button_buy_once skips it.
        if (this.payButton != null) {
            this.payButton.setOnClickListener(new PrivatePayClickListener(this));
        }
        // Called after all eleven fields are bound, so setup can read them.
        this.setup();
    }

}
