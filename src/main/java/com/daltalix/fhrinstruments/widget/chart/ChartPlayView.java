/*
 * Draws a fetal heart rate trace on a grid sized from the screen width: twelve columns per screen,
 * three columns per minute and 120 samples per minute, with 21 rows covering 240 down to 30 and a
 * shaded band from 110 to 160. setPoints copies samples in and setRecords supplies marks. onDraw
 * then draws the full grid, curve and marks, or in playback mode only the value labels, one column
 * line and a guideline at column 6. getHeightLine, getLightLine, getArea and the other setters
 * restyle the single paint right before each draw call, so each step depends on the setter called
 * just before it. Samples start at column 6, and the view grows to the right with the sample
 * count.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.daltalix.fhrinstruments.bean.response.FetalRecord;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;

import java.util.ArrayList;

public class ChartPlayView extends View {

	// 上下边界
	private int topMargin = 10;
	/**
	 * topMargin and bottomMargin enclose the 21 grid rows; the minute labels sit in bottomMargin.
	 */
	private int bottomMargin = 30;

	// 默认单双都有标尺的列数
	private int baseColumnCount = 10;
	// 每单位的像素值
	private float verticalScale = 0.0f;

	/**
	 * The screen width split into 12 whole-pixel columns, with the leftover pixels in leftPadding,
	 * half of which shifts every x coordinate.
	 */
	private int columnWidth = 0;
	private int leftPadding = 0;
	// 每个页面显示多少个数
	private int sampleCount = 120;
	private ArrayList<Integer> pointValues;
	private boolean playbackMode = false; // 回放模式标志
	private ArrayList<FetalRecord> records;

	private boolean drawn = false; // 是否已经绘制
	Paint paint = new Paint();
	float leftOffset = 0;// 横向滚动视图的偏移位置

	public ChartPlayView(Context context) {
		super(context);
		initColumnLayout();
	}

	public ChartPlayView(Context context, boolean flag) {
		this(context);
		playbackMode = flag;
	}

	private void initColumnLayout() {
		// Example: a 1085 px screen gives leftPadding 5 and 90 px columns.
		leftPadding = getScreenWidth() % 12;
		columnWidth = (getScreenWidth() - leftPadding) / 12;
	}

	/**
	 * 设置记录标记
	 * 
	 * @param records
	 */
	public void setRecords(ArrayList<FetalRecord> records) {
		this.records = records;
		invalidate();
	}

	/**
	 * 添加相关点
	 * 
	 * @param values
	 */
	public void setPoints(ArrayList<Integer> values) {
		if (values != null) {
			if (pointValues == null) {
				pointValues = new ArrayList<Integer>();
			}
			// Copies the values, so later changes to the caller's list do not show; a null
			// argument leaves the current points and flag unchanged.
			pointValues.clear();
			pointValues.addAll(values);
			Logger.debug("有多少个点------------------>" + pointValues.size());
			drawn = true;
			invalidate();
		}
	}

	public boolean isDrawn() {
		return drawn;
	}

	public void setDrawed(boolean drawed) {
		this.drawn = drawed;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		leftOffset = this.getLeft();
		if (playbackMode) {
			drawPlaybackGrid(canvas);
		} else {
			drawGridAndAxis(canvas);
			drawCurve(canvas);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With points, the width is the screen plus the wave width so the view can scroll to the
		// end of the trace.
		if (pointValues != null)
			setMeasuredDimension(
					MeasureSpec.getSize(getScreenWidth()
							+ Math.round(getWaveWidth())),
					MeasureSpec.getSize(heightMeasureSpec));
		else
			setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 绘制网格
	 */
	private void drawGridAndAxis(Canvas canvas) {
		// Integer division gives whole-pixel rows: a 460 px height leaves 420 px, so rows are 20
		// px.
		verticalScale = (getHeight() - (topMargin + bottomMargin)) / 21;
		Rect rect = null;
		getArea();
		// Rows 8 and 13 map through getYOfValue to 160 and 110, so the band marks that value
		// range.
		rect = new Rect(leftPadding / 2, (int) (topMargin + verticalScale * 8),
				columnWidth * getVerticalLineNumber(),
				(int) (verticalScale * 13) + topMargin);
		canvas.drawRect(rect, paint);
		// baseline heightLine lightLine
		for (int j = 0; j < getVerticalLineNumber(); j++) {
			// Column 6 is labelled 0min and every third column after it adds a minute; those
			// columns get deep lines.
			if (j % 3 == 0 && j >= 6) {
				getText();
				String text = (j - 6) / 3 + "min";
				Rect bounds = new Rect();
				paint.getTextBounds(text, 0, text.length(), bounds);
				float x0 = leftPadding / 2 + columnWidth * j
						- bounds.width() / 2;
				float y0 = topMargin + verticalScale * 21;
				canvas.drawText(text, x0, y0 + bounds.height() + 2, paint);
				getHeightLine();
			} else {
				getLightLine();
			}
			canvas.drawLine(leftPadding / 2 + columnWidth * j, topMargin,
					leftPadding / 2 + columnWidth * j, topMargin
							+ verticalScale * 21,
					paint);
		}
		// 22 horizontal lines bound 21 rows; every third one is deep, matching the value labels.
		for (int j = 0; j <= 21; j++) {
			if (j % 3 == 0) {
				getHeightLine();
			} else {
				getLightLine();
			}
			canvas.drawLine(leftPadding / 2, topMargin + verticalScale * j,
					getScreenWidth() + getWaveWidth() - leftPadding, topMargin
							+ verticalScale * j, paint);
		}

	}

	/**
	 * 绘制纵坐标
	 */
	private void drawPlaybackGrid(Canvas canvas) {
		verticalScale = (getHeight() - (topMargin + bottomMargin)) / 21;
		// 如果是播放，则每个页面画多一条竖线
		for (int j = 0; j < getVerticalLineNumber(); j++) {
			// Only column 1 (deep line) and column 6 (guideline with dots) are drawn; the loop
			// stops at 6.
			if (j == 1) {
				getHeightLine();
				canvas.drawLine(leftPadding / 2 + columnWidth * j, topMargin,
						leftPadding / 2 + columnWidth * j, topMargin
								+ verticalScale * 21, paint);
			} else if (j == 6) {
				// 指示线
				getGuidelines();
				canvas.drawCircle(leftPadding / 2 + columnWidth * j, topMargin - 10, 6, paint);
				canvas.drawCircle(leftPadding / 2 + columnWidth * j, getHeight() - bottomMargin + 10, 5, paint);
				canvas.drawLine(leftPadding / 2 + columnWidth * j, topMargin - 15,
						leftPadding / 2 + columnWidth * j, getHeight()
								- bottomMargin + 15, paint);
				break;
			}
		}
		for (int j = 0; j <= 21; j++) {
			if (j % 3 == 0) {
				getHeightLine();
				canvas.drawCircle(leftPadding / 2 + columnWidth,topMargin + verticalScale * j,3,paint);
				getText();
				// Labels run from 240 at row 0 down to 30 at row 21, 30 per three rows, placed
				// left of column 1.
				String text = (8 - j / 3) * 30 + "";
				Rect bounds = new Rect();
				paint.getTextBounds(text, 0, text.length(), bounds);
				float rectX = columnWidth - bounds.width() - 5;
				float rectY = topMargin + verticalScale * j;
				canvas.drawText(text, rectX, rectY + bounds.height() / 2, paint);
			}
		}
	}

	public void drawCurve(Canvas canvas) {
		this.paint.setStrokeWidth(DensityUtil.dip2px(this.getContext(), 1.0f));
		this.paint.setColor(Color.parseColor("#333333"));
		this.paint.setAntiAlias(true);
		if (pointValues == null) {
			return;
		}
		int s0, s1;
		// Neighbours are joined only when both are nonzero, they differ by at most 30 and the
		// first lies in 30 to 239; otherwise the trace shows a gap.
		for (int j = 0; j < pointValues.size() - 1; j++) {
			s0 = pointValues.get(j);
			s1 = pointValues.get(j + 1);
			if (s0 == 0 || s1 == 0 || (Math.abs(s0 - s1) > 30)) {
				continue;
			}
			if (s0 < 30 || s0 >= 240)
				continue;
			canvas.drawLine(getXOfIndex(j), getYOfValue(s0), 
					getXOfIndex(j + 1), getYOfValue(s1), paint);

		}

		if (records == null) {
			return;
		}
		float x = 0.0f, y = 0.0f;
		for (int i = 0; i < records.size(); i++) {
			x = getRecordX(records.get(i));
			// Marks sit on row 20, 12 px tall and 6 px wide, centred on x.
			y = topMargin + verticalScale * 20;
			canvas.drawRect(x - 3, y, x + 3, y + 12, paint);
		}
		
	}

	void getHeightLine() {
		paint.setStrokeWidth(1.0f);
		paint.setColor(Color.parseColor("#fe296a"));
	}

	void getGuidelines() {
		paint.setStrokeWidth(1.5f);
		paint.setColor(Color.parseColor("#fe296a"));
	}


	void getLightLine() {
		paint.setStrokeWidth(1.0f);
		paint.setColor(Color.parseColor("#7afe296a"));
	}
	void getArea() {
		paint.setColor(Color.parseColor("#7aa8fbae"));
	}
	void getText() {
		paint.setColor(Color.parseColor("#6d696a"));
		paint.setTextSize(DensityUtil.dip2px(this.getContext(), 10.0f));
	}

	/**
	 * 每个采样点的横向宽度
	 */
	public float getPerX() {
		// Three columns per 120 samples, one fortieth of a column: 90 px columns give 2.25 px per
		// sample.
		return (float) 3 * columnWidth / sampleCount;
	}

	/**
	 * @param index
	 *            坐标在点集中的位置索引
	 */
	float getXOfIndex(int index) {
		// Sample 0 sits on column 6, the 0min column.
		return index * getPerX() + (float) leftPadding
				/ 2 + columnWidth * 6;
	}

	/**
	 * 根据记录的时间标记画出对应的时间标记
	 * 
	 * @param record
	 */
	private float getRecordX(FetalRecord record) {
		int[] timeSpan = record.getTimes();
		// Reads the times as whole minutes and seconds: {1, 30} gives column 6 + 3 plus 60 samples
		// (1.5 columns), so 10.5 columns from the padding offset.
		float startX = leftPadding / 2.0f + columnWidth * 6
				+ columnWidth * timeSpan[0] * 3;
		float perPointX = getPerX() * 2;// 每两个采样点间隔1s
		return startX + timeSpan[1] * perPointX;
	}

	/**
	 * 根据数值获取y坐标值
	 * 
	 * @param value
	 */
	int getYOfValue(int value) {
		// Row = 24 - value/10: 240 maps to row 0, 150 to row 9, 30 to row 21.
		return (int) (verticalScale * (24.0f - value / 10.0f) + topMargin);
	}

	/**
	 * 返回竖线的数目(每个算上去)
	 */
	public int getVerticalLineNumber() {
		// At least 32 columns; 1200 samples need 1200/40 + 13 = 43.
		int count = baseColumnCount * 3 + 2;
		if (pointValues != null) {
			int n = pointValues.size() / 40 + 13;// 开始空6格，以及右边空7格
			if (n > count)
				count = n;
		}
		return count;
	}

	/**
	 * 获取屏幕宽度
	 */
	public int getScreenWidth() {
		return getContext().getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 返回波形宽度
	 */
	public float getWaveWidth() {
		// The 1 is subtracted after the multiplication, not from the size.
		return pointValues == null ? (float) 0 : getPerX()
				* pointValues.size() - 1;
	}

	public int getViewWidth() {
		// Recomputes the layout as initColumnLayout does before counting columns.
		leftPadding = getScreenWidth() % 12;
		columnWidth = (getScreenWidth() - leftPadding) / 12;
		return getVerticalLineNumber() * columnWidth;
	}

	/**
	 * 返回每个点的宽度
	 */
	public float getSetW() {
		// Equal to getPerX, since 3/120 is 1/40.
		return (float) columnWidth * 1.0f / 40;
	}
}
