/*
 * Shows a blood lipid panel of cholesterol, HDL, triglycerides, their ratio and LDL, filled either
 * from text a Bluetooth LE device sends through iGate or from manual input dialogs, and uploads it
 * with LipidAdd. initViews registers a Bluetooth broadcast receiver, creates the iGate and starts
 * scanning, or asks the user to turn Bluetooth on under request code 42. Every iGate callback is
 * funnelled into handleStateEvent with a string tag, which walks the connection sequence: device
 * found, connect, bond service, continue bonding, bonded. It also buffers incoming text until a
 * blank line ends a result and then parses it into the items. The connectedDevices list, the
 * status text and the resultReceived and inputPending flags are shared between these callbacks and
 * the click handlers, and they decide whether manual entry is allowed.
 */
package com.daltalix.fhrinstruments.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.soltefen.ble.iGate;
import cn.soltefen.ble.iGateCallBacks;
import cn.soltefen.ble.iGateCallBacks.iGateHostState;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.ble.BleManager;
import com.daltalix.fhrinstruments.bean.request.LipidAdd;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.monitor.activity.LipidActivity;
import com.daltalix.fhrinstruments.util.ByteUtils;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.Dialog.LipidInputDialog;
import com.daltalix.fhrinstruments.widget.Dialog.SelectionListener;
import com.daltalix.fhrinstruments.widget.v4.LipidItemView;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.UUID;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LipidDataShowFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@EFragment
public class LipidDataShowFragment extends Fragment implements View.OnClickListener, iGateCallBacks, SelectionListener, ISimpleDialogListener {

