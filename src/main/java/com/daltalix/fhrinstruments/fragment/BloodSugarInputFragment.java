/*
 * Shows one meal page of blood sugar entry. It has a direction chart that displays the value
 * pushed in by the parent, a before/after-meal toggle kept in mealTiming, and a link button that
 * opens a web page at url. The home fragment reads mealTiming when it submits, and it calls
 * setSugarValue as the ruler moves.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.widget.chart.BloodSugarDirectionView;

/**
 * 血糖录入Fragment
 */
public class BloodSugarInputFragment extends Fragment implements View.OnClickListener {

	private LinearLayout chartContainer;
	private LinearLayout tagLayout;
	private TextView beforeMealButton;
	private TextView afterMealButton;
	private TextView linkButton;
	private BloodSugarDirectionView directionView;
	/**
	 * 0 :餐前
	 * 1 :餐后
	 */
	public int mealTiming = 0;
	/**
	 * Target of the link button; when url is null or empty, a tap does nothing.
	 */
	private String url;

	public void setUrl(String url) {
		this.url = url;
	}

	public static BloodSugarInputFragment newInstance(String param1, String param2) {
		BloodSugarInputFragment fragment = new BloodSugarInputFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	public BloodSugarInputFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			param1 = getArguments().getString("param1");
			param2 = getArguments().getString("param2");
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_blood_sugar_input, container, false);
		chartContainer = (LinearLayout) root.findViewById(R.id.chartContainer);
		tagLayout = (LinearLayout) root.findViewById(R.id.tagLayout);
		beforeMealButton = (TextView) root.findViewById(R.id.beforeMealButton);
		afterMealButton = (TextView) root.findViewById(R.id.afterMealButton);
		linkButton = (TextView) root.findViewById(R.id.linkButton);
		return root;
	}

	/**
	 * A non-empty param1 hides the before/after tag layout; the home fragment passes "tag" only
	 * for its bedtime page.
	 */
	private String param1;

	private String param2;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupViews();
	}

	/**
	 * directionView exists only after this runs, so setSugarValue works only once this page's view
	 * has been created.
	 */
	private void setupViews() {
		directionView = new BloodSugarDirectionView(getActivity());
		chartContainer.addView(directionView);

		beforeMealButton.setOnClickListener(this);
		afterMealButton.setOnClickListener(this);
		linkButton.setOnClickListener(this);

		if (!TextUtils.isEmpty(param1)) {
			tagLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.linkButton:
				if (!TextUtils.isEmpty(url)) {
					startActivity(new Intent(getActivity(), CommonWebActivity_.class)
							.putExtra("url", url).putExtra("isNeedShare", false));
				}

				break;
			case R.id.beforeMealButton:
				// Disabling the tapped button and enabling the other marks the current choice; the
				// background also switches to match.
				mealTiming = 0;
				beforeMealButton.setEnabled(false);
				afterMealButton.setEnabled(true);
				tagLayout.setBackgroundResource(R.drawable.glucose_before);
				break;
			case R.id.afterMealButton:
				mealTiming = 1;
				beforeMealButton.setEnabled(true);
				afterMealButton.setEnabled(false);
				tagLayout.setBackgroundResource(R.drawable.glucose_after);
				break;
		}
	}

	protected void setSugarValue(float sugarValue) {
		directionView.setSugerValue(sugarValue);
	}
}
