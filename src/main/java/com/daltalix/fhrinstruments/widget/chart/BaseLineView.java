/*
 * Abstract base for horizontally scrolling line charts. It splits the display width into
 * horizontalCount whole-pixel columns and sizes the view to cellWidth times the subclass's
 * getVerticalLineNumber(). In onDraw it hands off either to drawAxes alone or to drawGridLines
 * followed by drawData, depending on the alternateDraw flag. Every drawing step shares the single
 * paint field, so a style helper such as getHeightLine, getText or setLineStyle must run right
 * before each draw call that depends on it. daysBetween is a static date helper that subclasses
 * use for x positions.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public abstract class BaseLineView extends View {
    /**
     * 画笔
     */
    protected Paint paint = new Paint();
    /**
     * 水平线数量
     */
    protected int verticalCount = 3;
    /**
     * 垂直线数量
     */
    protected int horizontalCount = 8;
    /**
     * 水平方向间隔
     */
    protected float cellHeight = 0;
    /**
     * 垂直方向间隔
     */
    protected int cellWidth = 0;

    /**
     * Pixels of display width left over after the division into whole columns; subclasses shift
     * their x positions by remainder / 2.
     */
    protected int remainder = 0;
    /**
     * 上边间隙
     */
    protected int topMargin = 30;
    /**
     * 下边间隙
     */
    protected int bottomMargin = 35;

    /**
     * 是否替换掉绘制状态
     */
    private boolean alternateDraw = false;


    abstract void drawAxes(Canvas canvas);

    abstract void drawGridLines(Canvas canvas);

    abstract void drawData(Canvas canvas);

    public abstract List<?> getList();

    public abstract int getVerticalLineNumber();

    public BaseLineView(Context context) {
        super(context);
        updateCellSize();
    }

    public BaseLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateCellSize();
    }

    public BaseLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateCellSize();
    }

    /**
     * @param context
     * @param alternateDraw 是否替换绘制方法
     */
    public BaseLineView(Context context, boolean alternateDraw) {
        // Chains to the one-argument constructor so the cell size is computed first; the flag is
        // only read later, in onDraw.
        this(context);
        this.alternateDraw = alternateDraw;
    }

    /**
     * Divides the full display width, not the view's own width, so the result does not depend on
     * layout; e.g. a width of 1080 with 14 columns gives remainder 2 and cellWidth 77.
     */
    protected void updateCellSize() {
        remainder = getScreenWidth() % horizontalCount;
        cellWidth = (getScreenWidth() - remainder) / horizontalCount;
    }

    /**
     * Ignores the parent's width spec and uses cellWidth times getVerticalLineNumber(), so the
     * view can be wider than the screen; the height is whatever size the spec offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(Math.round(getWaveWidth()), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With alternateDraw set, only the axes are drawn; otherwise the grid is drawn before the
        // data, so the data lines land on top of it.
        if (alternateDraw) {
            drawAxes(canvas);
        } else {
            drawGridLines(canvas);
            drawData(canvas);
        }
    }

    protected void setHorzontalCount(int horizontalCount) {
        this.horizontalCount = horizontalCount;
        updateCellSize();
    }

    /**
     * Recomputes the cell size the same way the horizontal setter does, although only
     * horizontalCount feeds into it; row height is derived from verticalCount at draw time.
     */
    protected void setVerticalCount(int verticalCount) {
        this.verticalCount = verticalCount;
        updateCellSize();
    }

    /**
     * These style helpers change the shared paint instead of returning a value, so they only
     * affect draw calls issued after them.
     */
    public void getHeightLine() {
        paint.setStrokeWidth(1.0f);
        paint.setColor(Color.parseColor("#fe296a"));
    }

    public void getGuidelines() {
        paint.setStrokeWidth(1.5f);
        paint.setColor(Color.parseColor("#fe296a"));
    }

    public void getLightLine() {
        paint.setStrokeWidth(1.0f);
        paint.setColor(Color.parseColor("#7afe296a"));
    }

    public void setLineStyle(float stroke,int color){
        paint.setStrokeWidth(stroke);
        paint.setColor(color);
    }

    public void getArea() {
        paint.setColor(Color.parseColor("#7aa8fbae"));
    }

    public void getText() {
        paint.setColor(Color.parseColor("#6d696a"));
        paint.setTextSize(DensityUtil.dp2px(getContext(), 10));
    }

    public int getScreenWidth() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Total content width in pixels; e.g. 77 px cells and 48 lines give 3696.
     */
    public float getWaveWidth() {
        float waveWidth = cellWidth * getVerticalLineNumber();
        return waveWidth;
    }

    protected int getDarkColor() {
        return getContext().getResources().getColor(R.color.color_chart_dark);
    }

    protected int getLightColor() {
        return getContext().getResources().getColor(R.color.color_chart_light);
    }

    protected int getPointColor() {
        return getContext().getResources().getColor(R.color.color_chart_point);
    }

    /**
     * 获取相差日期
     *
     * @param begin   开始日期
     * @param endDate 结束日期
     * @return 相差天数
     */
    public static int daysBetween(Calendar begin, String endDate) {
        // Parses endDate as yyyy-MM-dd HH:mm:ss. If parsing fails, the stack trace is printed and
        // endCal keeps the current time, so the difference is measured up to now.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long beginTime = begin.getTimeInMillis();
        Calendar endCal = Calendar.getInstance();
        try {
            endCal.setTime(sdf.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long endTime = endCal.getTimeInMillis();
        // Divides the millisecond difference by 86,400,000 with integer division, which drops
        // partial days toward zero: 36 hours gives 1 and -36 hours gives -1.
        long between_days = (endTime - beginTime) / (1000 * 3600 * 24);
        Logger.debug("between_days----->" + between_days);
        // Goes through a string to narrow the long to an int; a difference outside the int range
        // would throw NumberFormatException.
        return Integer.parseInt(String.valueOf(between_days));
    }
}
