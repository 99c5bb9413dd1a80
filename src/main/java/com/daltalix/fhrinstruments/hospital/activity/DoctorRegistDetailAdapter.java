/*
 * Lists the time slots of the DoctorRegistInfo it holds, one row per scheduleDetail entry, showing
 * the time range and the places left. setInfo swaps in another day and refreshes the list; getInfo
 * returns the day now shown.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistInfo;
import com.daltalix.fhrinstruments.bean.response.ScheduleDetail;

/**
 * Time slots of one registration day. The register button of each row carries its position as
 * tag and goes to the given listener.
 */
class DoctorRegistDetailAdapter extends BaseAdapter {
    private final Activity activity;
    private final Context context;
    private DoctorRegistInfo info;
    private final View.OnClickListener listener;

    DoctorRegistDetailAdapter(Activity activity, Context context, DoctorRegistInfo info, View.OnClickListener listener) {
        this.activity = activity;
        this.context = context;
        this.info = info;
        this.listener = listener;
    }

    public void setInfo(DoctorRegistInfo info) {
        this.info = info;
        notifyDataSetChanged();
    }

    public DoctorRegistInfo getInfo() {
        return info;
    }

    @Override
    public int getCount() {
        // A null info, or an info without scheduleDetail, gives an empty list.
        return info == null || info.scheduleDetail == null ? 0 : info.scheduleDetail.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws when info or its scheduleDetail is null; the list view asks only for positions
        // below getCount, which is 0 then.
        return info.scheduleDetail.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated against parent without being attached, because the list view
            // attaches them itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_doctor_regist_date, parent, false);
        }
        ScheduleDetail detail = info.scheduleDetail.get(position);
        ((TextView) convertView.findViewById(R.id.timeText)).setText(detail.begin_time + "--" + detail.end_time);
        ((TextView) convertView.findViewById(R.id.leftText)).setText(String.valueOf(detail.left_num));
        // Tag and listener are set again on every bind because a recycled row still carries the
        // position of the slot it last showed. A row reused for position 4 must report 4, not its
        // old value.
        View register = convertView.findViewById(R.id.registerButton);
        register.setTag(position);
        // A slot with left_num of 0 or below cannot be registered; with 3 places left the button
        // is enabled.
        register.setEnabled(detail.left_num > 0);
        register.setOnClickListener(listener);
        return convertView;
    }
}
