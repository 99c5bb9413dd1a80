/*
 * Draws a weight chart on top of BaseLineView: a kg axis labelled on every second row, week or
 * date columns, a shaded target area, and the readings as a line with dots. pregnancyState picks
 * the layout. State 1 uses 42 week columns and a gain band chosen by BMI category from gainRanges.
 * Other states use 37 day columns with date labels and a rectangle for the normal-BMI weight
 * range. setPregnancyState must come before setWeightAndHeight, because the latter branches on the
 * state. Both must come before drawing, since the axis labels, shaded area and point heights are
 * all measured from startWeight.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.WeightDetailInfo;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 体重图<br/>
 */
public class WeightChartView extends BaseLineView {

    /**
     * Used for both the vertical and horizontal counts. With 12 rows of 3 kg each, the axis spans
     * 36 kg: startWeight + 18 down to startWeight - 18, or in state 1, startWeight + 30 down to
     * startWeight - 6.
     */
    private final int defaultCount = 12;

    private List<WeightDetailInfo> details;

    /**
     * addDetail uses lastDetail to tell when a new reading has the same test_date as the previous
     * one.
     */
    private WeightDetailInfo lastDetail;


    /**
     * 孕期增重范围（下标与 getBmiCategory 的返回值对应）: <br/>
     * 偏瘦 12.5~18 <br/>
     * 正常 11.5~16 <br/>
     * 超重 7~11.5 <br/>
     * 肥胖 5~9 <br/>
     */
    public static final float[][] gainRanges = {{12.5f, 18}, {11.5f, 16}, {7f, 11.5f}, {5f, 9}};
    /**
     * 孕早期结束（13周）时的增重范围 1~3kg<br/>
     */
    public static final float[] weeklyGainRate = {1, 3};
    /**
     * 正常BMI
     */
    public static final float[] normalBmiRange = {18.5f, 25f};

    /**
     * BMI 类型
     */
    private int rangeIndex = 0;

    /**
     * When empty, the date labels and state-2 x positions count from today instead.
     */
    private String dueDate;

    /**
     * 根据qBmi，来判断对应的增重类型<br/>
     *
     * @param qBmi <li/> 正数值，qBmi
     * @return 返回 gainRanges 的下标
     */
    public static int getBmiCategory(float qBmi) {
        // Example: a BMI of 22 gives 1, 27 gives 2, and 31 gives 3. NaN fails every comparison and
        // falls through to 3.
        return qBmi < 18.5 ? 0 : qBmi >= 18.5 && qBmi < 25 ? 1 : qBmi >= 25
                && qBmi < 30 ? 2 : 3;
    }

    public WeightDetailInfo getLastDetail() {
        return lastDetail;
    }

    public void setLastDetail(WeightDetailInfo lastDetail) {
        this.lastDetail = lastDetail;
    }

    /**
     * @param duration 预产期
     */
    public void setIsdueration(String duration) {
        this.dueDate = duration;
    }

    public WeightChartView(Context context) {
        super(context);
        initCounts();
    }

    public WeightChartView(Context context, boolean isDrawArrow) {
        super(context, isDrawArrow);
        initCounts();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from BaseLineView's getWaveWidth, not the width spec. Only the height
        // follows the parent.
        int size = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(Math.round(getWaveWidth()), size);
    }

    /**
     * 设置数据源
     */
    public void setDetails(List<WeightDetailInfo> details) {
        // A null list is ignored, so the old data stays and no redraw is requested.
        if (details != null) {
            this.details = details;
            invalidate();
        }
    }

    /**
     * A reading with the same test_date as lastDetail replaces the list's last element instead of
     * being added. This only works if that last element is lastDetail. A first call on a null list
     * adds without checking.
     */
    public void addDetail(WeightDetailInfo detail) {
        if (details == null) {
            details = new ArrayList<>();
        } else if (lastDetail != null
                && lastDetail.test_date
                .equals(detail.test_date)) {
            details.remove(details.size() - 1);
        }
        details.add(detail);// 新增数据
        lastDetail = detail;
        invalidate();
    }

