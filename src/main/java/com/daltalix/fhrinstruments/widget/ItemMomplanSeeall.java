/*
 * An @EViewGroup RelativeLayout with only a constructor, so its content comes entirely from its
 * layout.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class ItemMomplanSeeall extends RelativeLayout {

    public ItemMomplanSeeall(Context context) {
        super(context);
    }

}
