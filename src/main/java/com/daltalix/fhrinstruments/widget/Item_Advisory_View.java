/*
 * List item for one advisory entry, with a hint line, a hospital title, a subtitle made of the
 * doctor name plus major and title, and a major line. Each part is set by its own setter on views
 * bound by annotation.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Advisory_View extends LinearLayout {

    @ViewById
    TextView hintText;

    @ViewById
    TextView titleText;

    @ViewById
    TextView subtitleText;

    @ViewById
    TextView majorText;

    public Item_Advisory_View(Context context) {
        super(context);
    }

    public void setMajorText(String majorText) {
        this.majorText.setText(majorText);
    }

    /**
     * An empty or null hint is replaced by one of two fixed prompts: item_num 0 picks the first,
     * and any other value picks the second.
     */
    public void setHint(String hint, int item_num) {

        if (TextUtils.isEmpty(hint)) {
            if (item_num == 0) {   // 医院
                hintText.setText("开始医院问诊");
            } else {    // 问医生
                hintText.setText("开始问医生");
            }
        } else {
            hintText.setText(hint);
        }
    }

    public void setTitleAndSubtitle(String hospitalName, String majorWithTitle, String doctorName) {
        titleText.setText(hospitalName);

        // The colour span runs from the end of the doctor name to the end of the string, so only
        // the separator and the major part take text_color_black_868686. For a three-character
        // name the span starts at index 3.
        String subtitle = doctorName + " | " + majorWithTitle;
        SpannableString spannableString = new SpannableString(subtitle);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(
            R.color.text_color_black_868686)), doctorName.length(), subtitle.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtitleText.setText(spannableString);
    }

}
