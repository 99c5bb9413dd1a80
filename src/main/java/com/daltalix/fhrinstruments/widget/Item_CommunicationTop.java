/*
 * Header item of a communication list, with avatar, name and time views bound by annotation; after
 * binding it sets a white background.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_CommunicationTop extends RelativeLayout {

    @ViewById
    ImageView avatarImage;

    @ViewById
    TextView nameText;

    @ViewById
    TextView timeText;
    
    public Item_CommunicationTop(Context context) {
        super(context);
        
    }

    @AfterViews
    void applyStyle() {
        setBackgroundResource(R.color.white_color);
    }

}
