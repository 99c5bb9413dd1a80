/*
 * Shows one step of a guide as an image taken from BlueIntroduceGuideActivity.guideImages at the
 * index passed to newInstance. The description is carried in the arguments alongside the index.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.monitor.activity.BlueIntroduceGuideActivity;

public class BlueGuideFragment extends Fragment {
	TextView titleView;

	ImageView guideImage;

	/**
	 * Stays 0 when no arguments are set, which selects the first guide image.
	 */
	private int guideIndex;

	private String description;


	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param guideIndex Parameter 1.
	 * @param description Parameter 2.
	 */
	public static BlueGuideFragment newInstance(int guideIndex, String description) {
		BlueGuideFragment fragment = new BlueGuideFragment();
		Bundle args = new Bundle();
		args.putInt("param1", guideIndex);
		args.putString("param2", description);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			guideIndex = getArguments().getInt("param1");
			description = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_blue_guide, container, false);
		titleView = (TextView) view.findViewById(R.id.guideTitle);
		guideImage = (ImageView) view.findViewById(R.id.guideImage);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView has bound guideImage; guideIndex must be a valid index into
		// guideImages or this throws ArrayIndexOutOfBoundsException.
		guideImage.setImageResource(BlueIntroduceGuideActivity.guideImages[guideIndex]);
	}
}
