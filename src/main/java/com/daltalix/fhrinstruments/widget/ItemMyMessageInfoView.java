/*
 * A LinearLayout that declares view fields for a name, avatar, count, time and content. They stay
 * null until ItemMyMessageInfoView_ inflates item_mymassege_view and assigns them.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemMyMessageInfoView extends LinearLayout{
	
	@ViewById
	TextView nameView;
	
	@ViewById
	CircleImageView avatarView;
	
	@ViewById
	TextView countView;
	
	@ViewById
	TextView timeView;
	
	@ViewById
	TextView contentView;
	
	
	public ItemMyMessageInfoView(Context context) {
		super(context);
	}

}
