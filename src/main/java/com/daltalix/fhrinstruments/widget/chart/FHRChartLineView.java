/*
 * Plots a live stream of heart rate samples over the base grid and keeps summary state for
 * callers. addRate appends each sample to allRates, which is never trimmed, and to visibleRates, a
 * window of at most 361 samples that drops its oldest 120 when full and advances timeOffset.
 * Nonzero samples also feed rateSum and validCount for getAverage. onDraw draws minute labels
 * shifted by timeOffset, the rate curve from visibleRates, and tick marks for any fetalRecords.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.daltalix.fhrinstruments.bean.response.FetalRecord;

import java.util.ArrayList;

/**
 *  胎心率曲线
 */
public class FHRChartLineView extends FHRBaseChartView {

    private Paint textPaint;
    private Paint linePaint;
    private ArrayList<FetalRecord> fetalRecords;

    private ArrayList<Integer> allRates;
    private ArrayList<Integer> visibleRates;

    private int average = 0;
    private double rateSum = 0;
    private int validCount = 0;
    private int timeOffset = 0;

    public FHRChartLineView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);

        // The text paint copies linePaint while only anti-aliasing is set, so the colors and sizes
        // set afterwards stay separate.
        textPaint = new Paint(linePaint);
        textPaint.setColor(Color.parseColor("#6d696a"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, dm));

        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        linePaint.setColor(Color.parseColor("#333333"));

    }


    public void addRate(int rate) {

        if(allRates == null) {
            allRates = new ArrayList<>();
            visibleRates = new ArrayList<>();
        }

        allRates.add(rate);

        // Trimming happens once the window already holds 361 samples. At the 362nd call,
        // visibleRates drops to 241 and timeOffset becomes 362/120 - 2 = 1, so the first visible
        // minute label reads 1min.
        if(visibleRates.size() > 360) {
            //将之前的数据移除120个点
            trimVisibleRates();
            //获取当前正在采集哪个分钟的数据
            timeOffset = getCurrentTime() - 2;
        }

        visibleRates.add(rate);

        // A rate of 0 counts as no signal: it is kept in both lists but excluded from the average.
        if(rate != 0) {
            rateSum += rate;
            validCount ++;
        }

        invalidate();
    }

    private void trimVisibleRates() {
        int total = 120;
        int trimSize = 0;
        // With trimSize at 0 the offset is 120, so exactly the 120 oldest samples are removed. The
        // caller guarantees more than 360 are present.
        int offset = total - trimSize;
        for(int i = 0; i < 0 + offset; i ++) {
            visibleRates.remove(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFetalRecords(ArrayList<FetalRecord> fetalRecords) {
        this.fetalRecords = fetalRecords;
        invalidate();
    }

    public int getAverage() {
        // The average covers only nonzero samples and is truncated to int.
        average = (int) (rateSum / validCount);
        return  average;
    }

    private int getCurrentTime() {
        // This gives the number of complete 120-sample blocks, each shown as one minute on the
        // chart.
        return allRates.size() / 120;
    }

    public String getData() {
        return new Gson().toJson(allRates);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMinuteLabels(canvas);
        drawRateCurve(canvas);
    }

    public boolean getDataList(){
        if (allRates != null && allRates.size() > 60) {
            return true;
        }
        return false;
    }

    public boolean hasFullWindow() {
        return allRates != null && allRates.size() >= 120;
    }

    public boolean hasMinutes(int minutes) {
        return allRates != null && allRates.size() >= (120 * minutes);
    }

    /**
     * This is true only at exactly 120 samples whose nonzero sum is 0.
     */
    public boolean isAllZero() {
        return allRates != null && allRates.size() == 120 && rateSum == 0;
    }

    /**
     * 画出分钟坐标
     */
    private void drawMinuteLabels(Canvas canvas) {
        for (int index = 0; index < getVerticalLineNumber(); index++) {
            // Labels go on columns 1, 4, 7 and 10, reading index/3 + timeOffset, which is 0 to 3
            // min at the start.
            if (index % 3 != 1 || index == 0) {
                continue;
            }
            // 分钟标识
            String minuteText = index / 3 + timeOffset + "min";
            // 获取标识宽高
            Rect rect = new Rect();
            textPaint.getTextBounds(minuteText, 0, minuteText.length(), rect);
            float x = leftPadding + columnWidth * index - rect.width() / 2;
            int y = rowHeight * 21 + topPadding;
            canvas.drawText(minuteText, x, rect.height() + y + 2, textPaint);
        }
    }

    /**
     * 画出胎心率曲线
     */
    public void drawRateCurve(Canvas canvas) {
        if (visibleRates != null) {
            int prevRate = 0;
            float prevX = 0;
            float prevY = 0;
            for (int count = 0; count < visibleRates.size(); count++) {
                int currentRate = visibleRates.get(count);

                float currentX = getXForIndex(count);
                float currentY = getYForRate(currentRate);

                // A segment is skipped when either end is 0 or the rates differ by more than 30,
                // so 140 to 175 leaves a gap. x comes from the window index, so the curve shifts
                // left after each trim.
                if (count >= 1 && prevRate != 0 && currentRate != 0) {
                    if (Math.abs(prevRate - currentRate) > 30) {
                        // 过滤噪声数据
                    } else {
                        canvas.drawLine(prevX, prevY, currentX, currentY, linePaint);
                    }
                }

                prevRate = currentRate;
                prevX = currentX;
                prevY = currentY;
            }

            if(fetalRecords != null) {
                //画出胎动记录
                for(int i = 0; i < fetalRecords.size(); i ++) {
                    float x = getXForRecord(fetalRecords.get(i));
                    float y = topPadding + rowHeight * 20;
                    canvas.drawRect(x - 3,
                            y,
                            x + 3,
                            y + 12,
                            linePaint);
                }
            }


        }
    }

    private float getXForRecord(FetalRecord record) {
        int[] times = record.getTimes();
        // times[0] minus timeOffset picks the minute column, and times[1] adds columnWidth/20 per
        // unit. For {2, 30} with timeOffset 1, x is leftPadding + 4 * columnWidth + 1.5 *
        // columnWidth.
        float x1 = leftPadding + columnWidth + columnWidth * (times[0] - timeOffset) * 3;
        float x2 = (getPerX() * 2) * times[1];
        return x1 + x2;
    }

    @Override
    int getYForRate(int rate) {
        //100分为10格
        return (int) (rowHeight * (24 - rate * 1.0f / 10) + topPadding);
    }
}
