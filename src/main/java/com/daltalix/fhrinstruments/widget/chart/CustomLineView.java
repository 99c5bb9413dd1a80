/*
 * Draws daily average fetal heart rates as a scrollable chart, one column per record in rateInfos,
 * with a dot at each average_day_rate joined by segments, over a grid with a shaded band and a
 * rate scale. The drawing methods override BaseLineView hooks and share its inherited paint, cell
 * sizes, remainder and margins. Each drawing step first calls getArea, getText, getHeightLine or
 * getLightLine to set up that shared paint. getViewWidth must run before drawing, because it sets
 * remainder and cellWidth, which every x position uses.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.daltalix.fhrinstruments.bean.response.HateRateDayInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomLineView extends BaseLineView {

    private List<HateRateDayInfo> rateInfos;

    public CustomLineView(Context context){
        super(context);
    }

    /**
     * Copies the items into its own list, so later changes to the caller's list don't reach the
     * chart, and a null argument makes addAll throw. requestLayout is needed because the record
     * count changes getVerticalLineNumber and so the width that getViewWidth reports.
     */
    public void setData(ArrayList<HateRateDayInfo> rateInfos) {
        if (this.rateInfos == null) {
            this.rateInfos = new ArrayList<HateRateDayInfo>();
        }
        this.rateInfos.clear();
        this.rateInfos.addAll(rateInfos);
        requestLayout();
        invalidate();
    }

    @Override
    void drawGridLines(Canvas canvas) {
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;

        //给120-160区域上色
        getArea();
        // Rows 8 and 12 are rates 160 and 120 under getYForRate (24 - 160/10 = 8, 24 - 120/10 =
        // 12), so this rectangle shades that range.
        canvas.drawRect(new Rect(remainder / 2, (int) (topMargin + cellHeight * 8),
                cellWidth * getVerticalLineNumber(), (int) (12 * cellHeight) + topMargin), paint);


        for(int i = 0; i < getVerticalLineNumber(); i++) {
            if(i >= 1) {
                //竖线
                getText();
                String text;
                //显示add_time的末两位
                int text_h = i - 1;

                if(rateInfos == null || rateInfos.size() == 0) {
                    text = "";
                }else {
                    if(text_h < rateInfos.size()) {
                        String add_time = rateInfos.get(text_h).add_time;
                        // Every add_time must be at least two characters long, or substring
                        // throws.
                        text = add_time.substring(add_time.length() - 2, add_time.length());
                    }else {
                        text = "";
                    }
                }
                //画出时间坐标
                Rect rect = new Rect();
                paint.getTextBounds(text, 0, text.length(), rect);
                canvas.drawText(text,  remainder / 2 + cellWidth * i - (rect.width() / 2), getHeight() - 15, paint);

                getHeightLine();

            }else {
                getLightLine();
            }
            canvas.drawLine(
                    remainder / 2 + cellWidth * i, //startX
                    topMargin, //startY
                    remainder / 2 + cellWidth * i, //stopX
                    topMargin + verticalCount * cellHeight, // stopY
                    paint);

        }

        for (int i = 0; i <= verticalCount; i++) {
            //横线
            if(i % 3 == 0) {
                getHeightLine();
            }else {
                getLightLine();
            }
            canvas.drawLine(
                    remainder / 2, //startX
                    topMargin + i * cellHeight, //startY
                    getScreenWidth() + getWaveWidth() - remainder, //stopX
                    topMargin + i * cellHeight, // stopY
                    paint);
        }

    }

    @Override
    void drawAxes(Canvas canvas) {

        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;

        for (int i = 0; i < getVerticalLineNumber(); i++) {
            if(i == 1) {
                //竖线
                getHeightLine();

                canvas.drawLine(
                        remainder / 2 + cellWidth * i, //startX
                        topMargin, //startY
                        remainder / 2 + cellWidth * i, //stopX
                        getHeight() - bottomMargin, // stopY
                        paint);
            }else if(i == 6) {
                break;
            }

        }
        for (int i = 0; i <= verticalCount; i++) {
            //横线
            if (i % 3 == 0) {

                getHeightLine();
                //画出圆点
                canvas.drawCircle(
                        remainder / 2 + cellWidth,
                        topMargin + i * cellHeight,
                        3, paint);
                //画出胎心率坐标
                getText();
                String text = "";
                // Integer division maps row i to rate (8 - i/3) * 30: row 0 gives 240, row 3 gives
                // 210 and row 21 gives 30, the same scale as getYForRate.
                int text_s = 8 - i / 3;
                text_s *= 30;
                text += text_s;
                Rect rect = new Rect();
                // The width is measured before the unit suffix is added, so only the number is
                // right-aligned 15 px left of cellWidth, and the suffix on the top row runs
                // further right.
                paint.getTextBounds(text, 0, text.length(), rect);

                if (i == 0) {
                    text = text + "\tFHR/bpm";
                }
                canvas.drawText(text, cellWidth - rect.width() - 15, topMargin + i * cellHeight + rect.height() / 2, paint);
            }
        }
    }

    @Override
    public void drawData(Canvas canvas) {

        paint.setStrokeWidth(DensityUtil.dipToPx(getContext(), 1.0F));
        paint.setColor(Color.parseColor("#333333"));
        paint.setAntiAlias(true);

        if(rateInfos == null) {
            return;
        }
        // The last record gets only a dot, because a segment is drawn only to a following record.
        for(int i = 0; i < rateInfos.size(); i++) {
            float startX = getXForIndex(i);
            float startY = getYForRate(rateInfos.get(i).average_day_rate);
            canvas.drawCircle(startX, startY, 7, paint);

            if(i < rateInfos.size() - 1) {
                float stopX = getXForIndex(i + 1);
                float stopY = getYForRate(rateInfos.get(i + 1).average_day_rate);
                canvas.drawLine(startX, startY, stopX, stopY, paint);
            }
        }

    }

    public float getPerX() {
        //每格宽度 / 60分
        return  (cellWidth * 1.0f / 60);
    }

    float getXForIndex(int i) {
        // Record i sits on vertical line i + 1, so record 0 lies on the y axis at remainder/2 +
        // cellWidth.
        return  remainder / 2.0f + cellWidth * i + cellWidth;
    }

    /**
     * 150 bpm gives row 24 - 15 = 9, so y = 9 * cellHeight + topMargin, and higher rates are drawn
     * higher.
     */
    float getYForRate(int rate) {
        //100分为10格
        return cellHeight * (24 - rate * 1.0f / 10) + topMargin;
    }

    @Override
    public int getVerticalLineNumber() {
        return rateInfos != null && rateInfos.size() >= horizontalCount ? rateInfos.size() + 2 : horizontalCount;
    }

    public int getViewWidth() {
        // The leftover pixels, for example 1080 % 7 = 2, are halved into the left inset
        // remainder/2 that every x position adds.
        remainder = getScreenWidth() % horizontalCount;
        cellWidth = (getScreenWidth() - remainder)  / horizontalCount;
        return cellWidth * getVerticalLineNumber();
    }

    @Override
    public List<?> getList() {
        return rateInfos;
    }
}
