/*
 * Hospital introduction page hosted inside MaternityCentersHospitalDetailActivity. It binds a list
 * and four text views from its layout and, once the views exist, attaches a
 * HospitalEvaluationAdapter to the list and sizes the list. The host activity is captured in
 * onAttach, which runs before the views are built, so it is already available when the adapter is
 * created.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.hospital.activity.MaternityCentersHospitalDetailActivity;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

/**
 * @Description 医院介绍
 */
@EFragment
public class MaternityHospitalIntroductionFragment extends Fragment {


	private MaternityCentersHospitalDetailActivity hospitalActivity;

	private HospitalEvaluationAdapter introAdapter;
	private ListView introList;
	private TextView titleText;
	private TextView addressText;
	private TextView phoneText;
	private TextView timeText;

	/**
	 * 绑定Activity
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the fragment is attached to any other activity.
		this.hospitalActivity = (MaternityCentersHospitalDetailActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		/* 加载Layout */
		View layout = inflater.inflate(R.layout.fragment_maternity_hospital_introduction, container,
				false);
		/* 给属性赋值 */
		this.introList = (ListView) layout.findViewById(R.id.intro_list);
		this.titleText = (TextView) layout.findViewById(R.id.title_text);
		this.addressText = (TextView) layout.findViewById(R.id.address_text);
		this.phoneText = (TextView) layout.findViewById(R.id.phone_text);
		this.timeText = (TextView) layout.findViewById(R.id.time_text);
		/* 返回Layout */
		return layout;
	}
	@AfterViews
	void initAdapter() {
		this.introAdapter = new HospitalEvaluationAdapter(this, hospitalActivity, null);
		introList.setAdapter(introAdapter);
		// Called after setAdapter so the height call works on the list with the adapter just set.
		DensityUtil.setListViewHeight(introList);
	}




}
