/*
 * Draws a scrollable blood pressure chart: a 24-row grid whose left axis runs from 150 at the top
 * to 30 at the bottom, time columns labelled by hour, by date or by day of month according to
 * chartMode, and two polylines with dots for the high and low reading of each BloodPressureInfo.
 * drawAxes, drawGridLines and drawData override the base view's drawing steps and all read its
 * cell sizes and margins. Before each draw call a style setter such as getLightLine or
 * getLineCharColor restyles the one shared paint. Readings arrive through addData, and modes 1 and
 * 2 need setStartTime before drawing because their labels and positions read startTime.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.BloodPressureInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.Calendar;
import java.util.List;

public class BloodpressureChartView extends BaseLineView {

	/**
	 * Readings in drawing order, held by reference, so changes the caller makes to the list show
	 * at the next draw.
	 */
	private List<BloodPressureInfo> bloodPressureList;
	/**
	 * 0 lays hours 0 to 23 across the x axis, 1 lays out seven days from startTime, and any other
	 * value lays out days 1 to 31 of startTime's month; it stays 0 unless the int constructor sets
	 * it.
	 */
	private int chartMode;
	/**
	 * Shared with the caller; getTimeLabel moves it forward and back again while labelling mode 1.
	 */
	private Calendar startTime;

	public BloodpressureChartView(Context context) {
		super(context);
		configureCounts();
	}

	public BloodpressureChartView(Context context, int chartMode) {
		// Delegating first applies the 24 by 14 counts before the mode is stored.
		this(context);
		this.chartMode = chartMode;
	}

	public BloodpressureChartView(Context context, boolean alternateDraw) {
		super(context, alternateDraw);
		configureCounts();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Screen width widened by the wave width so the chart can scroll; the width spec is
		// ignored.
		int width = getScreenWidth()+ Math.round(getWaveWidth());
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	public int getVerticalLineNumber() {
		if(chartMode ==0){
			return 48;
		}
		else if(chartMode ==1) {
			return 14;}
		return 60;
	}

	private void configureCounts() {
		// 24 rows at 5 units each give the 150 to 30 range labelled in drawAxes.
		setVerticalCount(24);
		setHorzontalCount(14);
	}

	@Override
	void drawAxes(Canvas canvas) {
		cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;
		for (int i = 0; i <= verticalCount; i++) {
			if (i % 3 == 0) {
				getPoint();
				canvas.drawCircle(cellWidth * 1 + remainder / 2, topMargin + i * cellHeight, 5, paint);
				getText();

				// Every third row is labelled, stepping 15 per label: i = 0 gives 150, i = 6 gives
				// 120, i = 24 gives 30, so each row spans 5 units, matching getSystolicY.
				String text = (150-i/3*15)+"";
				Rect bounds = new Rect();
				paint.getTextBounds(text, 0, text.length(), bounds);
				// Right-aligns the label 5 px left of the axis at column 1 and centres it on the
				// row by adding half the text height to the baseline.
				float rectX = cellWidth - bounds.width() - 5;
				float rectY = topMargin + i * cellHeight;
				canvas.drawText(text, rectX, rectY + bounds.height() / 2, paint);
			}
			if(i == 0){
				// The y axis is drawn once, at column 1.
				canvas.drawLine(cellWidth * 1 + remainder / 2,topMargin, cellWidth * 1 + remainder / 2, topMargin + verticalCount * cellHeight, paint);
			}
			// The loop counter serves as a column index here: column 7 is where hour 0, day offset
			// 0 or day 1 is plotted, so a guideline with end dots marks it.
			if (i == 7) {
				getGuidelines();
				canvas.drawCircle(cellWidth * i + remainder / 2, topMargin - 10, 6, paint);
				canvas.drawCircle(cellWidth * i + remainder / 2, getHeight() - bottomMargin + 10, 5, paint);
				canvas.drawLine(cellWidth * i + remainder / 2, topMargin-15 , cellWidth * i + remainder / 2, getHeight() - bottomMargin + 15, paint);
			}
		}
	}

	@Override
	void drawGridLines(Canvas canvas) {
		cellHeight = (getHeight() - (topMargin + bottomMargin)) / verticalCount;
		// Adds 16 columns of margin to the mode's count: 64 columns for mode 0, 30 for mode 1, 76
		// otherwise; column 0 is skipped below.
		int m = getVerticalLineNumber() + 16;
		String timeText = "";
		for (int i = 0; i <= verticalCount; i++) {
			if (i % 3 == 0) {
				getHeightLine();
			} else {
				getLightLine();
			}
			canvas.drawLine(remainder / 2, topMargin + i * cellHeight, getWaveWidth() + Math.round(getWidth())- remainder, topMargin
					+ i * cellHeight, paint);
		}

		for (int i=0; i <m; i++) {
			if (i < 1) {
				continue;
			} else {
				// Even columns get a light line; odd columns get a deep line, a time label under
				// the grid and a dot on the bottom axis, and odd columns are where getDateX places
				// readings.
				if ((i & 1) == 0) {
					getLightLine();
					drawTimeLine(timeText, canvas, i);
				} else {
					getHeightLine();
					drawTimeLine(timeText, canvas, i);
					getText();
					getText();
					timeText = getTimeLabel(i);
					Rect bounds = new Rect();
					paint.getTextBounds(timeText, 0, timeText.length(), bounds);
					// Centres the label under its column, 15 px above the view's bottom edge.
					canvas.drawText(timeText, cellWidth * i - bounds.width()/2 + remainder/2  , getHeight() - 15, paint);
					getPoint();
					canvas.drawCircle(cellWidth * i + remainder/2  , verticalCount * cellHeight + topMargin ,5, paint);
				}
			}
		}

	}

	private void drawTimeLine(String timeText, Canvas canvas, int i) {
		canvas.drawLine(cellWidth * i + remainder/2, topMargin, cellWidth * i + remainder/2, topMargin + verticalCount * cellHeight, paint);
	}

	/**
	 * Only odd columns call this. Mode 0: i = 7 gives 0 and i = 53 gives 23. Mode 1: i = 7 to 19
	 * give day offsets 0 to 6 from startTime, shown as month-day with the zero-based MONTH shifted
	 * by one. Mode 2: i = 7 to 67 give days 1 to 31 with startTime's month. Columns outside a
	 * range get an empty label.
	 */
	private String getTimeLabel(int i ){
		String str ="";
		int j;
		switch (chartMode){
		case 0:
			if(i >= 6 && i <55){
				str= "" +(i-6)/2;
			}
			break;
		case 1:
			if(i >= 7 && i < 21){
				j = (i - 6) /2;
				// Calendar.add mutates the shared startTime, so the offset is undone right after
				// reading the date.
				startTime.add(Calendar.DAY_OF_MONTH, j);
				str = (startTime.get(Calendar.MONTH) + 1) +"-" +startTime.get(Calendar.DATE);
				startTime.add(Calendar.DAY_OF_MONTH, j * (-1));
			}
			break;
		case 2:
			if(i >= 7 && i <69){
				j = (i - 6) /2 + 1;

				str = (startTime.get(Calendar.MONTH) + 1) + "-" + j ;
			}
			break;
		}
		return str;
	}

	@Override
	void drawData(Canvas canvas) {
		// No data set yet: only the grid shows.
		if (bloodPressureList == null) {
			return;
		}
		// Joins each reading to the next, so a single reading draws no line; dots are drawn
		// afterwards so they sit on top of the lines.
		for (int j = 0; j < bloodPressureList.size() - 1; j++) {
			getSecondLineCharColor();
			canvas.drawLine(getDateX(bloodPressureList.get(j)),getSystolicY(bloodPressureList.get(j)),getDateX(bloodPressureList.get(j + 1)),getSystolicY(bloodPressureList.get(j + 1)),paint);
			getLineCharColor();
			canvas.drawLine(getDateXLow(bloodPressureList.get(j)),getDiastolicY(bloodPressureList.get(j)),getDateXLow(bloodPressureList.get(j + 1)),getDiastolicY(bloodPressureList.get(j + 1)),paint);
		}
		paint.setStyle(Paint.Style.FILL);
		for (int j = 0; j < bloodPressureList.size(); j++) {
			getSecondLineCharColor();
			canvas.drawCircle(getDateX(bloodPressureList.get(j)),getSystolicY(bloodPressureList.get(j)),6, paint);
			getLineCharColor();
			canvas.drawCircle(getDateXLow(bloodPressureList.get(j)),getDiastolicY(bloodPressureList.get(j)),6, paint);
	}
		}
	@Override
	public void getHeightLine() {
		setLineStyle(1.0f, this.getContext().getResources().getColor(R.color.chart_deep_circle));
	}

	@Override
	public void getLightLine() {
		setLineStyle(1.0f, this.getContext().getResources().getColor(R.color.chart_light_circle));
	}

	public void getPoint() {
		setLineStyle(1.0f, getPointColor());
	}

	public void getTextColor() {

		setLineStyle(1.0f, getResources().getColor(R.color.chart_text_cricle));
	}

	public float getPerHorizotalWidth() {
		return cellWidth *1.0f/30;
	}

	public float getPerVerticalWidth() {
		return cellHeight*1.0f;
	}

	public float getDateX(BloodPressureInfo bloodPressureInfo) {
		if(chartMode ==0){
			// Hour h (from "yyyy-MM-dd HH:mm:ss") lands on column 7+2h, the column labelled h.
			return getHorizontal() * (7 + 2 * DensityUtil.toInt(bloodPressureInfo.date.substring(11, 13))) + remainder*1.0f/2f ;
		}else if(chartMode ==1){
			// Column 7 plus two columns per day, using the day count daysBetween returns, matching
			// the mode 1 labels.
			return getHorizontal() * (7+2*daysBetween(startTime, bloodPressureInfo.date)) + remainder*1.0f/2f ;
		}else {
			// Day d of the month lands on column 7 + 2(d - 1): day 1 on column 7, day 31 on column
			// 67.
			return getHorizontal() * (7 + 2 * (bloodPressureInfo.getDayOfMouth(bloodPressureInfo.date)-1))+ remainder*1.0f/2f ;
		}

	}

	public float getSystolicY(BloodPressureInfo bloodPressureInfo) {
		// Five units per row from 150 at topMargin: 120 lies 6 rows down, on the 120 label; values
		// above 150 fall above the grid.
		return cellHeight*1.0f/5 * (150-bloodPressureInfo.pressure_height) + topMargin;
	}

	/**
	 * Same x as getDateX, so both readings of one entry share a column.
	 */
	public float getDateXLow(BloodPressureInfo bloodPressureInfo) {
		if(chartMode ==0){
			return getHorizontal() * (7 + 2 * DensityUtil.toInt(bloodPressureInfo.date.substring(11, 13))) + remainder*1.0f/2f ;
		}else if(chartMode ==1){
			return getHorizontal() * (7+2*daysBetween(startTime, bloodPressureInfo.date)) + remainder*1.0f/2f ;
		}else {
				return getHorizontal() * (7 + 2 *(bloodPressureInfo.getDayOfMouth(bloodPressureInfo.date)-1))+ remainder*1.0f/2f ;
		}
	}

	public float getDiastolicY(BloodPressureInfo bloodPressureInfo) {
		return cellHeight*1.0f/5 * (150-bloodPressureInfo.pressure_low) + topMargin;
	}

	public void getLineCharColor() {
		paint.setAntiAlias(true);
		setLineStyle(DensityUtil.dip2px(this.getContext(), 1.0f), getResources().getColor(R.color.pressure_low));
	}

	public void getSecondLineCharColor() {
		paint.setAntiAlias(true);
		setLineStyle(DensityUtil.dip2px(this.getContext(), 1.0f), getResources().getColor(R.color.pressure_hight));
	}

	public int getHorizontal() {
		return cellWidth;
	}

	@Override
	public List<?> getList() {
		return bloodPressureList;
	}

	public void addData(List<BloodPressureInfo> list) {
		// Replaces the whole list and redraws.
		bloodPressureList = list;
		invalidate();
	}

	public int getScroll() {
		return 0;
	}

	public void setStartTime(Calendar c) {
		// Stores the caller's Calendar without copying and redraws, since labels and x positions
		// in modes 1 and 2 depend on it.
		startTime = c;
		invalidate();
	}

}
