/*
 * ArrayAdapter for the list in BuiltMultipleChoiceListActivity that uses each row's position as
 * its id and declares those ids stable.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class MultipleChoiceAdapter <T> extends ArrayAdapter<T> {
	/**
	 * Ids equal positions, so row 3 has id 3, and an id names the same item only while the list is
	 * not reordered or filtered.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	final BuiltMultipleChoiceListActivity activity;

	public MultipleChoiceAdapter(final  BuiltMultipleChoiceListActivity builtMultipleChoiceListActivity,Context context,int layoutResID,int textviewResID,List<T> filter) {
		super(context,layoutResID,textviewResID,filter) ;
		activity = builtMultipleChoiceListActivity;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
}
