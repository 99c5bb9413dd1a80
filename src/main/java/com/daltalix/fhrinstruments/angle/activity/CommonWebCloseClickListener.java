package com.daltalix.fhrinstruments.angle.activity;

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
        // -1 is Activity.RESULT_OK, so the caller sees success on close. It must be set before
        // finish for the result to be delivered.
        activity.setResult(-1);
        activity.finish();
    }
}
