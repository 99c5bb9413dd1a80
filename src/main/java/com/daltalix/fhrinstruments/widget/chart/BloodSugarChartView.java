/*
 * Draws a blood-glucose chart in a view with a white background: a 14-row value grid, 21 hour
 * columns with a label every third hour, a legend of colored status dots below, and the readings
 * as a line joining colored dots. Cell sizes come from the screen width in init, which the
 * constructor runs before it stores the list. setBloodSugarDetails swaps the list and invalidates.
 * onDraw turns each reading's timestamp into minutes past 5:00 with parseTimeOfDay, and its value,
 * capped at 14, into a row offset. onMeasure takes the parent's width and gets the height from
 * getViewHeight.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description 血糖图
 */

public class BloodSugarChartView extends View {
    /**
     * 坐标轴刻度字体颜色
     */
    private int yLabelColor;
    /**
     * 时间段刻度字体颜色
     */
    private int xLabelColor;

    /**
     * 坐标轴的颜色
     */
    private int baseColor;
    /**
     * 网格线的颜色
     */
    private int gridColor;
    /**
     * 血糖波动线的颜色
     */
    private int lineColor;
    /**
     * 单位线的颜色
     */
    private int axisColor;

    /**
     * 非单位线 1/2 X 的偏移量
     */
    private float offsetColumns = 1.5f;


    /**
     * 血糖状态的颜色数组
     */
    private int[] statusColors = new int[]{Color.parseColor(""),
            Color.parseColor(""), Color.parseColor(""), Color.parseColor(""),
            Color.parseColor(""), Color.parseColor(""), Color.parseColor("")};
    /**
     * 血糖状态的名字
     */
    private String[] statusNames = new String[]{"", "", "", "",
            "", "", ""};


    /** @description 画笔 */
    private Paint textPaint, gridPaint, axisPaint, pointPaint, linePaint;

    // sx轴标尺和sy轴标尺
    private float columnWidth, rowHeight;

    // 单位高度
    private float unitHeight;

    /** @description 字体大小 */
    private float labelTextSize;
    /** @description 点和状态下面的字体大小 */
    private float valueTextSize;
    /** @description 点的半径 */
    private float pointRadius;
    /** @description 所有画笔画线或者弧线的基本粗细 */
    private float strokeUnit;
    /** @description 所有的间隔长度和距离 */
    private float tickLength;

    /** @description 一分钟多长 */
    private float minuteWidth;
    /** @description 血糖控制状态的间隔 */
    private float segmentWidth;

    /** @description 图表上边空白长度 */
    private float topPadding;

    private List<BloodSugarDetailInfo> bloodSugarDetails;

    private int screenWidth, screenHeight;

    /**
     * init runs before the list is stored. A null list becomes an empty one so the onDraw loops
     * can always call size().
     */
    public BloodSugarChartView(Context context,
                               List<BloodSugarDetailInfo> bloodSugarDetails) {
        super(context);
        init(null, 0);
        this.bloodSugarDetails = bloodSugarDetails;
        if (this.bloodSugarDetails == null) {
            this.bloodSugarDetails = new ArrayList<>();
        }
    }

    /**
     * Like the constructor, this swaps a null list for an empty one, then calls invalidate so
     * onDraw repaints with the new readings.
     */
    public void setBloodSugarDetails(List<BloodSugarDetailInfo> bloodSugarDetails) {
        this.bloodSugarDetails = bloodSugarDetails;
        if (this.bloodSugarDetails == null) {
            this.bloodSugarDetails = new ArrayList<>();
        }
        invalidate();
    }

