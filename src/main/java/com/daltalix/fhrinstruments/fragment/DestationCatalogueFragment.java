/*
 * Lists the course entries of a DestationCurriculum that is passed in the arguments as a
 * Serializable under "DES". onCreate reads the curriculum, onCreateView inflates the list layout,
 * and onActivityCreated binds curriculum.course to the adapter. onActivityCreated then sets an
 * item-click listener that holds this fragment, and it reads curriculum, so the arguments must
 * carry one.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.DestationCatalogueAdapter;
import com.daltalix.fhrinstruments.bean.response.DestationCatalogue;
import com.daltalix.fhrinstruments.bean.response.DestationCurriculum;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class DestationCatalogueFragment extends Fragment {
	@ViewById
	ListView courseListView;
	DestationCatalogueAdapter catalogueAdapter;
	List<DestationCatalogue> catalogues;
	DestationCurriculum curriculum;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When arguments are present, the value under "DES" must be a DestationCurriculum, or the
		// cast throws ClassCastException.
		curriculum = (DestationCurriculum) (getArguments() == null ? ""
				: getArguments().getSerializable("DES"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_destationcatalogue,
				container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		catalogues = new ArrayList<DestationCatalogue>();
		catalogues = curriculum.course;
		catalogueAdapter = new DestationCatalogueAdapter(curriculum.course,
				getActivity());
		courseListView.setAdapter(catalogueAdapter);

		// The listener is handed this fragment so it can reach the catalogue data and the host
		// activity.
		courseListView.setOnItemClickListener(new DestationCatalogueItemClickListener(this));
	}

}
