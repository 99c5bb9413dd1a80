/*
 * A row that shows only the name of an EletronicType. ItemEletronicTypeView_ assigns nameView, so
 * setItemViews must be called on an instance from its build method.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.EletronicType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemEletronicTypeView extends RelativeLayout {
	
	@ViewById
	TextView nameView;
	
	public ItemEletronicTypeView(Context context) {
		super(context);
	}
	
	public void setItemViews( EletronicType entity ){
		// entity must be non-null; its name is shown as given.
		nameView.setText( entity.name );
	}
	
}
