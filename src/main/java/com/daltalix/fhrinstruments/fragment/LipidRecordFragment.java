/*
 * Shows a user's blood-lipid history records one per page in a ViewPager, with previous/next
 * buttons and a date label that follows the current page. Records come either from a list passed
 * in through newInstanceFromList or, when none is given, from a network request sent by loadPage
 * that returns through onResponse or onErrorResponse. Both paths end in pagerAdapter.setItems, and
 * nonempty lists go through showListAt, which also sets the date label and the current page.
 * pagerAdapter is created in onCreate and attached to the pager in onActivityCreated, so data can
 * only be shown after that attach.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.event.LoadFinishedEvent;
import com.daltalix.fhrinstruments.bean.request.LipidRecordsReq;
import com.daltalix.fhrinstruments.bean.response.LipidHistory;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

import java.util.ArrayList;
import java.util.Collections;

public class LipidRecordFragment extends Fragment implements View.OnClickListener,
		Response.ErrorListener, Response.Listener {
	// the fragment initialization parameters
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String firstParam;
	/**
	 * Shown in dateText by bindViews until a record's time replaces it.
	 */
	private String secondParam;

	private ViewPager pager;
	LipidHistoryPagerAdapter pagerAdapter;
	private ImageButton prevButton;
	private ImageButton nextButton;
	TextView dateText;
	private LinearLayout placeholderLayout;

	@Override
	public void onResponse(Object response) {
		// The unchecked cast relies on the type that loadPage passes to requestInfo, so the parsed
		// body arrives as a Result of LipidHistory.
		handleResult((Result<LipidHistory>) response);
	}

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment LipidRecordFragment.
	 */
	public static LipidRecordFragment newInstance(String param1, String param2) {
		LipidRecordFragment fragment = new LipidRecordFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Arguments set here make onActivityCreated show the list at position instead of loading it;
	 * position must be a valid index into a nonempty list, since showListAt reads
	 * list.get(position).
	 */
	public static LipidRecordFragment newInstanceFromList(ArrayList<LipidHistory> list,
														  int position) {
		LipidRecordFragment fragment = new LipidRecordFragment();
		Bundle args = new Bundle();
		args.putParcelableArrayList("list", list);
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			firstParam = getArguments().getString(ARG_PARAM1);
			secondParam = getArguments().getString(ARG_PARAM2);
		}
		// Created with no items so that onActivityCreated can attach it to the pager before any
		// data arrive.
		pagerAdapter = new LipidHistoryPagerAdapter(this, getChildFragmentManager(), null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_lipid_record, container, false);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		placeholderLayout = (LinearLayout) view.findViewById(R.id.placeholder_layout);
		prevButton = (ImageButton) view.findViewById(R.id.prev_button);
		nextButton = (ImageButton) view.findViewById(R.id.next_button);
		dateText = (TextView) view.findViewById(R.id.date_text);
		// secondParam is null when the fragment was built with newInstanceFromList, so the label
		// stays empty until showListAt sets it.
		dateText.setText(secondParam);
		pager = (ViewPager) view.findViewById(R.id.pager);
	}

	public void loadPage(int page) {
		UserInfo user = MyApp_.getInstance().getUserInfo();
		// With no logged-in user the request goes out with id 0.
		int id = user == null ? 0 : user.id;
		LipidRecordsReq<LipidHistory> req = new LipidRecordsReq<LipidHistory>(id,
				"jumper.record.bloodFat.getBloodFatHistoryList");
		req.setPageNow(page);
		// This fragment is both the success and the error listener, so the outcome comes back
		// through onResponse or onErrorResponse.
		req.requestInfo(true, false, false, new LipidHistoryTypeToken(this).getType(), this, this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter must be attached before showListAt calls setCurrentItem, otherwise the pager
		// has no pages to move to.
		pager.setAdapter(pagerAdapter);
		pager.addOnPageChangeListener(new LipidHistoryPageListener(this));
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		if (getArguments() != null) {
			ArrayList<LipidHistory> list = getArguments().getParcelableArrayList(
					"list");
			int position = getArguments().getInt("position");
			// A null or empty list falls through to a network load; loadPage(-1) passes -1 as the
			// page number.
			if (list != null && list.size() > 0) {
				placeholderLayout.setVisibility(View.GONE);
				showListAt(list, position);
				return;
			}
		}
		loadPage(-1);
	}

	@Override
	public void onClick(View v) {
		// Bounds come from the adapter count: with 3 pages and page 0 showing, prev computes -1
		// and only shows a toast; on page 2, next computes 3, which is not below 3, so it also
		// only shows a toast.
		int count = pager.getAdapter().getCount();
		int current;
		switch (v.getId()) {
		case R.id.prev_button:
			if (count == 0) {
				return;
			}
			current = pager.getCurrentItem() - 1;// 当前item小于0，则退出
			if (current < 0) {
				MyApp_.getInstance().showToast("没有上一页了");
				return;
			} else {
				// 当前item大于0，加载前一页
				pager.setCurrentItem(current);
				// The label reads from pagerAdapter.getItems(), so the adapter's items must line
				// up with its page count.
				dateText.setText(pagerAdapter.getItems()
						.get(current).getAddTime());
			}
			break;

		case R.id.next_button:
			if (count == 0) {
				return;
			}
			current = pager.getCurrentItem() + 1;
			if (current >= pager.getAdapter().getCount()) {
				MyApp_.getInstance().showToast("没有下一页了");
				return;
			} else {
				pager.setCurrentItem(current);
				dateText.setText(pagerAdapter.getItems()
						.get(current).getAddTime());
			}
			break;
		}

	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// LoadFinishedEvent is posted on both outcomes, so any listener for it learns that the
		// load ended even when it failed.
		MyApp_.getInstance().eventBus.post(new LoadFinishedEvent());
		// Clears the pages with the same true flag that handleResult passes for null or empty
		// data.
		pagerAdapter.setItems(null, true);
	}


	public void handleResult(Result<LipidHistory> result) {
		MyApp_.getInstance().eventBus.post(new LoadFinishedEvent());
		if (result == null || result.data == null) {
			pagerAdapter.setItems(null, true);
		} else if (result.data.isEmpty()) {
			pagerAdapter.setItems(result.data, true);
		} else {
			// The reversal is in place: a reply of [c, b, a] becomes [a, b, c], and page 0 then
			// shows a, the element the server sent last.
			Collections.reverse(result.data);
			showListAt(result.data, 0);
		}
	}

	/**
	 * Replaces the adapter's items with the false flag, then sets the label from the record at
	 * position before moving the pager there.
	 */
	private void showListAt(ArrayList<LipidHistory> list, int position) {
		pagerAdapter.setItems(list, false);
		dateText.setText(list.get(position).getAddTime()); //获取LipidHistory内测量时间 在控件上显示
		pager.setCurrentItem(position);
	}

	/**
	 * Returns false when there are no pages; otherwise it asks the adapter's fragment for the
	 * current item whether it is scrolled to the top.
	 */
	public boolean isCurrentPageReady() {
		//没有数据时

		if (pagerAdapter.getCount() <= 0) {
			return false;
		} else {
			return pagerAdapter
					.createFragment(pager.getCurrentItem())
					.isScrolledToTop();
		}
	}
}
