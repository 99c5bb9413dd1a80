/*
 * A click handler that forwards to onSubmitClick on the generated
 * FirstCheckPreganatInformationActivity_, so the button runs that activity's submit logic.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class FirstCheckPregnantSubmitListener implements View.OnClickListener{
    final FirstCheckPreganatInformationActivity_ activity;
    FirstCheckPregnantSubmitListener(FirstCheckPreganatInformationActivity_ activity){
     this.activity = activity;

    }
    @Override
    public void onClick(View v) {
        activity.onSubmitClick();
    }
}
