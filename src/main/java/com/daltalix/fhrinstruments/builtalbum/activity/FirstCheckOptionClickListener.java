/*
 * Shows a fixed explanatory prompt through FirstCheckBaseInformationActivity.showMessage for a
 * row. The index given at construction selects the text.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class FirstCheckOptionClickListener implements View.OnClickListener {
    final FirstCheckBaseInformationActivity activity;
    private int index;
    public FirstCheckOptionClickListener(FirstCheckBaseInformationActivity activity,int index) {
        this.activity = activity;
        this.index = index;
    }
    @Override
    public void onClick(View v) {
        // Only rows 1 to 3 have a prompt, and other indices do nothing.
        switch (index) {
            case 1:
                activity.showMessage("建册时的孕周");
                break;
            case 2:
               activity.showMessage("以往是否有过怀孕史");
                break;
            case 3:
                activity.showMessage("以往是否有过生产史");
                break;
            default:
                break;
        }
    }
}
