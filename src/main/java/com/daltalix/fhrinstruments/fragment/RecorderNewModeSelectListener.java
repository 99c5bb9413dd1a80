/*
 * Applies a mode picked in the dialog to RecorderNewFragment. It stores the fhrmodel preference
 * (true only for ADULT_MODE), then updates the Fhr processor, the mode button and the record
 * state.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.Dialog.ModeListener;
import com.daltalix.processing.Mode;

class RecorderNewModeSelectListener implements ModeListener {

    private final RecorderNewFragment fragment;

    RecorderNewModeSelectListener(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }

    public void onModeSelected(Mode mode) {
        // Adult mode removes the guide view if there is one; any other mode refreshes the chart
        // instead.
        if (mode == Mode.ADULT_MODE) {
            PrefsUtils.putBoolean(fragment.context, "fhrmodel", true);
            if (fragment.guideView != null) {
                fragment.guideView.removeFromParent();
            }

        } else {
            PrefsUtils.putBoolean(fragment.context, "fhrmodel", false);
            fragment.refreshChart();
        }
        // Runs for every mode, after the preference is written, once fhrProcessor exists.
        if (fragment.fhrProcessor != null) {
            fragment.fhrProcessor.setMode(fragment.getMode());
        }
        fragment.setModeButton();
        fragment.resetRecordState(false);
    }
}
