/*
 * Draws blood-oxygen and pulse trend charts from two JSON files. Their paths come in the "oxyjson"
 * and "bmpjson" extras. addCharts builds the scrolling chart first, then parseData reads both
 * files as integer lists and adds each value to that chart.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.google.gson.Gson;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.widget.chart.OximeterChartView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class OximeterChartActivity extends TopBaseActivity {
    @ViewById
    HorizontalScrollView scrollView; //滚动视图
    @ViewById
    FrameLayout chartContainer;//图表容器
    /**
     * Holds a file path, not JSON text; parseData reads the file through FileUtil.readFile.
     */
    String oxyJson;
    String bmpJson;
    private OximeterChartView chartView; //血氧/心率图
    private ArrayList<Integer> oxyValues;//血氧
    private ArrayList<Integer> bmpValues;//心率


    /**
     * 初始化控件视图
     */
    @AfterViews
    void initViews() {
        //设置backbutton和标题
        setBackOn();
        setTopTitle("血氧/心率趋势图");
        // Must run before parseData, which writes values into chartView.
        addCharts();
        oxyJson = getIntent().getStringExtra("oxyjson");
        bmpJson = getIntent().getStringExtra("bmpjson");
        parseData();
    }

    /**
     * 解析文本，把文本元素添加到图表中
     */
    private void parseData() {
        try {
            String oxyJsonString = FileUtil.readFile(oxyJson);
            String bpmJsonString = FileUtil.readFile(bmpJson);
            // The type tokens let Gson read each file as a list of integers.
            oxyValues = new Gson().fromJson(oxyJsonString, new OximeterIntListTypeToken(this).getType());
            bmpValues = new Gson().fromJson(bpmJsonString, new OximeterIntListTypeToken2(this).getType());
            //文本添加到展示图中
            for (Integer value : oxyValues) {
                // Oxygen values go in through addSpo2Value and pulse values through addPulseValue,
                // each in file order.
                chartView.addSpo2Value(value);
            }
            for (Integer v : bmpValues) {
                chartView.addPulseValue(v);
            }
        } catch (Exception e) {
            // Any failure while reading or parsing is printed and swallowed. Values added before
            // the failure stay on the chart.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public void onResult(Result<?> result) {

    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    /**
     * 添加图表
     */
    private void addCharts() {
        chartView = new OximeterChartView(this);
        //屏幕宽度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        //设置图表高度  480 -351
        int chartHeight = (int) (screenWidth * 1.0 / 480 * 351);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, chartHeight);
        // Cleared first so that the scroll view holds only this chart.
        scrollView.removeAllViews();
        scrollView.addView(chartView, params);
        //添加到图表容器
        OximeterChartView chartView1 = new OximeterChartView(this, true);
        chartContainer.addView(chartView1);
    }

}
