package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltalix.fhrinstruments.fragment.FragmentDepartmentFeatureAndEnvironment_;
import com.daltalix.fhrinstruments.fragment.FragmentDoctorDes_;

public class MaternityCentersActivity$MyPagerAdapter extends FragmentPagerAdapter {

	private String[] titles;
	final MaternityCentersActivity activity;

	public MaternityCentersActivity$MyPagerAdapter(MaternityCentersActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
		titles = activity.getResources().getStringArray(
				2131361832);
	}

	/**
	 * tab标题
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	/**
	 * 页面数量
	 */
	@Override
	public int getCount() {
		return titles.length;
	}

	/**
	 * 返回对应位置的Fragment
	 */
	@Override
	public Fragment getItem(final int position) {
		Fragment fragment;
		if (position == 0) {
			activity.featureFragment = Fragment.instantiate(activity,
					getFragmentClassName(position), null);
			fragment = activity.featureFragment;
		} else if (position == 1) {
			activity.environmentFragment = Fragment.instantiate(activity,
					getFragmentClassName(position), createArgs(position));
			fragment = activity.environmentFragment;
		} else {
			fragment = Fragment.instantiate(activity,
					getFragmentClassName(position), createArgs(position));
		}

		return fragment;
	}

	private String getFragmentClassName(int position) {
		String className = null;
		switch (position) {
		case 0:
		case 1:
			className = FragmentDepartmentFeatureAndEnvironment_.class
					.getName();
			break;
		default:
			className = FragmentDoctorDes_.class.getName();
			break;
		}

		return className;
	}

	private Bundle createArgs(int position) {
		Bundle arguments = new Bundle();

		if (position != 0) {
			arguments.putInt("id", activity.hospitalId);
		}

		return arguments;
	}

}
