/*
 * A settings-style row with an icon, a title that can carry a left drawable, a second title, a red
 * dot and a bottom divider, each shown or hidden by its own setter. The AttributeSet constructor
 * lets the ItemMoreView_ subclass be declared in a layout file as well as built in code. Fields
 * are assigned by that subclass after inflation.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemMoreView extends LinearLayout {
    @ViewById
    ImageView iconView;
    @ViewById
    TextView titleView, secondTitleView;
    @ViewById
    ImageView redPointer;
    @ViewById
    TextView bottomLine;

    public ItemMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMoreView(Context context) {
        super(context);
    }

    public void setTitleWithIcon(Drawable drawableLeft, String title) {
        titleView.setText(title);
        // The drawable is sized to its own intrinsic width and height; passing null clears the
        // left drawable.
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    public void setIconVisible(boolean b,String s) {
        iconView.setVisibility(b ? VISIBLE : GONE);
    }

    public void setBottomLineVisable(boolean b){
        bottomLine.setVisibility(b?VISIBLE:GONE);
    }

    /**
     * Sets both at once: for example, (true, false) shows the icon and removes the divider.
     */
    public void setIconAndBottomLineVisible(boolean b,boolean c){
        setIconVisible(b,null);
        setBottomLineVisable(c);
    }

    public void setSecondTitle(String s) {
        secondTitleView.setText(s);
    }

    public void setCheckBoxVisable(boolean b) {
        applyCheckBoxOptions(b,false);
    }


    public void applyCheckBoxOptions(boolean visable,boolean checked){

    }

    public void setCheckBoxChangeListener(CompoundButton.OnCheckedChangeListener listener){

    }

    public CheckBox getCheckBox(){
        return new CheckBox(getContext());
    }


    public void setRedPointerVisable(boolean b){
        redPointer.setVisibility(b?VISIBLE:GONE);
    }

}