    /**
     * 返回垂直线的数量
     */
    @Override
    public int getVerticalLineNumber() {
        // The state-1 grid has 42 week lines. Other states have 37 day lines, with day 28 after
        // the first falling on the due date.
        return pregnancyState == 1 ? 42 : 37;
    }

    private void initCounts() {
        setVerticalCount(defaultCount);
        setHorzontalCount(defaultCount);
    }

    /**
     * The vertical axis sits at remainder / 2 + cellWidth. Only even rows get a dot and a
     * right-aligned label ending 5 px left of cellWidth. The axis line itself is drawn once, when
     * y is 0.
     */
    @Override
    void drawAxes(Canvas canvas) {
        // 设置垂直方向的长度
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;
        // 画竖直的轴线
        String text;
        Rect rect = new Rect();
        for (int y = 0; y <= verticalCount; y++) {
            if (y % 2 == 0) {
                getPoint();
                canvas.drawCircle(remainder / 2 + cellWidth * 1, topMargin + y * cellHeight, 5, paint);
                getText();
                text = getAxisLabel(y);
                Logger.debug("----text---" + text);
                paint.getTextBounds(text, 0, text.length(), rect);
                canvas.drawText(text, cellWidth - rect.width() - 5,
                        topMargin + y * cellHeight + rect.height() / 2, paint);
            }
            // 画竖直轴线
            if (y == 0) {
                canvas.drawLine(remainder / 2 + cellWidth * 1, topMargin, remainder / 2
                        + cellWidth * 1, topMargin + verticalCount * cellHeight, paint);
            }
        }
    }


    private float startWeight;
    private int pregnancyState = 0;// 测量的类型
    private int intStartWeight = 0;
    private int height = 0;

    /**
     * 设置体重
     *
     * @param weight：母亲的体重（公斤）
     * @param height：母亲的身高（厘米）
     */
    public void setWeightAndHeight(float weight, int height) {
        // Example in state 1: 60 kg at 165 cm gives a BMI of 60 / 2.7225 ≈ 22.04, which is
        // category 1. In other states, startWeight is 21.75 × h², the middle of the 18.5–25 BMI
        // range, so 165 cm gives about 59.21 kg.
        if (pregnancyState == 1) {
            startWeight = weight;
            rangeIndex = getBmiCategory(weight
                    / (float) Math.pow(height * 1.0 / 100, 2));
        } else {
            startWeight = (float) (21.75 * Math.pow(height / 100f, 2));
        }
        intStartWeight = (int) weight;
        this.height = height;
    }

    public void setPregnancyState(int pregnancyState) {
        this.pregnancyState = pregnancyState;
        // State 2 widens the horizontal count to 16 and asks the base class to recompute cell
        // sizes.
        if (this.pregnancyState == 2) {
            setHorzontalCount(16);
            updateCellSize();
        }
    }

