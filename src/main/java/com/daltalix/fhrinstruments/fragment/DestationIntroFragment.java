/*
 * Shows a DestationCurriculum's title, hospital, teacher and introduction above a list of its
 * courses. The curriculum comes from the arguments under "DES", the same key the catalogue page
 * uses. onCreate reads it and onActivityCreated fills the injected views, which exist by then
 * because onCreateView has already returned the inflated layout.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.DestationIntroAdapter;
import com.daltalix.fhrinstruments.bean.response.DestationCurriculum;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class DestationIntroFragment extends Fragment {
	@ViewById
	ListView courseListView;
	@ViewById
	TextView titleView, hospitalView, teacherView, introView;
	DestationCurriculum curriculum;
	DestationIntroAdapter courseAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With arguments present, the "DES" entry must be a DestationCurriculum, otherwise the
		// cast throws ClassCastException.
		curriculum = (DestationCurriculum) (getArguments() == null ? ""
				: getArguments().getSerializable("DES"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_destationintro, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		titleView.setText(curriculum.course_title);
		// Each value gets a fixed label in front of it; because this is string concatenation, a
		// null field shows up as the text "null".
		hospitalView.setText("医院：" + curriculum.hospital);
		teacherView.setText("讲师：" + curriculum.teacher);
		introView.setText("简介：" + curriculum.introduction);
		// The list shows the same curriculum.course entries that the catalogue page uses.
		courseAdapter = new DestationIntroAdapter(curriculum.course, getActivity());
		courseListView.setAdapter(courseAdapter);
	}

}
