/*
 * Runs a Bluetooth thermometer screen: a vertical pager holds a reading page and a history page,
 * and a GATT broadcast receiver is handed to the BLE base class through getGattReceiver. onCreate
 * sets the layout, title bar and pager, then sets up the characteristic manager. The save path and
 * the exit path share the dataUnsaved flag, temperature and lastTestTime. Saving goes through
 * initView, which asks before overwriting a record made less than a minute ago, and then through
 * uploadRecord. Dialog answers come back through the button callbacks, keyed by request codes 10
 * and 11.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.R;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.ble.GattCharacteristicManager;
import com.daltalix.fhrinstruments.fragment.TemperatureHistoryFragment;
import com.daltalix.fhrinstruments.fragment.TemperatureHomeFragment;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class TemperatureActivity extends BleFragmentActivity {

    // 是否有数据待保存
    public boolean dataUnsaved = false;

    // 体温记录类型，正常1，高热2
    private int recordType;

    // 本次体温，默认值为35
    public float temperature = 35;

    // 用于延时隐藏动画视图
    public Handler handler = new Handler();

    /**
     * Bound from the layout by TemperatureActivity_ during setContentView. Index 1 is the page
     * that onResult and emptyHook switch to.
     */
    @ViewById
    VerticalViewPager viewPager;

    /**
     * setupPager replaces these with instances the fragment manager already holds, so after the
     * activity is recreated they refer to the restored fragments.
     */
    TemperatureHomeFragment homeFragment;
    TemperatureHistoryFragment historyFragment;

    /**
     * Filled by TemperatureActivity_ from ServiceSingleton before this class's onCreate runs.
     */
    @Bean
    ApiService dataService;

    /**
     * Time of the last upload in milliseconds. It starts at 0, so the first save of a session
     * never meets the one-minute overwrite prompt.
     */
    private long lastTestTime;

    /**
     * Created only when bleManager exists; otherwise it stays null.
     */
    GattCharacteristicManager bleDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before setupPager, because in TemperatureActivity_ this call
        // binds the viewPager that setupPager uses.
        setContentView(R.layout.activity_temperature);
        setupTitleBar();
        setupPager();
        connectBle();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void connectBle() {
        // 检查蓝牙服务是否起来了
        if (bleManager != null) {
            scheduleBluetoothCheck();

            bleDevice = new GattCharacteristicManager(bleManager);
            // The pair names the service and the characteristic to be notified on. The second UUID
            // is the one getCharacteristicUuid reports.
            bleDevice.setNotifyUuid("cdeacb80-5235-4c07-8846-93a37ee6b86d", "cdeacb81-5235-4c07-8846-93a37ee6b86d");
        } else {
            // Without a BLE manager no device is set up, and only the disconnected status is
            // shown.
            setStatusText(getString(R.string.weight_ble_disconnected_below));
        }
    }

    private void setupPager() {
        // Fresh instances are built first and are kept only if no restored ones are found. For
        // example, after the activity is recreated, a restored TemperatureHomeFragment replaces
        // the new one.
        homeFragment = TemperatureHomeFragment.newInstance("", "");
        historyFragment = TemperatureHistoryFragment.newInstance("", "");
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof TemperatureHomeFragment) {
                    homeFragment = (TemperatureHomeFragment) f;
                } else if (f instanceof TemperatureHistoryFragment) {
                    historyFragment = (TemperatureHistoryFragment) f;
                }
            }
        }
        // Keeps the neighbouring page attached, so homeFragment's views stay available to
        // playSwitchAnimation and getStatusView while history is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TemperaturePagerAdapter(this, getSupportFragmentManager()));
    }

    private void setupTitleBar() {
        setBackOn(new TemperatureStartClickListener(this));
        setTopTitle("体温监测");

        setRight(R.drawable.select_history, new TemperatureHistoryClickListener(this));
    }

    /**
     * 处理返回键被按下
     */
    final void handleExit() {
        // 如果有变更，弹窗让用户确认
        if (dataUnsaved) {
            // The flag is cleared once the prompt is shown, so a second back press finishes
            // without asking again.
            showUnsavedDialog();
            dataUnsaved = false;
        } else {
            finish();
        }
    }

    private void showUnsavedDialog() {
        SimpleDialogFragment.createBuilder(this,
                getSupportFragmentManager())//
                .setMessage("\n本次检测尚未保存，是否离开？\n")//
                .setPositiveButtonText("保存数据")//
                .setNegativeButtonText("离开")//
                .setCancelable(false)//
                .setCancelableOnTouchOutside(false)//
                .setRequestCode(10)//
                .setTag("custom-tag")//
                .show();
    }

    /**
     * Request code 11 ties this prompt to the overwrite branch of onPositiveButtonClicked. The
     * negative answer for code 11 has no branch, so nothing is uploaded.
     */
    private void showOverwriteDialog() {
        SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())//
                .setMessage("\n您在一分钟内测试过,储存将覆盖记录,是否覆盖?\n")//
                .setPositiveButtonText("覆盖")//
                .setNegativeButtonText("放弃储存")//
                .setCancelable(false)//
                .setCancelableOnTouchOutside(false)//
                .setRequestCode(11)//
                .setTag("custom-tag")//
                .show();
    }

    /**
     * 测量完成后保存记录
     */
    public void initView() {
        // 如果一分钟内测试过，提示会覆盖记录
        if ((System.currentTimeMillis() - lastTestTime) < 60 * 1000) {
            // Example: a save 45 000 ms after the last upload shows the prompt, while one 61 000
            // ms after uploads at once without the overwrite flag.
            showOverwriteDialog();
        } else {
            uploadRecord(false);
        }
    }

    private void uploadRecord(boolean overwrite) {
        // A reading of exactly 0 is not uploaded, and dataUnsaved and lastTestTime then stay as
        // they were.
        if (temperature != 0.0f) {
            lastTestTime = System.currentTimeMillis();
            dataUnsaved = false;
            // The record type is recomputed from the current reading at every upload.
            recordType = getRecordType();
            // The reading is sent as text, so 36.8f becomes "36.8", and the overwrite choice is
            // sent as 1 or 0.
            dataService.addTemperature(MyApp_.getInstance().getUserInfo().id, temperature + "", recordType, DensityUtil
                    .getCurrentTime(), monitorId, overwrite ? 1 : 0);
        }
    }

    final void playSwitchAnimation() {
        // Both containers belong to homeFragment, so its views must already exist when this runs.
        homeFragment.centerContainer.setVisibility(View.VISIBLE);
        homeFragment.rightContainer.setVisibility(View.VISIBLE);

        Animation centerAnimation = AnimationUtils.loadAnimation(this,
                R.anim.temperature_left_in);
        homeFragment.centerContainer.startAnimation(centerAnimation);

        Animation rightAnimation = AnimationUtils.loadAnimation(this,
                R.anim.temperature_right_in);
        homeFragment.rightContainer.startAnimation(rightAnimation);

        // The containers made visible here are hidden again by TemperatureHideViewsTask after 1000 ms.
        handler.postDelayed(new TemperatureHideViewsTask(this), 1000L);
    }

    /**
     * 体温记录类型：高于37度为2，否则为1
     */
    private int getRecordType() {
        // Example: 37.0 gives 1 and 37.1 gives 2, because the bound is exclusive.
        if (temperature > 37)
            return 2;
        else
            return 1;
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        // Code 10 comes from the unsaved-data prompt and saves normally. Code 11 comes from the
        // overwrite prompt and sends the record again with the overwrite flag set.
        if (requestCode == 10) {
            // 保存数据
            uploadRecord(false);
        } else if (requestCode == 11) {
            // 提示会覆盖当前记录, 重新上传一次
            uploadRecord(true);
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        // Only leaving from the unsaved-data prompt closes the screen; declining the overwrite
        // prompt keeps the activity open.
        if (requestCode == 10) {
            finish();
        }
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
        super.onNeutralButtonClicked(requestCode);

    }

    @Override
    public TextView getStatusView() {
        // If this is called before the pager exists, the pager is built here so that homeFragment
        // is non-null on return.
        if (homeFragment == null) {
            setupPager();
        }
        return homeFragment.getTitleText();
    }

    @Override
    public BroadcastReceiver getGattReceiver() {
        // The receiver field is created with the activity instance, so it already exists when this
        // is called.
        return refreshReceiver;
    }

    @Override
    public String getCharacteristicUuid() {
        return "cdeacb81-5235-4c07-8846-93a37ee6b86d";
    }

    @Override
    public String getSingleDeviceName() {
        return "Jumper";
    }

    @Override
    public String[] getDeviceNames() {
        return new String[] { "Jumper", "My Thermometer" };
    }

    @Override
    public void emptyHook() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onResult(Result<?> result) {
        // 添加成功后切换到历史页并刷新
        if (result.msg == 1 && "record_temperature_add".equals(result.method)) {
            // The "refreshs" broadcast goes out to other receivers before this screen switches to
            // index 1 and reloads its own history fragment.
            sendBroadcast(new Intent("refreshs"));
            viewPager.setCurrentItem(1);
            historyFragment.reload();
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

    // 蓝牙GATT广播接收器
    private final BroadcastReceiver refreshReceiver = new TemperatureBroadcastReceiver(this);

    // 第3、4字节组成温度值（单位0.01度），保留一位小数
    float parseTemperature(byte[] value) {
        // Example: bytes 0x0E and 0x5B give 14 * 256 + 91 = 3675, which is 36.75. Times ten this
        // is 367.5, which rounds to 368 and so to 36.8.
        int soc = toUnsigned(value[2]);
        int sec = toUnsigned(value[3]);
        int temp = 0;
        temp = (soc << 8) + sec;
        double temp_out = temp * 1.0 / 100;

        temp_out = Math.round((temp_out * 10)) * 1.0 / 10;
        // The US locale keeps '.' as the decimal separator, so Float.parseFloat can read the
        // formatted text back whatever the device locale is.
        DecimalFormat df_out = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.US));
        float tt = Float.parseFloat(df_out.format(temp_out));

        return tt;
    }

    /**
     * Maps a signed byte to 0..255. For example, (byte) -1 gives 0x7f | 0x80 = 255, and (byte)
     * -128 gives 0 | 0x80 = 128. Non-negative bytes pass through unchanged.
     */
    public int toUnsigned(byte b) {
        int bi = (int) b;
        if (b < 0) {
            bi = b & 0x7f | 0x80;
        }
        return bi;
    }

    /**
     * 侦听按键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;
        // The back key is always consumed here and routed to handleExit, so it never reaches the
        // parent. Other keys go to the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 处理返回
            handleExit();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;

    }
}
