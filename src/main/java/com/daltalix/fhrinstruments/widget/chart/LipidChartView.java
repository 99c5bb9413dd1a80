package com.daltalix.fhrinstruments.widget.chart;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.daltalix.fhrinstruments.bean.response.LipidDetail;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * A view which draws the lipid values of the last seven days as lines over a
 * grid
 * 
 */
public class LipidChartView extends View {

	/** the color of x-axis's label */
	private int xLabelColor;

	/** the color of y-axis's label */
	private int yLabelColor;

	/** the color of the minor grid-lines */
	private int gridColor;

	/** the color of the major grid-lines */
	private int axisColor;

	/**
	 * Kept as a field; this class never reads it in its drawing code.
	 */
	private int baseColor = Color.parseColor("#b5a9a9");

	/** the width of a column */
	private float columnWidth;
	/** the height of a row */
	private float rowHeight;

	/** the scale of y-values(bar or lines) to its row-heights */
	private float valueScale;

	/** the size of label-text */
	private float labelTextSize;

	/** the size of value-text */
	private float valueTextSize;

	/** a small gap, a sixtieth of the column width */
	private float tinyGap;
	/** the screen width divided by the number of indicators */
	private float segmentWidth;

	/** the radius of dots on y-axis-lines */
	private float pointRadius;

	private float tickLength;

	/**
	 * the width of strokes<br />
	 * grid-lines use this width, the value lines use double
	 */
	private float strokeWidth;

	/** the paint of text in this chart view */
	private Paint textPaint;

	/** the paint of dots on line charts */
	private Paint pointPaint;

	/** the paint of solid-lines */
	private Paint linePaint;

	/** the paint of the minor grid-lines */
	private Paint gridPaint;

	/** the paint of the major grid-lines */
	private Paint axisPaint;

	/**
	 * The chart is laid out from the display width, not from the measured width of this view.
	 */
	private int screenWidth;

	private int screenHeight;

	/** the padding of canvas-top-side and view-top-side */
	private float topPadding;

	/** the number of columns left of the y-axis */
	private float offsetColumns = 1.5f;

	/** the icons of the indicators */
	private int iconIds[] = new int[] { R.drawable.lipid01, R.drawable.lipid02, R.drawable.lipid03, R.drawable.lipid04, R.drawable.lipid05 };

	/** line color */
	private int lineColor;

	/** the width of the indicator icons */
	private int markerWidth;

	/** the colors of lipid-values */
	private int indicatorColors[] = new int[] { Color.parseColor("#f39000"), Color.parseColor("#fe6569"),
			Color.parseColor("#a1dc7f"), Color.parseColor("#fbc013"), Color.parseColor("#8cc4ec") };

	/** the names of each indicators(for views for showing color-label of lines) */
	private String indicatorNames[] = new String[] { "CHOL", "HDL", "TRIG", "LDL", "CHOL/HDL" };

	/**
	 * Never null once the constructor or setLipidDetails has run; a null list is replaced by an
	 * empty one, so onDraw can call size().
	 */
	private List<LipidDetail> lipidDetails;
	private String baseDate;

	/**
	 * Creates the chart for the given details and base date
	 * 
	 * @param context
	 * @param mDetailsData
	 * @param baseDate
	 */
	public LipidChartView(Context context, List<LipidDetail> mDetailsData, String baseDate) {
		super(context);
		// Runs before the fields below are set; it uses only display metrics and resources.
		init(null, 0);

		this.lipidDetails = mDetailsData;
		this.baseDate = baseDate;
		if (lipidDetails == null)
			lipidDetails = new ArrayList<LipidDetail>();
	}

	/**
	 * A null list is treated as empty. The view redraws straight away.
	 */
	public void setLipidDetails(List<LipidDetail> lipidDetails) {
		this.lipidDetails = lipidDetails;
		if (this.lipidDetails == null)
			this.lipidDetails = new ArrayList<LipidDetail>();
		this.invalidate();
	}

	/**
	 * Does not invalidate, so the new date shows on the next draw.
	 */
	public void setData(String baseDate) {
		this.baseDate = baseDate;
	}

