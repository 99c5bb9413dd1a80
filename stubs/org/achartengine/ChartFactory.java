// Stand-in for org.achartengine.ChartFactory (AChartEngine, not served): builds the cubic line chart view.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Only nulls throw here; AChartEngine also throws when the dataset's series count differs from the
 * renderer's.
 */
public class ChartFactory {

	private ChartFactory() {
	}

	public static GraphicalView getCubeLineChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, float smoothness) {
		if (dataset == null || renderer == null) {
			throw new IllegalArgumentException("Dataset and renderer should be not null");
		}
		return new GraphicalView(context, dataset, renderer, smoothness);
	}
}
