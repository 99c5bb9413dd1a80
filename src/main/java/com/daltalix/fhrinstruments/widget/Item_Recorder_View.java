/*
 * Shows one recorded item as a row: callers fill the title and time, an upload-state label, the
 * average heart-rate figure and an adult or child icon. The view fields are filled by
 * Item_Recorder_View_ once its layout is inflated, so each setter here dereferences a null field
 * if it is used before that.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Recorder_View extends RelativeLayout {

    @ViewById
    TextView timeText;
    @ViewById
    TextView numberText;
    @ViewById
    TextView averageFhrText;
    @ViewById
    TextView titleText;
    @ViewById
    TextView stateText;
    @ViewById
    ImageView fhrModeIcon;

    public Item_Recorder_View(Context context) {
        super(context);
    }

    public void setTimeText(String title, String time) {
        titleText.setText(title);
        timeText.setText(time);
    }

    /**
     * 0, 1 and 2 pick the not-uploaded, uploaded and uploading labels; any other number falls back
     * to not-uploaded.
     */
    public void setstate(int state) {
        String s;
        switch (state) {
            case 0:
                s = "未上传";
                break;
            case 1:
                s = "已上传";
                break;
            case 2:
                s = "上传中";
                break;
            default:
                s = "未上传";
                break;
        }
        stateText.setText(s);
    }

    public void setAverageFHR(int fhr) {
        averageFhrText.setText(fhr + "");
    }

    public void setFhrMode(int mode) {
        // Only 0 selects the adult icon; every other mode, for example 1 or -1, shows the child
        // icon.
        if (mode == 0) {
            fhrModeIcon.setImageResource(R.drawable.adult_record);
        } else {
            fhrModeIcon.setImageResource(R.drawable.child_record);
        }
    }
}
