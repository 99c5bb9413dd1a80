// Stand-in for org.achartengine.renderer.XYMultipleSeriesRenderer (AChartEngine, not served): the chart's axes, margins,
// grid and the renderer of each series (only the settings the app makes).
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {

	private final List<XYSeriesRenderer> mRenderers = new ArrayList<XYSeriesRenderer>();
	private double mXMin = Double.NaN;
	private double mXMax = Double.NaN;
	private double mYMin = Double.NaN;
	private double mYMax = Double.NaN;
	private int[] mMargins = { 20, 30, 10, 20 };
	private float mPointSize = 3;
	private int mXLabels = 5;
	private int mYLabels = 5;
	private boolean mShowGridX;
	private boolean mShowGridY;
	private int mGridColor = Color.argb(75, 200, 200, 200);
	private int mMarginsColor = Color.TRANSPARENT;
	private int mAxesColor = Color.LTGRAY;
	private float mAxisTitleTextSize = 12;
	private float mLabelsTextSize = 10;
	private float mLegendTextSize = 12;
	private boolean mShowLegend = true;
	private boolean mFitLegend;
	private boolean mZoomXEnabled = true;
	private boolean mZoomYEnabled = true;
	private boolean mPanXEnabled = true;
	private boolean mPanYEnabled = true;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		mRenderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return mRenderers.size();
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return mRenderers.get(index);
	}

	public double getXAxisMin() {
		return mXMin;
	}

	public void setXAxisMin(double min) {
		mXMin = min;
	}

	public double getXAxisMax() {
		return mXMax;
	}

	public void setXAxisMax(double max) {
		mXMax = max;
	}

	public double getYAxisMin() {
		return mYMin;
	}

	public void setYAxisMin(double min) {
		mYMin = min;
	}

	public double getYAxisMax() {
		return mYMax;
	}

	public void setYAxisMax(double max) {
		mYMax = max;
	}

	public int[] getMargins() {
		return mMargins;
	}

	/** Top, left, bottom, right. */
	public void setMargins(int[] margins) {
		mMargins = margins;
	}

	public float getPointSize() {
		return mPointSize;
	}

	public void setPointSize(float size) {
		mPointSize = size;
	}

	public int getXLabels() {
		return mXLabels;
	}

	public void setXLabels(int xLabels) {
		mXLabels = xLabels;
	}

	public int getYLabels() {
		return mYLabels;
	}

	public void setYLabels(int yLabels) {
		mYLabels = yLabels;
	}

	public void setShowGrid(boolean showGrid) {
		mShowGridX = showGrid;
		mShowGridY = showGrid;
	}

	public boolean isShowGridX() {
		return mShowGridX;
	}

	public void setShowGridX(boolean showGrid) {
		mShowGridX = showGrid;
	}

	public boolean isShowGridY() {
		return mShowGridY;
	}

	public void setShowGridY(boolean showGrid) {
		mShowGridY = showGrid;
	}

	public int getGridColor() {
		return mGridColor;
	}

	public void setGridColor(int color) {
		mGridColor = color;
	}

	public int getMarginsColor() {
		return mMarginsColor;
	}

	public void setMarginsColor(int color) {
		mMarginsColor = color;
	}

	/**
	 * The axes color, text sizes, legend, zoom and pan settings are only stored here and nothing
	 * reads them, whereas AChartEngine draws with or acts on each of them.
	 */
	public void setAxesColor(int color) {
		mAxesColor = color;
	}

	public void setAxisTitleTextSize(float textSize) {
		mAxisTitleTextSize = textSize;
	}

	public void setLabelsTextSize(float textSize) {
		mLabelsTextSize = textSize;
	}

	public void setLegendTextSize(float textSize) {
		mLegendTextSize = textSize;
	}

	public void setShowLegend(boolean showLegend) {
		mShowLegend = showLegend;
	}

	public void setFitLegend(boolean fit) {
		mFitLegend = fit;
	}

	public void setZoomEnabled(boolean enabledX, boolean enabledY) {
		mZoomXEnabled = enabledX;
		mZoomYEnabled = enabledY;
	}

	public void setPanEnabled(boolean enabledX, boolean enabledY) {
		mPanXEnabled = enabledX;
		mPanYEnabled = enabledY;
	}
}
