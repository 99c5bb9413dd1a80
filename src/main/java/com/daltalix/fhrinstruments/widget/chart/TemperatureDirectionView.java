/*
 * Draws a circular temperature gauge centred horizontally in the view: a gradient halo ring with
 * 60 white ticks, coloured scale labels for 35 to 39 along an arc, a grey track, a green progress
 * arc for the current value, the value, unit and status texts, and an arrow icon above the warning
 * level. init sizes everything once from the screen width and display density, and onDraw reads
 * those radii on each frame. setTempValue changes the reading; it refreshes the status text and
 * asks for a redraw. The halo, track and progress arc all start at 120 degrees (lower left), and
 * the halo and track each cover 300 degrees.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.daltalix.fhrinstruments.R;

public class TemperatureDirectionView extends View {
    // 核心圆环  半径
    private int ringRadius;
    //核心圆环外层光圈半径
    private int arcRadius;
    //表盘半径
    private int progressRadius;
    /**
     * Display width in pixels, not the view's own width; every radius is derived from it.
     */
    private int screenWidth;
    /**
     * The ticks spread over 270 degrees, 4.5 degrees apart.
     */
    private int tickCount;

    //核心圆环外层光圈
    private Paint arcPaint;
    //表盘刻度
    private Paint tickPaint;
    //表盘刻度值
    private Paint scaleTextPaint;
    //参数
    private Paint labelPaint;
    //表盘背景
    private Paint ringPaint;
    //表盘进度
    private Paint progressPaint;
    //温度值
    private Paint valuePaint;
    //表盘图标
    private Paint bitmapPaint;

    private float valueTextSize;
    private float scaleTextSize;
    private float tickStrokeWidth;
    private float iconOffset;

    //温度最大值
    private float maxTemp = 40F;
    //温度最小值
    private float minTemp = 34F;
    //温度警告值
    private float warnTemp = 37F;
    //图标所在角度
    private float iconAngle = 265f;
    //单位Y轴位置
    private float unitY;
    //状态Y轴位置
    private float statusY;
    //最大显示 角度
    private float maxSweep = 300;
    //圆环描边宽度
    private float ringStrokeWidth;
    //外层光圈描边宽度
    private float gradientStrokeWidth;
    //圆环描边半宽
    float halfStrokeWidth;
    //细线描边宽度
    private float hairlineWidth;
    //表盘区域
    private RectF progressRect;
    //核心圆环区域
    private RectF ringRect;

    private Bitmap indicatorBitmap;
    //刻度盘文字路径
    private Path textPath;

    /**
     * Initialised after minTemp, so it starts at 35, which gives a default progress sweep of 60
     * degrees.
     */
    private float tempValue = minTemp + 1F;//默认温度
    private String unitText = "℃";
    private String statusText = "正常";

    public TemperatureDirectionView(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Sizes come from the display. ringRadius is a quarter of the screen width, the halo sits one
     * gradient stroke outside it, and the track radius adds the scale text size plus 10 px.
     * Example: a 1080 px screen at density and scaled density 3 gives ring 270, halo 270 + 21 =
     * 291, track 291 + 30 + 10 = 331.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        setBackgroundColor(Color.WHITE);
        DisplayMetrics outMetrics = getContext().getResources().getDisplayMetrics();
        //温度值
        valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, outMetrics);
        //温度刻度
        scaleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, outMetrics);
        //刻度盘划线宽度
        tickStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, outMetrics);
        //根据图标实际情况而定
        iconOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, outMetrics);
        //单位Y轴位置
        unitY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, outMetrics);
        //状态Y轴位置
        statusY = unitY + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60, outMetrics);
        //外层光圈描边宽度
        gradientStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, outMetrics);
        //细线描边宽度
        hairlineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, outMetrics);
        //圆环描边宽度
        ringStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, outMetrics);
        //刻度数
        tickCount = 60;
        //屏幕宽度
        screenWidth = outMetrics.widthPixels;
        //圆环半径
        ringRadius = screenWidth/4;

        //圆环外光圈半径
        arcRadius = (int) (ringRadius + gradientStrokeWidth);
        //进度条半径
        progressRadius = (int) (arcRadius + scaleTextSize + 10);
        //圆环描边半宽
        halfStrokeWidth = (float) ((double) (ringStrokeWidth * 1.0f) / 2.0f);
        //圆环外层光圈渲染
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(gradientStrokeWidth);
        int[] colorCache = {
                Color.parseColor("#76d97d"),
                Color.parseColor("#f5d16c"),
                Color.parseColor("#fed16c"),
                Color.parseColor("#fdc176"),
                Color.parseColor("#e95680"),
                Color.parseColor("#e659b1")
        };
        // The sweep is centred at (0,0), which onDraw makes the gauge centre. With null positions
        // the six colours spread evenly round the full circle, so the canvas rotation before
        // drawing decides where green begins.
        SweepGradient sweepGradient = new SweepGradient(0, 0, colorCache, null);
        arcPaint.setShader(sweepGradient);
        //刻度盘
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(tickStrokeWidth);
        tickPaint.setColor(Color.parseColor("#ffffff"));
        //刻度值
        scaleTextPaint = new Paint();
        scaleTextPaint.setAntiAlias(true);
        //单位
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, outMetrics));

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#EFF0EE"));
        ringPaint.setStrokeWidth(ringStrokeWidth);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, outMetrics));// 设置画笔笔触宽度
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#76d97d")); // 设置画笔颜色
        progressPaint.setStyle(Paint.Style.STROKE); // 设置画笔风格
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setTextSize(valueTextSize);
        // 设置抗锯齿开
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 对位图进行滤波处理
        bitmapPaint.setFilterBitmap(true);
        // 防抖动
        bitmapPaint.setDither(true);
        indicatorBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_arrow_big);
        // The scale labels follow this arc at halo radius. It runs clockwise from 135 degrees
        // (lower left) over the top to 45 degrees, and offsets along it come from tempToAngle.
        textPath = new Path();
        //顺时针，由于是在第三象限，所以角度为负值
        textPath.addArc(new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius), -225, 270);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The origin moves to the horizontal centre and 1.2 × progressRadius down, which leaves
        // 0.8 × progressRadius + 50 px below the centre within getViewHeight.
        super.onDraw(canvas);
        //坐标原点移动到圆心位置
        canvas.translate(canvas.getWidth() / 2, (float) (progressRadius * 1.2));
        //圆环外层光圈
        canvas.save();
        //顺时针旋转
        canvas.rotate(110, 0, 0);

        ringRect = new RectF(-ringRadius, -ringRadius, ringRadius, ringRadius);
        // A rotation of 110 plus a start of 10 gives the same span as the track: 120 degrees round
        // to 60.
        canvas.drawArc(ringRect, 10, 300, false, arcPaint);
        canvas.restore();
        //刻度盘线
        canvas.save();
        // 偏移旋转角度
        canvas.rotate(48, 0, 0);
        // Each tick is a radial line across the halo stroke along the rotated +y axis. After the
        // initial 48-degree turn, tick k points at 138 + 4.5k degrees, so the 60 ticks run from
        // 138 to 43.5 degrees.
        for (int i = 0; i < tickCount; i++) {
            canvas.drawLine(0, ringRadius + gradientStrokeWidth / 2.0f, 0, ringRadius - gradientStrokeWidth / 2.0f, tickPaint);  //划线
            canvas.rotate((float) (270.0 / tickCount), 0, 0); //旋转角度
        }
        canvas.restore();
        //------------------------------------------------
        canvas.save();

        scaleTextPaint.setTextSize(scaleTextSize);

        scaleTextPaint.setColor(Color.parseColor("#7CDA79"));
        // Each label is centred on its offset along textPath: tempToAngle gives an arc length, and
        // half the text width is subtracted. The colours step from green toward pink as the
        // temperature rises.
        canvas.drawTextOnPath("35℃", textPath, tempToAngle(35) - measureTextWidth(scaleTextPaint, "35℃") / 2, 0, scaleTextPaint);
        scaleTextPaint.setColor(Color.parseColor("#BFD171"));
        canvas.drawTextOnPath("36℃", textPath, tempToAngle(36) - measureTextWidth(scaleTextPaint, "36℃") / 2, 0, scaleTextPaint);
        scaleTextPaint.setColor(Color.parseColor("#FFC575"));
        canvas.drawTextOnPath("37℃", textPath, tempToAngle(37) - measureTextWidth(scaleTextPaint, "37℃") / 2, 0, scaleTextPaint);
        scaleTextPaint.setColor(Color.parseColor("#FA817B"));
        canvas.drawTextOnPath("38℃", textPath, tempToAngle(38) - measureTextWidth(scaleTextPaint, "38℃") / 2, 0, scaleTextPaint);
        scaleTextPaint.setColor(Color.parseColor("#EA5481"));
        canvas.drawTextOnPath("39℃", textPath, tempToAngle(39) - measureTextWidth(scaleTextPaint, "39℃") / 2, 0, scaleTextPaint);

        canvas.restore();
        //----------------------------------------------------

         //表盘
        canvas.save();
        //旋转初始角度 顺时针
        canvas.rotate(120, 0, 0);
        progressRect = new RectF(-progressRadius, -progressRadius, progressRadius, progressRadius);
        canvas.drawArc(progressRect, 0, 300, false, ringPaint);
        canvas.restore();
        //画进度
        canvas.save();
        canvas.rotate(120, 0, 0);

        progressRect = new RectF(-progressRadius, -progressRadius, progressRadius, progressRadius);
        // At or below minTemp no progress arc or end dot is drawn.
        if (tempValue > minTemp) {
            // Maps minTemp..maxTemp onto 270 degrees with a 15-degree lead-in: 37 gives 0.5 × 270
            // + 15 = 150.
            float sweep = ((tempValue - minTemp) / (maxTemp - minTemp)) * 270 + 15;
            // The sweep is capped at maxSweep (300, the track length). The cap applies from about
            // 40.33 up, because 285 / 270 × 6 ≈ 6.33 above 34.
            if (sweep < maxSweep) {
                canvas.drawArc(progressRect, 0, sweep, false, progressPaint);
                // The end dot uses unrotated trigonometry on progressRadius, but the canvas is
                // still turned 120 degrees, so it lands on the arc tip.
                canvas.drawCircle(angleToX(sweep), angleToY(sweep), 4, progressPaint);
            } else {
                canvas.drawArc(progressRect, 0, maxSweep, false, progressPaint);
                canvas.drawCircle(angleToX(maxSweep), angleToY(maxSweep), 4, progressPaint);
            }
        }
        canvas.restore();
        // The value is printed with Java's float-to-string form (35 shows as 35.0) and centred
        // horizontally, with its baseline a sixth of the text height below the centre. Unit and
        // status follow at the fixed unitY and statusY offsets.
        valuePaint.setColor(Color.parseColor("#FE6F7E"));
        //温度值
        canvas.drawText(tempValue + "", 0 - measureTextWidth(valuePaint, tempValue + "") / 2, (float) (getTextHeight(valuePaint) / 6.0), valuePaint);
        //单位
        canvas.drawText(unitText, 0 - measureTextWidth(labelPaint, unitText) / 2, unitY, labelPaint);
        //状态
        canvas.drawText(statusText, 0 - measureTextWidth(labelPaint, statusText) / 2, statusY, labelPaint);
        //图标
        if (tempValue>warnTemp){
            // Drawn only above warnTemp, after the rotation has been restored. Its top-left corner
            // goes to the point at 265 degrees on the track circle, just left of the top, raised
            // by iconOffset.
            canvas.drawBitmap(indicatorBitmap, angleToX(iconAngle), angleToY(iconAngle)-iconOffset, bitmapPaint);
        }
    }

    /**
     * Converts degrees to the x of a point on the track circle in the current canvas frame, and
     * angleToY gives the y. Because y grows downward, angles run clockwise.
     */
    private float angleToX(float angle) {
        double radians = (angle * Math.PI) / 180;
        return (float) (progressRadius*Math.cos(radians));
    }

    private float angleToY(float angle) {
        double radians = (angle * Math.PI) / 180;
        return (float) (progressRadius*Math.sin(radians));
    }


    /**
     * Returns an arc length along textPath, measured from the literal 34. perLength is 1/60 of the
     * 270-degree halo arc, and each degree of temperature spans ten of these. Example: 36 gives 20
     * steps, a third of the arc, or 90 degrees past its start.
     */
    private float tempToAngle(float temp) {
        // 3/4 圆周长分成 60 份
        float perLength = (float) (2 * Math.PI * arcRadius * 3.0 / 4.0 / 60.0);
        return (temp - 34) * perLength *10;
    }

    private float measureTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("tester", event.getX() + "  " + event.getY());
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always getViewHeight, whatever the height spec asks for.
        setMeasuredDimension(widthMeasureSpec, getViewHeight());
    }

    public float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Rounded-up ascent-to-descent height plus 2 px.
        return (float) (Math.ceil(fontMetrics.descent - fontMetrics.ascent) + 2);
    }

    public int getViewHeight() {
        // Twice the track radius plus 50 px; in the 1080 px example that is 2 × 331 + 50 = 712.
        return progressRadius *2+20+30;
    }

    /**
     * The value is not range-checked. Values at or below minTemp hide the progress arc, and values
     * above about 40.33 pin it at maxSweep.
     */
    public void setTempValue(float tempValue) {
        this.tempValue = tempValue;
        getState();
        invalidate();
    }

    private void getState(){
        // Compares against the literal 37, the same as warnTemp's default: above it the status
        // becomes 偏高, otherwise 正常.
        if (tempValue>37f){
            statusText="偏高";
        }else {
            statusText="正常";
        }

    }
}
