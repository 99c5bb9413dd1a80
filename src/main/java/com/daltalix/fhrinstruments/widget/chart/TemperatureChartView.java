/*
 * Draws a scrollable temperature-over-time chart on top of BaseLineView. Rows map degrees from 42
 * downward at two rows per degree, and columns map time at four cells per hour, starting six cells
 * in from the left. addData stores the readings and invalidates the view. The drawing overrides
 * drawAxes, drawGridLines and drawData work from cellHeight, cellWidth, remainder and the margins
 * shared with the base class. getX and getY turn one TemperatureInfo into canvas coordinates, and
 * scrollTo and getScroll use the same column scheme to choose a horizontal scroll offset.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.TemperatureInfo;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.tools.Tools;

import java.util.Calendar;
import java.util.List;

public class TemperatureChartView extends BaseLineView {


    /**
     * The two AttributeSet constructors do not call afterinit, so the row and column counts stay
     * as BaseLineView leaves them.
     */
    public TemperatureChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TemperatureChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Readings to plot, in drawing order, and possibly null; while null, drawData draws nothing
     * and scrollTo does nothing.
     */
    private List<TemperatureInfo> lists;

    public TemperatureChartView(Context context) {
        super(context);
        afterinit();
    }

    public TemperatureChartView(Context context, boolean charLine) {
        super(context, charLine);
        afterinit();
    }

    /**
     * Ignores the width spec: the view is the screen width plus the rounded wave width, so it is
     * wider than the screen and is scrolled sideways, while the height is the size the parent's
     * spec gives.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getScreenWidth() + Math.round(getWaveWidth()),
                MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Keeps the caller's list itself, so changes made to it later show on the next redraw;
     * invalidate schedules that redraw.
     */
    public void addData(List<TemperatureInfo> lists) {
        this.lists = lists;
        invalidate();
    }

    @Override
    public int getVerticalLineNumber() {
        // 24 hours times four quarter-hour columns.
        return 24 * 4;
    }

    private void afterinit() {
        // Fourteen rows at two rows per degree give seven degrees, labelled 42 down to 35 by
        // drawAxes.
        this.setVerticalCount(14);
        this.setHorzontalCount(12);
    }


    @Override
    void drawAxes(Canvas canvas) {
        cellHeight = (getHeight() - (topMargin + bottomMargin))
                / verticalCount;// 如果有负值，则变短，如果负值影响到了填补，没有填满画布，这种情况没有考虑
        for (int i = 0; i <= verticalCount; i++) {
            // Only even rows are whole degrees: 42 - i / 2 for i = 0, 2, ..., 14 gives 42, 41,
            // ..., 35, each with a dot on the axis at column 1.
            if (i % 2 == 0) {
                getPoint();
                canvas.drawCircle(remainder / 2 + cellWidth * 1, topMargin + i * cellHeight, 5, paint);
                getText();
                String text = 42 - i / 2 + "";
                Rect bounds = new Rect();
                paint.getTextBounds(text, 0, text.length(), bounds);
                canvas.drawText(text,
                        cellWidth - bounds.width() - 5, topMargin + i
                                * cellHeight + bounds.height() / 2, paint);
            }
            // The vertical axis is drawn once, from the top grid row to the bottom one, at column
            // 1 where the row dots sit.
            if (i == 0) {
                canvas.drawLine(remainder / 2 + cellWidth
                                * 1, topMargin, remainder / 2 + cellWidth
                                * 1, topMargin + verticalCount * cellHeight,
                        paint);
            }
            // Here i is used as a column index. Column 6 is where getX places 0:00, so this marks
            // the start of the day with a line that overshoots the grid by 15 pixels at both ends
            // and dots just outside it.
            if (i == 6) {
                getGuidelines();
                canvas.drawCircle(remainder / 2 + cellWidth
                                * i, topMargin - 10, 6, paint);
                canvas.drawCircle(remainder / 2 + cellWidth
                                * i, (getHeight() - bottomMargin) + 10, 5, paint);
                canvas.drawLine(remainder / 2 + cellWidth
                                * i, topMargin - 15, remainder / 2 + cellWidth
                                * i, (getHeight() - bottomMargin) + 15,
                        paint);
            }
        }
    }

    @Override
    void drawGridLines(Canvas canvas) {
        cellHeight = (getHeight() - (topMargin + bottomMargin))
                / verticalCount;// 如果有负值，则变短，如果负值影响到了填补，没有填满画布，这种情况没有考虑
        // Rows alternate between dark (even, whole degrees) and light (odd, half degrees). Each
        // line runs from remainder / 2 to the view width plus the wave width minus remainder.
        for (int i = 0; i <= verticalCount; i++) {
            if (i % 2 == 0) {
                getHeightLine();
            } else {
                getLightLine();
            }
            canvas.drawLine(remainder / 2, topMargin + i
                            * cellHeight, Math.round(getWidth()) + getWaveWidth()
                            - remainder, topMargin + i * cellHeight,
                    paint);
        }
        String text = "";
        // Columns 1 to getVerticalLineNumber() + 11 (107 here) get vertical lines, and column 0 is
        // skipped. Odd columns are light quarter-hour lines; even ones are dark half-hour lines
        // with a dot on the bottom row.
        for (int i = 0; i < getVerticalLineNumber() + 12; i++) {

            if (i < 1) {

            } else if ((i & 1) == 1) {
                getLightLine();
                drawVerticalLine(text, canvas, i);
            } else {

                getHeightLine();
                drawVerticalLine(text, canvas, i);
                getText();
                // Time labels start at column 6, and (i - 6) / 2 counts half hours. So i = 6 gives
                // "0:00", i = 8 gives "0:30" and i = 10 gives "1:00", each centred under its line
                // and 15 pixels above the view's bottom edge.
                if (i >= 6) {
                    text = getTimeText((i - 6) / 2);
                    getText();
                    Rect bounds = new Rect();
                    paint.getTextBounds(text, 0, text.length(), bounds);
                    canvas.drawText(text, remainder / 2 + cellWidth
                                    * i - bounds.width() / 2, getHeight() - 15,
                            paint);
                }
                getPoint();
                canvas.drawCircle(remainder / 2 + cellWidth
                        * i, topMargin + verticalCount * cellHeight, 5, paint);
            }

        }
    }

    private void drawVerticalLine(String text, Canvas canvas, int i) {
        canvas.drawLine(remainder / 2 + cellWidth
                        * i, topMargin, remainder / 2 + cellWidth
                        * i, topMargin + verticalCount * cellHeight,
                paint);
    }

    private String getTimeText(int number) {
        String text = "";
        // Turns a half-hour count into h:mm. number / 2 is the hour, an odd count adds 30 minutes,
        // and an even count appends a second zero; for example, 3 gives "1:30" and 4 gives "2:00".
        text = number / 2 + ":" + number % 2 * 30 + (number % 2 == 0 ? "0" : "");
        return text;
    }


    @Override
    void drawData(Canvas canvas) {

        // First joins each consecutive pair of readings with a line, then draws a filled dot of
        // radius 6 on every reading; an empty or single-reading list draws no lines.
        if (lists != null) {
            getLineCharColor();
            for (int i = 0; i < lists.size() - 1; i++) {
                float start = getX(lists.get(i));
                float end = getY(lists.get(i));
                float start1 = getX(lists.get(i + 1));
                float end1 = getY(lists.get(i + 1));
                canvas.drawLine(
                        start,
                        end,
                        start1,
                        end1,
                        paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < lists.size(); i++) {
                getLineCharColor();
                canvas.drawCircle(getX(lists.get(i)), getY(lists.get(i)), 6,
                        paint);
            }
        }
    }

    @Override
    public void getHeightLine() {
        setLineStyle(1.5f, this.getDarkColor());
    }

    @Override
    public void getLightLine() {
        setLineStyle(1.0f, this.getLightColor());
    }

    public void getPoint() {
        setLineStyle(1.0f, this.getPointColor());
    }

    public void getTextColor() {
        setLineStyle(1.0f, getResources().getColor(R.color.text_color_black_666666));
    }

    /**
     * One cell spans 15 minutes, so one minute is a fifteenth of cellWidth.
     */
    public float getPerHorizotalWidth() {
        return getHorizontal() * 1.0f / 15;

    }

    /**
     * Height of one degree, which is two rows.
     */
    public float getPerVerticalWidth() {
        return (float) (cellHeight * 1.0 / 0.5);

    }

    /**
     * Example: 1:30 gives cellWidth * (6 + 4) + 30 * cellWidth / 15, which is 12 cells plus
     * remainder / 2, the same column drawGridLines labels "1:30".
     */
    public float getX(TemperatureInfo t) {
        // 24*4
        return getHorizontal() * (6 + t.gethours() * 4)
                + getPerHorizotalWidth() * t.getminutes()
                + remainder / 2;
    }

    public float getY(TemperatureInfo t) {
        L.d("info.average_value---->" + t.average_value);
        L.d("cellHeight---->" + cellHeight);
        // Each whole degree below 42 adds two rows and the fraction moves the point up within
        // them. Example: 36.5 gives (42 - 36) * 2 - 1 = 11 rows below topMargin.
        int integer = (int) t.average_value;
        // Values above 42 land above topMargin, and values below 35 fall under the fourteenth row;
        // for example, 34.5 gives 15 rows down.
        return (float) ((cellHeight
                * (42 - integer) * 2.0f) - (cellHeight * 2.0f * (t.average_value - integer)))
                + topMargin;
    }

    public void getLineCharColor() {
        paint.setAntiAlias(true);
        // The width is 1 dp converted to pixels, so the data line keeps the same physical
        // thickness across screen densities.
        setLineStyle(Tools.dp2px(getContext(), 1f), getResources().getColor(R.color.normal_chart));
    }

    public int getHorizontal() {
        return (cellWidth);
    }

    @Override
    public List<?> getList() {
        return lists;
    }

    /**
     * Scrolls so the first reading's x sits at the view's left edge; with no readings, nothing
     * moves.
     */
    public void scrollTo() {
        if (lists != null && lists.size() > 0) {
            scrollTo((int) getX(lists.get(0)), 0);
        }
    }

    /**
     * Gives cellWidth * 4 * current hour + remainder / 2, which is getX for that hour minus six
     * cells, so scrolling there puts the current hour's line six cells from the left edge. For
     * example, at 9 o'clock it is 36 cells plus remainder / 2.
     */
    public int getScroll() {
        Calendar c = Calendar.getInstance();
        return getHorizontal() * c.get(Calendar.HOUR_OF_DAY) * 4
                + remainder / 2;
    }

}
