/*
 * Lists the doctors of one hospital, whose id comes from the "id" argument. The class extends
 * PullRefreshFragment but offers no pull list: getPullListView returns null and loadData does
 * nothing. onActivityCreated builds the adapter and click listener around this fragment. If
 * doctors is empty it sends one request through isListEmpty, and errors go to
 * PullRefreshFragmentErrorListener, which gets container from getErrorParent. The doctors list
 * belongs to the fragment rather than the view, so data already loaded is shown again when the
 * page is visible.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.PullRefreshFragment;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentErrorListener;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.hospital.activity.MaternityCentersHospitalDetailActivity;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;

import java.util.ArrayList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class FragmentDoctorDes extends PullRefreshFragment {

	@ViewById
	ListView doctorListView ;
	@ViewById
	FrameLayout container ;
	@Bean
	ApiService apiService ;
	private boolean userVisible;
	private int hospitalId;
	/**
	 * Host activity, captured by the cast in onAttach; any other activity type makes the cast
	 * throw.
	 */
	MaternityCentersHospitalDetailActivity activity;
	DoctorDesAdapter doctorAdapter;

	/**
	 * Created with the fragment, not the view, so a recreated view still finds earlier results
	 * here.
	 */
	ArrayList<DoctorInfo> doctors = new ArrayList<DoctorInfo>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 初始化医生列表视图
		View view = inflater.inflate(R.layout.fragment_doctor_des, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Arguments are required here, since getArguments() is dereferenced directly; a missing
		// "id" entry gives 0.
		hospitalId = getArguments().getInt("id");
		doctorAdapter = new DoctorDesAdapter(this);
		doctorListView.setAdapter(doctorAdapter);
		//设置doctorlist里面的item监听
		doctorListView.setOnItemClickListener(new DoctorDesItemClickListener(this));
		if (doctors.isEmpty()) {
			Logger.debug("this is the no data");
			isListEmpty();

		} else {
			// Only the visible page refreshes its adapter; the flag comes from setUserVisibleHint.
			if (userVisible) {
				Logger.debug("this is the has data");
				doctorAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (MaternityCentersHospitalDetailActivity) activity;
	}
	private void isListEmpty() {

        // A single request with a page size of 300; the result callback and the error listener
        // both receive this fragment.
        apiService.getDoctorList(hospitalId, 0, 1, 300, new DoctorDesResultCallback(this), new PullRefreshFragmentErrorListener(this));

	}

	@Override
	public PullToRefreshListView getPullListView() {
		// No pull-to-refresh list exists on this page, so the base class gets null here.
		return null;
	}

	@Override
	public void loadData() {

	}

	@Override
	public ViewGroup getErrorParent() {
		// Error views from the base class are placed in this container.
		return container;
	}
}
