/*
 * A linear layout with no fields or methods of its own; its content comes entirely from the layout
 * the generated subclass inflates.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class ItemSelectServiceType extends LinearLayout {

    public ItemSelectServiceType(Context context) {
        super(context);
    }

}
