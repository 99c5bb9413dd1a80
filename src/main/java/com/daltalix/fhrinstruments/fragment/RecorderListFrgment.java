/*
 * Builds the recorder-list screen. It sets the title, shows the sync button and hides the add
 * button. It also wires the TabHost and ViewPager through TabsAdapter with a single tab backed by
 * RecorderLocalListFragment_. The fragment joins the app event bus in onCreate, leaves it in
 * onPause and rejoins in onResume.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.OnItemSelectedListener;
import com.daltalix.fhrinstruments.adapter.TabsAdapter;
import com.daltalix.fhrinstruments.widget.Item_Recorder_TabButton_;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class RecorderListFrgment extends Fragment {

	@ViewById
	TextView titleView;
	@ViewById
	ImageButton syncButton;
	@ViewById
	ImageButton addButton;

	TabHost tabHost;
	ViewPager viewPager;
	TabsAdapter tabsAdapter;

	OnItemSelectedListener tabListener = new RecorderListItemCallback(this);
	
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApp_.getInstance().eventBus.register(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Kept because onActivityCreated looks up the tab host and pager inside it.
		rootView = inflater.inflate(R.layout.fragment_recorder_list, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		titleView.setText(R.string.title_recorder_list);
		syncButton.setVisibility(View.VISIBLE);
		syncButton.setOnClickListener(new RecorderListBackClickListener(this));

		tabHost = (TabHost) rootView.findViewById(android.R.id.tabhost);
		// setup() is required before adding tabs to a TabHost found with findViewById.
		tabHost.setup();

		viewPager = (ViewPager) rootView.findViewById(R.id.pager);
		tabsAdapter = new TabsAdapter(this, tabHost, viewPager, tabListener);

		tabsAdapter
				.addTab(tabHost
						.newTabSpec("left")
						.setIndicator(
								Item_Recorder_TabButton_
										.newInstanceByTag(getActivity(), "本地列表")),
						RecorderLocalListFragment_.class, null);
		hideAddButton();
	}

	void hideAddButton() {
		addButton.setVisibility(View.GONE);
	}

	/**
	 * Receives String posts from the event bus, such as the "getData" sent by the list fragments,
	 * while registered.
	 */
	public void onEvent(String msg) {
		
		if ("getData".equals(msg)) {
		
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MyApp_.getInstance().eventBus.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The check avoids registering twice on the first resume, since onCreate has already
		// registered.
		if (!MyApp_.getInstance().eventBus.isRegistered(this)) {
			MyApp_.getInstance().eventBus.register(this);
		}
	}
}
