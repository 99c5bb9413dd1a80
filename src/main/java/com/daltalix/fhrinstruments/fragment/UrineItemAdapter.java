/*
 * Adapts one UrineInfo into a fixed eleven-row list. Each row pairs a label from labels with
 * info.getValue at the same position, and an empty value is shown as "--". Rows are new
 * UrineItemView_ instances whose background depends on their position. A null info is replaced by
 * an empty UrineInfo, so getView always has an object to read.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.UrineInfo;
import com.daltalix.fhrinstruments.widget.UrineItemView;
import com.daltalix.fhrinstruments.widget.UrineItemView_;

/**
 * Data adapter for the urine detection list.
 */
public class UrineItemAdapter extends BaseAdapter {
    private Context context;
    private UrineInfo info;
    /**
     * Row index links each label to info.getValue(index), so this order must stay aligned with
     * UrineInfo's value positions.
     */
    private String[] labels = {"白细胞(LEU)", "潜血(BLD)", "亚硝酸盐(NIT)", "酮体(KET)",
    		"尿胆原(UBG)", "胆红素(BIL)", "尿蛋白(PRO)", "尿糖(GLU)", "PH值", "维生素C(VC)",
            "尿比重(SG)"};
    
    final UrineCheckHisoryFragment fragment;

    public UrineItemAdapter(UrineCheckHisoryFragment fragment, Context context, UrineInfo info) {
    	this.fragment = fragment;
        this.context = context;
        this.info = info;

        if (this.info == null) {
            this.info = new UrineInfo();
        }
    }

    @Override
    public int getCount() {
        // Always 11, whatever info holds.
        return labels.length;
    }

    public Object getItem(int position) {
        return getLabel(position);
    }

    public String getLabel(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UrineItemView takeoverView;
        // Item views are always built anew, never recycled
        if (true) {
            takeoverView = UrineItemView_.build(context);
            convertView = takeoverView;
        } else {
            takeoverView = (UrineItemView) convertView;
        }

        // Odd rows get the item background, row 0 gets the header one, and other even rows such as
        // row 4 get the content one.
        if (position % 2 != 0) {
            takeoverView.setBackgroundResource(R.drawable.pull_list_content_item);
        } else {
            if (position == 0) {
                takeoverView.setBackgroundResource(R.drawable.pull_list_content_header);
            } else {
                takeoverView.setBackgroundResource(R.drawable.pull_list_content_content);
            }
        }

        // Null and empty values both become "--", since TextUtils.isEmpty treats them alike.
        String value = TextUtils.isEmpty(info.getValue(position)) ? "--" : info
                .getValue(position);

        takeoverView.bindItem(getLabel(position), value, position);

        return convertView;
    }

}