    /**
     * Every size comes from the full screen width, not the view's own width. For a 1080 px screen,
     * columnWidth is about 49.09, rowHeight about 30.68 and minuteWidth about 0.818, so one column
     * is one hour and one row is one mmol.
     */
    private void init(AttributeSet attrs, int defStyle) {
        setBackgroundColor(Color.WHITE);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;


        // Dividing by 22 leaves room for the 1.5-column left offset, the vertical lines at offsets
        // 1.5 to 21.5 columns, and half a column on the right.
        columnWidth = (float) (screenWidth * 1.0 / 22); // sx轴标尺
        rowHeight = (float) (columnWidth * 1.0 / 1.6); // y轴标尺

        minuteWidth = columnWidth / 60;//分钟格子的宽度
        // unitHeight equals rowHeight, so each unit of glucose value moves a point down by exactly
        // one row.
        unitHeight = (float) (rowHeight / 1.0);//单元高度的血糖值比例（1 * 轴标尺高度）

        //点状的坐标线平均占据的水平宽度
        segmentWidth = screenWidth / statusColors.length;

        labelTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, dm);
        valueTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 13, dm);
        pointRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1.4f, dm);
        tickLength = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, dm);
        //顶部距离
        topPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, dm);
        strokeUnit = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f, dm);

        baseColor = Color.parseColor("");
        yLabelColor = Color.parseColor("");
        xLabelColor = Color.parseColor("");
        gridColor = Color.parseColor("");
        axisColor = Color.parseColor("");
        lineColor = Color.parseColor("");

        // Set up a default TextPaint object
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        // gridPaint and axisPaint only draw lines and dots. axisPaint keeps the default fill
        // style, so the Y-axis tick circles drawn with it are solid.
        gridPaint = new TextPaint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth((float) (strokeUnit * 0.6));

        axisPaint = new TextPaint();
        axisPaint.setAntiAlias(true);
        axisPaint.setColor(axisColor);
        axisPaint.setStrokeWidth((float) (strokeUnit * 0.6));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * strokeUnit);
        linePaint.setColor(lineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //Y轴Y为平移距离
        canvas.translate(0, topPadding);

        textPaint.setColor(yLabelColor);
        textPaint.setTextSize(labelTextSize);
        textPaint.setTextAlign(Paint.Align.RIGHT);

        // 画水平
        // 水平坐标标尺的值
        for (int i = 0; i <= 14; i++) {
            // Even rows get axis lines and labels. Row 0 gets a fixed label instead of 14, and
            // every other even row shows 14 - i, so i = 2 gives 12 and i = 14 gives 0. The quarter
            // text-height offset lowers each label toward its line.
            if (i % 2 == 0) {
                // sx轴标尺
                //单元格的格子 左右 起始和结束坐标
                canvas.drawLine(0, i * rowHeight, screenWidth, i
                        * rowHeight, axisPaint);
                if (i == 0) {
                    canvas.drawText("12+", // Y轴的单位
                            offsetColumns * columnWidth -measureTextWidth(textPaint, "")
                            / 2, i * rowHeight
                                    + getTextHeight(textPaint) / 4, textPaint);
                } else {
                    canvas.drawText("" + (14 - i), // Y轴的标签
                            offsetColumns * columnWidth
                                    -measureTextWidth(textPaint, "") / 2, i
                                    * rowHeight + getTextHeight(textPaint)
                                    / 4, textPaint);

                }

            } else {
                // 水平渐变线
                canvas.drawLine(0, i * rowHeight, screenWidth, i
                        * rowHeight, gridPaint);
            }
        }

        textPaint.setColor(xLabelColor);
        // 画竖线，时间格子线
        for (int i = 0; i < 21; i++) {//21
            // In Java, (-1) % 3 is -1, not 0, so column 0 gets a grid line, not an hour line.
            if ((i - 1) % 3 == 0) {
                // C 1,4,7,10,13,16,19
                // sy轴标尺，每隔一小时画一条
                canvas.drawLine((offsetColumns + i) * columnWidth, 0,
                        (offsetColumns + i) * columnWidth, 14 * rowHeight,
                        axisPaint);

                // X轴的时间标签
                if (i == 1) {
                    // Column i stands for hour i + 5. The first label gets a "<=" prefix because
                    // parseTimeOfDay moves every time before 6:00 onto column 1.
                    canvas.drawText(
                            "<=" + (i + 5) + ":00",
                            (offsetColumns + i) * columnWidth
                                    + measureTextWidth(textPaint, "" + (i + 5) + "") / 2,
                            14 * rowHeight
                                    + getTextHeight(textPaint), textPaint);

                } else {
                    canvas.drawText((i + 5) + ":00",
                            (offsetColumns + i) * columnWidth
                                    + measureTextWidth(textPaint, "" + (i + 5) + "") / 2,
                            14 * rowHeight
                                    + getTextHeight(textPaint), textPaint);
                }
            } else {
                // C 0,2,3,5,6,8,9,11,12,14,15,17,18,20
                // 竖直渐变线
                canvas.drawLine((offsetColumns + i) * columnWidth, 0,
                        (offsetColumns + i) * columnWidth, 14 * rowHeight,
                        gridPaint);
            }

            if (i == 20) {
                // X轴的单位
                canvas.drawText(
                        "",
                        (offsetColumns + i) * columnWidth
                                +measureTextWidth(textPaint, ""),
                        14 * rowHeight
                                + getTextHeight(textPaint), textPaint);
            }
        }

        textPaint.setTextAlign(Paint.Align.LEFT);
        // Y轴的单位
        canvas.drawText("mmol", offsetColumns * columnWidth, -getTextHeight(textPaint)/2, textPaint);

        //画Y轴上的刻度点
        for (int i = 0; i <= 14; i++) {
            if (i % 2 == 0) {
                canvas.drawCircle(offsetColumns * columnWidth, rowHeight * i,
                        pointRadius, axisPaint);
            }
        }

        // getTextHeight here still measures with labelTextSize, because the size only switches to
        // valueTextSize on the next line. This order sets how far the legend sits below row 13.
        float statusY = 13 * rowHeight;
        float segmentStatusY = statusY + getTextHeight(textPaint) * 3;
        textPaint.setTextSize(valueTextSize);

        //底部状态的圈和文字
        for (int i = 0; i < statusColors.length; i++) {
            // The legend splits the screen width into equal slots (segmentWidth uses int division,
            // e.g. 1080 / 7 = 154). Each dot is centred in its slot, and its name is centred five
            // tickLengths below it.
            pointPaint.setColor(statusColors[i]);
            canvas.drawCircle((float) ((i + 0.5) * segmentWidth),
                    segmentStatusY, tickLength, pointPaint);
            //底部状态的文字
            canvas.drawText(statusNames[i], (float) ((i + 0.5) * segmentWidth
                            - measureTextWidth(textPaint, statusNames[i]) / 2),
                    segmentStatusY + 5 * tickLength, textPaint);
        }


        //点的开始x坐标
        float pointStart_X = offsetColumns * columnWidth;
        // pointX and pointY keep the previous point, so the first reading only sets them and each
        // later one draws a segment back to it. Segments follow list order, not time order.
        float pointX = 0;//起始X坐标
        float pointY = 0;//起始Y坐标
        // 画连线
        for (int i = 0; i < bloodSugarDetails.size(); i++) {
            //X = 起点 + 分钟格子宽度 * 分钟数
            float x = pointStart_X + minuteWidth * parseTimeOfDay(bloodSugarDetails.get(i).add_time);
            // Values above 14 are capped so they sit on row 0. Lower values have no floor. For
            // example, 6.5 gives y = 7.5 rows below the top.
            float value = Float.parseFloat(bloodSugarDetails.get(i).average_value);
            if (value > 14) {//血糖值不能大于14
                value = 14;
            }
            //Y =（14-血糖值）* 格子的高度
            float y = (14 - value) * unitHeight;
            if (i >= 1) {
                // 连接上一个点
                canvas.drawLine(pointX, pointY, x, y, linePaint);
            }
            pointX = x;
            pointY = y;
        }

        // 画点
        for (int i = 0; i < bloodSugarDetails.size(); i++) {
            float value = Float.parseFloat(bloodSugarDetails.get(i).average_value);
            if (value > 14) {//血糖值不能大于14
                value = 14;
            }
            float minute = parseTimeOfDay(bloodSugarDetails.get(i).add_time);
            //先绘制一个白色分割线效果
            pointPaint.setColor(Color.WHITE);
            canvas.drawCircle(pointStart_X + minuteWidth * minute, (14 - value) * unitHeight,
                    tickLength + strokeUnit * 2, pointPaint);
            //点
            pointPaint.setColor(statusColors[Integer.parseInt(bloodSugarDetails.get(i).test_time_state)]);
            canvas.drawCircle(pointStart_X + minuteWidth * minute, (14 - value) * unitHeight, tickLength, pointPaint);
        }

    }

    private float measureTextWidth(Paint textPaint, String textStr) {
        // Joining with "" turns a null argument into the text "null" rather than passing null to
        // measureText.
        return textPaint.measureText("" + textStr);
    }

    public float getTextHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // ascent is negative, so descent - ascent is the full line height. It is rounded up and 2
        // px are added.
        return (float) (Math.ceil(fm.descent - fm.ascent) + 2);
    }

    /**
     * 返回对应时间距5点的分钟数，最小返回60
     *
     * @param timeString 时间
     * @return
     */
    private int parseTimeOfDay(String timeString) {
        // If parsing fails, minute stays 0. Then 0 - 300 = -300, which is raised to 60, so the
        // reading lands on the 6:00 column.
        int minute = 0;
        SimpleDateFormat toDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date bloodDate = toDay.parse(timeString);
            // Date.getHours and getMinutes read the local time of day. For example, 23:59 gives
            // 1439 - 300 = 1139 minutes, about 19 columns past the axis.
            minute = bloodDate.getHours() * 60 + bloodDate.getMinutes();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int differTime = minute - 5 * 60;
        // Times before 6:00 are raised to 60. For example, 04:10 gives 250 - 300 = -50, which
        // becomes 60.
        return differTime < 60 ? 60 : differTime;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec size whatever its mode. The height ignores the spec and
        // comes from getViewHeight.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, getViewHeight());
    }

    /**
     * 获取控件的高度
     *
     * @return
     */
    public int getViewHeight() {
        // Setting the text size here changes textPaint as a side effect. The height is 13 rows
        // plus five value-text heights plus five tickLengths.
        textPaint.setTextSize(valueTextSize);
        return (int) (13 * rowHeight + getTextHeight(textPaint) * 5
                + tickLength * 5);
    }
}
