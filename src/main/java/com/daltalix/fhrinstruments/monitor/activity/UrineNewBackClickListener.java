/*
 * Handles the back control of the urine screen: an unsaved test brings up a save-or-leave dialog,
 * otherwise the urine history screen opens.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.view.View;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class UrineNewBackClickListener implements View.OnClickListener {
    final UrineNewActivity activity;

    UrineNewBackClickListener(UrineNewActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (!this.activity.saved) {
            // The dialog is kept on the activity and carries request code 40, which lets its
            // button callbacks be matched to this prompt.
            this.activity.dialog = SimpleDialogFragment.createBuilder(this.activity, this.activity.getSupportFragmentManager()).setMessage("\n本次检测尚未保存，是否离开？\n").setPositiveButtonText("保存数据").setNegativeButtonText("离开").setRequestCode(40).setTag("custom-tag").show();
        } else {
            this.activity.startActivity(new Intent(this.activity, UrineNewHistoryActivity_.class));
        }
    }
}
