/*
 * Draws a seven-day pulse and blood-oxygen history chart on a pink grid. initPaints derives every
 * size from the screen width: columns are widthPixels/23 and rows are two thirds of a column.
 * onMeasure and getViewHeight size the view from those values. setRecords stores the list and
 * requests a redraw. onDraw draws the grid, both scales and the date labels, sorts records into
 * seven day buckets through groupByDay and getDateString, and plots each bucket's averages as
 * connected dots. All date work is anchored on the add_time of the last record, read as
 * "yyyy-MM-dd HH:mm:ss".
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

import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OximeterHistoryLineView extends View {

    /**
     * Applied by canvas.translate at the start of each draw, and also counted into getViewHeight.
     */
    private float topPadding; // 顶部空余

    private Paint textPaint; // 文字画笔
    private Paint gridPaint; // 网格线画笔
    private Paint pointPaint; // 点画笔
    private Paint lightGridPaint; // 浅色网格线画笔
    private Paint pulseLinePaint; // 脉率血氧连线画笔

    private float headerTextSize; // header文字大小
    private float labelTextSize; // label文字大小
    private float gridDotRadius; // 格子线之间的小点的半径
    private float pulseDotRadius; // 脉率脉氧点半径

    private int gridTextColor; // 网格文字颜色
    private int titleTextColor; // header文字颜色
    private int lightGridColor; // 浅色网格线颜色
    private int gridColor; // 网格线颜色
    private int pulseColor; // 脉率绿色
    private int oxygenColor; // 血氧橙色

    /**
     * One dip in pixels; stroke widths are multiples of it (0.6 for grid lines, 1.5 for data
     * lines).
     */
    private float lineWidthUnit;
    /**
     * Comes from the display metrics, not the measured width, so grid spacing and the right end of
     * horizontal lines follow the screen width even when the view is narrower.
     */
    private int viewWidth; // 屏幕宽度

    /**
     * Non-null after construction or setRecords; its last element supplies the anchor date for
     * labels and grouping.
     */
    private List<OximeterHistoryDetailInfo.OxygenRecordList> records; // 记录
    /**
     * Rebuilt from records on every onDraw: seven lists, index 0 the oldest day and index 6 the
     * anchor day.
     */
    List<List<OximeterHistoryDetailInfo.OxygenRecordList>> groupedRecords; // 处理过的数据

    // 显示区域基本参数
    private float rowHeight;
    private float columnWidth;
    /**
     * Offset, in columns, of the first vertical line, leaving room for the left pulse scale; the
     * right oxygen scale sits 18 columns (six days of three columns) further right.
     */
    private float columnOffset = 1.6f;

    public OximeterHistoryLineView(Context context) {
        super(context);

        initPaints(null, 0);

        // records is still null at this point, so the view starts with an empty list and onDraw
        // draws only the grid.
        if (records == null) {
            records = new ArrayList<>();
        }
    }

    /**
     * 设置记录列表
     */
    public void setRecords(List<OximeterHistoryDetailInfo.OxygenRecordList> records) {
        // Null becomes an empty list, which onDraw treats as no data and draws only the grid.
        this.records = records;
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        invalidate();
    }

    /**
     * 初始化参数
     */
    private void initPaints(AttributeSet attrs, int defStyle) {
        // 背景色
        setBackgroundColor(Color.WHITE);

        // 获取屏幕宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        viewWidth = dm.widthPixels;

        // 行与列的高度比为2:3
        columnWidth = (float) (1.0 * viewWidth / 23);
        // Example: on a 1080 px wide screen columnWidth = 1080/23 ≈ 46.96 px and rowHeight ≈
        // 46.96/1.5 ≈ 31.30 px.
        rowHeight = (float) (1.0 * columnWidth / 1.5);

        // 文字大小
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm);
        headerTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, dm);

        // 小点半径
        gridDotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.4f, dm);
        pulseDotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, dm);

        topPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, dm);

        // 线宽度
        lineWidthUnit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm);

        pulseColor = Color.parseColor("#90BF6E");
        oxygenColor = Color.parseColor("#F9C113");
        gridTextColor = Color.parseColor("#999999");
        titleTextColor = Color.parseColor("#666666");

        lightGridColor = Color.parseColor("#febbcf");
        gridColor = Color.parseColor("#fe77a0");

        // 初始化文字画笔
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        // 浅线网格线画笔
        lightGridPaint = new TextPaint();
        lightGridPaint.setAntiAlias(true);
        lightGridPaint.setColor(lightGridColor);
        lightGridPaint.setStyle(Paint.Style.STROKE);
        lightGridPaint.setStrokeWidth((float)(lineWidthUnit * 0.6));

        // 网格线画笔
        gridPaint = new TextPaint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth((float)(lineWidthUnit * 0.6));

        // 脉率脉氧点画笔
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);

        // 绿橙线
        pulseLinePaint = new Paint();
        pulseLinePaint.setAntiAlias(true);
        pulseLinePaint.setStyle(Paint.Style.STROKE);
        pulseLinePaint.setStrokeWidth((float)(lineWidthUnit * 1.5));
    }

    /**
     * 绘制数据界面
     * 结构整理：
     * 1. 绘制网格线与左右刻度值
     * 2. 绘制脉率脉氧数据
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 以顶部padding部分为y轴坐标原点
        canvas.translate(0, topPadding);

        // 颜色
        textPaint.setColor(titleTextColor);
        // 设置标签文字大小
        textPaint.setTextSize(labelTextSize);

        textPaint.setColor(gridTextColor);
        // 日期标签与数据竖线
        for (int i = 0; i < 22; i++) {
            if (i % 3 == 0) { // 日期线
                canvas.drawLine(columnWidth * (i + columnOffset), 0, columnWidth * (i + columnOffset), rowHeight * 14, gridPaint);
                // 日期标签
                if (i / 3 > 6 || records == null || records.size() == 0) {
                    continue;
                } else {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    String dateString = getShortDate(i / 3);
                    // Right alignment plus half the text width centres the label on its line; the
                    // baseline sits one text height below the bottom grid line at row 14.
                    canvas.drawText(dateString, (i + columnOffset) * columnWidth + measureTextWidth(textPaint, dateString) / 2, rowHeight * 14 + getTextHeight(textPaint), textPaint);

                }
            } else { // 浅线
                canvas.drawLine(columnWidth * (i + columnOffset), 0, columnWidth * (i + columnOffset), rowHeight * 14, lightGridPaint);
            }
        }

        // Rows 0..14 give 15 horizontal lines, and even rows are dark and labelled. The left scale
        // is 120 - 5*i, so row 0 reads 120 and row 14 reads 50. The right oxygen scale appears
        // only on rows 2..12 as 100 - 2*(i-2): row 2 reads 100% and row 12 reads 80%.
        for (int i = 0; i <= 14; i++) {
            if (i % 2 == 0) { // 深色横线
                canvas.drawLine(0, i * rowHeight, viewWidth, i * rowHeight, gridPaint);
                // 脉率刻度值
                textPaint.setTextAlign(Paint.Align.RIGHT);
                // Right-aligned half a digit left of the first vertical line; the quarter text
                // height added to y roughly centres the digits on the line.
                canvas.drawText(120 - 5 * i + "", columnOffset * columnWidth - measureTextWidth(textPaint, "0") / 2, rowHeight * i + getTextHeight(textPaint) / 4, textPaint);
                // 血氧刻度值
                if (i < 2 || i > 12) {
                    continue;
                }
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(100 - 2 * (i - 2) + "%", (columnOffset + 18) * columnWidth + measureTextWidth(textPaint, "0") / 2, rowHeight * i + getTextHeight(textPaint) / 4, textPaint);
            } else { // 浅色横线
                canvas.drawLine(0, i * rowHeight, viewWidth, i * rowHeight, lightGridPaint);
            }
        }

        // 画出中间小圆点
        for (int i = 0; i <= 14; i++) {
            if (i % 2 == 0) {
                // 第一列
                canvas.drawCircle(columnOffset * columnWidth, rowHeight * i, gridDotRadius, gridPaint);
                if (i == 0 || i == 14) {
                    continue;
                } else {
                    canvas.drawCircle((columnOffset + 18) * columnWidth, rowHeight * i, gridDotRadius, gridPaint);
                }
            }
        }

        if (records == null || records.size() == 0) { // 无数据
            return;
        }

        groupedRecords = groupByDay(records);
        // 画出数据线
        float prevPulseX = 0; // 上一个脉率X坐标
        float prevPulseY = 0; // 上一个脉率Y坐标
        float prevOxygenX = 0; // 上一个血氧X坐标
        float prevOxygenY = 0; // 上一个血氧Y坐标
        for(int i = 0; i < groupedRecords.size(); i++) {
            float columnStartX = (i * 3 + columnOffset) * columnWidth;
            List<OximeterHistoryDetailInfo.OxygenRecordList> dayRecords = groupedRecords.get(i);
            if (dayRecords.size() == 0) {
                continue;
            }
            // 当天数据点间隔
            float dayXStep = columnWidth * 3 / (dayRecords.size() + 1);
            for(int k = 0; k < dayRecords.size(); k++) {
                // 脉率
                int pulse = dayRecords.get(k).avg_pulse;
                // Clamped to the left scale's 50..120 range so dots stay on the grid.
                if (pulse < 50) {
                    pulse = 50;
                }
                if (pulse > 120) {
                    pulse = 120;
                }
                pointPaint.setColor(pulseColor);
                float nowPulseX = columnStartX + dayXStep * (k + 1);
                // Left scale, 5 beats per row with 120 at row 0: pulse 80 gives (120-80)/5 = 8
                // rows down.
                float nowPulseY = (120 - pulse) * rowHeight / 5.0f;
                canvas.drawCircle(nowPulseX, nowPulseY, pulseDotRadius, pointPaint);
                // 线
                if (prevPulseX != 0) {
                    pulseLinePaint.setColor(pulseColor);
                    canvas.drawLine(nowPulseX, nowPulseY, prevPulseX, prevPulseY, pulseLinePaint);
                }
                prevPulseX = nowPulseX;
                prevPulseY = nowPulseY;

                // 血氧
                int oxygen = dayRecords.get(k).avg_oxygen;
                // Clamped to the right scale's 80..100 range.
                if (oxygen < 80) {
                    oxygen = 80;
                }
                if (oxygen > 100) {
                    oxygen = 100;
                }
                pointPaint.setColor(oxygenColor);
                float nowOxygenX = columnStartX + dayXStep * (k + 1);
                // Right scale, 2% per row with 100% on row 2: oxygen 96 gives (104-96)/2 = 4 rows,
                // and 80 gives row 12.
                float nowOxygenY = (104 - oxygen) * rowHeight / 2f;
                canvas.drawCircle(nowOxygenX, nowOxygenY, pulseDotRadius, pointPaint);
                // 线
                if (prevOxygenX != 0) {
                    pulseLinePaint.setColor(oxygenColor);
                    canvas.drawLine(nowOxygenX, nowOxygenY, prevOxygenX, prevOxygenY, pulseLinePaint);
                }
                prevOxygenX = nowOxygenX;
                prevOxygenY = nowOxygenY;
            }

        }
    }

    /**
     * 测量给定字符串长度
     */
    private float measureTextWidth(Paint paint, String str) {
        // String concatenation makes a null str measure as the text "null".
        return paint.measureText("" + str);
    }

    /**
     * 获取文字高度
     * @param paint 给定的画笔
     * @return 文字高度
     */
    public float getTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Line height from ascent to descent, rounded up, plus 2 px.
        return (float) (Math.ceil(metrics.descent - metrics.ascent) + 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec size whatever the mode; height ignores the spec.
        int wSize = MeasureSpec.getSize(widthMeasureSpec);

        int vWidth = wSize;
        int vHeight = getViewHeight();

        this.setMeasuredDimension(vWidth, vHeight);
    }

    /**
     * 获取View显示高度 px
     */
    public int getViewHeight() {
        textPaint.setTextSize(headerTextSize);
        // Leaves textPaint at headerTextSize; onDraw resets it to labelTextSize before drawing any
        // text.
        int height = (int) (rowHeight * 13 + topPadding + getTextHeight(textPaint) * 2);
        return height;
    }

    /**
     * 获取短日期（月-日）
     * @param pos 数据整理后的天数位置
     */
    private String getShortDate(int pos) {
        // Stays empty if the anchor cannot be parsed, so that label draws as nothing.
        String dateString = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The anchor is the last record's add_time; onDraw only calls this when records is
            // non-empty.
            Date date = sdf.parse(records.get(records.size() - 1).add_time);

            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(date);
            // 日期向前推
            nowCal.add(Calendar.DAY_OF_MONTH, -(6 - pos));
            // Calendar months are zero-based, hence the +1; month and day are not zero-padded.
            dateString = nowCal.get(Calendar.MONTH) + 1 + "-" + nowCal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 根据天数偏移得到日期字符串
     */
    public String getDateString(int pos) {
        try {
            if (records == null) {
                return "";
            }
            // Uses the same anchor and offset as getShortDate, but formats as yyyy-MM-dd so
            // groupByDay can compare the result with the first ten characters of add_time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(records.get(records.size() - 1).add_time);

            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(date);
            // 日期向前推
            nowCal.add(Calendar.DAY_OF_MONTH, -(6 - pos));
            SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");
            return dateSdf.format(nowCal.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure returns empty, which equals no ten-character prefix, so that day's
        // bucket stays empty.
        return "";
    }

    /**
     * 将记录以天分成7个List
     * @param records 记录列表
     */
    private List<List<OximeterHistoryDetailInfo.OxygenRecordList>> groupByDay(List<OximeterHistoryDetailInfo.OxygenRecordList> records) {
        // Each record goes into at most one bucket, the one whose date equals its add_time date
        // part. Records outside the seven days ending on the anchor day are left out. add_time
        // needs at least ten characters for substring.
        List<List<OximeterHistoryDetailInfo.OxygenRecordList>> finalRecords = new ArrayList<>();

        // 预设七天
        for (int i = 0; i < 7; i++) {
            List<OximeterHistoryDetailInfo.OxygenRecordList> oneDayList = new ArrayList<>();
            String dayString = getDateString(i);
            // 一天的数据
            for (OximeterHistoryDetailInfo.OxygenRecordList record : records) {
                if (dayString.equals(record.add_time.substring(0, 10))) {
                    oneDayList.add(record);
                }
            }
            finalRecords.add(oneDayList);
        }
        return finalRecords;
    }
}
