/*
 * Hosts a ViewPager of blood pressure day pages, with previous and next buttons, a date label and
 * a state label. initView attaches BloodPressureDetailPagerAdapter, requests the list of
 * measurement times through getBPTime, and registers the page listener and button clicks. The prev
 * and next handlers move the pager one page and show that entry's time and state, reading timeList
 * at the same index as the pager position. isCurrentPageAtTop asks the current page whether it is
 * scrolled to the top.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.BPTimeInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureDetailFragment extends Fragment implements View.OnClickListener{
    private String param2;

    private View rootView;
    ViewPager viewPager;
    private ImageButton prevButton;
    private ImageButton nextButton;
    TextView dateText;
    private TextView stateText;
    String date;    
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param date Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BloodPressureDetailFragment.
     */
    public static BloodPressureDetailFragment newInstance(String date, String param2) {
        BloodPressureDetailFragment fragment = new BloodPressureDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", date);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	 // Arguments are read in onCreate, so date is set before the view is built.
    	 if (getArguments() != null) {
             date = getArguments().getString("param1");
             param2 = getArguments().getString("param2");
         }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	rootView = inflater.inflate(R.layout.fragment_blood_pressure_detail, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        prevButton = (ImageButton) rootView.findViewById(R.id.prev);
        nextButton = (ImageButton) rootView.findViewById(R.id.next);
        dateText = (TextView) rootView.findViewById(R.id.date);
        stateText=(TextView) rootView.findViewById(R.id.stateText);
        return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
	}

	private void initView() {
		dataService = ServiceSingleton.getInstance(getActivity());
		pagerAdapter = new BloodPressureDetailPagerAdapter(this,
				getChildFragmentManager(), null);
		viewPager.setAdapter(pagerAdapter);
		// Keeps one page on each side of the current one alive.
		viewPager.setOffscreenPageLimit(1);
		loadTimeList();
		viewPager.setOnClickListener(this);
		viewPager.addOnPageChangeListener(new BloodPressureDetailPageListener(this));
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		// An empty list makes prev and next return early until entries are present.
		timeList=new ArrayList<BPTimeInfo>();
	}
	
	public boolean isCurrentPageAtTop() {
		// Requires every adapter page to be a BloodPressureDataFragment and the current index to
		// be within the adapter's fragments list.
		return ((BloodPressureDataFragment) pagerAdapter.fragments.get(viewPager
				.getCurrentItem())).isScrolledToTop();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prev:
			// With no time entries the button does nothing.
			if (timeList == null || timeList.size() == 0) {
				return;
			}
			int prevCurrent = viewPager.getCurrentItem() - 1;
			// On the first page, prev only shows a toast and the pager does not move.
			if (prevCurrent < 0) {
				MyApp_.getInstance().showToast("没有上一页了");
				return;
			}
			viewPager.setCurrentItem(prevCurrent);
			dateText.setText(timeList.get(prevCurrent).time);
			updateStateText(timeList.get(prevCurrent).state);
			break;
		case R.id.next:
			if (timeList == null || timeList.size() == 0) {
				return;
			}
			int nextCurrent = viewPager.getCurrentItem() + 1;
			// The upper bound comes from the adapter count, while the labels read timeList at the
			// same index.
			if (nextCurrent >= viewPager.getAdapter().getCount()) {
				MyApp_.getInstance().showToast("没有下一页了");
				return;
			}
			viewPager.setCurrentItem(nextCurrent);
			dateText.setText(timeList.get(nextCurrent).time);
			updateStateText(timeList.get(nextCurrent).state);
			break;
		}
	}
	
	List<BPTimeInfo> timeList;
	
	BloodPressureDetailPagerAdapter pagerAdapter;

	private ApiService dataService;



	public void loadTimeList() {
		dataService.getBPTime(MyApp_.getInstance().getUserInfo().id,
				new BloodPressureDetailResponseListener(this),new BloodPressureDetailErrorListener(this));
	}

	final void updateStateText(int i) {
		// State codes: 0 shows normal with its icon, 1 shows danger with no icon, and 2 shows
		// abnormal with its icon. Any other value leaves the text and icon unchanged.
		if (i == 0) {
			stateText.setText(getString(R.string.text_state_normal));
			stateText.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.ic_state_normal), null,
					null, null);
		} else if (i == 1) {
			stateText.setText(getString(R.string.text_state_danger));
			stateText.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, null);

		} else if (i == 2) {
			stateText.setText(getString(R.string.text_state_abnormal));
			stateText.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.ic_state_abnormal),
					null, null, null);
		}
	}

}
