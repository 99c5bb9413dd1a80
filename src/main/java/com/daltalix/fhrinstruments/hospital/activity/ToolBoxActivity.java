/*
 * Shows a grid of tool entries under a titled top bar with a back button, using ToolBoxAdapter and
 * ToolBoxItemClickListener.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.widget.GridView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ToolBoxActivity extends TopBaseActivity {

    @ViewById
    GridView toolGrid;

    /**
     * Titles and icons are parallel arrays: entry i uses toolTitles[i] and toolIcons[i], so both
     * must stay the same length, three here.
     */
    String[] toolTitles = {"孕期百科" ,"春雨医生","敬请期待"  };

    int[] toolIcons = {R.drawable.tool_knowledge, R.drawable.tool_visit_reminder, R.drawable.tool_expect};

    @AfterViews
    void setupViews() {
        setBackOn();
        setTopTitle("工具盒");
        toolGrid.setAdapter(new ToolBoxAdapter(this));
        toolGrid.setOnItemClickListener(new ToolBoxItemClickListener(this));
    }

    @Override
    public void onResult(Result<?> result) {

    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }
}
