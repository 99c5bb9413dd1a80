/*
 * Shows food types as radio buttons, with at most one checked, tracked in a map from position
 * string to a checked flag. On the first bind where a row's key equals the initial key, that row
 * is marked checked, and only once. Rows with no entry are recorded as unchecked. Clicks go to a
 * listener that rewrites the map and refreshes the list.
 */
package com.daltalix.fhrinstruments.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.daltalix.fhrinstruments.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodTypeAdapter extends BaseAdapter {
    Activity activity;
    List<Map<String, Object>> data;
    /**
     * Keys are row positions written as strings, such as "2". The map is shared with
     * FoodTypeClickListener.
     */
    HashMap<String, Boolean> checkedStates = new HashMap<String, Boolean>();
    private LayoutInflater inflater = null;
    private int selectedKey = 0;
    private boolean firstLoad = true;

    public FoodTypeAdapter(Activity activity, List<Map<String, Object>> data, int initKey) {
        this.activity = activity;
        this.data = data;
        this.selectedKey = initKey;
        inflater = activity.getLayoutInflater();
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position, not the row's map.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RadioButtonHolder holder;
        // Reuse needs a tag under a position-dependent key. The code here never sets that tag, so
        // a row is otherwise inflated fresh.
        if (convertView == null || convertView.getTag(R.drawable.btn_myyibao_pressed+position) == null) {
            convertView = inflater.inflate(R.layout.item_food_type_layout,
                    null);
            holder = new RadioButtonHolder();
            convertView.setTag(holder);
        } else {
            holder = (RadioButtonHolder) convertView.getTag();

        }
        RadioButton checkedView = (RadioButton) convertView
                .findViewById(R.id.food_type_status);
        holder.radioButton = checkedView;
        checkedView.setText(data.get(position).get("name") + "");
        checkedView.setOnClickListener(new FoodTypeClickListener(this, position, checkedView));
        // Each key value must be an Integer for the cast. For example, with initial key 3 and row
        // keys 1, 3, 5, row 1 is checked on its first bind.
        if(firstLoad && (int)data.get(position).get("key") == selectedKey){
        	checkedStates.put(String.valueOf(position), true);
        	firstLoad = false;
        }
        boolean checkedState = false;
        if (checkedStates.get(String.valueOf(position)) != null
                && checkedStates.get(String.valueOf(position))) {
            checkedState = true;
        } else {
        	checkedStates.put(String.valueOf(position), false);
        	checkedState = false;
        }
        holder.radioButton.setChecked(checkedState);
        return convertView;
    }

}