    private String param1;
    private String param2;
    /**
     * Set to true once a complete device result has been parsed; while it is true, onClick refuses
     * manual edits and isResultAvailable reports true.
     */
    private boolean resultReceived;
    /**
     * Cleared when a dialog value arrives or a device result completes; while it is true, manually
     * entered values do not count in isResultAvailable.
     */
    private boolean inputPending;
    /**
     * These view fields are assigned by LipidDataShowFragment_.onViewChanged before initViews
     * runs.
     */
    @ViewById
    LipidItemView hdlItem, cholItem, trigItem, ratioItem, ldlItem;
    @ViewById
    TextView submitButton, statusText, detailLink;
    /**
     * Created in initViews only when BLE is supported and set to null in onDestroy;
     * handleStateEvent and iGateHostDidUpdateState do nothing while it is null, so callbacks that
     * arrive late are dropped.
     */
    iGate gate;
    private BluetoothAdapter bluetoothAdapter = null;
    LipidActivity activity;
    /**
     * Collects decoded device text across packets until a full result has arrived; it is allocated
     * in initViews on the same BLE-supported path that creates gate.
     */
    private StringBuilder data;
    /**
     * Addresses of connected devices, added without duplicates; a non-empty list makes the status
     * read connected.
     */
    private ArrayList<String> connectedDevices = new ArrayList<String>();
    /**
     * Created lazily on first use and reused for every later input.
     */
    private LipidInputDialog inputDialog = null;
    private BluetoothStateReceiver bluetoothReceiver;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to LipidActivity; attaching it to any other activity throws
        // ClassCastException.
        this.activity = (LipidActivity) activity;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LipidDataShowFragment.
     */
    public static LipidDataShowFragment newInstance(String param1, String param2) {
        // The subclass is instantiated so that the view fields get bound and handleStateEvent runs
        // on the main thread; a plain instance would leave the @ViewById fields null.
        LipidDataShowFragment fragment = new LipidDataShowFragment_();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public LipidDataShowFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lipid_data_show, container, false);
    }


    static final String ARG_PARAM1 = "param1";
    static final String ARG_PARAM2 = "param2";

    /**
     * Runs from LipidDataShowFragment_.onViewChanged after the views are bound. The item type
     * codes set here (1 cholesterol, 5 HDL, 2 triglycerides, 3 ratio, 4 LDL) are the same numbers
     * used as dialog types and as the last digit of submit request codes. Ratio and LDL hide their
     * input because updateRatios or the device fills them.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @AfterViews
    public void initViews() {
        ratioItem.setInputVisable(View.GONE);
        ldlItem.setInputVisable(View.GONE);
        cholItem.setItemType(1);
        hdlItem.setItemType(5);
        trigItem.setItemType(2);
        ratioItem.setItemType(3);
        ldlItem.setItemType(4);
        cholItem.setOnClickListener(this);
        hdlItem.setOnClickListener(this);
        trigItem.setOnClickListener(this);
        detailLink.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The receiver is registered and the gate is created only under this check, and onDestroy
        // applies the same check before tearing them down.
        if (BleManager.isBleSupported(activity)) {
            // 监听蓝牙广播
            bluetoothReceiver = new BluetoothStateReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            activity.registerReceiver(bluetoothReceiver, filter);
            BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
            gate = new iGate(activity, UUID.fromString("C14D2C0A-401F-B7A9-841F-E2E93B80F631"), this, false);
            // With Bluetooth off, scanning is not started; the dialog's buttons come back with
            // request code 42 to onPositiveButtonClicked or onNegativeButtonClicked.
            if (!bluetoothAdapter.isEnabled()) {
                statusText.setText("请开启蓝牙");
                SimpleDialogFragment.createBuilder(activity, getChildFragmentManager())
                        .setTargetFragment(this,
                                42)
                        .setTitle("温馨提示")
                        .setMessage("与设备连接需要开启蓝牙")
                        .setPositiveButtonText("设置")
                        .setNegativeButtonText("取消")
                        .setCancelable(false)
                        .setCancelableOnTouchOutside(false)
                        .setTag("custom-tag")
                        .show();
            } else {
                // The status is reset to disconnected, which also shows the manual inputs, before
                // the gate is initialized and scanning starts.
                updateConnectionState(false);
                if (null == gate) {
                    return;
                }
                gate.initialize(false, null);
                // API 18 uses the two-argument startScanning overload; iGateHostDidUpdateState
                // makes the same choice when it restarts scanning.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    gate.startScanning(false, true);
                }else {
                    gate.startScanning(false);
                }
            }
            data = new StringBuilder();
        }
    }

    /**
     * The listener is set again on every call, and setValue runs after show, so the dialog holds
     * the item's current text and the type code it passes back to onValueSelected.
     */
    private void showInputDialog(String value, int type) {
        if (inputDialog == null) {
            inputDialog = new LipidInputDialog(activity);
        }
        inputDialog.setListener(this);
        inputDialog.show();
        inputDialog.setValue(value, type);
    }

    @Override
    public void onClick(View v) {
        // Only the cholesterol, HDL and triglyceride items have this listener. No dialog opens
        // while the status reads DEVICE_CONNCETED, and after a device result a toast asks the user
        // to keep the transmitted values. Any item other than HDL or cholesterol falls through to
        // type 2.
        if (v instanceof LipidItemView) {

            if (statusText != null && DEVICE_CONNCETED.equals(statusText.getText().toString())) {

            } else if (resultReceived) {
                MyApp_.getInstance().showToast("请以设备传输过来的结果保存");
            } else {
                LipidItemView itemView = ((LipidItemView) v);
                if (v.getId() == R.id.item_hdl) {
                    showInputDialog(itemView.getResult(), 5);

                } else if (v.getId() == R.id.item_chol) {
                    showInputDialog(itemView.getResult(), 1);
                } else {
                    showInputDialog(itemView.getResult(), 2);
                }
            }

        } else if (v.getId() == R.id.submitButtonTextView) {
            // Missing items are checked in the order cholesterol, HDL, triglycerides, and the
            // first one missing gives request code 100 plus its item type. For example, with
            // cholesterol filled and HDL empty, the code is 105 and the hint names HDL. The
            // starting value 100 is never sent, because a complete panel uploads directly.
            int type = 100;
            String hint = null;
            if (!cholItem.hasValue()) {
                hint = "胆固醇";
                type = 101;
            } else if (!hdlItem.hasValue()) {
                type = 105;
                hint = "高密度脂蛋白";
            } else if (!trigItem.hasValue()) {
                type = 102;
                hint = "甘油三酯";
            }
            if (!TextUtils.isEmpty(hint)) {
                SimpleDialogFragment.createBuilder(activity, getChildFragmentManager())
                        .setMessage(String.format("%s参数并未填写，数据不会保存，是否去完善信息", hint))
                        .setPositiveButtonText("确定")
                        .setNegativeButtonText("放弃存储")
                        .setTargetFragment(this,
                                type)
                        .setTag("custom-tag")
                        .show();
            } else {
                uploadLipidResult("-1");
            }

        } else if (v.getId() == R.id.mynuertritionlipidtipTextView) {
            Intent intent = new Intent(activity, CommonWebActivity_.class)
                    .putExtra("url", "http://image.company.example/blood/xuezhi.html")
                    .putExtra("title", "血脂小知识");
            startActivity(intent);
        }
    }

    /**
     * The request carries the user id (0 when no user info is held) and the item texts in the
     * order HDL, cholesterol, triglycerides, LDL, ratio, and it is parsed with the type from
     * LipidDataTypeToken.
     */
    public void uploadLipidResult(String BloodRoutinId) {
        UserInfo info = MyApp_.getInstance().getUserInfo();
        LipidAdd add = new LipidAdd<>(info == null ? 0 : info.id, hdlItem.getResult(), cholItem.getResult(), trigItem.getResult(), ldlItem.getResult(), ratioItem.getResult(), BloodRoutinId);
        add.requestInfo(true, false, false, false, true, new LipidDataTypeToken(this).getType());
    }

    private static final String DEVICE_DISCONCETED = "设备未连接";
    private static final String DEVICE_CONNCETED = "设备已连接";

    public void setResultReceived(boolean resultReceived) {
        this.resultReceived = resultReceived;
    }

    public void setInputPending(boolean pending) {
        this.inputPending = pending;
    }

    public void triggerSubmit() {
        // Goes through the same onClick path as a tap, so missing items still raise the prompt
        // before anything uploads.
        submitButton.performClick();
    }

    public boolean isResultAvailable() {
        // True after a device result, or when no dialog input is pending and at least one of the
        // three editable items has a value; ratio and LDL are not checked.
        return resultReceived || (!inputPending && hasAnyValue());
    }

    public boolean hasAnyValue() {
        return hdlItem.hasValue() || cholItem.hasValue() || trigItem.hasValue();
    }

    @Override
    public void onValueSelected(String value, int type) {
        // Type codes match those passed to showInputDialog. Cholesterol and HDL changes recompute
        // the ratio and LDL; a triglyceride change does not.
        setInputPending(false);
        if (type == 1) {
            cholItem.setView(value);
            updateRatios();
        } else if (type == 5) {
            hdlItem.setView(value);
            updateRatios();
        } else if (type == 2) {
            trigItem.setView(value);
        }
    }

    /**
     * A negative reading from either item sets the ratio to "--" and leaves LDL as it was.
     * Otherwise ratio = chol / hdl and LDL = chol − hdl; for example, cholesterol 5.0 and HDL 1.25
     * give 4.0 and 3.75 before DensityUtil.formatValue formats them.
     */
    private void updateRatios() {
        double hdl = hdlItem.getResultDouble();
        double chol = cholItem.getResultDouble();
        if (chol < 0 || hdl < 0) {
            ratioItem.setView("--");
        } else {
            ratioItem.setView(DensityUtil.formatValue(chol / hdl));
            ldlItem.setView(DensityUtil.formatValue(chol - hdl));
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Code 42 opens the system Bluetooth settings; the remainder below covers the submit
        // prompts, for example 102 % 100 = 2 reopens the triglyceride dialog.
        if (42 == requestCode) {
            Intent enableBtIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(enableBtIntent);
        } else if (requestCode > 100) {
            // request codes above 100 carry the type of the missing item
            int t = requestCode % 100;
            if (t == 5) {
                showInputDialog(hdlItem.getResult(), 5);
            } else if (t == 1) {
                showInputDialog(cholItem.getResult(), 1);
            } else if (t == 2) {
                showInputDialog(trigItem.getResult(), 2);
            }
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        if (42 == requestCode) {
            // If the Bluetooth prompt is declined, the status text gets
            // BluetoothEnableDialogListener as its click handler.
            statusText.setText("请开启蓝牙");
            statusText.setOnClickListener(new BluetoothEnableDialogListener(this));
        }
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This mirrors the registration condition in initViews, so the receiver is unregistered
        // only where it was registered. Exceptions from stopScanning are printed, and gate is
        // still cleared so that later callbacks are ignored.
        if (BleManager.isBleSupported(activity)) {
            activity.unregisterReceiver(bluetoothReceiver);
            try {
                gate.stopScanning();
            } catch (Exception e) {
                e.printStackTrace();
            }
            gate = null;
        }
    }

    @Override
    public void iGateDeviceReceivedData(String addr, byte[] data) {
        // The raw bytes go to handleStateEvent, which decodes and buffers them on the main thread.
        String str = null;
        try {
            str = new String(data,"UTF-8");
            handleStateEvent("DeviceReceivedData", data);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void iGateDeviceFound(final String addr, int rssi, final byte[]
            advUUID) {
        // The found address is handed on, and handleStateEvent stops scanning and connects to it.
        handleStateEvent("DeviceFound", addr);

    }

    @Override
    public void iGateDeviceConnected(String addr) {
        // The address is recorded on connect and again on bonding, with duplicates skipped, so a
        // device counts once whichever callback arrives first.
        if (!connectedDevices.contains(addr)) {
            connectedDevices.add(addr);
        }
        handleStateEvent("DeviceConnected", addr);
    }

    @Override
    public void iGateDeviceDisConnected(String addr) {
        // The status is recomputed from whatever addresses remain, so one device dropping does not
        // show disconnected while another is still connected.
        connectedDevices.remove(addr);
        handleStateEvent("DeviceDisConnected", null);
    }

    @Override
    public void iGateDeviceUpdateRssi(String addr, int rssi) {
    }

    @Override
    public void iGateHostDidUpdateState(iGateHostState state) {
        // When the host returns to idle, scanning restarts so that a device can be found again;
        // the status is then refreshed for any state.
        if (null != gate) {
            switch (state) {
                case iGateHostStateIdle:
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        gate.startScanning(false, true);
                    }
                    else{
                    gate.startScanning(false);
                    }
                    break;
                default:
                    break;
            }
            handleStateEvent("HostDidUpdateState", null);
        }

    }

    @Override
    public void iGateDeviceServiceBonding(String iGateDevice) {
        handleStateEvent("DeviceServiceBonding", iGateDevice);
    }

    @Override
    public void iGateDeviceServiceBonded(String addr) {
        if (!connectedDevices.contains(addr)) {
            connectedDevices.add(addr);
        }
        handleStateEvent("DeviceServiceBonded", null);
    }

    @Override
    public void iGateDeviceReceivedCtr(BluetoothDevice device, byte[] buff) {


    }

    @Override
    public void iGateDeviceLinkLossAlertLevelReport(String device, byte level) {

    }

    @Override
    public void iGateDeviceTxPowerReport(String device, byte power) {

    }

    /**
     * Returns whether any address is currently recorded.
     */
    private boolean hasConnectedDevices() {
        if (connectedDevices.size() > 0) {
            String dis = new String();
            for (int i = 0; i < connectedDevices.size(); i++) {
                dis += " ";
                dis += connectedDevices.get(i);
            }
            return true;
        }
        return false;
    }

    @UiThread
    public void handleStateEvent(final String tag, final Object para) {
        if (null != gate) {
            switch (tag) {
                case "HostDidUpdateState":
                    final iGateHostState state = gate.getIGateState();
                    switch (state) {
                        case iGateHostStateIdle:
                            // In idle, the status shows connected only if some address is still
                            // recorded; while searching, it always shows disconnected.
                            if (connectedDevices.size() == 0) {
                                updateConnectionState(false);

                            } else {
                                updateConnectionState(hasConnectedDevices());
                            }
                            break;
                        case iGateHostStateSearching:
                            updateConnectionState(false);
                            break;
                        default:
                            break;
                    }
                    break;
                case "DeviceFound":
                    if (null != gate) {
                        gate.stopScanning();
                        gate.iGateDeviceConnect((String) para);
                    }
                    break;
                case "DeviceConnected":
                    if (null != gate) {
                        try {
                            // Bonding failures are printed and the event is dropped, and no retry
                            // is made here.
                            gate.iGateDeviceBondService((String) para);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "DeviceServiceBonding":
                    if (null != gate) {
                        try {
                            gate.iGateDeviceBondServiceContinue((String) para);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "DeviceServiceBonded":
                    updateConnectionState(hasConnectedDevices());
                    break;
                case "DeviceDisConnected":
                    if (connectedDevices.size() > 0) {
                        String dis = new String();
                        for (int i = 0; i < connectedDevices.size(); i++) {
                            dis += " ";
                            dis += connectedDevices.get(i);
                        }
                        updateConnectionState(true);
                    } else {
                        updateConnectionState(false);
                    }
                    break;
                case "DeviceReceivedData":
                    // Each chunk is decoded as UTF-8 by itself and appended to the buffer. For
                    // example, the chunks "CHOL: 5.1mmol/L\r\n" and "HDL: 1.2mmol/L\r\n\r\n"
                    // produce a buffer that ends in a blank line on the second chunk; it is then
                    // parsed and cleared for the next result.
                    byte[] evalue = (byte[]) para;
                    String str = null;
                    try {
                        str = new String(evalue, "UTF-8");
                        data.append(str);
                        Logger.debug("data---------->" + ByteUtils.toHexString(evalue));
                        String temp = data.toString();
                        Logger.debug("data.length --->" + evalue.length);

                        // a complete result ends with an empty line
                        if (temp.endsWith("\r\n\r\n")) {
                            // The flags are set before parsing, so onClick treats the values as
                            // device results from then on.
                            setResultReceived(true);
                            setInputPending(false);
                            parseResultText(temp);
                            data.delete(0, data.length());
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the connected flag from updateConnectionState: true hides the manual inputs of the
     * three editable items and false shows them.
     */
    private void updateInputVisibility(boolean show) {
        hdlItem.setInputVisable(show ? View.GONE : View.VISIBLE);
        cholItem.setInputVisable(show ? View.GONE : View.VISIBLE);
        trigItem.setInputVisable(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Splits the text into CRLF lines and each line at ": ". The label selects the item and the
     * value has "mmol/L" removed; for example, "TRIG: 1.40mmol/L" sets triglycerides to "1.40". A
     * line without ": " whose whole text is a known label sets that item to "0". Unknown labels
     * are ignored, and the trailing blank line yields no entries because split drops trailing
     * empty strings.
     */
    private void parseResultText(String temp) {
        if (!TextUtils.isEmpty(temp)) {
            String[] ary = temp.split("\r\n");
            Logger.debug("result---->" + temp);
            if (null != ary && ary.length > 0) {
                for (String str : ary) {
                    String[] depari = str.split(": ");
                    String result = "0";
                    if (depari.length > 1) {
                        result = depari[1].replaceAll("mmol/L", "");
                    }
                    switch (depari[0]) {

                        case "CHOL":
                            cholItem.setView(result);
                            break;
                        case "HDL":
                            hdlItem.setView(result);
                            break;
                        case "TRIG":
                            trigItem.setView(result);
                            break;
                        case "CHOL/HDL":
                            ratioItem.setView(result);
                            break;
                        case "LDL":
                            ldlItem.setView(result);
                            break;
                        default:
                            break;
                    }

                }
            }
        }

    }

    private void updateConnectionState(boolean connected) {
        // Both the status text and the input visibility come from this one flag, and onClick
        // compares the text against DEVICE_CONNCETED.
        statusText.setText(connected ? DEVICE_CONNCETED : DEVICE_DISCONCETED);
        updateInputVisibility(connected);
    }
}
