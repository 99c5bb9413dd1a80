/*
 * Date-time selection listener for the food reminder. It keeps only the chosen hour and minute and
 * passes them to the activity's onTimeSet; year, month and day are dropped.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;

class AlarmFoodDateSet implements DateTimeSelectionListener{
    final AlarmFoodActivity activity;
     AlarmFoodDateSet(AlarmFoodActivity activity){
        super();
        this.activity=activity;
    }
    @Override
    public void onDateTimeSelected(int year, int month, int day, int hour,
                                   int minute) {
        activity.onTimeSet(hour, minute);
    }
}
