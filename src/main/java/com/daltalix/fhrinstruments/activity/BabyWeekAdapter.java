package com.daltalix.fhrinstruments.activity;

import com.daltalix.fhrinstruments.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.Gallery;

import com.daltalix.fhrinstruments.util.Logger;

/**
 * Supplies 40 week labels, positions 0 to 39, to the gallery. Only the item at index selected is
 * shown checked.
 */
public class BabyWeekAdapter extends BaseAdapter {
	final BabyChangeActivity activity;
	int selected = 0;

	public BabyWeekAdapter(BabyChangeActivity babyChangeActivity) {
		this.activity = babyChangeActivity;
	}

	@Override
	public int getCount() {
		// Fixed at 40 items. getWeekText asks for weeks 1 to 40.
		return 40;
	}

	@Override
	public Object getItem(int position) {
		return getWeekText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getSelected() {
		return selected;
	}

	/**
	 * Week numbers are 1-based: position 0 asks chineseNumber(1), and the result is wrapped
	 * between "孕" and "周".
	 */
	public String getWeekText(int position) {
		return "孕"
				+ activity.chineseNumber(position + 1)
				+ "周";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView textView;
		// Reused views get every property set again below, so none keeps the previous item's text
		// or checked state.
		if (convertView == null) {
			textView = new CheckedTextView(activity);
			convertView = textView;
		} else {
			textView = (CheckedTextView) convertView;
		}

		textView.setTextColor(activity.getResources()
				.getColorStateList(R.color.checktext_color));
		textView.setText(this.getWeekText(position));
		textView.setFocusable(false);
		textView.setFocusableInTouchMode(false);
		textView.setGravity(Gravity.CENTER);
		Logger.debug("textView.getText().toString()---->"
				+ textView.getText().toString());
		// Each item is one third of the gallery width, so three fit at once. Before the gallery
		// has a width, the item width is 0.
		textView.setLayoutParams(new Gallery.LayoutParams(this.activity.gallery
				.getWidth() / 3, Gallery.LayoutParams.WRAP_CONTENT));

		if (this.selected == position) {
			textView.setChecked(true);
		} else {
			textView.setChecked(false);
		}

		return convertView;
	}

	public void setSelected(int selected) {
		this.selected = selected;
		// Redraws the list so the check mark moves to the new item.
		this.notifyDataSetChanged();
	}
}