    @Override
    void drawGridLines(Canvas canvas) {
        // 设置垂直方向的长度
        cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;
        // 缩小倍数
        float narrowFactor;
        narrowFactor = startWeight - (float) intStartWeight;
        // In state 1, row 10 is labelled startWeight + 30 - 30, so pos is the y of startWeight.
        // Each kg is cellHeight / 3 pixels.
        float pos = cellHeight * 10 + topMargin;// 顶部坐标（中位数值）
        float xPos = remainder / 2 + cellWidth;// x轴坐标

        // 画矩形或三角形
        getAreaCharColor();
        if (pregnancyState == 1) {
            //画三角形
            Path path = new Path();
            // The band starts at startWeight on the axis and rises to +1 to +3 kg near week 14. It
            // then widens to the BMI category's total gain range at week 40 and closes back to the
            // start.
            path.moveTo(xPos, pos);
            path.lineTo(xPos + cellWidth * 13 + cellWidth * 6f / 7, pos - weeklyGainRate[1] * cellHeight / 3);
            path.lineTo(xPos + cellWidth * 40, pos - gainRanges[rangeIndex][1] * cellHeight / 3);
            path.lineTo(xPos + cellWidth * 40, pos - gainRanges[rangeIndex][0] * cellHeight / 3);
            path.lineTo(xPos + cellWidth * 13 + 6, pos - weeklyGainRate[0] * cellHeight / 3);
            path.close();
            canvas.drawPath(path, paint);
        } else {
            //画矩形
            //正常范围以内的（bmi 18.5~25）体重画矩形，且不能超出正负18
            pos = topMargin + cellHeight * (11 - 5);//开始画矩形的顶部锚点
            //身高的平方
            double bmiMin = Math.pow(height * 1.0 / 100, 2);
            // bmiMin holds the height squared in m². For example, 165 cm gives 18.5 × 2.7225 ≈
            // 50.37 kg to 25 × 2.7225 ≈ 68.06 kg, clamped to within 18 kg of startWeight so the
            // rectangle stays inside the axis.
            double maxBmiHeight = normalBmiRange[1] * bmiMin;
            double minBmiHeight = normalBmiRange[0] * bmiMin;
            if (minBmiHeight < startWeight + 18
                    || maxBmiHeight > startWeight - 18) {
                if (minBmiHeight < startWeight - 18)
                    minBmiHeight = startWeight - 18;
                if (maxBmiHeight > startWeight + 18)
                    maxBmiHeight = startWeight + 18;
                //画矩形
                float maxRectY = (float) (pos + (startWeight - maxBmiHeight) * cellHeight / 3);
                float minRectY = (float) (pos + (startWeight - minBmiHeight) * cellHeight / 3);
                // The rectangle runs across every day column, from the axis to
                // getVerticalLineNumber cells to its right.
                float maxRectX = xPos + getVerticalLineNumber() * cellWidth;
                canvas.drawRect(new RectF(xPos, maxRectY, maxRectX, minRectY), paint);
            }
        }
        /**
         * 画kg轴线
         */
        for (int x = 0; x <= verticalCount; x++) {
            // 每隔一条画一条深色的线
            if (x % 2 == 0) {
                getHeightLine();
            } else {
                getLightLine();
            }

            // The horizontal lines alternate dark on even rows and light on odd rows, across all
            // verticalCount + 1 rows.
            canvas.drawLine(remainder / 2, topMargin + x * cellHeight, getWaveWidth()
                    + Math.round(getWidth()) - remainder, topMargin + x
                    * cellHeight, paint);

        }
        String msg = "";
        for (int day = 0; day < getVerticalLineNumber(); day++) {
            // 竖直方向的线
            if (day < 1) {
                continue;
            }
            // Dark lines fall where (day - 1) is a multiple of 3 in state 1, or of 7 otherwise:
            // days 1, 8, 15, 22, 29 and 36. All other days get light lines.
            if ((day - 1) % getSepreateNumber() != 0) {
                // 画浅色线
                getLightLine();
                drawVerticalLine(msg, canvas, day);
            } else {
                // 画深色线
                getHeightLine();
                drawVerticalLine(msg, canvas, day);
                // 设置字体的颜色及大小
                getText();
                // 这一步是写周数
                if (day >= 1 && day < 42) {
                    getText();
                    int i = day - 1;
                    // At day 1, i is 0. The continue skips both the label and the axis dot for
                    // that line.
                    if (i == 0) {
                        continue;
                    }
                    // In state 1, the label is the week number i (3, 6, ...). Otherwise it is a
                    // date i - 28 days from the due date or today, so i = 35 shows one week after
                    // it.
                    msg = getWeekLabel(i);
                    Rect r = new Rect();
                    paint.getTextBounds(msg, 0, msg.length(), r);
                    canvas.drawText(msg, remainder / 2 + cellWidth * day - r.width()
                                    / 2, topMargin + verticalCount * cellHeight + r.height()
                                    + 5, paint);
                }
                getPoint();
                canvas.drawCircle(remainder / 2 + cellWidth * day, topMargin
                        + verticalCount * cellHeight, 5, paint);
            }
        }
    }

