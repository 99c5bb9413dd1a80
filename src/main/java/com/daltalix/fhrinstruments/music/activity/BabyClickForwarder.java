/*
 * Relays every click to onControlClick on the held MusicBabyActivity_, passing the clicked view
 * unchanged.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.view.View;

class BabyClickForwarder implements android.view.View.OnClickListener {

    final MusicBabyActivity_ activity;

    BabyClickForwarder(MusicBabyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onControlClick(view);
    }
}
