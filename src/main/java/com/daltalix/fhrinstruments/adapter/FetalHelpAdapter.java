/*
 * Lists fetal help entries from two parallel string-array resources, with one title and one
 * description per row, shown in ItemFetalHelp views that are reused when the list passes one back.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.ItemFetalHelp;
import com.daltalix.fhrinstruments.widget.ItemFetalHelp_;

public class FetalHelpAdapter extends BaseAdapter {
	private Context context;
	private String[] titles;
	private String[] descriptions;
	
	public FetalHelpAdapter(Context context){
		this.context=context;
		// Both arrays are indexed by the same position, so descriptions needs at least as many
		// entries as titles.
		titles=context.getResources().getStringArray(R.array.fetal_help_names);
		descriptions=context.getResources().getStringArray(R.array.fetal_help_descriptions);
		
	}
	
	@Override
	public int getCount() {
		// The row count follows titles only.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than any data object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemFetalHelp item;
		// A recycled row is rebound with new content. Otherwise a fresh ItemFetalHelp is built.
		if(convertView==null){
			item=ItemFetalHelp_.build(context);
			convertView=item;
		}else{
			item=(ItemFetalHelp) convertView;
		}
		
		item.setContent(titles[position], descriptions[position], position);
		
		return convertView;
	}

}
