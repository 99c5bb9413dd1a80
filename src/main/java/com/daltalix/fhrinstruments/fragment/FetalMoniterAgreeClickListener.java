/*
 * Runs when the user confirms the fetal monitoring tip page. It requires agreeCheckBox to be
 * ticked, records that the first run is done, opens the monitoring index screen and closes the
 * host activity.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.FetalMoniterIndexActivity_;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.FetalMoniterTipActivity;

class FetalMoniterAgreeClickListener implements View.OnClickListener {
    final FetalMoniterTip3Fragment fragment;

    /* package-private */ FetalMoniterAgreeClickListener(FetalMoniterTip3Fragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // An unticked agreement only shows a toast asking the user to read and agree, and nothing
        // else happens.
        if (!this.fragment.agreeCheckBox.isChecked()) {
            MyApp_.getInstance().showToast("请阅读并同意《天使医生胎心监护服务知情同意书》");
        } else {
            FetalMoniterTipActivity.markFirstRunDone(this.fragment.getActivity().getApplicationContext());
            Intent intent = new Intent(this.fragment.getActivity(), FetalMoniterIndexActivity_.class);
            // The fragment's arguments are forwarded as extras, so the index screen receives what
            // this tip page was given.
            if (this.fragment.getArguments() != null) {
                intent.putExtras(this.fragment.getArguments());
            }
            this.fragment.startActivity(intent);
            // Finishing the host activity removes the tip screens from the back stack.
            this.fragment.getActivity().finish();
        }

    }
}
