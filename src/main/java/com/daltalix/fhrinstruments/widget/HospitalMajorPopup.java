/*
 * Holds one ArrayAdapter of department names behind a ListView inside a full-width popup. setData
 * rebuilds the names in order from the given list, and the ListView reports clicks to the listener
 * passed to setOnItemClickListener.
 */
package com.daltalix.fhrinstruments.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of a hospital's departments. The item listener receives the position in the
 * list given to setData or refreshData.
 */
public class HospitalMajorPopup extends PopupWindow {
    private final ListView listView;
    private final ArrayAdapter<String> adapter;

    public HospitalMajorPopup(Activity activity) {
        super(activity);
        // Inflated without a parent, so the popup's size comes from setWidth and setHeight below.
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_hospital_major, null);
        listView = (ListView) content.findViewById(R.id.major_list);
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Opaque white fill behind the list.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    public void setData(List<HospitalAndMajorInfo> majors) {
        // Clearing first keeps position i equal to index i of majors. An empty list leaves the
        // popup empty, and a null list throws after the old names are already gone.
        adapter.clear();
        for (HospitalAndMajorInfo major : majors) {
            adapter.add(major.name);
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshData(List<HospitalAndMajorInfo> majors) {
        // Same as setData: the whole list is replaced, not merged.
        setData(majors);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
