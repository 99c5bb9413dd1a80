/*
 * Hosts a single CareFragment in the R.id.root container and adds it once the views are ready. The
 * fragment is tagged with the CareFragment class name. That tag is checked before adding, so a
 * recreated activity whose manager already restored the fragment does not get a second copy.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.support.v4.app.FragmentTransaction;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.BaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.CareFragment;
import com.daltalix.fhrinstruments.fragment.CareFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity
public class CareFragmentActivity extends BaseFragmentActivity{
	
	@AfterViews
	void init() {
		addFragment();
	}
	
	void addFragment() {
		if (this.getSupportFragmentManager().findFragmentByTag(CareFragment.class.getName()) != null) {
			return;
		}
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.root, getFragment(), CareFragment.class.getName());
		transaction.commit();
	}
	
	/**
	 * Returns the fragment already registered under the tag, or a new generated CareFragment_ when
	 * none is found. The cast assumes that anything under that tag is a CareFragment_.
	 */
	public CareFragment getFragment() {
		CareFragment_ fragment = (CareFragment_) this.getSupportFragmentManager().findFragmentByTag(CareFragment.class.getName());
		return fragment == null ? new CareFragment_() : fragment;
	}

	@Override
	public void onResult(Result<?> mResult) {

	}

	@Override
	public boolean isNeedEventBus() {
		return false;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}
	
	
}
