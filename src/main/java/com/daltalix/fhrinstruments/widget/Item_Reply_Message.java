/*
 * Shows one reply notice as a vertical white row with a title, a time and the content.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.ReplyMessage;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Reply_Message extends LinearLayout {

    @ViewById
    TextView titleText, timeText, contentText;

    public Item_Reply_Message(Context context) {
        super(context);
    }

    /**
     * Runs after the child views are bound, so the layout settings apply to the inflated row.
     */
    @AfterViews
    void setupLayout() {
        setBackgroundResource(R.color.white_color);
        setOrientation(VERTICAL);
    }

    public void setTitle(ReplyMessage message) {
        // Builds the title from the replier's and the user's names; a null name shows as the text
        // "null" through string concatenation.
        titleText.setText(message.replyUserName + "回复了"+ message.userName + "的话题：");
        timeText.setText(message.replyTime);
        contentText.setText(message.replyContent);
    }

}
