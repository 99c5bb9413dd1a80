/*
 * Shows the second guide page: it inflates fragment_guide_two and, after the image fields are
 * bound, fades the second, third and fourth images in one after another while the first stays as
 * the layout sets it.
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
 * Second guide page. Create it through newInstance so the view-binding subclass is used.
 */
@EFragment
public class GuideTwoFragment extends Fragment {

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	@ViewById
	ImageView firstImageView, secondImageView, thirdImageView, fourthImageView;

	/**
	 * Returns the GuideTwoFragment_ subclass with the two strings in its arguments under param1
	 * and param2; only that subclass binds the four images and calls initViews.
	 */
	public static GuideTwoFragment newInstance(String param1, String param2) {
		GuideTwoFragment fragment = new GuideTwoFragment_();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public GuideTwoFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_guide_two, container, false);
	}

	@AfterViews
	void initViews() {
		// The images after the first fade in one after another.
		ImageView[] images = {secondImageView, thirdImageView, fourthImageView};
		// The array order sets the order in which the images appear.
		for (int i = 0; i < images.length; i++) {
			AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
			fadeIn.setDuration(400);
			// Offsets grow by 400 ms per image, giving 400, 800 and 1200 ms, and each fade lasts
			// 400 ms. One fade therefore ends as the next starts, and the last image is opaque at
			// 1600 ms. Because of i + 1, the second image also waits 400 ms.
			fadeIn.setStartOffset(400 * (i + 1));
			images[i].startAnimation(fadeIn);
		}
	}
}
