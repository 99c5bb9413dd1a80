package com.daltalix.fhrinstruments.widget;

import android.view.View;

/**
 * Toggles playback of audioPath; playStatus is shared with RecordStateAdapter, which sets it back
 * to 0 on failure.
 */
class ToggleRecordClickListener implements View.OnClickListener {
    final Item_Adviroy_Detail_View detailView;
    final String audioPath;

    ToggleRecordClickListener(Item_Adviroy_Detail_View item_adviroy_detail_view, String str) {
        this.detailView = item_adviroy_detail_view;
        this.audioPath = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.detailView.playStatus++;
        // even click count stops, odd click count starts playback
        if (this.detailView.playStatus % 2 == 0) {
            this.detailView.player.stopPlaying();
            return;
        }
        this.detailView.player.cancelPlayback();
        // Any playback still running is cancelled before the path is handed to play().
        this.detailView.play(this.audioPath);
    }
}
