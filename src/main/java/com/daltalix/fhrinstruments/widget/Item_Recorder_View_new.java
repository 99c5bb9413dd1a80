/*
 * Fills a recorded-session row: a title, a counts line that also carries an adult or baby icon,
 * and an upload button whose text, tag and listener follow the upload status. The fields are bound
 * by Item_Recorder_View_new_ after inflation and are null before that.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Recorder_View_new extends RelativeLayout {

    @ViewById
    TextView titleText, infoText, uploadButton;

    public Item_Recorder_View_new(Context context) {
        super(context);
    }

    public void setTitleText(String userName, String createTime) {
        titleText.setText(userName);
    }

    public void setCountText(int fhrCount, int movementCount) {
        // Both counts become decimal strings for the fetal_history format, so its placeholders
        // must take strings; for example, 120 and 8 become "120" and "8".
        String sub = String.format(getResources().getString(R.string.fetal_history), fhrCount + "", movementCount + "");
        infoText.setText(sub);
    }

    public void setFhrMode(int mode) {
        // The drawable sits left of the text; mode 0 gives the adult one and any other value the
        // baby one.
        if (mode == 0) {
            infoText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fetal_adult3, 0, 0, 0);
        } else {
            infoText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fetal_baby3, 0, 0, 0);
        }
    }

    public void setUploadButton(int status, int index, OnClickListener listener) {
        // Zero or negative status shows the re-upload button wired to the listener; 2 shows the
        // uploading label with no listener; 1 and anything above 2 hide it. The index in the tag
        // lets one shared listener tell rows apart.
        if (status <= 0) {
            uploadButton.setVisibility(View.VISIBLE);
            uploadButton.setTag(index);
            uploadButton.setText("重新上传");
            uploadButton.setOnClickListener(listener);
        } else if (status == 2) {
            uploadButton.setVisibility(View.VISIBLE);
            uploadButton.setText("上传中");
            uploadButton.setTag(index);
            uploadButton.setOnClickListener(null);
        } else {
            uploadButton.setVisibility(View.GONE);
        }
    }
}
