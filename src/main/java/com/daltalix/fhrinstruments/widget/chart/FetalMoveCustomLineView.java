/*
 * Draws daily fetal movement counts as a scrollable chart, one column per record in dataList, with
 * a dot at each fetal_move_times value joined by segments. The x layout matches the heart rate day
 * chart: record i sits on vertical line i + 1, and line i is labeled with the last two characters
 * of record i - 1's add_time. The y scale differs: each row is one movement, with a label every
 * four rows. The class shares the inherited paint, margins, cellWidth and remainder of
 * BaseFetalMoveLineView, and getViewWidth must run first to set the cell width and inset.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.daltalix.fhrinstruments.bean.response.HateRateDayInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.BaseFetalMoveLineView;

import java.util.ArrayList;
import java.util.List;

public class FetalMoveCustomLineView extends BaseFetalMoveLineView {

    private ArrayList<HateRateDayInfo> dataList;

    public FetalMoveCustomLineView(Context context){
        super(context);
    }

    /**
     * The items are copied, so the caller's list can change afterwards without affecting the
     * chart. requestLayout is needed because the record count decides the width.
     */
    public void setData(ArrayList<HateRateDayInfo> dataList) {
        if (this.dataList == null) {
            this.dataList = new ArrayList<HateRateDayInfo>();
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        requestLayout();
        invalidate();
    }

    @Override
    void drawGridLines(Canvas canvas) {
        // Float division keeps the fractional row height, so the grid fills the plot height
        // exactly.
        cellHeight = (getHeight() - (topMargin + bottomMargin)) * 1.0f / verticalCount;

        for(int i = 0; i < getVerticalLineNumber(); i++) {
            if(i >= 1) {
                //竖线
                getText();
                String text;
                //显示add_time的末两位
                int text_h = i - 1;

                if(dataList == null || dataList.size() == 0) {
                    text = "";
                }else {
                    if(text_h < dataList.size()) {
                        String add_time = dataList.get(text_h).add_time;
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

        // Only every second row gets a line, counting down from verticalCount. Rows divisible by 4
        // are heavy, and other even rows are light. If verticalCount were odd, neither setter
        // would run and the previous paint would be reused.
        for (int i = verticalCount; i >= 0; i -= 2) {
            //横线
            if(i % 4 == 0) {
                getHeightLine();
            }else if(i % 2 == 0) {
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

        cellHeight = (getHeight() - (topMargin + bottomMargin)) * 1.0f / verticalCount;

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
        for (int i = verticalCount; i >= 0; i -= 2) {
            //横线
            if (i % 4 == 0) {

                getHeightLine();
                //画出圆点
                canvas.drawCircle(
                        remainder / 2 + cellWidth,
                        topMargin + i * cellHeight,
                        3, paint);
                //画出次数坐标
                getText();
                String text = "";
                // Row i maps to 24 - i movements, matching getYForMoves, and the unit suffix is
                // added only at row 0.
                int text_s = 24 - i;
                text += text_s;
                Rect rect = new Rect();
                paint.getTextBounds(text, 0, text.length(), rect);

                if (i == 0) {
                    text = text + "\t 次";
                }
                // The number's width was measured before the suffix was added, so only the number
                // is right-aligned 15 px left of cellWidth.
                canvas.drawText(text, cellWidth - rect.width() - 15, topMargin + i * cellHeight + rect.height() / 2, paint);
            }
        }
    }

    @Override
    public void drawData(Canvas canvas) {

        paint.setStrokeWidth(DensityUtil.dipToPx(getContext(), 1.0F));
        paint.setColor(Color.parseColor("#333333"));
        paint.setAntiAlias(true);

        if(dataList == null) {
            return;
        }
        for(int i = 0; i < dataList.size(); i++) {
            float startX = getXForIndex(i);
            float startY = getYForMoves(dataList.get(i).fetal_move_times);
            canvas.drawCircle(startX, startY, 7, paint);
            // Consecutive records are joined in list order, and the last record gets only its dot.
            if(i < dataList.size() - 1) {
                float stopX = getXForIndex(i + 1);
                float stopY = getYForMoves(dataList.get(i + 1).fetal_move_times);
                canvas.drawLine(startX, startY, stopX, stopY, paint);
            }
        }

    }

    float getYForMoves(int moves) {
        // One row per movement: 10 movements gives row 14, so y = 14 * cellHeight + topMargin.
        return  cellHeight * (24 - moves) + topMargin;
    }

    public float getPerX() {
        //每格宽度 / 60分
        return  (cellWidth * 1.0f / 60);
    }

    float getXForIndex(int i) {
        return  cellWidth * i + remainder / 2.0f + cellWidth;
    }

    @Override
    public int getVerticalLineNumber() {
        return dataList != null && dataList.size() >= horizontalCount ? dataList.size() + 2 : horizontalCount;
    }

    public int getViewWidth() {
        // The leftover pixels of the screen width are halved into the left inset that every x
        // position adds.
        remainder = getScreenWidth() % horizontalCount;
        cellWidth = (getScreenWidth() - remainder)  / horizontalCount;
        return cellWidth * getVerticalLineNumber();
    }

    @Override
    public List<?> getList() {
        return dataList;
    }
}
