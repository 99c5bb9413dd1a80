package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

import com.daltalix.fhrinstruments.bean.response.ElectrocardioDeviceInfo;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

/**
 * Delete button of a device row: remembers the device and asks for confirmation; the positive
 * button deletes it.
 */
class ElectrocardioDeleteClickListener implements View.OnClickListener {
    final ElectrocardioDeviceListActivity activity;

    ElectrocardioDeleteClickListener(ElectrocardioDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedDevice = (ElectrocardioDeviceInfo) v.getTag();
        activity.dialog = SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager())
                .setMessage("确定解除绑定该设备？").setPositiveButtonText("确定").setNegativeButtonText("取消")
                .show();
    }
}
