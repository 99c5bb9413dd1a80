/*
 * Draws one day of fetal-movement counts as a line chart, with one column per hour and a count
 * scale on the left. setDayInfos copies the records and invalidates. On redraw, the grid, axes and
 * data steps each recompute cellHeight from the view height and draw with the one shared paint, so
 * every step sets the paint style before it draws. getViewWidth sets cellWidth and remainder,
 * which every x position uses. A record's hour and minute, parsed from add_time, give its x; its
 * count gives its y; points are joined in list order.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.daltalix.fhrinstruments.bean.response.HateRateDayInfo;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.BaseFetalMoveLineView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 胎动曲线
 */
public class FetalMoveDayLineView extends BaseFetalMoveLineView {

    private ArrayList<HateRateDayInfo> dayInfos;

    public FetalMoveDayLineView(Context context){
        super(context);
    }

    public FetalMoveDayLineView(Context mContext, boolean isScrollable) {
        super(mContext,isScrollable);
    }

    /**
     * 设置坐标数据
     * @param disList
     */
    public void setDayInfos(ArrayList<HateRateDayInfo> disList) {
        // The list is created on first use and then refilled, so the view keeps its own list and
        // later changes to the caller's list do not reach it; a null disList throws in addAll.
        if (dayInfos==null)
            dayInfos=new ArrayList<>();
        dayInfos.clear();
        dayInfos.addAll(disList);
        invalidate();//  更新绘图
    }
    /**
     * 绘制网格
     *
     * @param canvas
     */
    @Override
    void drawGridLines(Canvas canvas) {
        // Rows fill the height between the margins: a 600-pixel view with margins 40 and 60 and
        // verticalCount 24 gives cellHeight 500 / 24 ≈ 20.8.
        float topY = topMargin;//顶部距离
        float bottomY = this.getHeight() - bottomMargin;//底部距离
        cellHeight = (bottomY - topY) * 1.0f / verticalCount;
        // Column 0 is the left margin and column i (i ≥ 1) marks hour i − 1, so the 26 columns run
        // from 00:00 at column 1 to 24:00 at column 25.
        for (int i = 0; i < getVerticalLineNumber(); i++) {
            String text = null;
            if (i >= 1) {
                this.getText();
                // Single-digit hours are zero-padded: i = 4 gives "03:00" and i = 12 gives
                // "11:00".
                if (i - 1 < 10){
                    text = "0" + (i - 1) + ":" + "00";
                }else {
                    text = (i - 1) + ":" + "00";
                }
                Rect idTextBound = new Rect();
                paint.getTextBounds(text, 0, text.length(), idTextBound);
                // Each label is centred under its grid line, with its baseline 15 pixels above the
                // view's bottom.
                canvas.drawText(text, cellWidth * i + remainder/2 - idTextBound.width() / 2,
                        getHeight() - 15, paint);
                // The dark style is set after the label so the hour line drawn below it is dark;
                // column 0 gets the light style instead.
                this.getHeightLine();
            } else {
                this.getLightLine();
            }
            float startX = cellWidth * i+remainder/2;
            float startY = topY;
            float stopX = cellWidth * i+remainder/2;
            float stopY = topMargin + cellHeight * verticalCount;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }

        // Horizontal lines go every second row from the bottom up, dark on multiples of 4 and
        // light otherwise, so the dark ones meet the labelled counts.
        for (int i = verticalCount;i>= 0;i-=2){
            if (i % 4 == 0) {
                this.getHeightLine();
            } else if (i % 2 == 0) {
                this.getLightLine();
            }
            float startX = remainder/2;
            float startY = topMargin + cellHeight * i;

            // The lines run past one screen width by the wave width, so they cover the extra chart
            // width as well.
            float stopX = getScreenWidth()+getWaveWidth() - remainder;
            float stopY = topMargin + cellHeight * i;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }

    }

