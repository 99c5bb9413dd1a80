/*
 * Handles toggles on MyinfoFragment's buttons, told apart by an Integer tag: tags 4 and 5 do
 * nothing, and any other tag shows its number as a toast.
 */
package com.daltalix.fhrinstruments.fragment;

import android.widget.CompoundButton;

import com.daltalix.fhrinstruments.MyApp_;

class MyinfoCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MyinfoFragment fragment;

    MyinfoCheckedChangeListener(MyinfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag must be an Integer; a null or any other type fails here.
        int id = (Integer) buttonView.getTag();
        switch (id) {
            case 4:
                break;
            case 5:
                break;
            default:
                MyApp_.getInstance().showToast("" + id);
                break;
        }
    }
}
