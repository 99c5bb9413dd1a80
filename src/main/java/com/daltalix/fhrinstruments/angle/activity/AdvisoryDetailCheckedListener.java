/*
 * Swaps the detail screen between its input area and an empty placeholder whenever the compound
 * button changes state, working directly on the activity's package-visible views.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.widget.CompoundButton;

class AdvisoryDetailCheckedListener  implements CompoundButton.OnCheckedChangeListener {
    final AdvisoryDetailActivity activity;

    AdvisoryDetailCheckedListener(AdvisoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked){
            activity.emptyView.setVisibility(View.GONE);
            activity.contentInput.setVisibility(View.VISIBLE);
        }else{
            // Unchecking calls the activity's hideInput before the placeholder comes back. The
            // input becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
            activity.hideInput();
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.contentInput.setVisibility(View.INVISIBLE);
        }
    }
}
