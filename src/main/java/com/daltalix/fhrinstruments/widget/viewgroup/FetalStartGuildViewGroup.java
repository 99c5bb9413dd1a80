/*
 * Builds a full-width, translucent overlay that shows a pregnancy-stage tip and can slide off the
 * screen. The views start null and are filled when FetalStartGuildViewGroup_ inflates
 * R.layout.layout_fetal_start_guild, so callers should create it through
 * FetalStartGuildViewGroup_.create and only then call setWeekInfo. setWeekInfo asks buildStage for
 * a label and an icon resource chosen by pregnancy week, then adjusts the layout around the
 * result. slideOut animates the view away, and removeFromParent detaches it.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import com.daltalix.fhrinstruments.R;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class FetalStartGuildViewGroup extends LinearLayout {

    @ViewById
    TextView titleView;
    @ViewById
    TextView descView;
    @ViewById
    ImageView iconView;

    public FetalStartGuildViewGroup(Context context) {
        super(context);
        // ARGB with alpha 0x7f, about half-transparent black, so content behind the guide stays
        // faintly visible.
        setBackgroundColor(Color.parseColor("#7f000000"));
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns this so the call can be chained after create. The title fills its format argument
     * with the remote or the normal button label, depending on isFirst.
     */
    public FetalStartGuildViewGroup setWeekInfo(int pregnantWeek, boolean isFirst) {
        titleView.setText(getResources().getString(R.string.fetal_starting_guide_tips, isFirst ? getContext().getString(R.string.fetal_starting_button_remote) : getContext().getString(R.string.fetal_starting_button_normal)));
        IndexedLabel weekStageInfo = buildStage(pregnantWeek);
        if (weekStageInfo != null) {
            descView.setText(weekStageInfo.label);
            // An index of -1 means no tip image. The icon is removed from the layout and the title
            // turns INVISIBLE, which keeps its space. The description gets extra vertical padding
            // instead.
            if (weekStageInfo.index == -1) {
                iconView.setVisibility(GONE);
                // 40 dp converted to pixels, so at density 2.0 this is 80 px above and below.
                int topAndBottomPad = DensityUtil.dpToPx(getContext(), 40f);
                descView.setPadding(0, topAndBottomPad, 0, topAndBottomPad);
                titleView.setVisibility(INVISIBLE);
            } else {
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(weekStageInfo.index);
            }
        }
        return this;
    }

    public void slideOut() {
        // Moves the view left by one full screen width from its resting position over 1000 ms,
        // which takes it fully out of sight.
        ObjectAnimator removeAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, -getResources().getDisplayMetrics().widthPixels);
        removeAnimator.setDuration(1000);
        removeAnimator.addListener(new FetalStartGuildRemoveListener(this));
        removeAnimator.start();
    }

    public void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        // A null parent means the view is already detached, so calling this twice only logs.
        if (parent != null) {
            parent.removeView(this);
        }
        Logger.debug(" FetalStartGuildViewGroup remove");
    }

    /**
     * Returns a label string plus a drawable id in index, chosen by week. For example, week 20
     * fails the first test, passes < 24, and gives the time24 label with fetal_tips1.
     */
    private IndexedLabel buildStage(int pregnantWeek) {
        IndexedLabel weekStageWrapper = null;
        // Weeks 0 to 11 get the time12 label and no image.
        if (pregnantWeek >= 0 && pregnantWeek < 12) {
            weekStageWrapper = new IndexedLabel();
            weekStageWrapper.label = getContext().getString(R.string.fetal_starting_guide_preganacy_time12);
            weekStageWrapper.index = -1;
        } else if (pregnantWeek < 24) {
            weekStageWrapper = new IndexedLabel();
            weekStageWrapper.label = getContext().getString(R.string.fetal_starting_guide_preganacy_time24);
            weekStageWrapper.index = R.drawable.fetal_tips1;
        } else if (pregnantWeek < 32) {
            weekStageWrapper = new IndexedLabel();
            weekStageWrapper.label = getContext().getString(R.string.fetal_starting_guide_preganacy_time32);
            weekStageWrapper.index = R.drawable.fetal_tips2;
        } else if (pregnantWeek <= 40) {
            weekStageWrapper = new IndexedLabel();
            weekStageWrapper.label = getContext().getString(R.string.fetal_starting_guide_preganacy_time40);
            weekStageWrapper.index = R.drawable.fetal_tips3;
        } else {
            this.setVisibility(GONE);
        }
        return weekStageWrapper;
    }
}