	/**
	 * All sizes come from the display metrics. The attrs and defStyle arguments are not read.
	 */
	private void init(AttributeSet attrs, int defStyle) {
		setBackgroundColor(Color.WHITE);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// 22 columns: 1.5 for the labels, 3 for each of the seven days
		columnWidth = (float) (screenWidth * 1.0 / 22);
		// Example: a 1080 px wide display gives columnWidth ≈ 49.09 px and rowHeight ≈ 30.68 px.
		rowHeight = (float) (columnWidth * 1.0 / 1.6);
		tinyGap = columnWidth / 60.0f;

		// Two rows per mmol unit. A value v is drawn at y = (8 - v) * valueScale, so 0 falls on
		// row 16 and 8 on row 0.
		valueScale = rowHeight * 2.0f / 1;
		// Integer division before the float conversion. Example: 1080 / 5 = 216.
		segmentWidth = screenWidth / iconIds.length;

		labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, dm);
		valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, dm);

		pointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, dm);
		tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, dm);
		topPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, dm);
		// A raw pixel unit, so the stroke stays 1 px on every density.
		strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1f, dm);

		xLabelColor = Color.parseColor("#999999");
		yLabelColor = Color.parseColor("#666666");
		gridColor = Color.parseColor("#febbcf");
		axisColor = Color.parseColor("#fe77a0");
		lineColor = Color.parseColor("#F4C067");

		// load an icon and get the marker size
		markerWidth = getResources().getDrawable(iconIds[0]).getMinimumWidth();

		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);

		gridPaint = new TextPaint();
		gridPaint.setAntiAlias(true);
		gridPaint.setColor(gridColor);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStrokeWidth(strokeWidth);

		// No style is set, so this paint fills; the y-axis dots drawn with it are solid.
		axisPaint = new TextPaint();
		axisPaint.setAntiAlias(true);
		axisPaint.setColor(axisColor);
		axisPaint.setStrokeWidth(strokeWidth);

		pointPaint = new Paint();
		pointPaint.setAntiAlias(true);

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(strokeWidth * 2);
		linePaint.setColor(lineColor);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Shifts the origin down so the "mmol" label, drawn at a negative y, lands inside the top
		// padding.
		canvas.translate(0, topPadding);

		textPaint.setColor(yLabelColor);
		textPaint.setTextSize(labelTextSize);
		textPaint.setTextAlign(Paint.Align.RIGHT);

		String label;

		// Levels 0 to 7, labelled 7+, 6, 5 ... 0
		for (int i = 0; i <= 16; i++) {
			if (i % 2 == 0) {
				canvas.drawLine(0, i * rowHeight, screenWidth, i * rowHeight, axisPaint);
				if (i == 0) {
					label = "7+";
					// Text is right-aligned at the y-axis, half a digit's width to its left. The
					// baseline is a quarter text height below the line.
					canvas.drawText(label, offsetColumns * columnWidth - measureTextWidth(textPaint, "0") / 2, rowHeight
							* i + getTextHeight(textPaint) / 4, textPaint);
				} else {
					// Even rows map to labels: i = 2 gives "7", i = 4 gives "6", and i = 16 gives
					// "0".
					label = (8 - i / 2) + "";
					canvas.drawText(label, offsetColumns * columnWidth - measureTextWidth(textPaint, "0") / 2, rowHeight
							* i + getTextHeight(textPaint) / 4, textPaint);
				}
			} else {
				canvas.drawLine(0, i * rowHeight, screenWidth, i * rowHeight, gridPaint);
			}
		}

		textPaint.setColor(xLabelColor);

		// one labelled line per day, from six days before the base date to the base date
		for (int i = 0; i < 21; i++) {
			// Matches i = 1, 4, …, 19, which gives seven day lines. At i = 0, Java gives -1 % 3 ==
			// -1, so the first line is a grid line.
			if ((i - 1) % 3 == 0) {
				canvas.drawLine((offsetColumns + i) * columnWidth, 0, (offsetColumns + i) * columnWidth, rowHeight
						* 16, axisPaint);
				// i / 3 runs from 0 to 6, so the offsets run from -6 to 0. The first five
				// characters of the returned date are dropped.
				label = DateUtil.offsetDate(baseDate, -(6 - i / 3)).substring(5);
				// The text is still right-aligned here, so adding half its width centres the label
				// on the line.
				canvas.drawText(label, (offsetColumns + i) * columnWidth + measureTextWidth(textPaint, label) / 2,
						rowHeight * 16 + getTextHeight(textPaint), textPaint);
			} else {
				canvas.drawLine((offsetColumns + i) * columnWidth, 0, (offsetColumns + i) * columnWidth, rowHeight
						* 16, gridPaint);
			}
		}

		// The date labels above depend on RIGHT alignment, so this switch has to come after them.
		textPaint.setTextAlign(Paint.Align.LEFT);
		label = "mmol";
		canvas.drawText(label, offsetColumns * columnWidth, -getTextHeight(textPaint) / 2, textPaint);

		for (int i = 0; i <= 16; i++) {
			if (i % 2 == 0) {
				// Dots mark only the labelled (even) rows.
				canvas.drawCircle(offsetColumns * columnWidth, rowHeight * i, pointRadius, axisPaint);
			}
		}

		float oldX = 0;

		float bottomY = rowHeight * 15 + getTextHeight(textPaint) * 1.5f;

		textPaint.setTextSize(valueTextSize);
		float x = (offsetColumns * columnWidth) + columnWidth;
		float[] oldPoint = null;

		int addDays = 0;
		for (int i = 0; i < lipidDetails.size(); i++) {

			try {
				// A daysBetween result of 0 puts the record on the base-date line; a result of 6
				// puts it on the leftmost day line.
				addDays = 6 - DateUtil.daysBetween(lipidDetails.get(i).getAddTime(), baseDate);

			} catch (Exception e) {
				e.printStackTrace();
				// A date that fails to parse is placed on the leftmost day line.
				addDays = 0;
			}

			// Day line k sits at (offsetColumns + 1 + 3k) * columnWidth, the same x the
			// vertical-line loop uses for i = 1 + 3k.
			x = (offsetColumns * columnWidth) + columnWidth + addDays * (columnWidth * 3);

			// Example: a value of 5 gives (8 - 5) * 2 rows = row 6, which is the line labelled
			// "5".
			float y1 = (8 - parseValue(lipidDetails.get(i).chol)) * valueScale;
			float y2 = (8 - parseValue(lipidDetails.get(i).trig)) * valueScale;
			float y3 = (8 - parseValue(lipidDetails.get(i).chol_hdl)) * valueScale;
			float y4 = (8 - parseValue(lipidDetails.get(i).ldl)) * valueScale;
			float y5 = (8 - parseValue(lipidDetails.get(i).hdl)) * valueScale;

			// point[j] is drawn in indicatorColors[j], so the order of this array decides each
			// value's color.
			float[] point = { y1, y5, y2, y4, y3 };

			for (int j = 0; j < point.length; j++) {
				pointPaint.setColor(indicatorColors[j]);

				canvas.drawCircle(x, point[j], pointRadius, pointPaint);

				// Draw the Line
				if (i >= 1) {
					linePaint.setColor(indicatorColors[j]);
					canvas.drawLine(oldX, oldPoint[j], x, point[j], linePaint);
				}
			}

			oldPoint = point;
			oldX = x;

		}

	}

	private float measureTextWidth(Paint paint, String text) {
		return paint.measureText(text + "");
	}

	public float getTextHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Rounded up, plus 2 px of spacing.
		return (float) (Math.ceil(fm.descent - fm.ascent) + 2);
	}

	/**
	 * Strips '<' and '>', clamps negatives to 0 and anything above 7 to 8 (the "7+" line). Text
	 * that cannot be parsed gives 0. lipidVal must not be null.
	 */
	private float parseValue(String lipidVal) {
		float result = 0;

		String trueResult = lipidVal.replaceAll("<", "").replaceAll(">", "");
		Logger.debug("\u5e26\u53f7\u7801  \u4e0d\u80fd  trueResult----->" + trueResult);

		try {
			result = Float.parseFloat(trueResult);
			if (result < 0)
				result = 0;

			// values above 7 are drawn on the 7+ line
			if (result > 7)
				result = 8;
		} catch (NumberFormatException e) {
			Logger.error("NumberFormatException---->", e);
		}

		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the width from the parent; the height is always fixed by getViewHeight.
		int w = View.MeasureSpec.getSize(widthMeasureSpec);
		int h = getViewHeight();
		setMeasuredDimension(w, h);
	}

	public int getViewHeight() {
		// Changes the shared textPaint's size; onDraw sets its own sizes before using it.
		textPaint.setTextSize(valueTextSize);
		// Example: with rowHeight 30.68 px, 15 rows come to about 460 px, plus three text heights.
		float h = rowHeight * 15 + getTextHeight(textPaint) * 3;
		return (int) h;
	}

}
