/*
 * Drives a one-series AChartEngine chart. buildRenderer styles the series with a filled area below
 * the line. setChartSettings fixes the axis ranges, hides text, legend and vertical grid, and
 * disables zoom and pan. updateChart pushes each new value in at x=0 and shifts older points
 * right. The dataset, series, scratch arrays and view belong to the caller and are reused on every
 * update.
 */
package com.daltalix.fhrinstruments.tools;

import android.content.Context;
import android.graphics.Color;

import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChartViewUtil {
    public static XYMultipleSeriesRenderer buildRenderer(int color,
                                                         PointStyle style, Context context) {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setColor(color);
        r.setPointStyle(style);
        r.setFillPoints(true);
        // 1dp is converted to pixels so the line keeps its width across screen densities.
        r.setLineWidth(Tools.dp2px(context, 1));
        r.setFillBelowLineColor(Color.parseColor("#b7e7fd"));
        r.setFillBelowLine(true);
        renderer.addSeriesRenderer(r);
        return renderer;
    }

    public static void setChartSettings(XYMultipleSeriesRenderer renderer,
                                        double xMin, double xMax, double yMin, double yMax,
                                        Context context) {
        renderer.setXAxisMin(xMin);
        renderer.setXAxisMax(xMax);
        renderer.setYAxisMin(yMin);
        renderer.setYAxisMax(yMax);
        renderer.setMargins(new int[]{Tools.dp2px(context, 10), 0,
                Tools.dp2px(context, 10), 0});
        // Point size and every text size are 0, so only the line, its fill and the horizontal grid
        // lines are drawn.
        renderer.setPointSize(0);
        renderer.setXLabels(30);
        renderer.setYLabels(0);
        renderer.setShowGrid(false);
        renderer.setShowGridX(false);
        renderer.setShowGridY(true);
        renderer.setGridColor(Color.parseColor("#e7e7e7"));
        renderer.setMarginsColor(Color.WHITE);
        renderer.setAxisTitleTextSize(0);
        renderer.setLabelsTextSize(0);
        renderer.setLegendTextSize(0);
        renderer.setShowLegend(false);
        renderer.setAxesColor(Color.WHITE);
        renderer.setZoomEnabled(false, false);
        renderer.setPanEnabled(false, false);
        renderer.setFitLegend(false);
    }

    public static void updateChart(Double value, int max, XYMultipleSeriesDataset mDataset, XYSeries series,
                                   int[] mXAxis, int[] mYAxis, GraphicalView mChartView) {
        mDataset.removeSeries(series);
        int length = series.getItemCount();
        // At most 300 old points are kept, so the series holds up to 301 after the new value is
        // added. mXAxis and mYAxis must each hold at least that many entries, or an
        // ArrayIndexOutOfBoundsException is thrown.
        if (length > 300) {
            length = 300;
        }
        for (int i = 0; i < length; i++) {
            // Each old point moves one step right and is truncated to int; for example (0,140.6)
            // and (1,138) become (1,140) and (2,138).
            mXAxis[i] = (int) series.getX(i) + 1;
            mYAxis[i] = (int) series.getY(i);
        }
        series.clear();
        // The newest value always sits at x=0, ahead of the shifted points.
        series.add(0, value);
        for (int k = 0; k < length; k++) {
            series.add(mXAxis[k], mYAxis[k]);
        }
        mDataset.addSeries(series);
        mChartView.invalidate();
    }
}
