/*
 * Feeds a country list to a ListView, showing each name and, above the first entry of each letter
 * group, that letter as a header. The list is kept by reference, so the count and the rows follow
 * later changes to it. Recycled row views keep their TextViews in a NationViewHolder stored in the
 * view's tag.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.ChooseInterface;

import java.util.List;

class NationAdapter extends BaseAdapter implements SectionIndexer {
	private LayoutInflater inflater;
	private List<ChooseInterface> nations = null;
	final ChooseNationActivity activity;
	/**
	 * The raw List is stored unchecked, so an element that isn't a ChooseInterface fails with
	 * ClassCastException when a row reads it.
	 */
	public NationAdapter(ChooseNationActivity activity, Context context, List nations) {
		this.activity = activity;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.nations = nations;
	}

	@Override
	public int getCount() {
		return this.nations.size();
	}

	public ChooseInterface getItemAt(int position) {
		return nations.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NationViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new NationViewHolder(activity);

			convertView = inflater.inflate(R.layout.itemlistview, null);

			viewHolder.letterView = (TextView) convertView
					.findViewById(R.id.item_letter_catalog);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.item_lv);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NationViewHolder) convertView.getTag();
		}

		String letter = getItemAt(position).getabc();

		// The letter header is shown only where the letter differs from the previous item
		if (position == 0) {
			viewHolder.letterView.setVisibility(View.VISIBLE);
			viewHolder.letterView.setText(letter);
		} else {
			// Entries sharing a letter must be adjacent: abc values A, A, B give headers at
			// positions 0 and 2 only. Both branches set visibility because a recycled row keeps
			// its old header state.
			ChooseInterface nation = nations.get(position - 1);
			if (letter.equals(nation.getabc())) {
				viewHolder.letterView.setVisibility(View.GONE);
			} else {
				viewHolder.letterView.setVisibility(View.VISIBLE);
				viewHolder.letterView.setText(letter);
			}
		}
		viewHolder.nameView.setText(this.nations.get(position).getName());
		return convertView;
	}

	@Override
	public int getPositionForSection(int section) {
		// Upper-cases the first character before comparing, so section 'B' finds an entry starting
		// with b or B. A result of -1 means no match, and an empty abc string throws.
		for (int i = 0; i < nations.size(); i++) {
			if (nations.get(i).getabc().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
