/*
 * Home-screen row showing a PrioritizedItem's icon, title, subtitle and badge, with the item's
 * priority stored as the view's tag. The child fields are assigned by AngleDoctorHomeViewGroup_,
 * so rows should be made with its create().
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.ui.PrioritizedItem;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class AngleDoctorHomeViewGroup extends RelativeLayout {

    @ViewById
    TextView title;

    @ViewById
    TextView subtitle;

    @ViewById
    ImageView badge;

    @ViewById
    ImageView icon;

    public AngleDoctorHomeViewGroup(Context context) {
        super(context);
        // DensityUtil converts 10 dp to pixels, which is used as both top and bottom padding so
        // the spacing follows screen density.
        int paddingVertical = DensityUtil.dpToPx(context, 10.0F);
        setPadding(0, paddingVertical, 0, paddingVertical);
        setBackgroundResource(R.drawable.item_angle_doctor_home_bg);
    }

    public void setView(PrioritizedItem item) {
        badge.setVisibility(item.visible ? View.GONE : View.VISIBLE);
        icon.setImageResource(item.id);
        title.setText(item.title);
        subtitle.setText(item.subtitle);
        // The tag carries item.priority, so code holding only the view can read it back with
        // getTag and a cast.
        setTag(item.priority);
    }
}
