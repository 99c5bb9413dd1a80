/*
 * Base activity for BLE device pages. When the phone supports BLE, onCreate builds a BleManager
 * from the subclass's service UUID and GATT receiver, registers itself as the scan listener, and
 * adds a bind listener that fills leService. Each scan result reaches onDeviceFound. For a
 * broadcast-style device it relays the advertisement records as in-app broadcasts; otherwise it
 * matches the device by name and asks the manager to connect over GATT. When Bluetooth is off, a
 * dialog and clickable status text lead the user to the system settings, and the state receiver
 * restarts scanning once the adapter reports on.
 */
package com.daltalix.fhrinstruments.ble;

import com.daltalix.fhrinstruments.R;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.BluetoothLeService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.WeightCalculator;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.util.ArrayList;

/**
 * 蓝牙页面的基类。
 */
@SuppressLint("NewApi")
public abstract class BleFragmentActivity extends TopBaseFragmentActivity implements
        DeviceScanListener, ISimpleDialogListener {

    public static int[] resIds = new int[]{R.color.low,
            R.color.nowmal, R.color.high};

    /**
     * 用于接收蓝牙状态改变的广播，控制界面及其他操作
     */
    private BluetoothStateReceiver stateReceiver;

    public BleManager bleManager;

    public String serverAddress = "10.0.4.184";

    public int serverPort = 7008;

    protected int monitorId;

    public String deviceName = null;

    public BluetoothLeService leService;

    public boolean scanEnabled;

    /**
     * Set true once the broadcast target has sent a checksum-valid record; while it is true,
     * records from other names skip handleFoundDevice. It is cleared only on the disconnect path
     * of onDeviceFound.
     */
    protected boolean connecting;

    private Handler handler = new Handler(Looper.getMainLooper());

    protected BluetoothDevice targetDevice;

    private DialogFragment dialogFragment;

    /**
     * Devices already seen by handleFoundDevice; BluetoothDevice equality compares addresses, so
     * each device is name-checked only on its first sighting and repeated scan hits do not
     * reconnect.
     */
    protected ArrayList<BluetoothDevice> foundDevices = new ArrayList<BluetoothDevice>();

    /**
     * True when getDeviceNames() returned non-null in onCreate; it selects list matching over
     * getSingleDeviceName() in handleFoundDevice.
     */
    private boolean multiNameMode = false;

    /**
     * Address of the broadcast device whose records are relayed; the first device to trigger a
     * connected broadcast claims it until an invalid packet clears it.
     */
    private String connectedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without BLE support, bleManager and stateReceiver stay null, and the methods here that
        // use them check bleManager first.
        if (BleManager.isBleSupported(this)) {
            bleManager = new BleManager(this, handler, isBroadcastDevice());
            bleManager.setServiceUuid(getServiceUuid());
            bleManager.setGattReceiver(getGattReceiver());
            bleManager.setDeviceScanListener(this);
            bleManager.setServiceConnectedListener(new ServiceBindListener(this));
            stateReceiver = new BluetoothStateReceiver(this);
            registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }

        Intent intent = getIntent();
        // Defaults to 0 when the launching intent carries no monitorId extra.
        monitorId = intent.getIntExtra("monitorId", 0);

        // Read only once here, so a subclass's getDeviceNames() must already return its list
        // during onCreate.
        if (getDeviceNames() != null) {
            multiNameMode = true;
        }
    }

    @Override
    public void onResult(Result<?> result) {
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    /**
     * Shows the scanning title even when BLE is unsupported; only the scan itself needs
     * bleManager.
     */
    public void startScan() {
        setStatusText(getString(getTitleResId()));
        if (bleManager != null) {
            bleManager.startScan();
        }
    }

    void stopScan() {
        if (bleManager != null) {
            bleManager.stopScan();
        }
    }

    private void broadcastAction(final String action, byte[] btRecord) {
        final Intent intent = new Intent(action);
        Bundle bundle = new Bundle();
        bundle.putByteArray("data", btRecord);
        intent.putExtras(bundle);
        // Limiting the intent to this package keeps the record, sent under the key data, within
        // the app's own receivers.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /***
     * 是否为广播式设备
     */
    public boolean isBroadcastDevice() {
        return false;
    }

    public String getTargetDeviceName() {
        return null;
    }

    protected boolean isDeviceConnected() {
        return false;
    }


    protected boolean isValidPacket(byte[] btRecord) {
        return true;
    }


    private void handleFoundDevice(BluetoothDevice device) {
        Logger.error("不是广播式设备");
        if (!foundDevices.contains(device)) {
            foundDevices.add(device);
            Logger.debug("device-->" + device.getName());
            // The first name in the array that equals the device name wins; connect is requested
            // before the scan stops, and the return skips the remaining names.
            if (multiNameMode) {
                Logger.debug("多名字查询");
                for (int i = 0; i < getDeviceNames().length; i++) {
                    if (getDeviceNames()[i].equals(device.getName())) {
                        Logger.debug("匹配的device-->" + device.getName());
                        Logger.error("2 多名字 找到了设备");
                        targetDevice = device;
                        connectToDevice();
                        stopScan();
                        return;
                    }
                }
            } else {
                Logger.debug("单名字查询");
                // A device with a null name never matches here, since equals(null) is false.
                if (getSingleDeviceName().equals(device.getName())) {
                    Logger.error("2 单一名字 找到了设备");
                    Logger.debug("匹配的device-->" + device.getName());
                    targetDevice = device;
                    connectToDevice();
                    stopScan();
                }
            }
        }
    }

    /**
     * Needs targetDevice, which handleFoundDevice sets just before calling this.
     */
    protected void connectToDevice() {
        if (bleManager != null) {
            bleManager.connect(getCharacteristicUuid(), targetDevice.getAddress());
        }
    }

    protected void dismissDialog() {
        if (dialogFragment != null) {
            if (dialogFragment.isVisible()) {
                dialogFragment.dismiss();
            }
        }
    }

    /**
     * Shows the enable dialog when the adapter is off, reusing a visible dialog rather than
     * stacking a second one. Otherwise, including when BLE is unsupported, it starts scanning.
     * Request code 42 ties the dialog to the button callbacks below.
     */
    protected void checkBluetoothEnabled() {
        if (bleManager != null && !bleManager.isBluetoothEnabled()) {
            setStatusText("蓝牙未开启");
            if (dialogFragment == null || !dialogFragment.isVisible()) {
                dialogFragment = SimpleDialogFragment
                        .createBuilder(this, getSupportFragmentManager())
                        .setTitle("温馨提示")
                        .setMessage("与设备连接需要开启蓝牙").setPositiveButtonText("设置")
                        .setNegativeButtonText("取消").setCancelable(false)
                        .setCancelableOnTouchOutside(false).setRequestCode(42).setTag("custom-tag").show();
            }
        } else {
            startScan();
        }
    }

    /**
     * Runs checkBluetoothEnabled about 500 ms later on the main looper.
     */
    protected void scheduleBluetoothCheck() {
        handler.postDelayed(new BluetoothCheckRunnable(this), 500);
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Opens the system Bluetooth settings and turns the status text into a retry button that
        // re-runs checkBluetoothEnabled when tapped.
        if (42 == requestCode) {
            dialogFragment.dismiss();
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            setStatusText("请开启蓝牙");
            setButtonListener(new RetryClickListener(this));
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] btRecord) {
        // The named broadcast target is not connected over GATT; its records are relayed as
        // intents. Example: the first checksum-valid, valid-packet record from device A while
        // isDeviceConnected() is false sends ACTION_GATT_CONNECTED and stores A's address. Because
        // the address now matches, the same call also sends ACTION_DATA_AVAILABLE.
        if (isBroadcastDevice()) { // 是广播式设备
            Logger.debug("--device------->" + device.getName());
            if (getTargetDeviceName().equals(device.getName())) {
                if (WeightCalculator.isValidChecksum(btRecord)) {
                    if (!isDeviceConnected() && isValidPacket(btRecord)) { // 设备没有连接
                        broadcastAction("ACTION_GATT_CONNECTED", btRecord);
                        if (connectedAddress == null) {
                            connectedAddress = device.getAddress();
                        }
                    }
                    // Only records from the claimed address are relayed further. An invalid packet
                    // while still connected sends the disconnected intent and releases both the
                    // address and the connecting flag.
                    if (connectedAddress != null && connectedAddress.equals(device.getAddress())) {
                        if (!isValidPacket(btRecord)) { // 无效包
                            if (isDeviceConnected()) { // 设备还处于连接状态
                                broadcastAction("ACTION_GATT_DISCONNECTED", btRecord);
                                connectedAddress = null;
                                connecting = false;
                                return;
                            }
                        } else { // 有效包继续广播
                            broadcastAction("ACTION_DATA_AVAILABLE", btRecord);
                        }
                    }
                    // Any other checksum-valid record from the target name sets this. Other names are
                    // then not passed to handleFoundDevice until a disconnect clears it.
                    connecting = true;
                }
            } else {
                // Non-target names fall back to name matching and GATT connect, but only while no
                // target record has set connecting.
                if (!connecting) {
                    handleFoundDevice(device);
                }
            }
        } else {
            handleFoundDevice(device);
        }

    }

    /**
     * Like the positive path but without the settings screen; tapping the status text re-runs the
     * check, which reopens the dialog if Bluetooth is still off.
     */
    @Override
    public void onNegativeButtonClicked(int requestCode) {
        if (42 == requestCode) {
            setStatusText("请开启蓝牙");
            setButtonListener(new CancelClickListener(this));
            dialogFragment.dismiss();
        }
    }

    @Override
    protected void onResume() {
        // Keeps the screen on only while the page is in the foreground; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
    }

    @Override
    protected void onPause() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Mirrors onCreate: the state receiver was registered only when bleManager was built, so
        // it is unregistered only then.
        if (bleManager != null) {
            bleManager.stopScan();
            bleManager.removeGattReceiver(getGattReceiver());
            bleManager.disconnect();
            unregisterReceiver(stateReceiver);
        }
        super.onDestroy();
    }

    /**
     * 获取开始搜索设备时显示的文字资源ID
     */
    public int getTitleResId() {
        return R.string.ble_scan_;
    }

    public String getServiceUuid() {
        return null;
    }

    /**
     * 获取需要连接的设备名
     *
     * @return 设备名
     */
    public abstract String getSingleDeviceName();

    /**
     * Return a non-null array to match any of several names instead of getSingleDeviceName().
     */
    public String[] getDeviceNames() {
        return null;
    }

    /**
     * 获取需要监听的特征UUID
     *
     * @return 特征UUID
     */
    public abstract String getCharacteristicUuid();

    public abstract BroadcastReceiver getGattReceiver();

    public abstract TextView getStatusView();

    /**
     * Both this and setButtonListener do nothing when the subclass supplies no status view.
     */
    public void setStatusText(String statusText) {

        if (getStatusView() != null) {
            getStatusView().setText(statusText);
        }
    }

    public void setButtonListener(View.OnClickListener listener) {
        if (getStatusView() != null) {
            getStatusView().setOnClickListener(listener);
        }
    }

}
