/*
 * Handles a tap on the week gallery. It marks the tapped position as selected and requests the
 * change content for that position for the current user.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.MyApp_;

class MomChangeItemClickListener implements AdapterView.OnItemClickListener {
    final MomChangeActivityV3 activity;

    MomChangeItemClickListener(MomChangeActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.galleryAdapter.setSelectedPosition(position);
        activity.apiService.getHomeChange(MyApp_.getInstance().getUserInfo().id, position, 0);
    }
}