    /**
     * 绘制坐标轴线
     *
     * @param canvas
     */
    @Override
    void drawAxes(Canvas canvas) {
        float topY = topMargin;//顶部距离
        float bottomY = this.getHeight() - bottomMargin;//底部距离
        cellHeight = (bottomY - topY) * 1.0f / verticalCount;
        // The loop breaks at column 1, so it only draws the y axis on the 00:00 column.
        for (int i = 0; i < getVerticalLineNumber(); i++) {
            if (i == 1) {
                this.getHeightLine();
                //绘制纵坐标轴
                canvas.drawLine(cellWidth * i+remainder/2, topMargin, cellWidth * i+remainder/2, this.getHeight() - bottomMargin, paint);
                break;
            }
            if (i == 6) {
                break;
            }
        }



        // Row i shows the count 24 − i, the mapping getYPosition uses: row 4 reads 20, and a
        // record with 20 movements is drawn on it.
        for (int i = verticalCount;i>= 0;i-=2){
            if (i % 4 == 0) {
                // 绘制临界点
                this.getHeightLine();
                canvas.drawCircle(cellWidth + remainder/2, topMargin + cellHeight * i, 3, paint);

                //绘制纵坐标文本
                this.getText();
                String text = (24-i) + "";
                Rect idTextBound = new Rect();
                // The bounds are measured before the unit suffix is added to the top label, so the
                // numbers right-align on their digits, ending 15 pixels left of x = cellWidth.
                paint.getTextBounds(text, 0, text.length(), idTextBound);
                if (i == 0){
                    text = text + "\t 次";
                }
                canvas.drawText(text, cellWidth - idTextBound.width() - 15, topMargin + cellHeight * i + idTextBound.height() / 2, paint);
            }
        }
    }

    /**
     * 绘制数据
     *
     * @param canvas
     */
    @Override
    public void drawData(Canvas canvas) {
        paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
        paint.setColor(Color.parseColor("#333333"));
        paint.setAntiAlias(true);
        if (dayInfos != null) {
            for (int i = 0; i < dayInfos.size(); i++) {
                // add_time must follow yyyy-MM-dd HH:mm:ss; only hour and minute are used, so the
                // date does not affect the position.
                Calendar calendar = DateUtil.parseCalendar(dayInfos.get(i).add_time, "yyyy-MM-dd HH:mm:ss");
                float startX = getTimeX(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                float startY = getYPosition(dayInfos.get(i).fetal_move_times);
                // Each record gets a dot of radius 7, and every record but the last gets a segment
                // to the next one, so points join in list order, not in time order.
                canvas.drawCircle(startX,startY,7,paint);
                if (i < dayInfos.size() - 1) {
                    Calendar calendar1 = DateUtil.parseCalendar(dayInfos.get(i + 1).add_time, "yyyy-MM-dd HH:mm:ss");
                    float stopX = getTimeX(calendar1.get(Calendar.HOUR_OF_DAY), calendar1.get(Calendar.MINUTE));
                    float stopY = getYPosition(dayInfos.get(i + 1).fetal_move_times);
                    canvas.drawLine(startX, startY, stopX, stopY, paint);
                }
            }

        }
    }


    /**
     * Column 1 is 00:00, so each hour adds one cellWidth and each minute a sixtieth of one: with
     * cellWidth 40 and remainder 0, 13:30 gives 520 + 20 + 0 + 40 = 580, halfway between the 13:00
     * line at 560 and the 14:00 line at 600.
     */
    public float getTimeX(int hour,int minute){
        return hour*cellWidth+getPerX()*minute + remainder / 2.0f + cellWidth;
    }

    /**
     * A count v lands 24 − v rows below the top margin, so counts above 24 plot above the margin.
     */
    float getYPosition(int value) {
        int gap = 24 - value;

        return topMargin + cellHeight * (gap);
    }

    public float getPerX(){
        return  cellWidth * 1.0f / 60;
    }

    @Override
    public int getVerticalLineNumber() {
        return 26;
    }

    @Override
    public List<?> getList() {
        return dayInfos;
    }

    /**
     * Splits the screen into horizontalCount whole-pixel columns and keeps the leftover pixels in
     * remainder, half of which shifts every x; 1080 pixels and 7 columns give remainder 2,
     * cellWidth 154 and a width of 26 × 154 = 4004.
     */
    public int getViewWidth(){
        remainder = getScreenWidth() % horizontalCount;
        cellWidth = (getScreenWidth() - remainder) / horizontalCount;
        return getVerticalLineNumber() * cellWidth;
    }

}
