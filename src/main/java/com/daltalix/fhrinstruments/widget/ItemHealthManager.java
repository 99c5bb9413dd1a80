/*
 * Row for one monitored health project, showing its name, latest reading, latest time and an icon.
 * The constructor loads every drawable from pro_icon_array into icons. setView picks one icon by
 * project number and tags the row with that number, so code holding the view can read the project
 * back.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HealthSettingInfo;
import com.daltalix.fhrinstruments.util.Logger;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemHealthManager extends RelativeLayout
{
    @ViewById
    TextView projectNameView;//监测项目名称
    @ViewById
    TextView recordDataView;//最近监测数据
    @ViewById
    TextView testTimeView;//最近监测时间
    @ViewById
    TextView statusView;//显示“最近监测时间”，或者显示“暂无数据”
    @ViewById
    ImageView iconView;//项目图标
    /**
     * Filled once per instance in the constructor; index i holds item i of pro_icon_array.
     */
    Drawable[] icons;//项目图片数组

    public ItemHealthManager(Context context)
    {
        super(context);
        TypedArray typedArray =getResources().obtainTypedArray(R.array.pro_icon_array);
        icons=new Drawable[typedArray.length()];
        for (int i=0;i<typedArray.length();i++)
        {
            icons[i]=typedArray.getDrawable(i);
        }
        // The TypedArray is recycled after use, and the drawables already copied into icons stay
        // in the array.
        typedArray.recycle();
        Logger.debug("加载次数。。。。");
    }

    public void setView(HealthSettingInfo healthSettingInfo)
    {
        projectNameView.setText(healthSettingInfo.projectName);
        recordDataView.setText(healthSettingInfo.recordData);
        // A null or empty test time shows "暂无数据" as the status. Otherwise the status label is
        // shown in front of the time in testTimeView.
        if (TextUtils.isEmpty(healthSettingInfo.testTime))
        {
            statusView.setText("暂无数据");
        }
        else
        {
            statusView.setText("最近监测时间:");
        }
        testTimeView.setText(healthSettingInfo.testTime);
        // Projects are numbered from 1, so project 3 shows icons[2]. A project of 0, or one above
        // the array length, throws ArrayIndexOutOfBoundsException.
        iconView.setImageDrawable(icons[healthSettingInfo.project-1]);
        setTag(healthSettingInfo.project);// 项目类型
    }
}
