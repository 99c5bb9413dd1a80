/*
 * A pager adapter with one page per entry of the glucose_time_slots array. Each page shows its
 * slot text together with the same shared value and level. The adapter reads value and level only
 * when it builds a page. Because getItemPosition reports every page as gone, a
 * notifyDataSetChanged after setValue or setLevel rebuilds all pages with the new data.
 */
package com.daltalix.fhrinstruments.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.Item_glucose_view;
import com.daltalix.fhrinstruments.widget.Item_glucose_view_;

/**
 * One page per measuring time (glucose_time_slots, in time-slot order), each showing the current
 * reading in the colour of its level. After setValue or setLevel the pager must be told to
 * redraw (notifyDataSetChanged).
 */
public class GlucosePagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final String[] slots;
    private String value;
    /**
     * The level is 1 until setLevel is called, and value stays null until setValue is called.
     */
    private int level = 1;

    public GlucosePagerAdapter(Activity activity) {
        this.activity = activity;
        // The slots are read once, so the page count is fixed for the life of the adapter.
        this.slots = activity.getResources().getStringArray(R.array.glucose_time_slots);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getCount() {
        return slots.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and re-instantiate each page on
        // notifyDataSetChanged, which is the only way the new value and level reach pages already
        // on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Item_glucose_view itemView = Item_glucose_view_.build(activity);
        itemView.setTimeTextMessage(slots[position]);
        itemView.setState(level);
        itemView.setGText(value);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, which matches isViewFromObject's identity check.
        container.removeView((View) object);
    }
}
