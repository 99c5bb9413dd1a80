/*
 * Opens the hospital chooser for logged-in users and sends everyone else to the login screen. The
 * chooser gets the tag "switchHostpital" and is started for a result with request code 33, so its
 * reply reaches the fragment's onActivityResult.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;

class HospitalSwitchClickListener implements View.OnClickListener {
	final AngelDoctorFragment fragment;

	HospitalSwitchClickListener(AngelDoctorFragment angelDoctorFragment) {
		fragment = angelDoctorFragment;
	}

	@Override
	public void onClick(View v) {
		if (MyApp_.getInstance().isLogin()) {
			fragment.startActivityForResult(new Intent(fragment.mainActivity, HospitalChooseActivity_.class).putExtra("tag", "switchHostpital"), 33);
		} else {
			fragment.openActivity(LoginActivity_.class, null);
		}

	}
}
