/*
 * Menu view whose list is filled once its layout is bound. initList reads the titles and icons
 * from resources into parallel arrays, indexed alike, and sets a PopTextAdapter on popList; item
 * clicks go to whatever listener is set on that list.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Menu of the recorder's top-right button: one row per entry of pop_menu_titles with the icon of
 * the same index in pop_menu_icons.
 */
@EViewGroup
public class PopView extends LinearLayout {
    @ViewById
    ListView popList;
    String[] itemTexts;
    Drawable[] itemIcons;
    /**
     * Made in the constructor, before the layout is bound.
     */
    LayoutInflater inflater;

    public PopView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Runs from PopView_.onViewChanged, once popList is set.
     */
    @AfterViews
    void initList() {
        itemTexts = getResources().getStringArray(R.array.pop_menu_titles);
        // The number of icons comes from pop_menu_icons alone, so both arrays must have the same
        // length for the indexes to match.
        TypedArray icons = getResources().obtainTypedArray(R.array.pop_menu_icons);
        itemIcons = new Drawable[icons.length()];
        for (int i = 0; i < itemIcons.length; i++) {
            itemIcons[i] = icons.getDrawable(i);
        }
        // The TypedArray must be recycled after use; the drawables have been read by this point.
        icons.recycle();
        // The adapter is set only after both arrays are filled.
        popList.setAdapter(new PopTextAdapter(this));
    }

    /**
     * popList is null until the layout is inflated, so call this after build.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        popList.setOnItemClickListener(listener);
    }
}
