/*
 * A registration order card. setViews fills it from a DoctorRegistOrderInfo: the order number, a
 * status label, the doctor's photo, name, title, hospital and major, and a payment line. The
 * constructor sets the padding and the background, and the view fields are assigned after
 * inflation. getStatusText is static, so it can be used without a view.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemRegistView extends LinearLayout {
	
	@ViewById
	TextView orderNoView ;
	
	@ViewById
	TextView statusView;
	
	@ViewById
	SelectableRoundedImageView doctorImageView;
	
	@ViewById
	TextView doctorNameView ;
	
	
	
	@ViewById
	TextView titleView;
	
	@ViewById
	TextView hospitalView ;
	
	@ViewById
	TextView majorView ;
	
	@ViewById
	TextView payInfoView ;
	

	public ItemRegistView(Context context) {
		super(context);
		// The value DensityUtil.dip2px returns for 5.0 is used as padding on all four sides.
		int padding = DensityUtil.dip2px(context, 5.0F);
		setPadding(padding, padding, padding, padding);
		setBackgroundResource(R.drawable.selector_coner_bg);
	}
	
	
	/**
	 * Maps status codes -1 to 5 to fixed labels; for example, 2 gives "支付成功". Any other code, such
	 * as 6, returns null.
	 */
	public static String getStatusText(int status){
		String str = null;
		switch(status){
		case -1:
			str = "已取消";
			break;
		case 0:
			str = "已停诊";
			break;
		case 1:
			str = "预约成功";
			break;
		case 2:
			str = "支付成功";
			break;
		case 3:
			str = "爽约";
			break;
		case 4:
			str = "已取号";
			break;
		case 5:
			str = "已就诊";
			break;
		}
		return str;
	}
	
	public void setViews(DoctorRegistOrderInfo info) {
		// order_no fills the register_order format string.
		orderNoView.setText(getContext().getString(R.string.register_order, info.order_no));
		
		statusView.setText(getStatusText(info.status));
		
		// default_icon is the placeholder for empty, failed and loading images. The bitmap is
		// decoded as RGB_565 with power-of-two subsampling.
		ImageLoader.getInstance().displayImage(info.doctor_image, doctorImageView, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).showImageOnLoading(R.drawable.default_icon)
				.displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).showImageOnLoading(R.drawable.default_icon)
				.build());
		doctorNameView.setText(info.doctor_name);
		titleView.setText(info.title);
		hospitalView.setText(info.hospital_name);
		majorView.setText(info.major_name);
		// user_name, to_date and money are passed in that order as the arguments of the
		// register_info format string.
		payInfoView.setText(getContext().getString(R.string.register_info, info.user_name,info.to_date,info.money));
	}


}
