/*
 * Plots blood-oxygen saturation and pulse rate against time on one grid, with pulse read off a
 * left scale and saturation off a right scale. Samples are added one at a time, at 60 per minute,
 * and the view widens with the sample count. None of the add or clear methods invalidates, so the
 * caller triggers remeasure and redraw. Grid and axes recompute a whole-pixel cellHeight, which
 * drawData uses to map each clamped value to a row. x positions start at column 9, the time origin
 * marked by a guideline.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.TypedValue;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧绘图
 */
public class OximeterChartView extends BaseLineView {

    // 每分钟采样点个数
    private int samplesPerMinute = 60;

    /**
     * Saturation samples; their count sets the column count, and the shorter of the two series
     * sets the drawn width.
     */
    private List<Integer> spo2List;//血氧
    private List<Integer> pulseList;//脉率
    /**
     * One dp in pixels, used to trim the wave width.
     */
    private float dpUnit;

    public OximeterChartView(Context mContext) {
        super(mContext);
        initDefaults();
    }

    public OximeterChartView(Context mContext, boolean isScrollable) {
        super(mContext,isScrollable);
        initDefaults();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is one screen plus the wave width. The height is cellWidth × 0.5 ×
        // (horizontalCount − 1), so with 20 columns and cellWidth 54 the view is 513 pixels tall
        // whatever the parent's spec says.
        setMeasuredDimension(Math.round(getWaveWidth() )+getScreenWidth(),(int) (cellWidth * 0.5*(horizontalCount-1) ));
    }

    public float getTwoPointPadding(){
        return  (float) (1.0*cellWidth/20);
    }

    /**
     * Empties both series in place without redrawing.
     */
    public void clearData(){
        if (spo2List!=null){
            spo2List.clear();
        }
        if (pulseList!=null){
            pulseList.clear();
        }

    }

    /**
     * Lists are created on first use; values are stored raw and clamped only when drawn.
     */
    public void addSpo2Value(int value){
        if (spo2List==null)
            spo2List = new ArrayList<>();

        spo2List.add(value);
    }

    public void addPulseValue(int value){
        if (pulseList==null)
            pulseList= new ArrayList<>();

        pulseList.add(value);
    }

    // 横轴线条个数
    @Override
    public int getVerticalLineNumber() {
        // Three columns per whole minute of saturation samples, plus 20: 150 samples give 2 × 3 +
        // 20 = 26; before any sample list exists, 29.
        if (spo2List!=null){
            return (spo2List.size()/60)*3+20;
        }
        return 29;
    }

