/*
 * Relays every click it receives to onControlClick on the held MusicBabyActivity_, with the
 * clicked view unchanged.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.view.View;

class BabyClickForwarderB implements android.view.View.OnClickListener {

    final MusicBabyActivity_ activity;

    BabyClickForwarderB(MusicBabyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onControlClick(view);
    }
}
