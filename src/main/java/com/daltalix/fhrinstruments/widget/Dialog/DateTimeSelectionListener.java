/*
 * Receives the date and time that TimeDailog holds when its confirm button passes any range check.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

public interface DateTimeSelectionListener {
    /**
     * @param month 从0开始的月份
     */
    void onDateTimeSelected(int year, int month, int day, int hour, int minute);
}
