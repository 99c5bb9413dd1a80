/*
 * Plots blood-pressure records as two series, high and low pressure, on a grid drawn with the
 * paint and cell sizes it inherits from BaseLineView. The vertical scale has 24 rows of 10 mmHg
 * each, labelled every third row from 30 up to 240, with a top row "240+". The horizontal axis
 * depends on chartType: hours of a day for 0, days from startTime for 1 and days of the month
 * otherwise, and the labels in getXLabel use the same column formulas as the point positions.
 * drawAxes, drawGridLines and drawData override the base view's drawing steps, and the setters
 * store their data and request a redraw.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.BloodPressureInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.Calendar;
import java.util.List;

public class BloodpressureChart2View extends BaseLineView {

    private List<BloodPressureInfo> pressureRecords;
    private int chartType;
    private Calendar startTime;

    public BloodpressureChart2View(Context context) {
        super(context);
        initChart();
    }

    public BloodpressureChart2View(Context context, int chartType) {
        this(context);
        this.chartType = chartType;
    }

    public BloodpressureChart2View(Context context, boolean showUI) {
        super(context, showUI);
        initChart();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int waveWidth = Math.round(getWaveWidth());
        int waveHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Width is getWaveWidth() rounded plus one screen width; height is taken from the spec as
        // given.
        setMeasuredDimension(waveWidth + getScreenWidth(), waveHeight);
    }

    public void setPressureList(List<BloodPressureInfo> pressureRecords) {
        this.pressureRecords = pressureRecords;
        invalidate();
    }

    @Override
    public int getVerticalLineNumber() {
        // Number of vertical grid columns: 48 for type 0 (hours), 16 for type 1 (days from
        // startTime), 60 for any other type.
        if (chartType == 0) {
            return 48;
        } else if (chartType == 1) {
            return 16;
        }
        return 60;
    }

    private void initChart() {
        // 24 rows of 10 mmHg, matching the 270-minus-30-per-three-rows labels in drawAxes.
        setVerticalCount(24);
        setHorzontalCount(16);
    }

    @Override
    void drawAxes(Canvas canvas) {
        // Recomputed from the current height so the 24 rows fill the space between topMargin and
        // bottomMargin.
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;
        for (int i = 0; i <= verticalCount; i++) {
            if (i % 3 == 0) {
                float pointX = cellWidth * 1 + (remainder) / 2;
                float pointY = topMargin + i * cellHeight;
                getPoint();
                canvas.drawCircle(pointX, pointY, 5, paint);
                getText();
                // Row 3 reads 240, row 12 reads 150 and row 24 reads 30; row 0 reads "240+", where
                // values above 240 are pinned.
                String str = i == 0 ? "240+" : "" + (270 - i / 3 * 30);
                Rect rect = new Rect();
                paint.getTextBounds(str, 0, str.length(), rect);
                // Right-aligned 5 px left of cellWidth and centred vertically on the row line by
                // half the text height.
                float textX = cellWidth - rect.width() - 5;
                float textY = topMargin + i * cellHeight;
                canvas.drawText(str, textX, textY + (rect.height() / 2), paint);
            }

            // The y-axis line is drawn once, at the same x as the row dots.
            if (i == 0) {
                canvas.drawLine(cellWidth * 1 + (remainder) / 2, topMargin, cellWidth * 1 + (remainder) / 2,
                        topMargin + verticalCount * cellHeight, paint);
            }
        }
    }

    @Override
    void drawGridLines(Canvas canvas) {
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;
        for (int i = 0; i <= verticalCount; i++) {
            if (i % 3 == 0) {
                getHeightLine();
            } else {
                getLightLine();
            }
            // One line per row; every third row, which carries a label, uses the heavier colour.
            canvas.drawLine(remainder / 2, topMargin + i * cellHeight, Math.round(getWidth()) + getWaveWidth() - remainder, topMargin + i * cellHeight, paint);
        }
        //获得x轴竖直方向显示的数量
        int count = this.getVerticalLineNumber();
        String text = "";
        for (int i = 0; i < count; i++) {
            // Column 0 is skipped; even columns get a heavy line, a label from getXLabel 15 px
            // above the bottom and a dot on the baseline, and odd columns get only a light line.
            if (i >= 1) {
                if ((1 & i) == 0) {
                    getHeightLine();
                    drawVerticalLine(text, canvas, i);
                    getText();
                    getText();
                    text = getXLabel(i);
                    Rect rect = new Rect();
                    paint.getTextBounds(text, 0, text.length(), rect);
                    int textWidth = rect.width();
                    // Centred on the column's x by subtracting half the measured text width.
                    canvas.drawText(text, remainder / 2 + cellWidth * i - (textWidth / 2), this.getHeight() - 15, paint);
                    getPoint();
                    float pointX = remainder / 2 + i * cellWidth;
                    float pointY = topMargin + verticalCount * cellHeight;
                    canvas.drawCircle(pointX, pointY, 5, paint);
                } else {
                    getLightLine();
                    drawVerticalLine(text, canvas, i);
                }
            }
        }
    }

    private void drawVerticalLine(String text, Canvas canvas, int i) {
        canvas.drawLine(remainder / 2 + cellWidth * i, topMargin, remainder / 2 + cellWidth * i, topMargin + verticalCount * cellHeight, paint);
    }

    /**
     * Only called with even i. Type 0: columns 6 to 54 read (i-6)/2, starting at 0. Type 1:
     * columns 2 to 20 read startTime plus (i-2)/2 days as "M-D". Type 2: labels start at column 6,
     * which reads "M-1". Types 1 and 2 need startTime to be set.
     */
    private String getXLabel(int i) {
        String text = "";
        switch (chartType) {
            case 0:
                if (i >= 6 && i < 55) {
                    int index = (i - 6) / 2;
                    text += "" + index;
                }
                break;
            case 1:
                if (i >= 2 && i < 21) {
                    int index = (i - 2) / 2;
                    // startTime is moved forward and then back by the same number of days, so the
                    // shared Calendar keeps its original date for the next label and for
                    // daysBetween.
                    startTime.add(Calendar.DAY_OF_MONTH, index);
                    text += "" + (startTime.get(Calendar.MONTH) + 1) + "-" + startTime.get(Calendar.DAY_OF_MONTH);
                    startTime.add(Calendar.DAY_OF_MONTH, index * (-1));
                }
                break;
            case 2:
                if (i >= 6 && i < 69) {
                    int index = (i - 6) / 2 + 1;
                    text += (startTime.get(Calendar.MONTH) + 1) + "-" + index;
                }
                break;
        }
        return text;
    }

    @Override
    void drawData(Canvas canvas) {
        if (pressureRecords != null) {
            // Each record is joined to the next in list order, whatever their x positions; with
            // fewer than two records no segment is drawn.
            for (int i = 0; i < pressureRecords.size() - 1; i++) {
                getSecondLineCharColor();
                canvas.drawLine(getHighPointX(pressureRecords.get(i)), getHighPointY(pressureRecords.get(i)), getHighPointX(pressureRecords.get(i + 1)),
                        getHighPointY(pressureRecords.get(i + 1)), paint);
                getLineCharColor();
                canvas.drawLine(getLowPointX(pressureRecords.get(i)), getLowPointY(pressureRecords.get(i)), getLowPointX(pressureRecords.get(i + 1)),
                        getLowPointY(pressureRecords.get(i + 1)), paint);
            }
            // Dots are drawn after all segments so they sit on top, and FILL makes them solid.
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < pressureRecords.size(); i++) {
                getSecondLineCharColor();
                canvas.drawCircle(getHighPointX(pressureRecords.get(i)), getHighPointY(pressureRecords.get(i)), 6, paint);
                getLineCharColor();
                canvas.drawCircle(getLowPointX(pressureRecords.get(i)), getLowPointY(pressureRecords.get(i)), 6, paint);
            }
        }
    }

    @Override
    public void getHeightLine() {
        this.setLineStyle(1, super.getContext().getResources().getColor(R.color.line_height_color));
    }

    @Override
    public void getLightLine() {
        this.setLineStyle(1, super.getContext().getResources().getColor(R.color.line_light_color));
    }

    public void getPoint() {
        this.setLineStyle(1, this.getPointColor());
    }

    public void getTextColor() {
        this.setLineStyle(1, getResources().getColor(R.color.gray));
    }

    public float getPerHorizotalWidth() {
        int horizontalLine = this.getHorizontal();
        // Cell width divided by 30, as a float.
        return horizontalLine * 1f / 30;
    }

    public float getPerVerticalWidth() {
        // cellHeight truncated to whole pixels.
        int verticalLine = (int) cellHeight;
        return (float) (verticalLine * 1.0);
    }

    /**
     * 高压点的X
     */
    public float getHighPointX(BloodPressureInfo info) {
        if (chartType == 0) {
            // Type 0 places hour h (from "yyyy-MM-dd HH:mm:ss") at column 2h + 6, the column labelled h.
            int hour = DensityUtil.toInt(info.date.substring(11, 13));
            return getHorizontal() * (2 * hour + 6) + remainder * 1f / 2;
        } else if (chartType == 1) {
            // Type 1 puts a record d days after startTime at column 2d + 2, the column labelled
            // startTime plus d days; d = 3 lands at column 8.
            int day = daysBetween(startTime, info.date);
            return getHorizontal() * (2 * day + 2) + remainder * 1f / 2;
        } else {
            // Other types use the day of the month: day 1 lands at column 6 and day 15 at column
            // 34.
            int day = info.getDayOfMouth(info.date);
            return getHorizontal() * (2 * (day - 1) + 6) + remainder * 1f / 2;
        }
    }

    /**
     * 高压点的Y
     */
    public float getHighPointY(BloodPressureInfo info) {
        int hp = info.pressure_height;
        if (hp > 240) {
            return topMargin;
        }
        // Three rows span 30 mmHg, so one mmHg is cellHeight/10; values above 240 sit on the top
        // row and values below 30 are clamped to 30. Example: 120 gives (270 - 120) *
        // cellHeight/10, 15 rows below topMargin, the row labelled 120.
        return (270 - (hp >= 30 ? hp : 30)) * (cellHeight * 3f / 30) + topMargin;
    }

    /**
     * 低压点的X
     */
    public float getLowPointX(BloodPressureInfo info) {
        // Same x rule as getHighPointX, so both series share each record's column.
        if (chartType == 0) {
            int hour = DensityUtil.toInt(info.date.substring(11, 13));
            return getHorizontal() * (2 * hour + 6) + remainder * 1f / 2;
        } else if (chartType == 1) {
            int day = daysBetween(startTime, info.date);
            return getHorizontal() * (2 * day + 2) + remainder * 1f / 2;
        } else {
            int day = info.getDayOfMouth(info.date);
            return getHorizontal() * (2 * (day - 1) + 6) + remainder * 1f / 2;
        }
    }

    /**
     * 低压点的Y
     */
    public float getLowPointY(BloodPressureInfo info) {
        int lp = info.pressure_low;
        if (lp > 240) {
            return topMargin;
        }

        // Same scale and clamping as the high value: above 240 goes to the top row, below 30 is
        // treated as 30.
        return (270 - (lp >= 30 ? lp : 30)) * (cellHeight * 3f / 30) + topMargin;
    }

    public void getLineCharColor() {
        paint.setAntiAlias(true);
        // Data lines are 1 dp wide, converted to pixels, while grid lines use a width of 1 px.
        this.setLineStyle(DensityUtil.dip2px(getContext(), 1.0f), getResources().getColor(R.color.linechar_color));
    }

    public void getSecondLineCharColor() {
        paint.setAntiAlias(true);
        this.setLineStyle(DensityUtil.dip2px(getContext(), 1.0f), getResources().getColor(R.color.alpha_linechar_color));
    }

    public int getHorizontal() {
        return cellWidth;
    }

    @Override
    public List<?> getList() {
        // The list last passed to setPressureList, or null before any call.
        return pressureRecords;
    }

    public int getScroll() {
        // Always 0.
        return 0;
    }

    public void setStartTime(Calendar startTime) {
        // The Calendar is kept by reference, and getXLabel shifts it temporarily while drawing;
        // types 1 and 2 need it set before the first draw.
        this.startTime = startTime;
        invalidate();
    }
}
