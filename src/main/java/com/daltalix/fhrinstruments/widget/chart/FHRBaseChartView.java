/*
 * Base view that divides its area into a 12-column by 21-row grid in onLayout and maps sample
 * indexes and heart rates to pixels. Subclasses read the padding and cell fields, which stay 0
 * until the first layout.
 */
package com.daltalix.fhrinstruments.widget.chart;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public class FHRBaseChartView extends View {

    public int topPadding = 10;

    public int bottomPadding = 30;

    protected int rowHeight = 0;

    protected int columnWidth = 0;

    protected int leftPadding = 0;

    public FHRBaseChartView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // For a width of 1000, leftPadding is 1000 % 12 = 4 and columnWidth is 996 / 12 = 83. The
        // top and bottom padding leave the rows (height - 40) / 21.
        leftPadding = getWidth() % 12;

        rowHeight = (getHeight() - (topPadding + bottomPadding)) / 21;

        columnWidth = (getWidth() - leftPadding) / 12;
    }

    /**
     * 每个数据点的宽度：3格对应120个点
     */
    float getPerX() {
	    // This works out to columnWidth / 40 per sample, so 120 samples fill three columns.
	    return  (3 * columnWidth * 1.0f / (2 * 60));
    }

    float getXForIndex(int i) {
	    return  getPerX() * (i+ 1) + leftPadding + columnWidth;
    }

    int getYForRate(int rate) {
	    //100分为10格
	    return (int) (rowHeight * (24 - rate * 1.0f / 10) + topPadding);
    }

    public int getVerticalLineNumber() {
        return 12;
    }

    public int getViewWidth() {
        // This returns the display width, not the view's own width.
        return getDisplayMetrics().widthPixels;
    }

    public DisplayMetrics getDisplayMetrics() {
        Resources resources = getResources();
        return resources.getDisplayMetrics();
    }
}
