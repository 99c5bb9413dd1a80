/*
 * On click, shows a dialog saying Bluetooth must be on to connect, with settings and cancel
 * buttons.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class BluetoothEnableDialogListener implements View.OnClickListener {
    final LipidDataShowFragment fragment;

    BluetoothEnableDialogListener(LipidDataShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Neither back nor an outside touch dismisses it, and the fragment is set as its target
        // under request code 42.
        SimpleDialogFragment.createBuilder(fragment.activity, fragment.getChildFragmentManager())
        .setTargetFragment(fragment, 42).setTitle("温馨提示").setMessage("与设备连接需要开启蓝牙")
        .setPositiveButtonText("设置").setNegativeButtonText("取消")
        .setCancelable(false)
        .setCancelableOnTouchOutside(false).setTag("custom-tag").show();
    }
}
