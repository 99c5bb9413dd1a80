/*
 * Draws a gauge ring: a thick outer arc shaded by a sweep gradient and a thin gray track just
 * inside it. Both span 300 degrees, leaving a 60-degree gap at the bottom. initPaints fixes sizes
 * from the screen width, onDraw centres the ring horizontally, and onMeasure reserves 2.1 radii of
 * height.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * 仪表盘圆圈
 */
public class OxygenCircleView extends View {

    private Paint arcPaint;
    private Paint trackPaint;

    private float trackStrokeWidth;
    private float halfTrackStrokeWidth;

    private float arcStrokeWidth;
    private float halfArcStrokeWidth;

    private RectF outerArcRect;
    private RectF innerArcRect;

    private int screenWidth;
    private float arcRadius;

    private void initPaints(AttributeSet attrs, int defStyle) {
        // 背景色
        setBackgroundColor(Color.WHITE);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        // 设置线的宽度
        trackStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        halfTrackStrokeWidth = trackStrokeWidth / 2;
        // 外面的宽一些，和别的区分开
        arcStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        halfArcStrokeWidth = arcStrokeWidth / 2;

        // 圈大小
        screenWidth = dm.widthPixels;
        // Radius is the display width divided by 3.2, e.g. 337.5 px on a 1080 px screen.
        arcRadius = (float) (screenWidth / 3.2);

        // 给画笔设置各种属性
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true); // 抗锯齿
        arcPaint.setStyle(Paint.Style.STROKE); // 描边
        arcPaint.setStrokeWidth(arcStrokeWidth); // 线的粗细
        // Centred at the origin because onDraw translates the canvas to the ring centre first;
        // null positions spread the seven colors evenly around 360 degrees.
        SweepGradient sweepGradient = new SweepGradient(0, 0, new int[]{Color.parseColor("#D9F6BC"),
                Color.parseColor("#E0F6B8"),
                Color.parseColor("#FBF2B2"),
                Color.parseColor("#FCE1C7"),
                Color.parseColor("#FBDAD5"),
                Color.parseColor("#FCD2D3"),
                Color.parseColor("#FCCBCC")}, null);

        arcPaint.setShader(sweepGradient); // SweepGradient 角度渐变

        // 里面一圈
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true); // 抗锯齿
        trackPaint.setStyle(Paint.Style.STROKE); // 描边
        trackPaint.setStrokeWidth(trackStrokeWidth); // 线的粗细
        trackPaint.setColor(Color.parseColor("#D1D1D1"));
    }

    public OxygenCircleView(Context context) {
        super(context);
        initPaints(null, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre sits 1.1 radii below the top, leaving 0.1 radius above the outer edge for
        // half the thick stroke.
        canvas.translate(canvas.getWidth()/2, (float) (arcRadius * 1.1));

        // 旋转120度画仪表盘
        canvas.save();
        // Android arc angles run clockwise from 3 o'clock. After this 120-degree rotation the
        // 300-degree sweep starts near 7 o'clock and ends near 5 o'clock, so the gap is centred at
        // 6 o'clock. The gradient turns with the canvas, so its first color starts at the arc
        // start.
        canvas.rotate(120, 0, 0);
        outerArcRect = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
        canvas.drawArc(outerArcRect, 0, 300, false, arcPaint);

        // The radius shrinks by half of each stroke width so the track's outer edge meets the
        // thick arc's inner edge.
        innerArcRect = new RectF(-(arcRadius - halfArcStrokeWidth - halfTrackStrokeWidth), -(arcRadius - halfArcStrokeWidth - halfTrackStrokeWidth), arcRadius - halfArcStrokeWidth - halfTrackStrokeWidth, arcRadius - halfArcStrokeWidth - halfTrackStrokeWidth );

        canvas.drawArc(innerArcRect, 0, 300, false, trackPaint);

        // Undoes the rotation so later drawing uses the translated but unrotated canvas.
        canvas.restore();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSize = MeasureSpec.getSize(widthMeasureSpec);

        int vWidth = wSize;

        int vHeight = getViewHeight();

        this.setMeasuredDimension(vWidth, vHeight);
    }

    /**
     * 获取View显示高度 px
     */
    public int getViewHeight() {
        // Covers 1.1 radii above the centre and 1 below; the bottom is the gap, where the arc ends
        // reach only about 0.87 radii (cos 30°) plus half the stroke.
        int height = (int) (arcRadius * 2.1);
        return height;
    }
}
