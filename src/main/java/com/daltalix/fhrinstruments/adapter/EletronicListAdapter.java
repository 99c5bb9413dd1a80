/*
 * Drives an expandable list in which each group is an EletronicTypeList, titled by recordType, and
 * its children are the EletronicInfo entries in recordList. Every child card gets the width of the
 * purple_tab_2 drawable and is centred across the screen using a margin worked out once in the
 * constructor. A child row shows its result, test time and doctor advice, up to two images loaded
 * through ImageLoader, a divider on all rows except the first, and a bottom shape on the last row.
 * Each row view carries its group and child positions as tags. delete removes one child and
 * redraws.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.daltalix.fhrinstruments.bean.EletronicInfo;
import com.daltalix.fhrinstruments.bean.EletronicTypeList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class EletronicListAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * Public and used as-is, so outside changes show up only after notifyDataSetChanged.
	 */
	public List<EletronicTypeList> list;

	private int width;
	private int marginLeft;
	public EletronicListAdapter(Context context, List<EletronicTypeList> list) {
		this.context = context;
		this.list = list;

		// The card width comes from the drawable's minimum width. For example, a 1080-pixel screen
		// and a 600-pixel drawable give a left margin of (1080-600)/2 = 240, which centres the
		// card.
		Drawable drawable = context.getResources().getDrawable(
				R.drawable.purple_tab_2);
		width = drawable.getMinimumWidth();
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		marginLeft = (int) ((screenWidth - width)
				* 1.0f / 2.0f);

	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return list.get(groupPosition).recordList.size();
	}

	@Override
	public EletronicTypeList getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public EletronicInfo getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).recordList.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are just positions and shift after delete, so they are reported as unstable.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder holder = null;
		// The position tags are written only when the group view is inflated. A child id of -1
		// marks the view as a group row rather than a child.
		if (convertView == null) {
			holder = new GroupHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_checkreport_group, null);
			convertView
					.setTag(R.id.expandView_GruopId, Integer.valueOf(groupPosition));
			convertView.setTag(R.id.expandView_ChildId, Integer.valueOf(-1));
			holder.groupTitle = (TextView) convertView.findViewById(R.id.tv);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}
		holder.groupTitle.setText(getGroup(groupPosition).recordType);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder holder;
		if (convertView == null) {
			holder = new ChildHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_checkreport_child, null);

			holder.ll = (LinearLayout) convertView
					.findViewById(R.id.report_layout);
			holder.result = (TextView) convertView.findViewById(R.id._resutl);
			holder.time = (TextView) convertView.findViewById(R.id._time);
			holder.doctor_msg = (TextView) convertView.findViewById(R.id._doctor_msg);
			holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.imageLayout);
			holder.line = (TextView) convertView.findViewById(R.id.line);
			convertView.setTag(holder);

		} else {
			holder = (ChildHolder) convertView.getTag();
		}
		// Position tags are written on every bind, so a recycled view carries its new row's values.
		convertView
				.setTag(R.id.expandView_GruopId, Integer.valueOf(groupPosition));
		convertView
				.setTag(R.id.expandView_ChildId, Integer.valueOf(childPosition));

		EletronicInfo info = getChild(groupPosition, childPosition);

		// Set on every bind: each child card is given the fixed width and the centring margin.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				width, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = marginLeft;
		holder.ll.setLayoutParams(lp);

		holder.result.setText(info.getResultContent());
		holder.time.setText(info.getTestTime());
		holder.doctor_msg.setText(info.doctorAdvice);

		// Image slots are children 1 and 2 of imageLayout. Both are hidden first so a recycled row
		// does not keep showing the previous row's pictures.
		holder.imageLayout.getChildAt(1).setVisibility(View.GONE);
		holder.imageLayout.getChildAt(2).setVisibility(View.GONE);

		String[] imgsUrls = null;
		if (!TextUtils.isEmpty(info.getResultImgUrl())) {
			// The URLs are separated by semicolons: "a;b;c" gives three entries. String.split
			// drops trailing empty entries, so "a;" gives only "a".
			imgsUrls = info.getResultImgUrl().split(";");
		}
		if (imgsUrls != null && imgsUrls.length > 0) {
			int size = 0;
			// At most two images are shown, because there are only two slots; for "a;b;c", a goes
			// into slot 1 and b into slot 2.
			if (imgsUrls.length > 2) {
				size = 2;
			} else {
				size = imgsUrls.length;
			}

			for (int i = 0; i < size; i++) {
				ImageView image = (ImageView) holder.imageLayout.getChildAt(i+1);
				image.setVisibility(View.VISIBLE);
				// A new options object is built for each image. It caches in memory and on disk,
				// decodes as RGB_565 at a power-of-two sample size, and shows default_pic while
				// loading, on failure or for an empty URI.
				ImageLoader.getInstance().displayImage(imgsUrls[i], image, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showImageForEmptyUri(R.drawable.default_pic)
						.showImageOnFail(R.drawable.default_pic)
						.showImageOnLoading(R.drawable.default_pic).build());
			}
		}

		// The first child in a group has no divider above it.
		if (childPosition == 0) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}

		// Only the group's last child gets the bottom shape, which closes off the card.
		if (childPosition == getGroup(groupPosition).recordList.size() - 1) {
			holder.ll.setBackgroundResource(R.drawable.bg_rec_bottom);
		} else {
			holder.ll.setBackgroundResource(R.drawable.item_communicationlist_bg);
		}

		return convertView;
	}
	
	/**
	 * Throws if either index is out of range. A null list is skipped without a redraw.
	 */
	public void delete(int groupPositionId,int childPosition) {
		if(list != null) {
			list.get(groupPositionId).recordList.remove(childPosition);
			notifyDataSetChanged();
		}
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the expandable list report clicks on child rows.
		return true;
	}

	/**
	 * Holder for a group row's view, stored in the view's plain tag.
	 */
	private static class GroupHolder {
		TextView groupTitle;
	}

	/**
	 * Holder for a child row's views, so findViewById runs only when the row is inflated.
	 */
	private static class ChildHolder {
		LinearLayout ll;
		TextView result;
		TextView time;
		TextView doctor_msg;
		LinearLayout imageLayout;
		TextView line;
	}
}
