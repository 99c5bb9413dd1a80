/*
 * Shows one name in two overlapping text styles and switches between them: setView writes the same
 * name to both views, and setSelectd picks which one is visible.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemMMChangeView extends RelativeLayout {
    private boolean selected;
    @ViewById
    TextView selectedText, unselectedText;

    public ItemMMChangeView(Context context) {
        super(context);
    }

    public void setView(String realName) {
        selectedText.setText(realName);
        unselectedText.setText(realName);
    }

    public void setSelectd(boolean isSelected) {
        selected = isSelected;
        if (selected) {
            unselectedText.setVisibility(GONE);
            selectedText.setVisibility(VISIBLE);
        } else {
            unselectedText.setVisibility(VISIBLE);
            // Here the selected text is INVISIBLE rather than GONE, so it keeps its layout space.
            // When selected, the unselected text is instead removed from layout entirely.
            selectedText.setVisibility(INVISIBLE);
        }

    }

}
