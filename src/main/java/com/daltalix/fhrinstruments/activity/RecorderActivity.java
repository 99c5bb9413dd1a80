/*
 * Activity that hosts the cloud record list by adding RecorderCloudListFragment_ into its
 * container once its views are bound.
 */
package com.daltalix.fhrinstruments.activity;

import android.support.v4.app.FragmentTransaction;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.FragmentBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.RecorderCloudListFragment;
import com.daltalix.fhrinstruments.fragment.RecorderCloudListFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 归档记录
 */
@EActivity()
public class RecorderActivity extends FragmentBaseActivity {

	/**
	 * Tags the fragment with the RecorderCloudListFragment class name so that it can be looked up
	 * later; commit schedules the add rather than running it at once.
	 */
	@AfterViews()
	void addCloudListFragment() {
		// 添加列表
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.add(R.id.fram_container,
				new RecorderCloudListFragment_(),
				RecorderCloudListFragment.class.getName());
		transaction.commit();

	}

	@Override
	public void onResult(Result<?> r) {

	}

}
