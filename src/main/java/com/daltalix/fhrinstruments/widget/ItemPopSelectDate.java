/*
 * A LinearLayout that wraps a GridView of DoctorRegistInfo dates. It builds the grid's
 * SelectDateAdapter from a list and forwards item clicks to a listener the caller supplies. It
 * also reports the grid's top and bottom edges. gridView is assigned when the view is inflated, so
 * every method needs the inflated view.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.bean.response.DoctorRegistInfo;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemPopSelectDate extends LinearLayout {
	
	@ViewById
	GridView gridView;
	
	
	SelectDateAdapter dateAdapter ;

	public ItemPopSelectDate(Context context) {
		super(context);
	}
	
	/**
	 * getBottom and getTop give pixel positions relative to this layout, and both return 0 until
	 * the grid has been laid out.
	 */
	public int getGvBottom() {
		return gridView.getBottom() ;
	}

	public int getGvTop(){
		return gridView.getTop();
	}
	
	public void setGvData(List<DoctorRegistInfo> list){
		// Each call makes the adapter from the list passed, so a later list replaces the earlier one.
		dateAdapter = new SelectDateAdapter(this,getContext(), list);
		gridView.setAdapter(dateAdapter);
	}
	
	
	/**
	 * Clicks on grid items go straight to the caller's listener, with no handling here.
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener onItemClickListener){
		gridView.setOnItemClickListener(onItemClickListener);
	}

}
