/*
 * One bookable schedule slot: its time range, price, remaining count and a book button. bindDetail
 * enables the button only while slots remain. The host attaches a listener with setBtnOnclick and
 * tells rows apart through the int stored by setTagForBtn.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.ScheduleDetail;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemDoctorRegistDetail extends RelativeLayout {
	
	@ViewById
	TextView timeView, priceView, leftNumView, bookButton;

	public ItemDoctorRegistDetail(Context context) {
		super(context);
	}

	public void bindDetail( double price, ScheduleDetail scheduleDetail){
		// Without an end time only begin_time is shown; otherwise the two times are joined with
		// "--", e.g. "08:00" and "12:00" give "08:00--12:00".
		String timeRange = TextUtils.isEmpty(scheduleDetail.end_time) ? scheduleDetail.begin_time : scheduleDetail.begin_time + "--" + scheduleDetail.end_time;
		timeView.setText( timeRange);
		// price is a double, so a price of 50 prints as "50.0元".
		priceView.setText( "专家门诊  " + price + "元" );
		
		int leftNum = scheduleDetail.left_num;
		// The count is turned into a String to fill the placeholder in the doctor_regist_left_num
		// pattern.
		leftNumView.setText( String.format( getResources().getString(R.string.doctor_regist_left_num), leftNum + "") );
		// A count of zero or less disables the button and shows book_over; any positive count
		// enables it and shows regist.
		if( leftNum <= 0 ){
			bookButton.setEnabled(false);
			bookButton.setText( getResources().getString( R.string.book_over ));
		}else{
			bookButton.setEnabled(true);
			bookButton.setText( getResources().getString( R.string.regist ));
		}
	}

	public void setBtnOnclick( View.OnClickListener listener) {
		bookButton.setOnClickListener( listener );
	}

	public void setTagForBtn(int i) {
		// Lets one shared listener read back which slot was tapped from the clicked view's tag.
		bookButton.setTag( i );
	}
	
}
