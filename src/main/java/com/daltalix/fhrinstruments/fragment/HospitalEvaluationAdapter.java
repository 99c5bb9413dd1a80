/*
 * Backs the hospital evaluation list of MaternityHospitalIntroductionFragment and reuses
 * ItemHospitalEvaluation views as rows. The row count and row data do not depend on the list given
 * to the constructor: there are always five rows, each bound to a newly constructed
 * HospitalEvaluationInfo.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.HospitalEvaluationInfo;
import com.daltalix.fhrinstruments.widget.ItemHospitalEvaluation;
import com.daltalix.fhrinstruments.widget.ItemHospitalEvaluation_;

import java.util.ArrayList;
import java.util.List;

class HospitalEvaluationAdapter extends BaseAdapter {
    final MaternityHospitalIntroductionFragment fragment;
    private Context context;
    private List<HospitalEvaluationInfo> evaluations;

    @Override
    public Object getItem(int position) {
        return getEvaluation(position);
    }

    public HospitalEvaluationAdapter(MaternityHospitalIntroductionFragment fragment, Context context, List list) {
        super();
        this.fragment = fragment;
        this.context = context;
        evaluations = list;
        // A null list is replaced by an empty one, so the field is never null.
        if (evaluations == null) {
            evaluations = new ArrayList();
        }
    }

    /**
     * 获取列表行数
     */
    @Override
    public int getCount() {
        return 5;
    }

    /**
     * Position is not read, and every call builds a fresh object, so getItem and getView see
     * different instances for the same row.
     */
    public HospitalEvaluationInfo getEvaluation(int position) {
        return new HospitalEvaluationInfo();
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
        ItemHospitalEvaluation item;
        // A row is built only when no recycled view is given; a recycled one is cast back and
        // re-bound.
        if (convertView == null) {
            item = ItemHospitalEvaluation_.build(context);
            convertView = item;
        } else {
            item = (ItemHospitalEvaluation) convertView;
        }
        item.setView(getEvaluation(position));
        return convertView;
    }

}
