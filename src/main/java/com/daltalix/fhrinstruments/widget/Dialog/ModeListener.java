/*
 * Callback that receives a Mode chosen by the user.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import com.daltalix.processing.Mode;

public interface ModeListener {
    void onModeSelected(Mode mode);
}
