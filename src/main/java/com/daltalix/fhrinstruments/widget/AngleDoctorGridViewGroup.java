/*
 * Grid cell built on SqureRelativlayout that shows a PrioritizedItem's label, icon and selected
 * check mark. Its @ViewById fields are assigned by AngleDoctorGridViewGroup_, so instances should
 * come from that class's create().
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.ui.PrioritizedItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class AngleDoctorGridViewGroup extends SqureRelativlayout {

    @ViewById
    TextView label;

    @ViewById
    ImageView icon;

    @ViewById
    ImageView checkMark;

    public AngleDoctorGridViewGroup(Context context) {
        super(context);
        setBackgroundResource(R.color.angle_doctor_grid_bg);
    }

    public void setView(PrioritizedItem item){
        // Views must already be bound. An unselected item removes the check mark with GONE, and
        // item.id is used as a drawable resource id.
        checkMark.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        label.setText(item.title);
        icon.setImageResource(item.id);
    }
}
