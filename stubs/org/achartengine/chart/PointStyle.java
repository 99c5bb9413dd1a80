// Stand-in for org.achartengine.chart.PointStyle (AChartEngine, not served on Maven Central).
package org.achartengine.chart;

public enum PointStyle {
	X, CIRCLE, TRIANGLE, SQUARE, DIAMOND, POINT
}
