package com.daltalix.fhrinstruments.widget.v4;

/**
 * One reading shown by RecorderDataViewGroup or RecorderDateSmallViewGroup: a title, a tip
 * message, the value with its unit and an icon. started marks a running measurement.
 */
public class IndicatorItem {
    public String title;
    public String message;
    public String value;
    public String unit;
    public int iconRes;
    public boolean started;

    public IndicatorItem(String title, String message, String value, String unit, int iconRes) {
        this.title = title;
        this.message = message;
        this.value = value;
        this.unit = unit;
        this.iconRes = iconRes;
    }
}
