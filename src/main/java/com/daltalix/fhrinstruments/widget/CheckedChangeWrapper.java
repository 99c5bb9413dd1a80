/*
 * Forwards radio-group checked changes to a wrapped listener, and keeps a reference to the
 * Mode_Choose_View it was created for.
 */
package com.daltalix.fhrinstruments.widget;

import android.widget.RadioGroup;

class CheckedChangeWrapper implements RadioGroup.OnCheckedChangeListener {
    final RadioGroup.OnCheckedChangeListener listener;
    final Mode_Choose_View owner;

    CheckedChangeWrapper(Mode_Choose_View mode_Choose_View, RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.owner = mode_Choose_View;
        this.listener = onCheckedChangeListener;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Passes the same group and checked id through, with no filtering or change.
        this.listener.onCheckedChanged(radioGroup, i);
    }
}
