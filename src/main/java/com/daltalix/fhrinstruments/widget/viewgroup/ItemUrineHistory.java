/*
 * Fills one urine-test history row with a fixed icon and title ("尿液监测", urine monitoring), the
 * test time, and a status coloured like the other history rows.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemUrineHistory extends LinearLayout {

    @ViewById
    TextView titleView;
    @ViewById
    TextView timeView;
    @ViewById
    TextView statusView;
    @ViewById
    ImageView iconView;

    public ItemUrineHistory(Context context) {
        super(context);
    }

    public void setViews(UrineCheckTimeInfo info) {
        iconView.setImageResource(R.drawable.urine_icon2);
        titleView.setText("尿液监测");
        timeView.setText(info.addTime);
        // Here 0 means normal ("正常"). Any other value shows "检测异常" (test abnormal) in
        // R.color.login_bg.
        if (info.isException == 0) {
            statusView.setTextColor(getResources().getColor(R.color.text_color_black_919191));
            statusView.setText("正常");
        } else {
            statusView.setTextColor(getResources().getColor(R.color.login_bg));
            statusView.setText("检测异常");
        }
    }
}
