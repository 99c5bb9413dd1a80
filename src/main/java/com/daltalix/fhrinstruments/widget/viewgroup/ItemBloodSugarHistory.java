/*
 * Fills one history row, either from a blood-sugar reading or from a lipid test. Callers create it
 * through ItemBloodSugarHistory_.create so the four views are bound, then call the matching
 * setViews overload. Both overloads pick the status text and its colour from a single flag: gray
 * R.color.text_color_black_919191 for the normal text and R.color.login_bg for the flagged one.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;
import com.daltalix.fhrinstruments.bean.response.LipidHistory;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemBloodSugarHistory extends LinearLayout {

    @ViewById
    TextView dateView;
    @ViewById
    TextView valueView;
    @ViewById
    TextView statusView;
    @ViewById
    ImageView iconView;

    public ItemBloodSugarHistory(Context context) {
        super(context);
    }

    public void setViews(BloodSugarDetailInfo info) {
        dateView.setText(info.add_time);
        valueView.setText(DensityUtil.formatTestTimeState(info.test_time_state) + "  " + info.average_value);
        // Compared as a string with the literal first, so a null status does not throw. Any value
        // other than "1", null included, falls to the high ("偏高") branch.
        if ("1".equals(info.status)) {
            statusView.setTextColor(getResources().getColor(R.color.text_color_black_919191));
            statusView.setText("正常");
        } else {
            statusView.setTextColor(getResources().getColor(R.color.login_bg));
            statusView.setText("偏高");
        }
    }

    public void setViews(LipidHistory info) {
        // The lipid row swaps in its own icon and a fixed title, because the layout's icon slot is
        // shared with blood-sugar rows.
        iconView.setImageResource(R.drawable.lipid_icon2);
        dateView.setText("血脂检测");
        valueView.setText(info.time);
        // Only isException == 1 shows normal ("正常"). Every other value shows abnormal ("异常").
        if (info.isException == 1) {
            statusView.setTextColor(getResources().getColor(R.color.text_color_black_919191));
            statusView.setText("正常");
        } else {
            statusView.setTextColor(getResources().getColor(R.color.login_bg));
            statusView.setText("异常");
        }
    }
}
