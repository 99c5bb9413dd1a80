/*
 * Handles a pick in the chooser dialog of BuiltAlbumBaseInformationActivity by showing the chosen
 * item text in row 5 and unchecking that row.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;
import android.widget.AdapterView;

class BuiltAlbumBaseItemClickListener implements AdapterView.OnItemClickListener {
    final BuiltAlbumBaseInformationActivity activity;

    BuiltAlbumBaseItemClickListener(BuiltAlbumBaseInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //这里选择了
        activity.inputViews[5].setCheckBoxText(activity.chooserDialog.getItems()[position]);
        //此处刷新下界面，确保文字显示完成
        activity.inputViews[5].setCheck(false);
        // idType keeps the list position, not the text, and row 6 is cleared so that a value typed
        // under the previous choice doesn't carry over.
        activity.idType = position;
        activity.inputViews[6].setEditTextString("");

    }
}
