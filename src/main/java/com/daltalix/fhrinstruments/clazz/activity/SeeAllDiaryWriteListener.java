/*
 * Click handler on the diary list that opens WriteDiaryActivity_ to write a new diary, passing no
 * extras.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.content.Intent;
import android.view.View;

class SeeAllDiaryWriteListener implements View.OnClickListener {
    final SeeAllDiaryActivity activity;

    SeeAllDiaryWriteListener(SeeAllDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WriteDiaryActivity_.class));
    }
}
