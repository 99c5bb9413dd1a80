/*
 * A doctor profile row: avatar, name, specialty, skills, fan count and a service-type icon, all
 * filled from a DoctorInfo by setViews. ItemDocDesView_ inflates the layout and assigns the
 * fields, so setViews must only be called on an instance obtained from its create method.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemDocDesView extends LinearLayout {

	@ViewById
	SelectableRoundedImageView avatarView;

	@ViewById
	TextView nameView, majorView, skilledView, fansView;

	@ViewById
	ImageView serviceIcon;

	public void setViews(DoctorInfo info) {
		// avatar_doc is shown while loading, for an empty URL and after a failure.
		// SimpleBitmapDisplayer shows the loaded bitmap without animation, and both caches are
		// enabled.
		ImageLoader.getInstance().displayImage(info.img_url, avatarView, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.avatar_doc).showImageOnFail(R.drawable.avatar_doc).showImageOnLoading(R.drawable.avatar_doc).displayer(new SimpleBitmapDisplayer()).build());
		nameView.setText(info.name);
		majorView.setText(info.major);
		skilledView.setText(info.skilled);
		// Long skill text is limited to three lines.
		skilledView.setMaxLines(3);
		// Concatenating with an empty string produces a String; an int passed straight to setText
		// would be treated as a resource id.
		fansView.setText(info.fansNum + "");
		// A service value of 1 picks the hospital icon; every other value, including 0, picks the
		// service icon.
		serviceIcon.setImageResource( info.service == 1 ? R.drawable.bt_doctor_detail_hospital : R.drawable.bt_doctor_detail_service );
	}

	public ItemDocDesView(Context context) {
		super(context);
	}

}
