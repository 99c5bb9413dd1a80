/*
 * Shows a fixed explanatory prompt through FirstCheckHealtyActivity.showMessage when a row's label
 * is clicked. The index fixed at construction selects which text is shown.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class FirstCheckHealthyClickListener implements View.OnClickListener {
    final FirstCheckHealtyActivity activity;
    private int index;
    public FirstCheckHealthyClickListener(FirstCheckHealtyActivity activity,int index) {
        this.activity = activity;
        this.index = index;
    }
    @Override
    public void onClick(View v) {
        // Only indices 3 to 6 have a prompt, and any other index leaves the click without effect.
        switch (index) {
            case 3:
                activity.showMessage("第一次胎动开始于多少周");
                break;
            case 4:
                activity.showMessage("孕早期是否有过用药史");
                break;
            case 5:
                activity.showMessage("是否有接触过物理性的有害物质");
                break;
            case 6:
                activity.showMessage("是否有过接触化学性物质<如铅  苯  汞>");
                break;
            default:
                break;
        }
    }
}
