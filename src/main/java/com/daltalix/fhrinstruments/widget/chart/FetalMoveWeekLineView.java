/*
 * Draws fetal-movement counts per day or per week as a line chart, one column per entry, on the
 * same 0–24 count scale as the day chart. setWeekInfos copies the entries and invalidates, and
 * setOneWeek chooses how the x labels read. The column count grows with the data. Entry k is
 * plotted on column k + 1 and labelled on that column. Grid, axes and data draw with the shared
 * paint, and each sets its style before drawing.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.daltalix.fhrinstruments.bean.response.HateRateWeekInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.BaseFetalMoveLineView;

import java.util.ArrayList;
import java.util.List;

/**
 * 胎动曲线
 */
public class FetalMoveWeekLineView extends BaseFetalMoveLineView {

    private ArrayList<HateRateWeekInfo> weekInfos;
    /**
     * When true, column i is labelled as day i whatever the data holds.
     */
    private boolean oneWeek;//是否是一周的数据

    public FetalMoveWeekLineView(Context context){
        super(context);
    }

    /**
     * The setter does not invalidate, so the new labels show only on the next redraw.
     */
    public void setOneWeek(boolean oneWeek) {
        this.oneWeek = oneWeek;
    }

    /**
     * As in the day chart, the entries are copied into a list owned by the view, and a null
     * disList throws in addAll.
     */
    public void setWeekInfos(ArrayList<HateRateWeekInfo> disList) {
        if (weekInfos==null)
            weekInfos=new ArrayList<>();
        weekInfos.clear();
        weekInfos.addAll(disList);
        invalidate();//  更新绘图
    }
    /**
     * 绘制网格
     *
     * @param canvas
     */
    @Override
    void drawGridLines(Canvas canvas) {
        float topY = topMargin;//顶部距离
        float bottomY = this.getHeight() - bottomMargin;//底部距离
        cellHeight = (bottomY - topY) * 1.0f / verticalCount;
        for (int i = 0; i < getVerticalLineNumber(); i++) {
            String text = null;
            // Column 0 is the left margin: it gets only a line, with no label and no style call of
            // its own.
            if (i >= 1) {
                this.getText();
                if (oneWeek){
                    text = "第"+i + "天";
                }else {
                    // Without oneWeek, the label is the week field of entry i − 1, blank once the
                    // entries run out, or a week-number label when no data has been set.
                    if (weekInfos!=null){
                        if(i-1 < weekInfos.size()){
                            text = weekInfos.get(i-1).week;
                        } else {
                            text = "";
                        }
                    }else {
                        if (i<getVerticalLineNumber())
                            text = "第"+i + "周";
                    }
                }
                Rect idTextBound = new Rect();
                // Each entry's week field must be non-null, since its length is read here.
                paint.getTextBounds(text, 0, text.length(), idTextBound);
                canvas.drawText(text, cellWidth * i + remainder/2 - idTextBound.width() / 2,
                        getHeight() - 15, paint);
                this.getHeightLine();
            }
            float startX = cellWidth * i+remainder/2;
            float startY = topY;
            float stopX = cellWidth * i+remainder/2;
            float stopY = topMargin + cellHeight * verticalCount;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }

        // Same row scheme as the day chart: every second row from the bottom up, dark on multiples
        // of 4 and light otherwise.
        for (int i = verticalCount;i>= 0;i-=2){
            if (i % 4 == 0) {
                this.getHeightLine();
            } else if (i % 2 == 0) {
                this.getLightLine();
            }
            float startX = remainder/2;
            float startY = topMargin + cellHeight * i;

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
        // The loop visits every column but only column 1 draws, which places the y axis at the
        // first entry.
        for (int i = 0; i < getVerticalLineNumber(); i++) {
            if (i == 1) {
                this.getHeightLine();
                //绘制纵坐标轴
                canvas.drawLine(cellWidth * i+remainder/2, topMargin, cellWidth * i+remainder/2, this.getHeight() - bottomMargin, paint);
            }
        }



        for (int i = verticalCount;i>= 0;i-=2){
            if (i % 4 == 0) {
                // 绘制临界点
                this.getHeightLine();
                canvas.drawCircle(cellWidth + remainder/2, topMargin + cellHeight * i, 3, paint);

                //绘制纵坐标文本
                this.getText();
                // Row i is labelled 24 − i, matching getYPosition; the top label gets its unit
                // suffix after its width is measured.
                String text = (24-i) + "";
                Rect idTextBound = new Rect();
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
        if (weekInfos != null) {
            // Entries are spaced one column apart by index, not by any date, and each dot of
            // radius 7 is joined to the next entry.
            for (int i = 0; i < weekInfos.size(); i++) {
                float startX = getXPosition(i);
                float startY = getYPosition(weekInfos.get(i).fetal_move_times);
                canvas.drawCircle(startX,startY,7,paint);
                if (i < weekInfos.size() - 1) {
                    float stopX = getXPosition(i+1);
                    float stopY = getYPosition(weekInfos.get(i + 1).fetal_move_times);
                    canvas.drawLine(startX, startY, stopX, stopY, paint);
                }
            }

        }
    }

    /**
     * Same count mapping as the day chart: 20 movements sit 4 rows below the top margin.
     */
    float getYPosition(int value) {
        int gap = 24 - value;

        return topMargin + cellHeight * (gap);
    }

    /**
     * Entry 0 sits on column 1, the y axis: with cellWidth 90 and remainder 0, entry 3 is at 90 ×
     * 3 + 90 = 360, which is column 4.
     */
    float getXPosition(int index){
        return cellWidth * index + remainder / 2.0f + cellWidth;
    }

    public float getPerX(){
        return  cellWidth * 1.0f / 60;
    }

    /**
     * There are at least horizontalCount columns. Once the entries reach that count, there is one
     * column per entry plus two: margin column 0 and a spare column after the last entry. For
     * example, horizontalCount 7 and 10 entries give 12 columns.
     */
    @Override
    public int getVerticalLineNumber() {
        if (weekInfos!=null && weekInfos.size()>=horizontalCount){
            return weekInfos.size()+2;
        }
        return horizontalCount;
    }

    /**
     * Uses the full display width in pixels, without taking away padding.
     */
    @Override
    public int getScreenWidth(){
        return getContext().getResources().getDisplayMetrics().widthPixels ;
    }

    public float getSetW(){
        return  cellWidth * 1.0f / 60;
    }
    @Override
    public List<?> getList() {
        return weekInfos;
    }

}
