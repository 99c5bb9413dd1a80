/*
 * Lists the signed-in user's electrocardio devices and binds new ones from a scanned device
 * number. That number comes from the launching intent or from an activity result with request code
 * 1. Replies arrive in onResult and failures in showMessage, both told apart by method name. Both
 * swap a single ErrorView in and out of the container, and hasError records whether it is
 * attached. A positive dialog answer deletes selectedDevice, and the delete reply removes it from
 * the adapter.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.R;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.ListView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.ElectrocardioDeviceInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ElectrocardioDeviceListActivity extends TopBaseFragmentActivity implements StatusCallback,
        ISimpleDialogListener {

    @ViewById
    ListView deviceList;

    @Bean
    ApiService deviceService;

    ElectrocardioDeviceAdapter deviceAdapter;
    /**
     * The device chosen for deletion. onPositiveButtonClicked and the delete reply both use it.
     */
    ElectrocardioDeviceInfo selectedDevice;
    DialogFragment dialog;
    private ErrorView errorView;
    /**
     * True while errorView is attached to the container. It is checked before removal, so the view
     * is only detached when it is attached.
     */
    private boolean hasError;

    @AfterViews
    void initView() {
        setErrorPagerListener(this);
        setTopTitle(getString(R.string.electrocardio_device_list));
        setBackOn();
        setRight(R.drawable.selector_top_add, new ElectrocardioAddDeviceListener(this));
        errorView = ErrorView_.create(this);

        handleResultExtra();
    }

    private void handleResultExtra() {
        String extra = getIntent().getStringExtra("result");

        Logger.error("" + extra);
        // A valid number is bound at once, and meanwhile the no-data view fills the screen. The
        // list is fetched only after the bind reply. Text that is empty or invalid fetches the
        // list straight away.
        handleScanResult(extra);
        if (TextUtils.isEmpty(extra) || !DensityUtil.isValidDeviceNo(extra)) {
            fetchDeviceList();
        } else {
            errorView.setView(ErrorType.NoData);
            getContainer().addView(errorView);
            hasError = true;
        }

    }

    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1 ) {
            // Any successful reply first clears a shown error view, so a later empty list can add
            // it again.
            if (hasError) {
                getContainer().removeView(errorView);
                hasError = false;
            }
            if ("get_electrocardio_device_list".equals(result.method)) {
                // Each list reply replaces the adapter with a new one built from result.data.
                deviceAdapter = new ElectrocardioDeviceAdapter(this,
                        this, result.data, new ElectrocardioDeleteClickListener(this));
                deviceList.setAdapter(deviceAdapter);
            } else if ("del_electrocardio_device".equals(result.method)) {
                deviceAdapter.removeDevice(selectedDevice);
            } else if ("bindElecDevice".equals(result.method)) {
                // A successful bind refreshes the list, and the new adapter comes with that reply.
                fetchDeviceList();
                MyApp_.getInstance().showToast("绑定成功，正在刷新列表");
            }
            // This runs after every success branch, and an empty adapter shows the no-data view.
            // Before the first list reply the adapter is null and the check is skipped.
            if (deviceAdapter != null && deviceAdapter.getCount() == 0) {
                errorView.setView(ErrorType.NoData);
                getContainer().addView(errorView);
                hasError = true;
            }
        }
    }

    @Override
    public void onError() {
        super.onError();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Sends the chosen device's device_no. The reply tagged del_electrocardio_device removes
        // it from the adapter.
        deleteDevice(selectedDevice.device_no);
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    @Override
    public void showMessage(String msg) {
        // The network error is shown only when a list request fails and nothing is on screen. Any
        // error view already shown is swapped for it.
        if ("get_electrocardio_device_list".equals(msg)) {
            if (deviceAdapter == null || deviceAdapter.getCount() <= 0) {
                if (hasError) {
                    getContainer().removeView(errorView);
                }
                errorView.setView(ErrorType.NetWork);
                getContainer().addView(errorView);
                hasError = true;
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    void fetchDeviceList() {
        deviceService.getElectrocardioDevices(MyApp_.getInstance().getUserInfo().id);
    }

    void deleteDevice(String device_no) {
        deviceService.deleteElectrocardioDevice(device_no);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 brings back scanned text under "result". It goes through the same check
        // and bind as the launch extra.
        if(data != null){
            switch (requestCode) {
                case 1:
                    String extra = data.getStringExtra("result");

                    Logger.error(extra);
                    handleScanResult(extra);
                    break;

                default:
                    break;
            }
        }
    }

    private void handleScanResult(String str) {

        if (str != null) {
            // Invalid text only gets a toast, and nothing is sent.
            if(!DensityUtil.isValidDeviceNo(str)){
                MyApp_.getInstance().showToast("设备编号信息错误");
            }else{
                // the device number is the last 8 characters of the scanned text
                bindDevice(str.substring(str.length()-8, str.length()));
            }
        }
    }

    void bindDevice(String str) {
        deviceService.bindElecDevice(MyApp_.getInstance().getUserInfo().id, str);
    }

    @Override
    public boolean isUnregisterOnPause() {
        return false;
    }

}
