/*
 * Subclass of TemperatureActivity that, before the superclass onCreate, sets dataService and opens
 * an ORMLite DAO for TemperatureInfo through DBHelper. After the temperature layout is set, it
 * binds nine views, attaches three click handlers and calls afterView. login is overridden to run
 * the superclass login one second later on the main thread. intent(Context) returns a builder for
 * launching the activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.TemperatureInfo;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.DataSerVice_;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.viewpagerindicator.CirclePageIndicator;

import java.sql.SQLException;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TemperatureActivity_ extends TemperatureActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Main-looper handler that carries the delayed login.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // dataService and the DAO are set here, before super.onCreate, so the superclass onCreate
        // can already use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_temperature);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataService = DataSerVice_.getInstance_(this);
        // getDao can throw SQLException, which the catch below handles.
        try {
            Dao_TemperatureInfo = OpenHelperManager.getHelper(this, DBHelper.class).getDao(TemperatureInfo.class);
        } catch (SQLException e) {
            // A failure is only logged and the activity still starts, with Dao_TemperatureInfo not
            // assigned by this method.
            Log.e("TemperatureActivity_", "Could not create DAO Dao_TemperatureInfo", e);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is cast without a check; an id missing from the layout leaves its field null.
        ble_tips = ((TextView) hasViews.findViewById(R.id.ble_tips));
        ble_text = ((TextView) hasViews.findViewById(R.id.ble_text));
        ble_tips_ = ((TextView) hasViews.findViewById(R.id.ble_tips_));
        top_layout_ = ((FrameLayout) hasViews.findViewById(R.id.top_layout_));
        scroll = ((HorizontalScrollView) hasViews.findViewById(R.id.scroll));
        ble_text_layout = ((RelativeLayout) hasViews.findViewById(R.id.ble_text_layout));
        indicator = ((CirclePageIndicator) hasViews.findViewById(R.id.indicator));
        leftImage = ((ImageView) hasViews.findViewById(R.id.leftImage));
        viewpager = ((ViewPager) hasViews.findViewById(R.id.viewpager));
        {
            // temperatureTopic and healthy_tip are looked up only for their listeners and are not
            // kept in fields.
            View view = hasViews.findViewById(R.id.temperatureTopic);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Inside the anonymous listener "this" is the listener, so
                        // TemperatureActivity_.this is needed to reach the activity.
                        TemperatureActivity_.this.temperatureTopic();
                    }
                });
            }
        }
        {
            // leftImage is both stored above and given a listener, so it is looked up twice.
            View view = hasViews.findViewById(R.id.leftImage);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        TemperatureActivity_.this.leftImage();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.healthy_tip);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        TemperatureActivity_.this.healthy_tip();
                    }
                });
            }
        }
        // afterView runs only after all nine fields and the three listeners are set.
        afterView();
    }

    @Override
    void login() {
        // Each call schedules its own run: two calls half a second apart run the superclass login
        // twice, about 1000 ms after each call.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                // TemperatureActivity_.super.login reaches the superclass body; a plain login()
                // here would hit this override and reschedule itself every second.
                TemperatureActivity_.super.login();
            }
        }, 1000L);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, TemperatureActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity can get a result back, so other contexts start the activity plainly
            // and requestCode is dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }
}
