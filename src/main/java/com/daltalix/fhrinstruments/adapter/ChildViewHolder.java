/*
 * Caches the views of one record row so that a recycled row skips repeated view lookups.
 */
package com.daltalix.fhrinstruments.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ChildViewHolder {
		LinearLayout rowLayout;
		/* 化验结果 */
		TextView resultText;
		/* 化验时间 */
		TextView timeText;
		/* 医生建议 */
		TextView adviceText;
		/* 化验图片 */
		LinearLayout imageLayout;
		TextView titleText;
	}
