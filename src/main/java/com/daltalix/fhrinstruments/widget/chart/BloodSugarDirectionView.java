/*
 * Draws a blood-sugar gauge. It has a 270-degree scale that opens at the bottom, made of a
 * colour-gradient band, tick marks, value labels, a gray outlined track and a red progress stroke
 * along that track, with the reading and its unit in the centre. initView derives every radius
 * from the screen width and builds all paints once. onDraw then lays out the parts on a canvas
 * translated to the gauge centre, rotating by 135 degrees so that angle 0 of each arc sits at the
 * lower-left start of the scale. Half-disc caps at both ends of the track are drawn separately,
 * and setSugerValue stores the reading and requests a redraw.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.daltalix.fhrinstruments.R;

public class BloodSugarDirectionView extends View {
    private float thinStrokeWidth;//标尺线粗细
    private int tickCount;//刻度线条数

    private Paint arcPaint;//环形画笔
    private Paint tickPaint;//描边画笔
    private Paint labelPaint;//标签画笔
    private Paint ringPaint;//环形画笔
    private Paint progressPaint;
    private Paint valuePaint;//数值画笔
    private Paint fillPaint;//填充画笔
    private Paint segmentPaint;

    private int screenWidth;//屏幕宽度
    /**
     * Top of the scale: a value v maps to v*270/maxValue degrees, and initView sets tickCount to
     * twice this, so 15 gives 30 ticks 9 degrees apart.
     */
    private int maxValue = 15; // 默认最大值为15
    private int radius = 245;//内环半径
    private int outerRadius = 300;//外弧半径
    private int ringRadius = 345;//环形半径

    private float strokeWidth = 30;//环形带宽度

    private Bitmap iconBitmap;

    private float unitTextSize;//单位字体大小
    private float valueTextSize;//数值字体大小
    private float labelTextSize;//标签字体大小


    private float arcWidth = 60;//弧宽度
    private float sugarValue = 0;
    /**
     * Value actually swept by the progress stroke: onDraw sets it to sugarValue, or to maxValue +
     * 0.1 once the reading reaches maxValue, so the stroke runs slightly past the end of the
     * scale.
     */
    private float displayedValue;
    private String unit = "mmol";
    private String title = "血糖小知识";

    private RectF ringRect;//小圆环的矩形
    private RectF outerRingRect;//外圆环的矩形
    private RectF innerRingRect;//内圆环的矩形
    private RectF outerArcRect;//大圆弧矩形
    private RectF progressRect;//最内扇形外接矩形
    private RectF centerSegmentRect;//右下扇形外接矩形
    private RectF bottomSegmentRect;//扇形外接矩形

    private Path arcPath;
    private Drawable icon;

    private float innerInset;//内扇形与框扇形内边缘的距离

    private float extraSpacing;


    /**
     * Half of arcWidth (not of strokeWidth), the distance from the track's centre line to each of
     * its edges at ringRadius.
     */
    float halfStrokeWidth;

    public BloodSugarDirectionView(Context context) {
        super(context);
        initView(null, 0);
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        setBackgroundColor(Color.WHITE);
        final Resources resources = getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, dm);
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, dm);
        extraSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, dm);
        unitTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm);
        thinStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0.5f, dm);

        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, dm);
        innerInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        arcWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, dm);

        tickCount = maxValue * 2;

        screenWidth = dm.widthPixels;
        // The radii nest from the inside out: labels on radius, gradient band on outerRadius, gray
        // track on ringRadius. Example at 1080 px width and density 3: radius = 196, strokeWidth =
        // 27 so outerRadius = 250, arcWidth = 57 so ringRadius = 250 + 42 = 292.
        radius = (int) (screenWidth / 5.5);
        outerRadius = (int) (radius + 2 * strokeWidth);
        ringRadius = (int) (outerRadius + (strokeWidth + arcWidth) / 2);
        halfStrokeWidth = (float) (arcWidth * 1.0 / 2);
        Log.e("Robin", radius + " " + outerRadius + " " + ringRadius);

        // 初始化画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        // Centred at 0,0 because onDraw draws in a canvas whose origin is the gauge centre; the
        // 135-degree canvas rotation also turns the gradient, so its first colour sits at the
        // scale's start.
        SweepGradient shader = new SweepGradient(0, 0, new int[]{Color.parseColor("#D9F6BC"), Color.parseColor("#E0F6B8"),
                Color.parseColor("#FBF2B2"), Color.parseColor("#FCE1C7"), Color.parseColor("#FBDAD5"), Color.parseColor("#FCD2D3"),
                Color.parseColor("#FCCBCC")}, null);
        arcPaint.setShader(shader);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(thinStrokeWidth);
        tickPaint.setColor(Color.parseColor("#b1b1b1"));

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor(("#EFF0EE")));

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor(("#EFF0EE")));

        progressPaint = new Paint();
        // Narrower than the track by 2 dp so the stroke stays inside the gray outlines; the round
        // cap reaches half the stroke width past each end, which onDraw offsets with v3.
        progressPaint.setStrokeWidth(arcWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);

        SweepGradient progressShader = new SweepGradient(0, 0, new int[]{Color.parseColor("#ff8a8e"), Color.parseColor("#fe4e60")}, null);
        progressPaint.setShader(progressShader);
        progressPaint.setStyle(Paint.Style.STROKE);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setTextSize(valueTextSize);


        segmentPaint = new Paint();
        segmentPaint.setAntiAlias(true);

        arcPath = new Path();
        // Baseline for the scale labels: a circle of this radius starting at -225 degrees (the
        // same point as 135, lower-left) and sweeping 270 clockwise, so distances along it follow
        // the scale's angles.
        arcPath.addArc(new RectF(-radius, -radius, radius, radius), -225, 270);
        icon = getResources().getDrawable(R.drawable.xuetang_ic_status_logo);
        // The cast requires the drawable resource to be a bitmap; any other drawable type throws
        // ClassCastException here.
        iconBitmap = ((BitmapDrawable) icon).getBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置画布偏移量
        canvas.translate(canvas.getWidth() / 2, (float) (ringRadius * 1.2));

        canvas.save();
        // Rotating 135 degrees clockwise puts arc angle 0 at the lower-left, so a 270-degree sweep
        // ends at the lower-right and leaves a 90-degree gap at the bottom.
        canvas.rotate(135, 0, 0);
        outerArcRect = new RectF(-outerRadius, -outerRadius, outerRadius, outerRadius);
        canvas.drawArc(outerArcRect, 0, 270, false, arcPaint);
        canvas.restore();

        canvas.save();
        // Each tick lies along +y, which points down before rotation; 49 degrees moves it to 139,
        // and 30 steps of 9 degrees put the last tick at 400, inside the 135 to 405 span. Each
        // line runs from strokeWidth/4 inside outerRadius to the band's outer edge.
        canvas.rotate(49, 0, 0);
        for (int i = 0; i < tickCount; i++) {
            canvas.drawLine(0, outerRadius + strokeWidth / 2, 0, outerRadius - strokeWidth / 4, tickPaint);
            canvas.rotate((float) (270.0 / tickCount), 0, 0);
        }
        canvas.restore();//恢复画布原始状态

        //绘制刻度文字
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(Color.parseColor("#D1D1D1"));

        canvas.save();
        // Each label is centred on its value: valueToArcLength gives the distance along arcPath,
        // and half the width of the float's string, such as "5.3", is subtracted.
        canvas.drawTextOnPath(" 0", arcPath, valueToArcLength(0) - measureValueWidth(labelPaint, 0) / 2, 0, labelPaint);
        canvas.drawTextOnPath("5.3", arcPath, valueToArcLength(5.3f) - measureValueWidth(labelPaint, 5.3f) / 2, 0, labelPaint);
        canvas.drawTextOnPath("8.5", arcPath, valueToArcLength(8.5f) - measureValueWidth(labelPaint, 8.5f) / 2, 0, labelPaint);
        canvas.drawTextOnPath("13.5", arcPath, valueToArcLength(13.5f) - measureValueWidth(labelPaint, 13.5f) / 2, 0, labelPaint);
        canvas.restore();

        ringPaint.setStrokeWidth(arcWidth);

        canvas.save();
        canvas.rotate(135, 0, 0);
        ringRect = new RectF(-ringRadius, -ringRadius, ringRadius, ringRadius);
        canvas.drawArc(ringRect, 0, 270, false, ringPaint);

        // Thin gray outlines on both edges of the track, at ringRadius minus and plus half its
        // width.
        innerRingRect = new RectF(-(ringRadius - halfStrokeWidth), -(ringRadius - halfStrokeWidth), ringRadius - halfStrokeWidth, ringRadius - halfStrokeWidth);
        canvas.drawArc(innerRingRect, 0, 270, false, tickPaint);

        outerRingRect = new RectF(-(ringRadius + halfStrokeWidth), -(ringRadius + halfStrokeWidth), ringRadius + halfStrokeWidth, ringRadius + halfStrokeWidth);
        canvas.drawArc(outerRingRect, 0, 270, false, tickPaint);
        canvas.restore();

        //填充扇形
        float v = (float) ((Math.sqrt(2.0) * 1.0 / 2 * ringRadius) - (Math.sqrt(2.0) * 1.4 / 2 * halfStrokeWidth));
        // The end-cap square is centred on the 45-degree point (sqrt2/2 * ringRadius on both axes)
        // where the track ends, with half-size sqrt2/2 * 1.4 * halfStrokeWidth, about 0.99 of the
        // track's half width. Example: ringRadius 292 and halfStrokeWidth 28.5 give the centre
        // 206.5 and the square 178.3 to 234.7; sweeping 45 to 225 degrees makes the half-disc
        // beyond the end.
        float v2 = (float) ((Math.sqrt(2.0) * 1.0 / 2 * ringRadius) + (Math.sqrt(2.0) * 1.4 / 2 * halfStrokeWidth));
        centerSegmentRect = new RectF(v, v, v2, v2);
        // At the top of the scale the end cap is left unfilled, so the progress stroke's round end
        // shows through; the outline on the next step is drawn in both cases.
        if (sugarValue >= maxValue - 0.1) {//最大值
            segmentPaint.setColor(Color.parseColor("#fe4e60"));
        } else {
            canvas.drawArc(centerSegmentRect, 45, 180, true, fillPaint);
        }
        canvas.drawArc(centerSegmentRect, 45, 180, false, tickPaint);

        // The value is centred by shifting it left by half its measured width and dropping the
        // baseline by a quarter of textHeight; text turns gray only at exactly 0.
        float v1 = valuePaint.measureText(sugarValue + "");//数值占用宽度
        if (sugarValue == 0) valuePaint.setColor(Color.parseColor("#D1D1D1"));
        else valuePaint.setColor(Color.parseColor("#FE7F8B"));
        canvas.drawText(sugarValue + "", -v1 * 1 / 2, 1 * textHeight(valuePaint) / 4, valuePaint);


        // Angle covered by half of arcWidth at ringRadius, since an arc of length L spans
        // L*180/(pi*r) degrees; arcWidth 57 and ringRadius 292 give about 5.6 degrees.
        float v3 = (float) (90.0 * arcWidth / Math.PI / ringRadius);//圆环带圆角所需要旋转的角度
        if (sugarValue > 0) {
            canvas.save();
            canvas.rotate(135, 0, 0);
            if (sugarValue >= maxValue) {
                displayedValue = maxValue + 0.1f;//超过最大值时，只显示最大值加0.1
            } else {
                displayedValue = sugarValue;
            }
            //加上3.7度，抵消圆角带给环的影响
            float strok = (float) (displayedValue * 1.0 * 270 / maxValue) + 3.7f - v3;
            // The sweep is the value's share of 270 degrees plus 3.7 minus v3. Example: 7.5 of 15
            // gives 135 + 3.7 - 5.6 = 133.1 degrees.
            canvas.drawArc(ringRect, 0, strok, false, progressPaint);
            canvas.restore();
        }


        labelPaint.setTextSize(unitTextSize);
        // The unit is centred horizontally with its baseline half of outerRadius below the centre;
        // this changes labelPaint's size, so the tick labels set it again at the start of each
        // onDraw.
        float measureText = labelPaint.measureText(unit);
        //绘制单位
        canvas.drawText(unit, -measureText * 1 / 2, (float) (outerRadius * 1.0 / 2), labelPaint);


        ringPaint.setStrokeWidth(1f);
        //底部扇形及描边
        float v4 = -(float) (Math.sqrt(2.0) * 1.0 / 2 * ringRadius + Math.sqrt(2.0) * 1.4 / 2 * halfStrokeWidth);
        // The start cap mirrors the end cap about the vertical axis: its square is centred on
        // (-sqrt2/2 * ringRadius, +sqrt2/2 * ringRadius), the 135-degree point where the track
        // begins, and sweeping -45 to 135 covers the half facing away from the track.
        float v5 = -(float) (Math.sqrt(2.0) * 1.0 / 2 * ringRadius - Math.sqrt(2.0) * 1.4 / 2 * halfStrokeWidth);
        bottomSegmentRect = new RectF(v4, -v5, v5, -v4);
        // With a reading of 0 or less the cap is filled gray like the track; otherwise a red
        // half-disc inset by innerInset, so the outline stays visible, is swept 2 degrees wider to
        // meet the progress stroke.
        if (sugarValue <= 0) {
            canvas.drawArc(bottomSegmentRect, -45, 180, true, fillPaint);
        } else {
            progressRect = new RectF(v4 + innerInset, -v5 + innerInset, v5 - innerInset, -v4 - innerInset);//余留出有色线框的宽度
            segmentPaint.setColor(Color.parseColor("#ff8a8e"));
            canvas.drawArc(progressRect, -45, 182, true, segmentPaint);//补弧度 抵消圆环带圆角的影响,同时几何形状会有冲突
        }
        canvas.drawArc(bottomSegmentRect, -45, 180, false, tickPaint);
    }

    private float valueToArcLength(float value) {
        // Distance along arcPath for a value: three quarters of the circumference scaled by
        // value/maxValue, plus pi*6*radius/270, the length of a 4-degree arc. Example: radius 196
        // and value 7.5 give 461.8 + 13.7 = 475.5 px.
        return (float) (3.141592653589793 * 2 * radius * 3.0 / 4 * value / maxValue) + (float) (3.141592653589793 * 6 * radius / 270.0);
    }


    public float textHeight(Paint labelPaint) {
        Paint.FontMetrics f = labelPaint.getFontMetrics();
        // Height from font ascent to descent, rounded up, plus 2 px.
        return (float) (Math.ceil(f.descent - f.ascent) + 2);
    }

    private float measureValueWidth(Paint labelPaint, float value) {
        return labelPaint.measureText(value + "");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("robin", event.getX() + "  " + event.getY());
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec whatever its mode; height is fixed by getViewHeight.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getViewHeight());
    }

    public int getViewHeight() {
        // The diameter of the track's centre line plus 5 px; onDraw places the centre 1.2 *
        // ringRadius from the top.
        return ringRadius * 2 + 5;
    }

    public float getSugerValue() {
        return sugarValue;
    }

    public void setSugerValue(float sugerValue) {
        // Any float is accepted: 0 or less draws no progress and a gray start cap, and maxValue or
        // more draws the full stroke.
        this.sugarValue = sugerValue;
        invalidate();
    }

}
