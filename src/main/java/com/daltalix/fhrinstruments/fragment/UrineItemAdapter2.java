/*
 * List adapter that shows twelve fixed labels beside values read from a UrineInfo and highlights
 * one selected row. The row count comes from the labels array, getValueText maps each row index to
 * one UrineInfo field, and both setInfo and setSelectedIndex trigger a redraw.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.UrineInfo;
import com.daltalix.fhrinstruments.widget.ItemUrineView;
import com.daltalix.fhrinstruments.widget.ItemUrineView_;

class UrineItemAdapter2 extends BaseAdapter {
    final UrineNewHomeFragment fragment;
    private UrineInfo info;
    private Context context;
    /**
     * Indices 0 to 10 pair with getValueText's cases, and the last, empty entry gives a blank
     * trailing row.
     */
    private String[] labels = {"白细胞\n(LEU)", "亚硝酸盐\n(NIT)", "尿糖\n(GLU)", "胆红素\n(BIL)", "维生素C\n(VC)", "PH值\n(PH)", "潜血\n(BLD)", "酮体\n(KET)", "尿胆原\n(UBG)", "尿蛋白\n(PRO)", "尿比重\n(SG)", ""};
    private int selectedIndex = 0;

    public UrineItemAdapter2(UrineNewHomeFragment fragment, Context context, UrineInfo i) {
        this.fragment = fragment;
        this.context = context;
        info = i;
        // A null info is replaced with an empty UrineInfo so getValueText can read its fields
        // without a null check.
        if (info == null) {
            info = new UrineInfo();
        }
    }

    public void setInfo(UrineInfo info) {
        // setInfo also hides the host activity's loading view, so fragment.activity must be set
        // before it is called.
        fragment.activity.setLoadViewVisable(false);
        this.info = info;
        if (this.info == null) {
            this.info = new UrineInfo();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return new Object();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemUrineView itemView;
        if (convertView == null) {
            itemView = ItemUrineView_.create(context);
            convertView = itemView;
        } else {
            itemView = (ItemUrineView) convertView;
        }
        // Rows are recycled, so bind is called every time with the label, value and selection
        // state for this position.
        itemView.bind(labels[position], getValueText(position), selectedIndex == position);
        return convertView;
    }

    private String getValueText(int i) {
        String val = "";
        switch (i) {
            case 0:
                val = info.leu;
                break;
            case 1:
                val = info.nit;
                break;
            case 2:
                val = info.glu;
                break;
            case 3:
                val = info.bil;
                break;
            case 4:
                val = info.vc;
                break;
            case 5:
                val = info.ph;
                break;
            case 6:
                val = info.bld;
                break;
            case 7:
                val = info.ket;
                break;
            case 8:
                val = info.ubg;
                break;
            case 9:
                val = info.pro;
                break;
            case 10:
                val = info.sg;
                break;
            case 11:
                val = "";
                break;
        }
        // Missing values in rows 0 to 10 show a fixed placeholder, while row 11 stays blank; for
        // example, a null info.ph gives row 5 the placeholder.
        if (TextUtils.isEmpty(val) && i != 11) {
            val = "无";
        }
        return val;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

}
