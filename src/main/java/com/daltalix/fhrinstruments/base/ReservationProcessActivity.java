/*
 * Builds a three-step progress row in the LinearLayout from getContainer, with one CheckBoxView
 * per step labelled from the appointment_step string array.
 */
package com.daltalix.fhrinstruments.base;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.CheckBoxView;
import com.daltalix.fhrinstruments.widget.CheckBoxView_;

public abstract class ReservationProcessActivity extends TopBaseActivity {
    /**
     * Fixed at three boxes, so the string array must hold at least three labels.
     */
    private CheckBoxView[] checkBoxes = new CheckBoxView[3];

    protected void initCheckBoxes() {
        // Clearing the container first lets initCheckBoxes be called again without duplicating
        // steps.
        getContainer().removeAllViews();
        String[] textArr = getResources().getStringArray(R.array.appointment_step);
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i] = CheckBoxView_.create(ReservationProcessActivity.this);
            checkBoxes[i].setTextView(textArr[i]);
            checkBoxes[i].setPosition(i);
            // The first step hides its secondary text and the last step its tertiary text; the
            // middle step keeps both.
            if (i == 0) {
                checkBoxes[i].hideSecondaryText();
            } else if (i == checkBoxes.length - 1) {
                checkBoxes[i].hideTertiaryText();
            }
            // Every box gets one level below getBgLevel; for example, a level of 2 sets background
            // 1.
            checkBoxes[i].setViewBg( getBgLevel() -1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Equal weights give the three boxes equal shares of the container's spare space.
            params.weight = 1;
            checkBoxes[i].setLayoutParams(params);
            getContainer().addView(checkBoxes[i]);
        }
    }

    public abstract LinearLayout getContainer();

    public abstract int getBgLevel();

}
