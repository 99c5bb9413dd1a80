/*
 * Wraps a RadioGroup whose change listener and checked button are set from outside.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Choice between the fetal and the adult heart-rate mode (buttons fetus_most_button and
 * rb_fhr_model).
 */
@EViewGroup
public class Mode_Choose_View extends LinearLayout {
    @ViewById
    RadioGroup modeGroup;

    public Mode_Choose_View(Context context) {
        super(context);
    }

    /**
     * modeGroup is null until the layout is inflated, so this must come after that; the caller's
     * listener is passed through CheckedChangeWrapper.
     */
    public void setOnCheckChange(RadioGroup.OnCheckedChangeListener listener) {
        modeGroup.setOnCheckedChangeListener(new CheckedChangeWrapper(this, listener));
    }

    public void setCheckID(int id) {
        // If the selection changes, RadioGroup.check also fires the listener set through
        // setOnCheckChange.
        modeGroup.check(id);
    }
}
