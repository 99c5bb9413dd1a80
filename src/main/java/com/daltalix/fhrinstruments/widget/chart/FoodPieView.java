/*
 * Draws a pie chart of food shares, with a legend column on each side of the pie. The constructor
 * that takes items stores them and then runs init, which sizes the pie and legend from the screen
 * width and item count and builds both paints. onDraw walks the items once, drawing each legend
 * entry and its matching slice clockwise from 0°. The measured height follows the pie diameter.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.FoodDetailItem;

import java.util.ArrayList;
import java.util.List;

public class FoodPieView extends View {

    private List<FoodDetailItem> items;
    /**
     * 饼图的半径
     */
    int pieRadius;

    private float textSize;

    /**
     * 图例X轴位置
     */
    private float legendX = 50;

    /**
     * 图例圆点的半径
     */
    private float dotRadius = 10;

    /**
     * 图例文字与图例圆点的间距
     */
    private float textGap = 5;

    /**
     * 相邻两个图例文字之间的间距
     */
    private float legendSpacing;

    /**
     * 图例距离顶部边距离
     */
    private float topMargin= 20;

    Paint slicePaint;
    Paint textPaint;

    RectF pieBounds;

    /**
     * 饼图的起始角度
     */
    float startAngle;

    /**
     * 扇形角度
     */
    float sweepAngle;

    /**
     * 屏幕宽度
     */
    int screenWidth;

    public FoodPieView(Context context){
        super(context);
    }

    /**
     * setItems must run before init, because init reads items.size() for the legend spacing and
     * setItems turns a null list into an empty one.
     */
    public FoodPieView(Context context, List<FoodDetailItem> items) {
        super(context);
        setItems(items);
        init();
    }


    public List<FoodDetailItem> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself and does not invalidate; legendSpacing is computed only in init,
     * so a later list is drawn with the spacing worked out when init ran.
     */
    public void setItems(List<FoodDetailItem> items) {
        this.items = items;
        if (this.items == null)
            this.items = new ArrayList<>();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Sizes are converted from sp/dp to pixels: at a density of 3, the 5 dp top margin becomes
        // 15 pixels.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics);
        legendX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, displayMetrics);
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
        textGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);
        topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);


        slicePaint = new Paint();
        slicePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.C_333333));
        textPaint.setTextSize(textSize);

        screenWidth = displayMetrics.widthPixels;
        // Integer math makes the diameter two fifths of the screen: 1080 × 2 / 5 / 2 = 216.
        pieRadius =  screenWidth* 2 / 5 / 2 ;
        // The pie is centred horizontally, topMargin below the top, which leaves screenWidth/2 −
        // pieRadius on each side for the legends.
        pieBounds = new RectF(screenWidth/2 - pieRadius, topMargin, screenWidth/2 + pieRadius, topMargin+ 2 * pieRadius);
        // The spacing fits the larger (right) column, counted as at least one row. With radius 216
        // and 6 items the spacing is 432 / 3 = 144.
        legendSpacing = pieRadius*2/Math.max(1, (items.size()+1)/2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The angles are fields, so each pass resets them; otherwise every redraw would start
        // where the last one ended.
        startAngle = 0;
        sweepAngle = 0;

        Log.e("PieChart","绘制");

        for (int i = 0; i < items.size(); i++) {
            FoodDetailItem item = items.get(i);
            // colorResId is passed straight to setColor, so the dot and the slice both use it as
            // an ARGB color value.
            slicePaint.setColor(item.colorResId);

            // The first size/2 items fill the left column and the rest the right, so an odd count
            // puts the extra item on the right: with 5 items, items 0–1 go left and items 2–4 go
            // right on rows 0–2.
            if(i<items.size() / 2){
                // Row r is centred at topMargin + legendSpacing × (r + 0.5); the text baseline
                // sits dotRadius lower, to the right of the dot.
                canvas.drawCircle(legendX, topMargin+(float) (legendSpacing * (i +0.5)) , dotRadius, slicePaint);
                canvas.drawText(items.get(i).foodName+" "+items.get(i).percent+"%",legendX + textGap+2*dotRadius, (float) (topMargin+dotRadius+legendSpacing*(i+0.5)), textPaint);
            }else {
                //从List一半起，开始绘制右半边图例
                canvas.drawCircle(legendX +screenWidth/2+ pieRadius, topMargin+(float) (legendSpacing * (i +0.5 - items.size() / 2)) , dotRadius, slicePaint);
                // The right column starts legendX past the pie's right edge at screenWidth/2 +
                // pieRadius.
                canvas.drawText(items.get(i).foodName+" "+items.get(i).percent+"%",legendX +screenWidth/2+ pieRadius + textGap+2*dotRadius, (float) (topMargin+dotRadius+legendSpacing*(i+0.5 - items.size() / 2)), textPaint);
            }
            // The last slice takes whatever angle is left, so the pie closes even when the
            // percents do not total 100: 33, 33 and 34 give 118.8°, 118.8° and 122.4°.
            if (i == items.size() - 1) {
                //最后一个项，扇形角度由360度减去起始角度
                sweepAngle = 360 - startAngle;
            } else {
                sweepAngle = (float) (360.0 * item.percent / 100);
            }
            // Canvas measures angles from 3 o'clock, going clockwise, and useCenter true fills a
            // wedge to the centre.
            canvas.drawArc(pieBounds, startAngle, sweepAngle, true, slicePaint);
            startAngle += sweepAngle;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        // The height is the pie diameter plus three top margins, e.g. 432 + 45 = 477 pixels at
        // radius 216 and density 3; the width is whatever the parent's spec gives.
        int W = (int) (2*pieRadius + 3*topMargin);

        setMeasuredDimension(measuredWidth, W);
    }
}
