/*
 * Serves two chooser dialogs of HusbandBaseInformationActivity, told apart by the mode set at
 * construction. A mode of 0 means the blood type dialog, and any other value means the ID type
 * dialog.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;
import android.widget.AdapterView;

class HusbandBaseItemClickListener implements AdapterView.OnItemClickListener {
    final HusbandBaseInformationActivity activity;
    public int mode;

    public HusbandBaseItemClickListener(HusbandBaseInformationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //选择的是血型
        if (mode == 0) {
            //这里选择了
            activity.inputViews[2].setCheckBoxText(activity.bloodTypeDialog.getItems()[position]);
            //此处刷新下界面，确保文字显示完成
            activity.inputViews[2].setCheck(false);
            // Each branch stores the list position, not the text, and unchecks its own row, which
            // is row 2 or row 8.
            activity.bloodType = position;
        } else {
            //选择证件
            activity.inputViews[8].setCheckBoxText(activity.idTypeDialog.getItems()[position]);
            activity.inputViews[8].setCheck(false);
            activity.idType = position;
            // Row 9 is cleared on an ID type change so that a number typed for the previous type
            // is not kept.
            activity.inputViews[9].setEditTextString("");
        }
    }
}
