/*
 * Item click listener that opens the weight input screen for the tapped recorded food, passing the
 * record's details along.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.request.RecordFood;

class RecordDietItemClick implements AdapterView.OnItemClickListener {
     final RecordDietActivity  activity;
     RecordDietItemClick(RecordDietActivity activity){
        super();
         this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        RecordFood record = activity.foodAdapter.getFood(position);
        // The intent extra is 3, and foodId is converted to a String. The type, typeName,
        // mealsType and the record id are passed as they are.
        activity.startActivity(new Intent(activity, WeightInputActivity_.class).putExtra("intent", 3)
                .putExtra("foodId", "" + record.foodId).putExtra("type", record.type)
                .putExtra("typeName", record.typeName)
                .putExtra("mealType", record.mealsType)
                .putExtra("dataId", record.id));
    }
}
