/*
 * Shows a lipid panel for LipidRecordChildFragment as six rows. The first five are named
 * measurements from the held LipidDetail, each passed to ItemBloodSugar.updateStatus with a lower
 * and an upper bound. The sixth row is blank. updateDetail swaps the detail and redraws the rows.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;
import com.daltalix.fhrinstruments.bean.response.LipidDetail;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ItemBloodSugar;
import com.daltalix.fhrinstruments.widget.ItemBloodSugar_;

class LipidDetailAdapter extends BaseAdapter {
    final LipidRecordChildFragment fragment;
    private LipidDetail detail;
    private Context context;

    @Override
    public Object getItem(int position) {
        return getDetailInfo(position);
    }

    /**
     * Vertical padding for each row: 8 dp converted to pixels using the fragment's activity at
     * construction.
     */
    private int padding;

    public LipidDetailAdapter(LipidRecordChildFragment fragment, Context context, LipidDetail detail) {
        super();
        this.fragment = fragment;
        padding = DensityUtil.dp2px(fragment.activity, 8);
        this.context = context;
        this.detail = detail;
        // With no detail, a placeholder built from DensityUtil.getEmptyText() is used so getView
        // can still read its fields.
        if (detail == null) {
            this.detail = new LipidDetail(DensityUtil.getEmptyText());
        }
    }

    public void updateDetail(LipidDetail detail) {
        this.detail = detail;
        Logger.debug("lipidDetail---->" + detail.toString());
        // Makes every visible row run getView again and read the new detail.
        notifyDataSetChanged();
    }

    /**
     * 获取列表行数
     */
    @Override
    public int getCount() {
        return 6;
    }

    /**
     * Position is ignored and a new BloodSugarDetailInfo is returned each time; the rows take
     * their data from detail instead.
     */
    public BloodSugarDetailInfo getDetailInfo(int position) {
        return new BloodSugarDetailInfo();
    }

    /**
     * 获取列表项的id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取列表项的视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取子项布局
        ItemBloodSugar item;
        if (convertView == null) {
            item = ItemBloodSugar_.create(context);
            convertView = item;
            // This setup happens once per new view; a recycled view keeps it.
            item.setIsNeedSqure(false);
            item.setPadding(0, padding, 0, padding);
        } else {
            item = (ItemBloodSugar) convertView;
        }
        // Each position maps to fixed bounds and one field: position 1, for example, passes 2.8
        // and 5.98 with detail.chol. Position 5 and beyond get empty text and bounds of 0 to 5.
        if (position == 0) {
            item.setTitleAndValue("甘油三脂", "--");
            item.updateStatus(0.56f, 1.7f, detail.trig);
        } else if (position == 1) {
            item.setTitleAndValue("胆固醇", "--");
            item.updateStatus(2.8f, 5.98f, detail.chol);
        } else if (position == 2) {
            item.setTitleAndValue("高密度脂蛋白", "--");
            item.updateStatus(0.9f, 1.55f, detail.hdl);
        } else if (position == 3) {
            item.setTitleAndValue("低密度脂蛋白", "--");
            item.updateStatus(0f, 3.1f, detail.ldl);
        } else if (position == 4) {
            item.setTitleAndValue("CHOL/HDL", "--");
            item.updateStatus(0f, 5f, detail.chol_hdl);
        } else {
            item.setTitleAndValue("", "");
            item.updateStatus(0f, 5f, "");
        }
        return convertView;
    }

}
