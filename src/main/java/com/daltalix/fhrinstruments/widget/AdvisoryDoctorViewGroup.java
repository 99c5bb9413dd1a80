/*
 * Card showing a doctor's avatar, name, title and hospital, with several ways to fill it that
 * differ in styling. bindDoctor and setViews(DoctorDetail) load the avatar through Universal Image
 * Loader. bindDoctorInfo hides the avatar instead, and some paths also move the text block by
 * setting its parent's left margin. The view fields are filled by the generated
 * AdvisoryDoctorViewGroup_ after inflation, so every method needs an instance of that subclass
 * whose layout has already been inflated.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.util.TypedValue;
import android.graphics.Color;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.bean.response.DoctorDetail;
import com.daltalix.fhrinstruments.bean.response.UserProblemDoctorInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class AdvisoryDoctorViewGroup extends RelativeLayout{
	@ViewById
	TextView nameView;
	@ViewById
	TextView titleView;
	@ViewById
	TextView hospitalView;
	@ViewById
	SelectableRoundedImageView avatarView;

	public AdvisoryDoctorViewGroup(Context context) {
		super(context);
	}

	public AdvisoryDoctorViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
		
	/**
	 * Loads imgUrl into avatarView with default_icon shown while loading, for an empty URI and on
	 * failure, so the slot is never blank. RGB_565 drops the alpha channel to halve bitmap memory,
	 * and the image is cached in memory and on disk.
	 */
	public void bindDoctor(String imgUrl,String nameViewText,String titleViewText,String hospitalViewText) {
		ImageLoader.getInstance()
			.displayImage(imgUrl, this.avatarView, new DisplayImageOptions.Builder()
					.displayer(new SimpleBitmapDisplayer())
					.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
					.cacheOnDisk(true).showImageForEmptyUri(R.drawable.default_icon)
					.showImageOnFail(R.drawable.default_icon)
					.showImageOnLoading(R.drawable.default_icon).build());
		
		nameView.setText(nameViewText);
		titleView.setText(titleViewText);
		hospitalView.setText(hospitalViewText);
	}
	
	/**
	 * Fills the card from a question's doctor entry, then sets the text block's left margin to 10
	 * dp. The double cast needs nameView's parent to be a RelativeLayout placed inside a
	 * RelativeLayout. The params object is changed in place, so the margin applies at the next
	 * layout pass.
	 */
	public void setViews(UserProblemDoctorInfo doctorInfo) {
		bindDoctor(doctorInfo.doctor_img, doctorInfo.doctor_name, doctorInfo.title, doctorInfo.hospital_name);
		((RelativeLayout.LayoutParams) ((RelativeLayout) this.nameView.getParent()).getLayoutParams()).leftMargin = DensityUtil.dp2px(getContext(), 10.0F);
	}

	public void setTextColor(int color) {
		this.nameView.setTextColor(color);
		this.titleView.setTextColor(color);
		this.hospitalView.setTextColor(color);

	}

	/**
	 * Width and height get the same value so the avatar stays square. The existing params object
	 * is changed in place, so the size takes effect when the view is next laid out.
	 */
	public void setImageViewSize(int size) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.avatarView.getLayoutParams();
		layoutParams.width = size;
		layoutParams.height = size;
	}

	/**
	 * A null doctorInfo changes nothing, so the card keeps whatever an earlier bind set. Otherwise
	 * only the texts are set. The avatar is set GONE, so it takes no space and no image is loaded,
	 * and the text block's left margin becomes 15 dp.
	 */
	public void bindDoctorInfo(UserProblemDoctorInfo doctorInfo, boolean simpleMode)
  {
    if (doctorInfo != null)
    {
      this.nameView.setText(doctorInfo.doctor_name);
      this.titleView.setText(doctorInfo.title);
      this.hospitalView.setText(doctorInfo.hospital_name);
      this.avatarView.setVisibility(View.GONE);
      ((RelativeLayout.LayoutParams)((RelativeLayout)this.nameView.getParent()).getLayoutParams()).leftMargin = DensityUtil.dp2px(getContext(), 15.0F);
    }
  }
  
  /**
   * The fields are not mapped by name: DoctorDetail.title goes into nameView, major into titleView
   * and hospital into hospitalView. This path enlarges the avatar to 90 dp, sets all text to white
   * at 18 dip, and resets the margin to 10 dp before loading img_url.
   */
  public void setViews(DoctorDetail detail)
  {
	  setImageViewSize(DensityUtil.dp2px(getContext(),90.0F));
	  setTextColor(Color.WHITE);
	  this.nameView.setText(detail.title);
	  this.titleView.setText(detail.major);
	  this.hospitalView.setText(detail.hospital);
	  ((RelativeLayout.LayoutParams)((RelativeLayout)this.nameView.getParent()).getLayoutParams()).leftMargin = DensityUtil.dp2px(getContext(), 10.0F);
	  this.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
	  this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
	  this.hospitalView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
	  // These image options match those in bindDoctor, so both paths show default_icon the same
	  // way.
	  DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).showImageOnLoading(R.drawable.default_icon).build();
	  ImageLoader.getInstance().displayImage(detail.img_url, this.avatarView, options);
  }
}
