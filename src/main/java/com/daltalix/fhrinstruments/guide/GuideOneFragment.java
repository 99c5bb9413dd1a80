/*
 * Shows the first guide page: it inflates fragment_guide_one and, once the view-binding subclass
 * has filled the image fields, fades secondImageView in while firstImageView is left as the layout
 * sets it.
 */
package com.daltalix.fhrinstruments.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * First guide page. Create it through newInstance so the view-binding subclass is used.
 */
@EFragment
public class GuideOneFragment extends Fragment {

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	@ViewById
	ImageView firstImageView, secondImageView;

	/**
	 * The two strings are stored in the arguments under param1 and param2. Only the returned
	 * GuideOneFragment_ binds the images and calls initViews.
	 */
	public static GuideOneFragment newInstance(String param1, String param2) {
		GuideOneFragment fragment = new GuideOneFragment_();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public GuideOneFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_guide_one, container, false);
	}

	/**
	 * Runs only after the subclass has looked up firstImageView and secondImageView in the
	 * inflated layout.
	 */
	@AfterViews
	void initViews() {
		// The second image fades in after the first.
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		// Delay and length are both 600 ms, so the image starts to appear 0.6 s after the
		// animation is started and is fully opaque at 1.2 s.
		fadeIn.setDuration(600);
		fadeIn.setStartOffset(600);
		secondImageView.startAnimation(fadeIn);
	}
}
