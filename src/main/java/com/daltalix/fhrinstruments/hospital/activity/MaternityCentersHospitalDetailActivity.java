/*
 * Three fragment instances are created once in onCreate, each given the same hospital id, and a
 * FragmentPagerAdapter hands them out from the array by position. The toolbar title comes from the
 * hospitalName extra. The activity does not use the event bus and ignores results.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.FragmentDoctorDes_;
import com.daltalix.fhrinstruments.fragment.MaternityHospitalIntroductionFragment_;
import com.daltalix.fhrinstruments.fragment.MaternityServiceTypeFragment_;

/**
 * One maternity centre: its introduction, its services and its doctors, one page each. The
 * hospital comes in the "id" extra and is handed to every page.
 */
public class MaternityCentersHospitalDetailActivity extends TopBaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maternity_centers_hospital_detail);
		setBackOn();
		setTopTitle(getIntent().getStringExtra("hospitalName"));
		final Fragment[] pages = {new MaternityHospitalIntroductionFragment_(), new MaternityServiceTypeFragment_(),
				new FragmentDoctorDes_()};
		for (Fragment page : pages) {
			Bundle args = new Bundle();
			// Each page gets its own Bundle. A missing id extra gives 0, and that 0 is what every
			// page receives.
			args.putInt("id", getIntent().getIntExtra("id", 0));
			page.setArguments(args);
		}
		ViewPager pager = (ViewPager) findViewById(R.id.detailPager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Returns the instance built above. FragmentPagerAdapter asks for an item only
				// when its fragment is not already held by the fragment manager.
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});
	}

	@Override
	public boolean isNeedEventBus() {
		return false;
	}

	@Override
	public void onResult(Result<?> result) {
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}
}
