/*
 * Row holding four text views for a hospital evaluation entry. ItemHospitalEvaluation_ fills them
 * from the item_hospital_evaluation layout, and the fields are null until that layout is bound.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.HospitalEvaluationInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemHospitalEvaluation extends LinearLayout
{
    @ViewById
    TextView firstTextView;
    @ViewById
    TextView secondTextView;
    @ViewById
    TextView thirdTextView;
    @ViewById
    TextView fourthTextView;

    public ItemHospitalEvaluation(Context context)
    {
        super(context);
    }

    public void setView(HospitalEvaluationInfo hospitalEvaluationInfo)
    {

    }
}
