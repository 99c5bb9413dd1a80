/*
 * A single choice cell that shows one text value. Calling commit() on a cell selects it and turns
 * its text blue, while every UrineInputViewGroup sibling in the same parent is deselected and
 * turned gray. valueText is bound by UrineInputViewGroup_ when the layout is inflated, so setView
 * and commit need an instance built through UrineInputViewGroup_.build.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * One choosable urine test result (such as "+1") in a row of choices.
 */
@EViewGroup
public class UrineInputViewGroup extends LinearLayout {
    @ViewById
    TextView valueText;
    private String value;

    public UrineInputViewGroup(Context context) {
        super(context);
    }

    public void setView(String value) {
        this.value = value;
        // This throws if valueText has not been bound yet, as happens with an instance made by the
        // bare constructor that was never inflated.
        valueText.setText(value);
    }

    public String getValue() {
        return value;
    }

    /**
     * Marks this choice as the chosen one of its row and clears the others.
     */
    public void commit() {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Siblings of other view types are left alone. The identity check means only this
                // instance gets true, so repeated commits on different cells leave one selected.
                if (child instanceof UrineInputViewGroup) {
                    ((UrineInputViewGroup) child).setChosen(child == this);
                }
            }
        } else {
            // With no ViewGroup parent, nothing else can be cleared, so only this cell is marked.
            setChosen(true);
        }
    }

    private void setChosen(boolean chosen) {
        // For a ViewGroup, setSelected also passes the selected state down to its children.
        setSelected(chosen);
        valueText.setTextColor(getResources().getColor(chosen ? R.color.blue_button : R.color.gray_b3));
    }
}
