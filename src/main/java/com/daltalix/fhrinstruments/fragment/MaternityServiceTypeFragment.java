/*
 * Service-type menu shown inside MaternityCentersHospitalDetailActivity. It binds eight text views
 * from its layout and, after the views exist, makes the pay entry clickable. A click on that entry
 * opens HospitalQueryPayActivity_, using the host activity captured in onAttach as the Intent's
 * context.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.hospital.activity.HospitalQueryPayActivity_;
import com.daltalix.fhrinstruments.hospital.activity.MaternityCentersHospitalDetailActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

/**
 * @Description 服务类型
 */
@EFragment
public class MaternityServiceTypeFragment extends Fragment implements View.OnClickListener {

	private MaternityCentersHospitalDetailActivity hospitalActivity;

	private TextView registerText;
	private TextView payText;
	private TextView deliveryText;
	private TextView prenatalText;
	private TextView consultText;
	private TextView checkText;
	private TextView ultrasoundText;
	private TextView inpatientText;

	/**
	 * 绑定Activity
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if hosted by any other activity; onAttach runs before any
		// click, so hospitalActivity is set when onClick uses it.
		this.hospitalActivity = (MaternityCentersHospitalDetailActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		/* 加载Layout */
		View layout = inflater.inflate(R.layout.fragment_maternity_service_type, container,
				false);
		/* 给属性赋值 */
		this.registerText = (TextView) layout.findViewById(R.id.register_text);
		this.consultText = (TextView) layout.findViewById(R.id.consult_text);
		this.payText = (TextView) layout.findViewById(R.id.pay_text);
		this.checkText = (TextView) layout.findViewById(R.id.check_text);
		this.deliveryText = (TextView) layout.findViewById(R.id.delivery_text);
		this.ultrasoundText = (TextView) layout.findViewById(R.id.ultrasound_text);
		this.prenatalText = (TextView) layout.findViewById(R.id.prenatal_text);
		this.inpatientText = (TextView) layout.findViewById(R.id.inpatient_text);
		/* 返回Layout */
		return layout;
	}
	 @AfterViews
	 void bindClickListeners() {
	      	payText.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Since only pay_text is registered, any other id lands in the default branch and does
		// nothing.
		switch (v.getId()) {
		case R.id.pay_text:
			startActivity(new Intent(hospitalActivity,HospitalQueryPayActivity_.class));
			break;

		default:
			break;
		}

	}

}
