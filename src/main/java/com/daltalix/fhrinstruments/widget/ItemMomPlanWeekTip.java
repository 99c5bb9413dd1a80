/*
 * An @EViewGroup RelativeLayout with only a constructor and no fields or binding, so what it shows
 * comes from its layout alone.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class ItemMomPlanWeekTip extends RelativeLayout {

    public ItemMomPlanWeekTip(Context context) {
        super(context);
    }

}
