/*
 * On any click, asks the BabySynthesisActivity to share its url as read at click time, passing the
 * baby_synthesis string resource as both of the first two share arguments.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

import com.daltalix.fhrinstruments.R;

class BabySynthesisClickListener implements View.OnClickListener {

    final BabySynthesisActivity activity;


    /**
     * Constructor
     */
    BabySynthesisClickListener(BabySynthesisActivity act) {
        this.activity = act;
    }


    /**
     * OnClick event listener
     */

    @Override
    public void onClick(View v) {
        activity.share(R.string.baby_synthesis, R.string.baby_synthesis, activity.url);
    }
}
