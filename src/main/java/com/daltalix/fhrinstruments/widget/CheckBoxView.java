/*
 * List row with a check box, a label and two secondary texts. The check box's left drawable
 * reflects where the row's position falls relative to a selected index. The child fields are
 * assigned by CheckBoxView_. position must be set with setPosition before setViewBg, and type is
 * fixed when the row is constructed.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class CheckBoxView extends RelativeLayout {

    @ViewById
    CheckBox checkBox;

    @ViewById
    TextView label;

    @ViewById
    TextView secondaryText;

    @ViewById
    TextView tertiaryText;

    /**
     * Both default to 0. type can be set only through the two-argument constructor and chooses the
     * drawable for the selected row.
     */
    private int position = 0;
    private int type = 0;


    public void setPosition(int position) {
        this.position = position;
    }

    public CheckBoxView(Context context, int type) {
        super(context);
        this.type = type;
    }

    public CheckBoxView(Context context) {
        super(context);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setTextView(String text) {
        label.setText(text);
    }

    /**
     * Rows before the selected index get normal_radio_bg, rows after it get normal_radio, and the
     * selected row gets a type-specific drawable. For example, with select = 3, position 2 gets
     * normal_radio_bg, position 3 with type 0 gets set_light_sel_btn_new, and position 4 gets
     * normal_radio.
     */
    public void setViewBg(int select) {
        if (position < select) {
            checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.normal_radio_bg, 0, 0, 0);
        } else if (position == select) {
            if (type == 0) {
                checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.set_light_sel_btn_new, 0, 0, 0);
            } else {
                checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.normal_radio_select, 0, 0, 0);
            }
        } else {
            checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.normal_radio, 0, 0, 0);
        }

    }


    public void hideSecondaryText() {
        secondaryText.setVisibility(View.GONE);
    }

    public void hideTertiaryText() {
        tertiaryText.setVisibility(View.GONE);
    }
}
