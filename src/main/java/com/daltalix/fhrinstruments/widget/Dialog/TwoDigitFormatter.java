/*
 * NumberPicker formatter that zero-pads values below 10 to two digits, so 7 shows as "07", while
 * 12 stays "12".
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.widget.NumberPicker;

class TwoDigitFormatter implements NumberPicker.Formatter {
    final LipidInputDialog dialog;

    TwoDigitFormatter(LipidInputDialog lipidInputDialog) {
        this.dialog = lipidInputDialog;
    }

    @Override
    public String format(int value) {
        return value < 10 ? "0" + value : "" + value;
    }
}
