package com.daltalix.fhrinstruments.myinfo.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the verification code input and its send button only while the mobile number differs
 * from the one the form was filled with.
 */
class NicknameWatcher implements TextWatcher {
    final EditDataActivity activity;
    final String phone;

    NicknameWatcher(EditDataActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int visibility = TextUtils.equals(phone, editable.toString()) ? View.GONE : View.VISIBLE;
        activity.etVerifyCode.setVisibility(visibility);
        activity.btnSendCode.setVisibility(visibility);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
