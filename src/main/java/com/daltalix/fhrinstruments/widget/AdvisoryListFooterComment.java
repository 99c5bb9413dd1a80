/*
 * Footer row of an advisory list showing the answering doctor, the entry's over text, an optional
 * hospital name and a clickable action. bind fills the doctorView in its text-only form, shows or
 * hides the hospital line, wires the click listener and applies a fixed background and padding.
 * The fields are assigned by the generated AdvisoryListFooterComment_, so instances come from its
 * create method.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.UserProblemDoctorInfo;
import com.daltalix.fhrinstruments.bean.response.UserProblemListInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class AdvisoryListFooterComment extends RelativeLayout {
	@ViewById
	AdvisoryDoctorViewGroup doctorView;
	@ViewById
	RelativeLayout container;
	@ViewById
	TextView overText;
	@ViewById
	TextView hospitalText;
	@ViewById
	TextView actionText;

	public AdvisoryListFooterComment(Context context) {
		super(context);
	}

	/**
	 * listInfo must be non-null because over and hospital_name are read from it without a check.
	 * doctorInfo may be null, since bindDoctorInfo then leaves the doctor card unchanged.
	 */
	public void bind(UserProblemDoctorInfo doctorInfo,
			UserProblemListInfo listInfo, View.OnClickListener listener) {
		// The true argument is passed through as simpleMode. The doctor card shows only text here,
		// with the avatar hidden.
		doctorView.bindDoctorInfo(doctorInfo, true);
		overText.setText(listInfo.over);
		// hospitalText is shown only when the entry has a hospital name, and hidden otherwise so a
		// reused view does not keep it from an earlier bind.
		if (!TextUtils.isEmpty(listInfo.hospital_name)) {
			hospitalText.setVisibility(View.VISIBLE);
			hospitalText.setText(listInfo.hospital_name);
		} else {
			hospitalText.setVisibility(View.GONE);
		}
		actionText.setOnClickListener(listener);
		container.setBackgroundResource(R.drawable.selector_bg_visit_won);
		// 10 dp on the left, right and bottom with no top padding. This is reapplied on every
		// bind, so repeated binds give the same result.
		int padding = DensityUtil.dp2px(getContext(), 10.0F);
		setPadding(padding, 0, padding, padding);
	}
}
