/*
 * Draws a live fetal heart rate trace that grows one sample at a time: addValue appends a value,
 * keeps a running sum and count of nonzero samples for getAverage, and redraws. Layout comes from
 * the view's own width at draw time, split into 12 columns with 40 samples per column, over a
 * fixed 362 columns and 21 rows spanning 240 to 30 with a shaded 110 to 160 band. Fetal move
 * records come in through setFetalMoves and are marked along row 20. getData serialises the
 * samples to JSON with Gson, and scrollToLatest scrolls so the newest samples stay in view. The
 * shared paint is restyled by a setter before each draw call.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.google.gson.Gson;
import com.daltalix.fhrinstruments.bean.response.FetalRecord;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;

public class ChartView extends View {

	// 上下边界
	private int topMargin = 10;
	private int bottomMargin = 30;

	// 每单位的像素值
	private int unitHeight = 0;

	private int columnWidth = 0;
	private int leftPadding = 0;
	/**
	 * Only sets the column count; sample spacing uses totalSamples.
	 */
	private int sampleCount = 120;
	private ArrayList<Integer> values;
	private boolean playbackMode = false; // 回放模式标志
	private ArrayList<FetalRecord> records;
	/**
	 * 120 samples per three columns in getPerX.
	 */
	private int totalSamples = 120;
	Paint paint = new Paint();

	/**
	 * Running totals updated in addValue; zero samples are left out.
	 */
	private int average = 0;// 平均值
	private double sum = 0;// 总数
	private int count = 0;// 总共有效点数

	public ChartView(Context context) {
		super(context);
	}

	/**
	 * @param context
	 * @param flag
	 *            是否是回放模式
	 */
	public ChartView(Context context, boolean flag) {
		super(context);
		playbackMode = flag;
	}

	/**
	 * 添加相关点
	 * 
	 * @param value
	 */
	public void addValue(int value) {
		if (values == null) {
			values = new ArrayList<Integer>();
		}
		// Zero counts as no signal: it is stored and breaks the curve, but is not averaged.
		values.add(value);
		if (value != 0) {
			sum += value;
			count++;
		}
		invalidate();
	}

	public void setFetalMoves(ArrayList<FetalRecord> records) {
		this.records = records;
		invalidate();
	}

	public int getAverage() {
		// With no nonzero samples the double division gives NaN, which the int cast turns into 0.
		average = (int) (sum / count);
		return average;
	}

	public String getData() {
		Gson gson = new Gson();
		// A null list serialises as null.
		return gson.toJson(values);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (playbackMode) {
			drawPlaybackGrid(canvas);
		} else {
			drawGrid(canvas);
			drawCurve(canvas);
		}

	}

	public boolean getDataList() {
		if (values == null) {
			return false;
		}
		// True once more than 60 samples are stored.
		if (values.size() > 20 * 3) {
			return true;
		}
		return false;
	}

	/**
	 * 绘制网格
	 */
	private void drawGrid(Canvas canvas) {
		// Padding, row height and column width are recomputed from the view's current size on
		// every draw.
		leftPadding = getWidth() % 12;
		unitHeight = (getHeight() - (topMargin + bottomMargin)) / 21;
		columnWidth = (getWidth() - leftPadding) / 12;
		Rect rect = null;
		getArea();
		// Rows 8 and 13 correspond to 160 and 110 in getYOfValue.
		rect = new Rect(leftPadding / 2, topMargin + unitHeight * 8,
				getVerticalLineNumber()*columnWidth,
				topMargin + unitHeight * 13);
		canvas.drawRect(rect, paint);
		// baseline heightLine lightLine
		for (int j = 0; j < getVerticalLineNumber(); j++) {
			// Columns 1, 4, 7 and so on get deep lines and the labels 0min, 1min, 2min, because
			// sample 0 is drawn at column 1.
			if (j % 3 == 1) {
				getTextVertical();
				if (j == 0) {
					continue;
				}
				String text = j / 3 + "min";
				Rect bounds = new Rect();
				paint.getTextBounds(text, 0, text.length(), bounds);
				int x0 = leftPadding / 2 + columnWidth * j - bounds.width() / 2;
				int y0 = topMargin + unitHeight * 21;
				canvas.drawText(text, x0, y0 + bounds.height() + 2, paint);
				getHeightLine();
			} else {
				getLightLine();
			}
			canvas.drawLine(leftPadding / 2 + columnWidth * j, topMargin,
					leftPadding / 2 + columnWidth * j, topMargin + unitHeight
							* 21, paint);
		}
		for (int j = 0; j <= 21; j++) {
			if (j % 3 == 0) {
				getHeightLine();
			} else {
				getLightLine();
			}
			canvas.drawLine(leftPadding / 2, topMargin + unitHeight * j,
					getVerticalLineNumber()*columnWidth
							-leftPadding / 2,
					topMargin + unitHeight * j, paint);
		}

	}

	/**
	 * 绘制纵坐标
	 */
	private void drawPlaybackGrid(Canvas canvas) {
		leftPadding = getWidth() % 12;
		unitHeight = (getHeight() - (topMargin + bottomMargin)) / 21;
		columnWidth = (getWidth() - leftPadding) / 12;
		// 如果是播放，则每个页面画多一条竖线
		for (int j = 0; j < getVerticalLineNumber(); j++) {
			// Only column 1 gets a deep line before the loop stops.
			if (j % 3 != 1)
				continue;
			getHeightLine();
			canvas.drawLine(leftPadding / 2 + columnWidth * j, topMargin,
					leftPadding / 2 + columnWidth * j, getHeight()
							- bottomMargin, paint);
			break;
		}
		for (int j = 0; j <= 21; j++) {
			if (j % 3 == 0) {
				getHeightLine();
				canvas.drawCircle(leftPadding / 2 + columnWidth, topMargin
						+ unitHeight * j, 3, paint);
				getTextVertical();
				// Labels run from 240 at row 0 down to 30 at row 21.
				String text = (8 - j / 3) * 30 + "";
				Rect bounds = new Rect();
				paint.getTextBounds(text, 0, text.length(), bounds);
				float rectX = columnWidth - bounds.width() - 5;
				float rectY = topMargin + unitHeight * j;
				canvas.drawText(text, rectX, rectY + bounds.height() / 2, paint);
			}
		}
	}

	public void drawCurve(Canvas canvas) {
		this.paint.setStrokeWidth(DensityUtil.dip2px(this.getContext(), 1.0f));
		this.paint.setColor(Color.parseColor("#333333"));
		this.paint.setAntiAlias(true);
		if (values == null) {
			return;
		}
		int s0, s1;
		// Joins neighbours unless either is 0 or they differ by more than 30; sample j is placed
		// at index j + 1, one sample right of column 1.
		for (int j = 0; j < values.size() - 1; j++) {
			s0 = values.get(j);
			s1 = values.get(j + 1);
			if (s0 == 0 || s1 == 0 || (Math.abs(s0 - s1) > 30)) {
				continue;
			}
			canvas.drawLine(getXOfIndex(j+1), getYOfValue(s0), getXOfIndex(j + 2),
					getYOfValue(s1), paint);

		}

		if (records == null) {
			return;
		}
		float x = 0.0f, y = 0.0f;
		for (int i = 0; i < records.size(); i++) {
			x = getRecordX(records.get(i));
			y = topMargin + unitHeight * 20;
			canvas.drawRect(x - 3, y, x + 3, y + 12, paint);
		}

	}

	void getHeightLine() {
		paint.setStrokeWidth(1.0f);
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
		paint.setColor(Color.parseColor("#cccccc"));
		paint.setTextSize(DensityUtil.dip2px(this.getContext(), 10.0f));
	}
	void getTextVertical() {
		paint.setColor(Color.parseColor("#6d696a"));
		paint.setTextSize(DensityUtil.dip2px(this.getContext(), 10.0f));
	}

	/**
	 * 每个采样点的横向宽度
	 */
	float getPerX() {
		// One fortieth of a column per sample.
		return (float) 3 * columnWidth / totalSamples;
	}

	/**
	 * @param index
	 *            坐标在点集中的位置索引
	 */
	float getXOfIndex(int index) {
		// Index 0 lands on column 1.
		return index * getPerX() + (float) leftPadding / 2 + columnWidth;
	}

	/**
	 * 根据记录的时间标记画出对应的时间标记
	 * 
	 * @param record
	 */
	private float getRecordX(FetalRecord record) {
		int[] timeSpan = record.getTimes();
		// Minutes step three columns from column 1, and seconds step two samples each.
		float startX = leftPadding / 2.0f + columnWidth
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
		return (int) (unitHeight * (24.0f - value / 10.0f) + topMargin);
	}

	/**
	 * 返回竖线的数目(每个算上去)
	 */
	public int getVerticalLineNumber() {
		int count = sampleCount * 3 + 2;
		return count;
	}

	public int getViewWidth() {
		int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		// Uses the screen width and the padding left by the last drawGrid, which is 0 before any
		// draw.
		columnWidth = (screenWidth - leftPadding) / 12;
		return getVerticalLineNumber() * columnWidth;
	}

	/**
	 * 返回每个点的宽度
	 */
	public float getSetW() {
		return (float) columnWidth * 1.0f / 40;
	}

	/**
	 * Scrolls by (size - 240) sample widths: with 300 samples and 90 px columns that is 60 × 2.25
	 * = 135 px. Needs at least one addValue, since values starts null; fewer than 240 samples give
	 * a negative scroll.
	 */
	public void scrollToLatest() {
		scrollTo(
				(int) (getXOfIndex(values.size()) - getXOfIndex(240)),
				getScrollY());
	}
}