    private int getSepreateNumber() {
        return pregnancyState == 1 ? 3 : 7;
    }

    private String getWeekLabel(int i) {
        return pregnancyState == 1 ? (i + "") : (!TextUtils.isEmpty(dueDate) ? DateUtil.offsetDate(dueDate, (i - getVerticalLineNumber() + 9)) : DateUtil.offsetToday(i - getVerticalLineNumber() + 9 ));
    }

    public String getAxisLabel(int y) {
        // For example, in state 1 with startWeight 60, row 0 reads 90 and row 2 reads 84. The ".#"
        // pattern keeps at most one decimal, so 77.21 prints as "77.2".
        float label = pregnancyState == 1 ? (startWeight
                + 30 - y * 3) : (startWeight + 18 - y * 3);
        return new DecimalFormat(".#").format(label);
    }

    private void drawVerticalLine(String msg, Canvas canvas, int day) {
        // 画竖直轴线
        canvas.drawLine(remainder / 2 + cellWidth * day, topMargin,
                remainder / 2 + cellWidth * day, topMargin
                        + verticalCount * cellHeight, paint);
    }


    @Override
    void drawData(Canvas canvas) {
        if (details == null) {
            Logger.debug("");
            return;
        }
        // 颜色
        getLineCharColor();
        // 判断范围，超出范围的数据不画
        float min_bdy_weight = pregnancyState == 1 ? startWeight - 6
                : startWeight - 18;
        float max_bdy_weight = pregnancyState == 1 ? startWeight + 30
                : startWeight + 18;
        List<WeightDetailInfo> filters = new ArrayList<>();
        for (int index = 0; index < details.size(); index++) {
            if (details.get(index).weight < min_bdy_weight
                    || details.get(index).weight > max_bdy_weight) {
                Logger.debug("");
                continue;
            }
            filters.add(details.get(index));
        }
        // 画曲线
        for (int i = 0; i < filters.size() - 1; i++) {
            WeightDetailInfo qStart = filters.get(i);//当前点
            WeightDetailInfo qStop = filters.get(i + 1);//下一个点
            canvas.drawLine(getXPosition(qStart), getYPosition(qStart),
                    getXPosition(qStop), getYPosition(qStop), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // 画实心点
        for (int i = 0; i < filters.size(); i++) {
            getLineCharColor();
            WeightDetailInfo qStop = filters.get(i);
            canvas.drawCircle(getXPosition(qStop), getYPosition(qStop), 6, paint);

        }
    }

    @Override
    public void getHeightLine() {
        setLineStyle(1.5f, getDarkColor());
    }

    @Override
    public void getLightLine() {
        setLineStyle(1f, getLightColor());
    }

    /**
     * 设置画点颜色
     */
    public void getPoint() {
        setLineStyle(1f, getPointColor());
    }

    /**
     * 轴上的数字颜色
     */
    public void getTextColor() {
        setLineStyle(1f, getResources().getColor(R.color.black));
    }

    public float getPerVerticalWidth() {
        // Each row spans 3 kg, so this is the number of pixels per kg.
        return 1f * cellHeight / 3;
    }


    /**
     * State 1 example: week 20, day 3 gives x = 21 cells + 3/7 cell + remainder / 2. In state 2,
     * the x is the days since 28 days before the due date (or today), plus one cell. A date error
     * sets it to 0, which puts the point on column 1.
     */
    public float getXPosition(WeightDetailInfo qStart) {
        float position = 0;
        if (pregnancyState == 1) {
            position = getHorizontal() * (qStart.test_week + 1)
                    + getHorizontal() / 7f * qStart.test_day + remainder / 2f;// 横坐标
        } else if (pregnancyState == 2) {
            //怀孕期间
            int x = 0;
            try {
                if (TextUtils.isEmpty(dueDate))
                    x = DateUtil.daysBetween(DateUtil.offsetToday(-28), qStart.test_date);
                else {
                    x = DateUtil.daysBetween(DateUtil.offsetDate(dueDate, -28), qStart.test_date);
                }
            } catch (Exception e) {
                e.printStackTrace();
                x = 0;
            }
            position = getHorizontal() * (x + 1)
                    + remainder / 2f;
        } else {
            //备孕期间
            position = getHorizontal() * (qStart.test_week + 1);
        }
        return position;
    }

    public float getYPosition(WeightDetailInfo qStart) {
        Logger.debug("minVertical---->" + cellHeight);
        // 计算当前点的高度
        int tem = (int) qStart.weight;
        Logger.debug("(startData + 40 - tem)---->"
                + (startWeight + 40 - tem));
        float y = 0;
        // y = (top axis value - weight) × pixels per kg + topMargin. For example, in state 1 with
        // startWeight 60, 66 kg gives (90 - 66) × cellHeight / 3 = 8 rows down.
        if (pregnancyState == 1) {//经过计算，标尺高度
            y = (startWeight + 30 - qStart.weight)
                    * getPerVerticalWidth() + topMargin;// 重量坐标纵坐标
        } else if (pregnancyState == 2) {
            y = (startWeight + 18 - qStart.weight)
                    * getPerVerticalWidth() + topMargin;// 重量坐标纵坐标
        } else {
            y = (startWeight + 18 - qStart.weight)
                    * getPerVerticalWidth() + topMargin;// as getAxisLabel: startWeight + 18 at the top, 3 kg a row
        }
        return y;
    }

    public void getLineCharColor() {
        // Sets a 1 dp stroke in the chart_blue resource color, used for the data line and the
        // dots.
        paint.setAntiAlias(true);
        setLineStyle(DensityUtil.dip2px(getContext(), 1f),
                getResources().getColor(R.color.chart_blue));
    }

    public void getAreaCharColor() {
        // Sets the chart_green resource color for the shaded target area.
        paint.setAntiAlias(true);
        setLineStyle(DensityUtil.dip2px(getContext(), 1f),
                getResources().getColor(R.color.chart_green));
    }

    public int getHorizontal() {
        return cellWidth;
    }

    @Override
    protected int getPointColor() {
        return getContext().getResources().getColor(R.color.color_f43f4e);
    }

    @Override
    public List<?> getList() {
        return details;
    }

    /**
     * 这里返回的也是一个偏移量
     **/
    public int getOffsetByDate(int screenW, WeightDetailInfo qStart, int pose, String prevStatus) {
        int offx = 0;
        // With pose 1, the offset is cellWidth × (days from prevStatus to test_date) when that
        // count is between 0 and 28. Any other count, or a parse exception, gives 0. Other poses
        // scale screenW by cellWidth.
        if (pose == 1) {
            try {
                int days = DateUtil.daysBetween(prevStatus,
                        qStart.test_date);
                Logger.debug("days---->" + days);
                if (days < 0 || days > 28) {
                    // 表示数据错误
                } else {
                    offx = cellWidth * days;
                }
            } catch (Exception e) {

            }
        } else {
            offx = cellWidth * screenW;
        }

        return offx;
    }

    public int getOffsetByDueDate(int screenW, WeightDetailInfo qStart, int pose) {
        int offx = 0;
        if (pose == 1) {
            try {
                // Counts days from the reading to today. For example, a reading 7 days old gives
                // cellWidth × 21. Counts outside 0–28, and exceptions, leave the offset at 0.
                int days = DateUtil.daysBetween(qStart.test_date,
                        DateUtil.today());
                if (days < 0 || days > 28) {
                    // 表示数据错误
                } else {
                    offx = cellWidth * (28 - days);
                }
            } catch (Exception e) {
            }
        } else {
            offx = cellWidth * screenW;
        }
        return offx;
    }
}
