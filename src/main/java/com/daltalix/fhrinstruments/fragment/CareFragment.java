/*
 * AndroidAnnotations fragment that shows a titled two-row image list with a back button. Tapping
 * row 0 opens the baby-change screen, adding the pregnancy week when the user is logged in.
 * Tapping row 1 opens the fetal-heart guide.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.BabyChangeActivity_;
import com.daltalix.fhrinstruments.activity.HowToFindFHRActivity_;
import com.daltalix.fhrinstruments.base.TopBaseFragment;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment
public class CareFragment extends TopBaseFragment {

	@ViewById
	ListView listView;

	/**
	 * Row icons in the order openItem expects: position 0 is the baby-change entry and 1 is the
	 * fetal-heart guide.
	 */
	int[] itemIcons = {R.drawable.baby_change_bg, R.drawable.find_the_fetal_heart_bg};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Sets the inherited contentView before delegating, and returns whatever the base
		// onCreateView returns.
		contentView = inflater.inflate(R.layout.fragment_care, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@AfterViews
	void setupViews() {
		initTitle();
		listView.setAdapter(new CareImageAdapter(this));
	}

	void initTitle() {
		setTopTitle(R.string.title_problem);
		setBackOn();
	}

	@ItemClick
	void openItem(int position) {
		switch (position) {
			case 0:
				Intent intent = new Intent(getActivity(), BabyChangeActivity_.class);
				// The week extra is added only for a logged-in user and is parsed from
				// expected_week; otherwise the screen opens without it.
				if(MyApp_.getInstance().isLogin()) {
					intent.putExtra("week", DensityUtil.parseWeek(MyApp_.getInstance().getUserInfo().expected_week));
				}
				startActivity(intent);
				break;
			case 1:
				startActivity(new Intent(getActivity(), HowToFindFHRActivity_.class));
				break;
		}
	}
}