    private void initDefaults(){
        dpUnit = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1,
                getContext().getResources().getDisplayMetrics());
        // 14 rows, so even rows 0–14 carry pulse labels from 120 down to 50 in steps of 10.
        setVerticalCount(14);
        setHorzontalCount(20);//  水平方向分成20份


    }

    @Override
    public int getScreenWidth(){
        // Display width minus this view's left and right padding.
        return  getContext().getResources().getDisplayMetrics().widthPixels-getPaddingLeft()-getPaddingRight();
    }

    /**
     * 绘制坐标轴线
     *
     * @param canvas
     */
    @Override
    void drawAxes(Canvas canvas) {
        float topY = topMargin;//顶部距离
        float bottomY = this.getHeight() - bottomMargin;//底部距离
        // Integer division keeps rows whole pixels: a 400-pixel span over 14 rows gives cellHeight
        // 28, leaving 8 pixels unused at the bottom.
        cellHeight = (int) (bottomY - topY) / verticalCount;
        for (int i = 0; i <= verticalCount; i++) {
            if (i % 2 == 0) {
                // 绘制临界点
                this.getPoint();
                canvas.drawCircle(cellWidth * 1 + remainder/2, topMargin + cellHeight * i, 4, paint);
                //绘制纵坐标文本
                this.getText();
                // Even row i is labelled pulse 120 − (i/2) × 10, so row 6 reads 90, the row
                // getPulseY gives for 90.
                String text = 120 - (i / 2 * 10) + "";
                Rect idTextBound = new Rect();
                paint.getTextBounds(text, 0, text.length(), idTextBound);
                canvas.drawText(text, cellWidth - idTextBound.width()-6, topMargin + cellHeight * i + idTextBound.height() / 2, paint);
                if (i == 0){
                    // The unit text sits to the right of the left axis on the top row.
                    canvas.drawText("(BPM)", cellWidth * 1 + remainder/2 + 5, topMargin + idTextBound.height() / 2, paint);
                }


                // The right scale uses rows 2–12 only, labelled 104 − (i/2) × 4: row 2 reads 100%
                // and row 12 reads 80%, the clamp range in drawData.
                if (2 <= i && i <= 12){
                    // 绘制血氧
                    this.getPoint();
                    canvas.drawCircle(cellWidth * 18 + remainder/2, topMargin + cellHeight * i, 4, paint);
                    //绘制纵坐标文本
                    this.getText();
                    String text1 = 104 - (i / 2 * 4) + "%";
                    Rect idTextBound1 = new Rect();
                    paint.getTextBounds(text1, 0, text.length(), idTextBound1);
                    canvas.drawText(text1, cellWidth * 18 +5, topMargin + cellHeight * i + idTextBound1.height() / 2, paint);
                }

            }
            // The loop index doubles as a column number here: column 9 is where data begins, so a
            // guideline with end dots marks it, reaching 14 pixels past the top and bottom of the
            // plot.
            if (i == 9){
                this.getGuidelines();
                canvas.drawCircle(cellWidth * i + remainder/2, topMargin-10, 5, paint);
                canvas.drawCircle(cellWidth * i + remainder/2, this.getHeight() - bottomMargin+10, 5, paint);
                canvas.drawLine(cellWidth * i + remainder/2, topMargin-14, cellWidth * i + remainder/2, this.getHeight() - bottomMargin+14, paint);
            }

        }

    }

    /**
     * 绘制网格
     *
     * @param canvas
     */
    @Override
    void drawGridLines(Canvas canvas) {
        float topY = topMargin;//顶部距离
        float bottomY = this.getHeight() - bottomMargin;//底部距离
        cellHeight = (int) (bottomY - topY) / verticalCount;
        for (int i = 0; i <= verticalCount; i++) {
            if (i % 2 == 0) {
                this.getHeightLine();
            } else {
                this.getLightLine();
            }
            float startX = remainder/2;
            float startY = topMargin + cellHeight * i;
            // Horizontal lines span the view width plus the wave width, less the remainder.
            float stopX = Math.round(getWidth())+getWaveWidth()-remainder;
            float stopY = topMargin + cellHeight * i;

            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }


        String text = "";
        // From column 9, every third column is one minute and gets a dark line, a dot on the
        // bottom edge and a label of (i − 9) / 3 min, so column 15 reads "2min"; all other columns
        // get light lines.
        for (int i = 1; i < getVerticalLineNumber(); i++) {
            if (i >=9 && (i-9)%3 == 0){
                this.getHeightLine();
                this.drawVerticalLine(text, canvas, i);
                // 绘制时间
                this.getText();
                text = (i-9) / 3 + "min";
                Rect idTextBound = new Rect();
                paint.getTextBounds(text, 0, text.length(), idTextBound);
                canvas.drawText(text, cellWidth * i + remainder/2-idTextBound.width() / 2, this.getHeight() - 5, paint);

                // 绘制临界点
                this.getPoint();
                canvas.drawCircle(cellWidth * i + remainder/2, topMargin + cellHeight * verticalCount, 4, paint);
            }else {
                this.getLightLine();
                this.drawVerticalLine(text, canvas, i);
            }



        }
    }

    private void drawVerticalLine(String text,Canvas canvas,int index){
        float startX = cellWidth * index + remainder/2;
        float startY = topMargin;
        float stopX = cellWidth * index + remainder/2;
        float stopY = topMargin + cellHeight * verticalCount;
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    /**
     * 绘制数据
     *
     * @param canvas
     */
    @Override
    void drawData(Canvas canvas) {
        // Pulse is drawn only inside this block, so no pulse line appears until a saturation list
        // exists.
        if (spo2List != null) {
            // 绘制直线动态数据
            for (int i = 0; i < spo2List.size() - 1; i++) {
                //绘制血氧
                int currValue = spo2List.get(i);
                int nextValue = spo2List.get(i + 1);
                // A segment with either end at 127 or above is skipped, which leaves a gap instead
                // of a line to that sample.
                if (currValue >= 127 || nextValue >= 127 ){
                    continue;
                }

                // Saturation is clamped to 80–100, keeping the line within the labelled rows 2–12.
                if (currValue > 100){
                    currValue = 100;
                }

                if (currValue < 80){
                    currValue = 80;
                }

                if (nextValue > 100){
                    nextValue = 100;
                }
                if (nextValue < 80){
                    nextValue = 80;
                }
                //血氧的颜色

                this.getLineCharColor();

                // Samples i and i + 1 are one getPerX apart, so 60 samples cover the three columns
                // of one minute.
                canvas.drawLine(getXPosition(i),
                        getSpo2Y(currValue),
                        getXPosition(i+1),
                        getSpo2Y(nextValue), paint);



            }

            // 绘制直线动态数据
            if (pulseList != null){
                for (int i = 0; i < pulseList.size() - 1; i++) {
                    //绘制脉率
                    int currValue = pulseList.get(i);
                    int nextValue = pulseList.get(i + 1);

                    if (currValue >= 127 || nextValue >= 127 ){
                        continue;
                    }

                    // Pulse is clamped to 50–120, the range of the left scale across rows 0–14.
                    if (currValue > 120){
                        currValue = 120;
                    }

                    if (currValue < 50){
                        currValue = 50;
                    }

                    if (nextValue > 120){
                        nextValue = 120;
                    }
                    if (nextValue < 50){
                        nextValue = 50;
                    }
                    this.getLineSecondCharColor();

                    canvas.drawLine(getXPosition(i),
                            getPulseY(currValue),
                            getXPosition(i+1),
                            getPulseY(nextValue), paint);


                }
            }
        }

    }

    /**
     * Three columns per minute divided by 60 samples: cellWidth 54 gives 2.7 pixels per sample.
     */
    float getPerX(){
        return 3.0f * cellWidth / samplesPerMinute;
    }

    @Override
    public List<?> getList() {
        return spo2List;
    }


    /**
     * Five bpm per row: 90 bpm is 30 / 5 = 6 rows below topMargin, and the result is truncated to
     * a whole pixel.
     */
    int getPulseY(int value) {
        int gap = 120 - value;

        return (int) (cellHeight * gap / 5.0f) + topMargin;
    }

    /**
     * Two percent per row, counting down from 104: 96% is 8 / 2 = 4 rows down, on the row labelled
     * 96.
     */
    int getSpo2Y(int value) {

        int gap = 104 - value;
        return (int) (cellHeight * gap / 2.0f) + topMargin;
    }

    /**
     * Sample 0 sits on column 9, the 0 min line.
     */
    float getXPosition(int index) {
        return getPerX() * index + remainder / 2.0f+cellWidth*9;
    }

    /**
     * 直线 颜色与粗细
     */
    @Override
    public void getHeightLine() {
        // Dark grid lines are 1.5 wide and light ones 1.0, both set through setLineStyle on the
        // shared paint.
        setLineStyle(1.5f, getDarkColor());
    }

    @Override
    public void getLightLine() {
        setLineStyle(1.0f, getLightColor());
    }

    public void getPoint() {
        setLineStyle(1.0f, getPointColor());
    }

    public void getTextColor() {
        setLineStyle(1.0f,getResources().getColor(R.color.C_333333));
    }

    public float getPerHorizotalWidth(){
        return getHorizontal()*1.0f/15.0f;
    }

    /**
     * Pixels per bpm on the pulse scale, since one row spans 5 bpm.
     */
    public float getPerVerticalWidth(){
        return (float) (cellHeight*1.0/5.0);

    }


    // 真实显示的曲线宽度
    @Override
    public float getWaveWidth() {
        // 根据获取的数据个数，通过比较大小返回数值
        float v1 = spo2List!=null?(float) (Math.min(spo2List.size(), pulseList!=null?pulseList.size():0 )*1.0/60*3*cellWidth):0;
        // Covers the samples both series have, three columns per 60 samples, less 10 dp: 120
        // samples each with cellWidth 54 and density 3 give 324 − 30 = 294; with no pulse list it
        // counts zero samples and comes out negative.
        return v1-dpUnit*10;
    }

    /**
     * Saturation is drawn 1 dp wide in one color, and pulse in another through the next method.
     */
    public void getLineCharColor(){
        paint.setAntiAlias(true);
        setLineStyle(DensityUtil.dip2px(getContext(), 1), getResources().getColor(R.color.C_1effaf));
    }

    public void getLineSecondCharColor(){
        paint.setAntiAlias(true);
        setLineStyle(DensityUtil.dip2px(getContext(), 1), getResources().getColor(R.color.C_FFDC5E));
    }

    public int getHorizontal(){
        return  cellWidth;
    }
}
