/*
 * Makes the clicked food type the only checked entry in the adapter's map, refreshes the list,
 * then broadcasts the choice.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

class FoodTypeClickListener implements View.OnClickListener {
    final FoodTypeAdapter adapter;
    final int position;
    final RadioButton radioButton;

    FoodTypeClickListener(FoodTypeAdapter adapter, int position, RadioButton radioButton) {
        this.adapter = adapter;
        this.position = position;
        this.radioButton = radioButton;
    }

    @Override
    public void onClick(View v) {
        // Every known position is cleared first, so that only the clicked row can end up checked.
        for (String key : adapter.checkedStates.keySet()) {
            adapter.checkedStates.put(key, false);
        }
        // A RadioButton is checked once it has been clicked, so this stores true for the clicked
        // row.
        adapter.checkedStates.put(String.valueOf(position),
                radioButton.isChecked());
        adapter.notifyDataSetChanged();
        // Broadcasts the clicked type's name and id under action "com.daltalix.food.type.click". The
        // row's "key" must hold an Integer for the cast.
        Intent i = new Intent();
        i.setAction("com.daltalix.food.type.click");
        i.putExtra("typeName",adapter.data.get(position).get("name")+"");
        i.putExtra("typeId",(int)adapter.data.get(position).get("key"));
        adapter.activity.sendBroadcast(i);
    }
}
