/*
 * Feeds an expandable list in which each group is a record type and its children are that type's
 * records. Group rows show the type name. Child rows show the result, a trimmed test time, the
 * advice and up to two images, each row sized to an icon's width and centered on screen. Both row
 * kinds keep their views in holders stored as the row's tag.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.EletronicInfo;
import com.daltalix.fhrinstruments.bean.response.EletronicTypeList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class ElectronicRecordAdapter extends BaseExpandableListAdapter {
	/**
	 * This is the caller's list itself, not a copy, so removeRecord changes it in place.
	 */
	public List<EletronicTypeList> typeList;
	private Context context;
	/* icon的宽 */
	private int iconWidth;
	/* 边距 */
	private int leftMargin;
	public ElectronicRecordAdapter(Context context,List<EletronicTypeList> typeList){
		this.context = context;
		this.typeList = typeList;
		iconWidth = context.getResources().getDrawable(R.drawable.public_icon_fancy).getMinimumWidth();
		// Half of the spare screen width, so the rows sit centered. For example, a 1080 px screen
		// and a 600 px icon give (1080 - 600) / 2 = 240 px, truncated to int.
		leftMargin = (int) ((context.getResources().getDisplayMetrics().widthPixels - iconWidth) * 1.0f / 2);
	}
	
	@Override
	public int getGroupCount() {
		return typeList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return typeList.get(groupPosition).recordList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getTypeGroup(groupPosition);
	}
	public EletronicTypeList getTypeGroup(int groupPosition) {
		return typeList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getRecord(groupPosition, childPosition);
	}
	public EletronicInfo getRecord(int groupPosition, int childPosition) {
		return typeList.get(groupPosition).recordList.get(childPosition);
	}
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions, and hasStableIds returns false, so an item's id changes after a
		// removal.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder groupHolder = null;
		if(convertView == null){
			groupHolder = new GroupViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_electronic_record_group,null);
			// Group and child positions go under separate tag keys, and a group row marks its
			// child slot as -1. These tags are set only when the row is first inflated.
			convertView.setTag(R.id.expandView_GruopId,groupPosition);
			convertView.setTag(R.id.expandView_ChildId,-1);
			groupHolder.typeText = (TextView) convertView.findViewById(R.id.type_name);
			convertView.setTag(groupHolder);
		}else{
			groupHolder = (GroupViewHolder) convertView.getTag();
		}
		
		groupHolder.typeText.setText(getTypeGroup(groupPosition).recordType);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder = null;
		if(convertView == null){
			holder = new ChildViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_electronic_record_childview,null);
			holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.layout_row);
			holder.resultText = (TextView) convertView.findViewById(R.id.report_result_text);
			holder.timeText = (TextView) convertView.findViewById(R.id.report_time_text);
			holder.adviceText = (TextView) convertView.findViewById(R.id.doctor_advice);
			holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.electronic_image_layout);
			holder.titleText = (TextView) convertView.findViewById(R.id.report_title_text);
			convertView.setTag(holder);
		}else{
			holder = (ChildViewHolder) convertView.getTag();
		}
		// Child rows get these tags on every bind, so a recycled child row always carries its
		// current positions.
		convertView.setTag(R.id.expandView_GruopId,groupPosition);
		convertView.setTag(R.id.expandView_ChildId,childPosition);
		EletronicInfo record = getRecord(groupPosition, childPosition);
		
		// The width matches the icon and the left margin centers the row. These are RelativeLayout
		// params, so the row's parent must be a RelativeLayout.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置边距
		params.leftMargin = leftMargin;
		holder.rowLayout.setLayoutParams(params);
		
		holder.resultText.setText(record.getResultContent());
		String time = record.getTestTime();
		// Drops everything from the last space onward. A 19-character value whose last space is at
		// index 10 keeps its first 10 characters. A value of nine or fewer characters, or one with
		// no space, stays whole.
		if(!TextUtils.isEmpty(time) && time.length() > 9 && time.lastIndexOf(" ") >= 0){
			time = time.substring(0,time.lastIndexOf(" "));
		}
		holder.timeText.setText(time);
		holder.adviceText.setText(record.doctorAdvice);
		// Children 1 and 2 of the image layout are the two image slots. Both are hidden first so
		// that a recycled row never keeps the images of a previous record.
		holder.imageLayout.getChildAt(1).setVisibility(View.GONE);
		holder.imageLayout.getChildAt(2).setVisibility(View.GONE);
		
		String [] imgUrls = null;
		if(!TextUtils.isEmpty(record.getResultImgUrl())){
			imgUrls = record.getResultImgUrl().split(";");
		}
		
		if(imgUrls != null && imgUrls.length > 0){
			// At most two images are shown. A string holding three semicolon-separated URLs shows
			// only the first two, in slots 1 and 2.
			int imgLength = imgUrls.length > 2 ? 2 : imgUrls.length;
			for(int i = 0; i< imgLength; i++){
				ImageView image = (ImageView) holder.imageLayout.getChildAt(i+1);
				image.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(imgUrls[i], image, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
	                     .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
	                     .bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.image_loading_error).showImageOnFail(R.drawable.image_loading_error).showImageOnLoading(R.drawable.image_loading_error).build());
			}
		}
		
		if(childPosition == 0){
			holder.titleText.setVisibility(View.GONE);
		}else{
			holder.titleText.setVisibility(View.VISIBLE);
		}
		
		// The last child of a group gets the bottom cell background, and every other child gets
		// the middle one.
		if(childPosition == getTypeGroup(groupPosition).recordList.size()-1){
			holder.rowLayout.setBackgroundResource(R.drawable.public_fancy_cell_bottom);
		}else{
			holder.rowLayout.setBackgroundResource(R.drawable.public_fancy_cell_middle);
		}
		return convertView;
	}

	
	/**
	 * Removes the record and, if its group is now empty, the group too, which moves every later
	 * group position down by one. Does nothing when typeList is null.
	 */
	public void removeRecord(int groupPosition,int childPosition){
		if(typeList != null){
			typeList.get(groupPosition).recordList.remove(childPosition);
			if(typeList.get(groupPosition).recordList.size() == 0){
				typeList.remove(groupPosition);
			}
			notifyDataSetChanged();
		}
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
