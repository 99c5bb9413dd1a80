package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.view.View;

class CommonWebCloseClickListener implements View.OnClickListener {

    final CommonWebActivity activity;


    /**
     * Constructor
     */
    CommonWebCloseClickListener(CommonWebActivity arch) {
        activity = arch;
    }


    /**
     * OnClick event listener
     */
    @Override
    public void onClick(View view) {
        // The caller sees success on close. It must be set before
        // finish for the result to be delivered.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
