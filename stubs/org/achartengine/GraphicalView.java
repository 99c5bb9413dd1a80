// Stand-in for org.achartengine.GraphicalView (AChartEngine, not served): draws the dataset as smoothed lines in the
// renderer's axis range, with the area below filled where the series renderer asks for it.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * AChartEngine's view draws a chart object, with its axes, labels and legend, and handles touch
 * zoom and pan; this one draws only the background, grid, lines, fills and points, and reacts to
 * no touch.
 */
public class GraphicalView extends View {

	private final XYMultipleSeriesDataset mDataset;
	private final XYMultipleSeriesRenderer mRenderer;
	private final float mSmoothness;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
			float smoothness) {
		super(context);
		mDataset = dataset;
		mRenderer = renderer;
		mSmoothness = smoothness;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int[] margins = mRenderer.getMargins();
		float left = margins[1];
		float top = margins[0];
		float right = getWidth() - margins[3];
		float bottom = getHeight() - margins[2];
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mRenderer.getMarginsColor());
		canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
		double[] range = range();
		mPaint.setStrokeWidth(1);
		mPaint.setColor(mRenderer.getGridColor());
		if (mRenderer.isShowGridY()) {
			int lines = Math.max(mRenderer.getYLabels(), 5);
			for (int i = 0; i <= lines; i++) {
				float y = top + (bottom - top) * i / lines;
				canvas.drawLine(left, y, right, y, mPaint);
			}
		}
		if (mRenderer.isShowGridX()) {
			int lines = Math.max(mRenderer.getXLabels(), 1);
			for (int i = 0; i <= lines; i++) {
				float x = left + (right - left) * i / lines;
				canvas.drawLine(x, top, x, bottom, mPaint);
			}
		}
		int count = Math.min(mDataset.getSeriesCount(), mRenderer.getSeriesRendererCount());
		for (int s = 0; s < count; s++) {
			XYSeries series = mDataset.getSeriesAt(s);
			XYSeriesRenderer seriesRenderer = mRenderer.getSeriesRendererAt(s);
			int n = series.getItemCount();
			if (n == 0) {
				continue;
			}
			float[] xs = new float[n];
			float[] ys = new float[n];
			for (int i = 0; i < n; i++) {
				xs[i] = (float) (left + (series.getX(i) - range[0]) / (range[1] - range[0]) * (right - left));
				ys[i] = (float) (bottom - (series.getY(i) - range[2]) / (range[3] - range[2]) * (bottom - top));
			}
			Path path = new Path();
			path.moveTo(xs[0], ys[0]);
			for (int i = 1; i < n; i++) {
				float dx = (xs[i] - xs[i - 1]) * mSmoothness;
				path.cubicTo(xs[i - 1] + dx, ys[i - 1], xs[i] - dx, ys[i], xs[i], ys[i]);
			}
			if (seriesRenderer.isFillBelowLine()) {
				Path fill = new Path(path);
				fill.lineTo(xs[n - 1], bottom);
				fill.lineTo(xs[0], bottom);
				fill.close();
				mPaint.setStyle(Paint.Style.FILL);
				mPaint.setColor(seriesRenderer.getFillBelowLineColor());
				canvas.drawPath(fill, mPaint);
			}
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(seriesRenderer.getColor());
			mPaint.setStrokeWidth(seriesRenderer.getLineWidth());
			canvas.drawPath(path, mPaint);
			if (mRenderer.getPointSize() > 0) {
				// Points are always drawn as circles here; AChartEngine draws the shape of each
				// series renderer's PointStyle.
				mPaint.setStyle(seriesRenderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
				for (int i = 0; i < n; i++) {
					canvas.drawCircle(xs[i], ys[i], mRenderer.getPointSize(), mPaint);
				}
			}
		}
	}

	/** The x and y range: the renderer's where set, else that of the data. */
	private double[] range() {
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (int s = 0; s < mDataset.getSeriesCount(); s++) {
			XYSeries series = mDataset.getSeriesAt(s);
			for (int i = 0; i < series.getItemCount(); i++) {
				minX = Math.min(minX, series.getX(i));
				maxX = Math.max(maxX, series.getX(i));
				minY = Math.min(minY, series.getY(i));
				maxY = Math.max(maxY, series.getY(i));
			}
		}
		double[] r = {
				Double.isNaN(mRenderer.getXAxisMin()) ? minX : mRenderer.getXAxisMin(),
				Double.isNaN(mRenderer.getXAxisMax()) ? maxX : mRenderer.getXAxisMax(),
				Double.isNaN(mRenderer.getYAxisMin()) ? minY : mRenderer.getYAxisMin(),
				Double.isNaN(mRenderer.getYAxisMax()) ? maxY : mRenderer.getYAxisMax() };
		if (!(r[1] > r[0])) {
			r[1] = r[0] + 1;
		}
		if (!(r[3] > r[2])) {
			r[3] = r[2] + 1;
		}
		return r;
	}
}
