/*
 * A doctor card with name, comprehensive text, title, hospital, specialty, skills and up to three
 * icons for opened services. setViews fills the texts, loads the avatar (or sets the placeholder
 * directly when there is no URL), then maps each service code to an entry of serviceIcons. Those
 * icons go into the first ImageView children of serviceContainer in order. When no services are
 * open it shows a notice and hides the container.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemDoctorsNews extends RelativeLayout {

	@ViewById
	TextView nameView, openServiceLabel, titleView, hospitalView, majorView, skilledView, comprehensiveView;

	@ViewById
	SelectableRoundedImageView avatarView;
	
	@ViewById
	LinearLayout serviceContainer;

	public ItemDoctorsNews(Context context) {
		super(context);
	}
	
	public void setViews(DoctorInfo info) {
		nameView.setText( info.name);
		comprehensiveView.setText( info.docComprehensive );
		titleView.setText( info.title );
		hospitalView.setText( info.hospital );
		majorView.setText( info.major );
		skilledView.setText(info.skilled);
		// An empty URL skips the loader and sets the default doctor image directly.
		if (!TextUtils.isEmpty(info.img_url)) {
			ImageLoader.getInstance().displayImage(info.img_url, avatarView, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnFail( R.drawable.img_def_doctor ).showImageOnLoading( R.drawable.img_def_doctor ).showImageOnFail( R.drawable.img_def_doctor ).bitmapConfig( Bitmap.Config.RGB_565 ).imageScaleType( ImageScaleType.IN_SAMPLE_POWER_OF_2 ).build() );
		} else {
			avatarView.setImageResource( R.drawable.img_def_doctor);
		}
		// info.openService must be non-null; an empty array takes the "no services" branch.
		if( info.openService.length > 0 ){
			openServiceLabel.setText("已开通：");
			int i = 0;
			// Clears up to three icon slots first, so icons from a previous bind do not remain
			// when fewer services are open now.
			for( int c = 0; c < 3 && c < serviceContainer.getChildCount(); c++){
				((ImageView) serviceContainer.getChildAt(c)).setImageDrawable(null);
			}
			for( int openService : info.openService){
				// service types are 1-based; 0 is treated like the first type
				int iconIndex = openService - 1;
				// Codes 1 to 3 map to indices 0 to 2, e.g. code 2 uses serviceIcons[1]; code 0 is
				// folded into index 0, and negative codes are skipped by the next check.
				if( iconIndex == -1 ){
					iconIndex = 0;
				}
				// At most three icons are placed. A fourth usable code returns from setViews,
				// which skips nothing else because the loop is its last step.
				if( i >= 3){
					return;
				}else if( iconIndex >= 0 ){
					// Shows the container again if an earlier bind with no services hid it.
					if( serviceContainer.getVisibility() == View.GONE){
						serviceContainer.setVisibility(View.VISIBLE);
					}
					((ImageView) serviceContainer.getChildAt(i)).setImageResource(serviceIcons[iconIndex]);
					i++;
				}
			}
		}else{
			// Both the label and the hidden container mark the no-service case; the clearing loop
			// above is not reached here.
			openServiceLabel.setText("暂未开通服务");
			serviceContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Indexed by service code minus one, so it covers codes 0 to 3.
	 */
	public static final int[] serviceIcons = { R.drawable.bt_services_none_normal,
			R.drawable.bt_services_normal, R.drawable.bt_services_graphic };

}
