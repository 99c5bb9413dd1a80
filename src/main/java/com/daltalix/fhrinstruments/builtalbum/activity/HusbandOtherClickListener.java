/*
 * Shows a fixed prompt through showMessage when the action label of the disease history row, row
 * 5, of HusbandOtherInformationActivity is clicked.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class HusbandOtherClickListener implements View.OnClickListener {
    final HusbandOtherInformationActivity activity;
    private int index;
    public HusbandOtherClickListener(HusbandOtherInformationActivity activity,int index) {
        this.activity = activity;
        this.index = index;
    }
    @Override
    public void onClick(View v) {
       // Only index 5 has a prompt, and other indices do nothing.
       switch (index) {
           case 5:
              activity.showMessage("以往是否有过家族遗传或先天性等病史");
              break;
           default:
               break;
       }
    }
}
