/*
 * Shows blood glucose readings from a Bluetooth meter, with a looping pager and day, week and
 * month history tabs. The base BleFragmentActivity gets the device names, characteristic UUID,
 * status view and GATT receiver from this class. subscribeCharacteristics asks leService for
 * notifications on the matching characteristic. classifyGlucose maps a value and timeSlot to level
 * 0, 1 or 2, which queryGlucose sends with the watch date. onResult routes history responses to
 * the tab fragment named by the method suffix and broadcasts a refresh after an add. When
 * scanEnabled is set, a bound ThriftSerVice_ is stopped and disconnected in onStop and reconnected
 * in onRestart.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.GlucosePagerAdapter;
import com.daltalix.fhrinstruments.bean.response.BloodGlucoseInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.fragment.GlucoseDayFragment;
import com.daltalix.fhrinstruments.fragment.GlucoseDayFragment_;
import com.daltalix.fhrinstruments.fragment.GlucoseMonthFragment;
import com.daltalix.fhrinstruments.fragment.GlucoseMonthFragment_;
import com.daltalix.fhrinstruments.fragment.GlucoseWeekFragment;
import com.daltalix.fhrinstruments.fragment.GlucoseWeekFragment_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ThriftSerVice_;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import android.support.v4.app.FragmentTabHost;
import com.daltalix.fhrinstruments.widget.LoopViewPager;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class GlucoseActivity extends BleFragmentActivity {
    @ViewById
    TextView headerText, valueText;
    @ViewById
    ScrollView scrollView;
    @Bean
    ApiService recordService;
    /**
     * level is set by classifyGlucose (0 low, 1 normal, 2 high); timeSlot picks which thresholds
     * apply.
     */
    int level = 0, timeSlot = 0;
    float lastValue = 0.0f;
    @ViewById
    LoopViewPager pager;
    GlucosePagerAdapter pagerAdapter;
    RadioGroup tabGroup;
    FragmentTabHost tabHost;
    int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void setupAfterViews() {
        initTitleBar();
        initPager();
        ensureService();
        scheduleBluetoothCheck();
    }

    private void initTitleBar() {
        setBackOn();
        setTopTitle("血糖监测");
        setRight(R.drawable.ic_help, new GlucoseKnowOpenClickListener(this));
    }

    private void initPager() {
        scrollView.smoothScrollTo(0, 20);
        pagerAdapter = new GlucosePagerAdapter(this);
        pagerAdapter.setValue("---");
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        // Pager height keeps an 800:500 ratio to screen width; a 1080 px width gives 675 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(windowWidth, (int) (windowWidth * 1.0f / 800 * 500));
        pager.setLayoutParams(lp);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new GlucosePageChangeListener(this));
        initTabs();
        // The radio group listener is attached after the tabs exist.
        tabGroup = (RadioGroup) findViewById(R.id.tabgroup);
        tabGroup.setOnCheckedChangeListener(new GlucoseTabCheckedListener(this));
    }

    /**
     * Binds only when scanEnabled is true and no service is held yet.
     */
    public void ensureService() {
        if (scanEnabled) {
            if (thriftService == null) {
                bindThriftService();
            }
        }
    }

    ThriftSerVice_ thriftService;

    @UiThread
    void refreshService() {
        // Connects only while scanning is enabled, the activity is not finishing and a service is
        // held.
        if (scanEnabled && !isFinishing() && thriftService != null) {
            thriftService.connect();
        }
    }

    private void bindThriftService() {
        Intent intent = new Intent(this, ThriftSerVice_.class);
        serviceConnection = new GlucoseServiceConnection(this);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void initTabs() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // The tags "day", "week" and "month" are what onResult looks up with findFragmentByTag, so
        // renaming them breaks result routing.
        tabHost.setup(getApplication(), getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.addTab(tabHost.newTabSpec("day").setIndicator(createTabIndicator("日")), GlucoseDayFragment_.class, null);
        tabHost.addTab(tabHost.newTabSpec("week").setIndicator(createTabIndicator("周")), GlucoseWeekFragment_.class, null);
        tabHost.addTab(tabHost.newTabSpec("month").setIndicator(createTabIndicator("月")), GlucoseMonthFragment_.class, null);
    }

    private TextView createTabIndicator(String text) {
        TextView textView = new TextView(this);
        textView.setBackgroundResource(R.drawable.glucose_tab_indicator);
        // 10 dp converted to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }


    void queryGlucose(String watchDate) {
        // Sends whatever level and timeSlot currently hold, so classifyGlucose must run first for
        // the new value.
        recordService.addSugar(MyApp_.getInstance().getUserInfo().id, watchDate, level, timeSlot, monitorId);
    }

    boolean pendingSync = false;
    @SuppressLint("NewApi")
    void subscribeCharacteristics(List<BluetoothGattService> services) {
        // A null list is ignored; only the one service and characteristic pair below gets
        // notifications.
        if (services == null) return;

        for (BluetoothGattService service : services) {
            String sUuid = service.getUuid().toString();
            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();

            if (sUuid.equals("0000fc00-0000-1000-8000-00805f9b34fb")) {
                for (BluetoothGattCharacteristic c : characteristics) {
                    String cUuid = c.getUuid().toString();
                    // The same UUID that getCharacteristicUuid returns.
                    if (cUuid.equals("0000fca1-0000-1000-8000-00805f9b34fb")) {
                        leService.setCharacteristicNotification(c, true);
                    }
                }
            }
        }
    }

    private ServiceConnection serviceConnection;

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the record and disconnects, and clears pendingSync so a later restart begins
        // without a pending sync.
        if (thriftService != null && scanEnabled) {
            thriftService.stopRecord(6);
            thriftService.disconnect();
            pendingSync = false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (thriftService != null && scanEnabled) {
            // Reconnects to serverAddress and serverPort here, then refreshService calls connect
            // again on the UI thread.
            thriftService.connectTo(serverAddress, serverPort);
            refreshService();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds only when a bind was made.
        if (serviceConnection != null) unbindService(serviceConnection);
        super.onDestroy();
    }

    @Click
    void openKnowledge() {
        startActivity(new Intent(this, GlucoseKnowActivity_.class));
    }

    void classifyGlucose(float value) {
        // Odd timeSlot uses 5.6 to 7.8, slot 0 uses 3.3 to 5.1, slot 6 uses 4.4 to 6.7, and other
        // even slots use 3.3 to 5.8. Above the upper bound gives 2, below the lower gives 0,
        // anything else 1. For example 6.0 gives 2 at slot 0 but 1 at slot 3.
        if ((timeSlot & 1) == 1) {
            if (value > 7.8) {//偏高
                level = 2;
            } else if (value < 5.6) {//偏低
                level = 0;
            } else {//正常
                level = 1;
            }
        } else if (timeSlot == 0) {
            if (value > 5.1) {//偏高
                level = 2;
            } else if (value < 3.3) {//偏低
                level = 0;
            } else {//正常
                level = 1;
            }
        } else if (timeSlot == 6) {
            if (value > 6.7) {//偏高
                level = 2;
            } else if (value < 4.4) {//偏低
                level = 0;
            } else {//正常
                level = 1;
            }
        } else {
            if (value < 3.3) {//偏低
                level = 0;
            } else if (value > 5.8) {//偏高
                level = 2;
            } else {//正常
                level = 1;
            }
        }
    }

    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1) {
            Logger.debug("--------------");
            // The text after the last underscore picks the tab: a method ending "_1" gives 1, so
            // the data goes to the week fragment.
            if (result.method.startsWith("record_sugar_gethistoryrecord")) {
                String day = result.method.substring(result.method.lastIndexOf("_") + 1);
                int i = DensityUtil.toInt(day);
                if (i == 0)
                    ((GlucoseDayFragment) getSupportFragmentManager().findFragmentByTag("day")).showGlucoseData((List<BloodGlucoseInfo>) result.data);
                else if (i == 1) {
                    ((GlucoseWeekFragment) getSupportFragmentManager().findFragmentByTag("week")).showGlucoseData((List<BloodGlucoseInfo>) result.data);
                } else if (i == 2) {
                    ((GlucoseMonthFragment) getSupportFragmentManager().findFragmentByTag("month")).showGlucoseData((List<BloodGlucoseInfo>) result.data);
                }
            } else if ("record_sugar_add".equals(result.method)) {
                // Other screens are told to refresh after a reading is added.
                sendBroadcast(new Intent("refreshs"));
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
    public BroadcastReceiver getGattReceiver() {
        return receiver;
    }

    /**
     * Created with the activity and handed to the base class through getGattReceiver.
     */
    private final BroadcastReceiver receiver = new GlucoseDataReceiver(this);

    @Override
    public TextView getStatusView() {
        return valueText;
    }

    @Override
    public String getSingleDeviceName() {
        return "Fmd Blood Sugar";
    }

    @Override
    public String[] getDeviceNames() {
        // Both names are returned for the scan, while getSingleDeviceName gives only the first.
        return new String[]{"Fmd Blood Sugar", "ClinkBlood"};
    }

    @Override
    public String getCharacteristicUuid() {
        return "0000fca1-0000-1000-8000-00805f9b34fb";
    }
}
