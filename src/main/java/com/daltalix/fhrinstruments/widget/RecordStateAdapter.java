/*
 * Turns the two outcomes of a util-package ActionCallback into voice-animation state on the detail
 * view.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.ActionCallback;

/**
 * Drives Item_Adviroy_Detail_View from the ActionCallback result.
 */
class RecordStateAdapter implements ActionCallback {
    final Item_Adviroy_Detail_View detailView;

    RecordStateAdapter(Item_Adviroy_Detail_View item_adviroy_detail_view) {
        this.detailView = item_adviroy_detail_view;
    }

    @Override // com.daltalix.fhrinstruments.util.ActionCallback
    public void onFailure() {
        Logger.debug("this the stopRecord...");
        // Resets playStatus to 0, so the next tap on the toggle raises it to 1, which is odd, and
        // starts playback again.
        this.detailView.stopVoiceAnimation();
        this.detailView.playStatus = 0;
    }

    @Override // com.daltalix.fhrinstruments.util.ActionCallback
    public void onSuccess() {
        Logger.debug("this the startRecord...");
        // Success only starts the animation and leaves playStatus unchanged.
        this.detailView.startVoiceAnimation();
    }
}
