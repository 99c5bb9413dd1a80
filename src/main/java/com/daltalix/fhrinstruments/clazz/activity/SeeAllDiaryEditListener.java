/*
 * Deletes a diary from the full diary list. The view tag holds "tag;index": the index is stored as
 * deletePosition, and the tag is sent with the delete request.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

class SeeAllDiaryEditListener implements View.OnClickListener {
    final SeeAllDiaryActivity activity;

    SeeAllDiaryEditListener(SeeAllDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tags = (String) v.getTag();
        String tag = tags.split(";")[0];
        String indexString = tags.split(";")[1];

        try {
            // A non-numeric index is caught, so no delete request goes out.
            activity.deletePosition = Integer.parseInt(indexString);
            activity.apiService.deleteDiary(MyApp_.getInstance().getUserInfo().id, tag);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
