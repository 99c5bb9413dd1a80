/*
 * Shows one doctor review: the reviewer's name with the date part of add_time, the review text,
 * and a satisfaction icon with its caption.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.CommentsInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Itme_Comment_View extends RelativeLayout {

    @ViewById
    TextView infoText, satisfactionText, contentText;
    @ViewById
    ImageView satisfactionIcon;

    public Itme_Comment_View(Context context) {
        super(context);
    }

    public void setComment(CommentsInfo info, boolean isFirst) {
        // Keeps what comes before the last space, so "day time" becomes "day"; when there is no
        // space, or it is the first character, the whole add_time is kept.
        int index = info.add_time.lastIndexOf(" ");
        String date = info.add_time;
        if (index > 0) {
            date = info.add_time.substring(0, index);
        }
        this.infoText.setText(getContext().getString(R.string.activity_doctor_detail_comment_user, info.name, date));
        // Items that are not first are capped at two lines; for the first item the line limit is
        // left as it was, not reset.
        if (isFirst == false) {
            this.contentText.setMaxLines(2);
        }
        this.contentText.setText(info.content);
        // A negative rating leaves the icon and caption untouched. 1, 2 and 3 pick the happy,
        // smile and unhappy pairs; 0 and anything above 3 keep the happy defaults.
        if (info.statisfied >= 0) {
            int icon = R.drawable.happy;
            int text = R.string.activity_add_doctor_comment_expression_happy;
            switch (info.statisfied) {
                case 1:
                    icon = R.drawable.happy;
                    text = R.string.activity_add_doctor_comment_expression_happy;
                    break;
                case 2:
                    icon = R.drawable.smile_w;
                    text = R.string.activity_add_doctor_comment_expression_smail;
                    break;
                case 3:
                    icon = R.drawable.unhappy;
                    text = R.string.activity_add_doctor_comment_expression_Unhappy;
                    break;
                default:
                    break;
            }
            this.satisfactionIcon.setImageResource(icon);
            this.satisfactionText.setText(text);
        }
    }

}
