package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.daltalix.fhrinstruments.bean.response.HateRateWeekInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class WeekLineView extends BaseLineView {
    private ArrayList<HateRateWeekInfo> weekInfos;
    /**
     * drawGridLines reads this field to choose day labels. Only setOneWeek assigns it; the
     * two-argument constructor passes its flag to the base class instead.
     */
    private boolean oneWeek;

    public WeekLineView(Context context) {
        super(context);
    }

    public WeekLineView(Context context,boolean oneWeek) {
        super(context,oneWeek);
    }

    public void setOneWeek(boolean oneWeek) {
        this.oneWeek = oneWeek;
    }

    /**
     * Replaces the contents rather than appending to them; a null argument makes addAll throw
     * NullPointerException.
     */
    public void setWeekData(ArrayList<HateRateWeekInfo> weekInfos) {
        if (this.weekInfos == null) {
            this.weekInfos = new ArrayList<>();
        }
        this.weekInfos.clear();
        this.weekInfos.addAll(weekInfos);
        Logger.debug("---->requestLayout");
        // The line count, and so getViewWidth, changes with the list size, so a relayout is needed
        // as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    void drawGridLines(Canvas canvas) {
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / this.verticalCount;
        getArea();
        // Rows 8 to 12 form the shaded band. On the axis scale of 10 bpm per row from 240 at row
        // 0, that covers 160 down to 120.
        Rect rect = new Rect(remainder/2, (int) (cellHeight * 8 + topMargin), getVerticalLineNumber() * cellWidth, (int) (cellHeight * 12) + topMargin);
        canvas.drawRect(rect, paint);

        for (int i = 0; i < getVerticalLineNumber(); i++) {
            String text = "";
            if (i >= 1) {
                getText();
                // Lines from 1 onward get a label: day n in one-week mode; otherwise the week text
                // of entry i − 1 (blank past the list end), or week n when no data has been set.
                if (oneWeek) { //按天
                    text = "第" + i + "天";
                } else { //周
                    if (weekInfos != null) {
                        if ((i - 1) < weekInfos.size()) {
                            text = weekInfos.get(i - 1).week;
                        } else {
                            text = "";
                        }
                    } else {
                        if (i < getVerticalLineNumber()) {
                            text = "第" + i + "周";
                        } else {
                            text = "";
                        }
                    }
                }
                Rect rect1 = new Rect();
                paint.getTextBounds(text, 0, text.length(), rect1);
                // Centred under its line, 15 px above the bottom edge.
                canvas.drawText(text, remainder/2+cellWidth * i - rect1.width() / 2, getHeight() - 15, paint);
                text=null;
                getHeightLine();
            } else {
                getLightLine();
            }
            canvas.drawLine(remainder/2+cellWidth * i, topMargin, remainder/2+cellWidth * i, verticalCount * cellHeight + topMargin, paint);
        }
        // Rows run from 0 to verticalCount inclusive, one more line than there are cells. Every
        // third row uses getHeightLine, matching the labelled rows in drawAxes.
        for (int i = 0; i <= verticalCount; i++) {
            if (i%3==0){
                getHeightLine();
            }else {
                getLightLine();
            }
            canvas.drawLine(remainder/2, topMargin + i * cellHeight, getScreenWidth()+getWaveWidth()-remainder, topMargin + i * cellHeight, paint);
        }
    }

    @Override
    void drawAxes(Canvas canvas) {
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;
        // Only column 1 is drawn, as the y axis from the top margin down to the bottom margin.
        for (int i = 0; i < getVerticalLineNumber(); i++) {
            if (i == 1) {
                getHeightLine();
                canvas.drawLine(remainder/2+cellWidth * i, topMargin, remainder/2+cellWidth * i
                        , getHeight() - bottomMargin, paint);
            }
        }
        for (int i = 0; i <= verticalCount; i++) {
            if (i % 3 == 0) {
                getHeightLine();
                canvas.drawCircle(remainder/2+cellWidth * 1, topMargin + i * cellHeight, 3, paint);
                getText();
                // Row i, a multiple of 3, is labelled 240 − 10i: row 0 gives 240, row 3 gives 210
                // and row 12 gives 120.
                String text = (8 - i / 3) * 30 + "";
                Rect rect = new Rect();
                paint.getTextBounds(text, 0, text.length(), rect);
                // The unit is appended after measuring, so the right-alignment 15 px left of
                // column 1 uses the width of the number alone.
                text=i==0?text+"\tFHR/bpm":text;
                canvas.drawText(text, cellWidth * 1 - rect.width() - 15, topMargin + i * cellHeight + rect.height() / 2, paint);
            }
        }
    }

    @Override
    public void drawData(Canvas canvas) {
        paint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1.0F));
        paint.setColor(Color.parseColor("#333333"));
        paint.setAntiAlias(true);
        if (weekInfos != null) {
            // Each point is joined to the next, so n entries give n dots and n − 1 segments.
            for (int i = 0; i < weekInfos.size(); i++) {
                float pointX = getPointX(i);
                float pointY = getPointY(weekInfos.get(i).average_week_rate);          //绘制点
                canvas.drawCircle(pointX, pointY, 7, paint);
                if (i < weekInfos.size() - 1) {
                    float x = getPointX(i + 1);
                    float y =getPointY( weekInfos.get(i + 1).average_week_rate);
                    canvas.drawLine(pointX, pointY, x, y, paint);
                }
            }
        }
    }

    public float getPerX() {
        // Splits a cell into 60 steps; a 120 px cell gives 2.
        return 1f * cellWidth / 60f;
    }

    float getPointX(int i) {
        // Column i + 1 plus half the remainder, which is the same x as the grid line carrying
        // entry i's label.
        return i * cellWidth + remainder /2f+cellWidth;
    }

    float getPointY(int rate) {
        // Ten bpm per row, counted up from the bottom grid line: a rate of 140 maps to row
        // verticalCount − 14.
        return (verticalCount - (rate * 1.0f / 10f)) * cellHeight + topMargin;
    }

    @Override
    public int getVerticalLineNumber() {
        // Returns at least horizontalCount lines; with horizontalCount or more entries, it returns
        // one per entry plus two. With horizontalCount 7, 10 entries give 12 and 5 entries give 7.
        return weekInfos != null && weekInfos.size() >= horizontalCount ? weekInfos.size() + 2 : horizontalCount;
    }

    public int getViewWidth() {
        // Splits the screen into horizontalCount equal cells and keeps the leftover pixels in
        // remainder, half of which offsets every x. For example, 1080 px and 7 cells give
        // remainder 2 and cellWidth 154. The draw methods read these shared fields.
        remainder=getScreenWidth()%horizontalCount;
        cellWidth=(getScreenWidth()-remainder)/horizontalCount;
        return getVerticalLineNumber() * cellWidth;
    }

    @Override
    public List<?> getList() {
        // Returns the internal list itself, which is null until setWeekData is first called.
        return weekInfos;
    }


}
