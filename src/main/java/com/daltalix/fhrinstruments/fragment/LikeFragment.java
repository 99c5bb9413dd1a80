/*
 * Lists the user's liked news in two lists and lets items be deleted in an edit mode. Each
 * onResume re-requests likes through ApiService under a class-wide tag, which onDestroy cancels. A
 * network error swaps the loading view for an error view that is inflated once from a stub, and
 * tapping it retries. In edit mode, taps toggle an item's check and select-all flips every item.
 * Delete gathers the checked news ids from both lists and sends them to the service together with
 * the id list for its callback.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews.ChannelNews;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ItemLikeView;
import com.daltalix.fhrinstruments.widget.LoadingView;
import com.daltalix.fhrinstruments.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class LikeFragment extends Fragment implements
		AdapterView.OnItemClickListener, View.OnClickListener, Response.ErrorListener {
	View rootView;
	@Bean
	ApiService likeService;
	private MyListView primaryList;
	private MyListView secondaryList;
	TextView primaryHeader;
	TextView secondaryHeader;
	List<ChannelNews> primaryItems;
	List<ChannelNews> secondaryItems;
	LikeNewsAdapter primaryAdapter;
	LikeNewsAdapter secondaryAdapter;
	private LinearLayout editBar;
	private Button selectAllButton;
	private Button deleteButton;

	boolean editing = false;
	private LoadingView loadingView;
	private ErrorView errorView;
	private ViewStub errorStub;
	/**
	 * Tag passed with each like request so that onDestroy can cancel the ones still pending.
	 */
	private static final String requestTag = LikeFragment.class.getName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_like, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		primaryItems = new ArrayList<ChannelNews>();
		secondaryItems = new ArrayList<ChannelNews>();
		primaryHeader = (TextView) rootView
				.findViewById(R.id.fragment_like_primary_header);
		secondaryHeader = (TextView) rootView
				.findViewById(R.id.fragment_like_secondary_header);
		errorStub = (ViewStub) rootView
				.findViewById(R.id.fragment_common_errorview_stub);
		loadingView = (LoadingView) rootView
				.findViewById(R.id.fragment_common_loadingview);
		primaryList = (MyListView) rootView
				.findViewById(R.id.fragment_like_primary_list);
		secondaryList = (MyListView) rootView
				.findViewById(R.id.fragment_like_secondary_list);
		editBar = (LinearLayout) rootView.findViewById(R.id.like_edit_bar);
		selectAllButton = (Button) rootView.findViewById(R.id.like_select_all);
		deleteButton = (Button) rootView.findViewById(R.id.like_delete);
		selectAllButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		primaryAdapter = new LikeNewsAdapter(this, null);
		secondaryAdapter = new LikeNewsAdapter(this, null);
		primaryList.setAdapter(primaryAdapter);
		secondaryList.setAdapter(secondaryAdapter);
		primaryList.setOnItemClickListener(this);
		secondaryList.setOnItemClickListener(this);
	}

	void showError(ErrorType type) {
		// A ViewStub can be inflated only once, so the first error inflates it and keeps the error
		// view, and later errors only show it again.
		loadingView.setVisibility(View.GONE);
		if (errorView == null) {
			errorStub.inflate();
			errorView = (ErrorView) rootView
					.findViewById(R.id.fragment_common_errorview);
			errorView.setOnClickListener(this);
		} else {
			errorView.setVisibility(View.VISIBLE);
		}
		// 设置错误类型
		errorView.setView(type);
	}

	final void hideStatus() {
		loadingView.setVisibility(View.GONE);
		if (errorView != null) {
			errorView.setVisibility(View.GONE);
		}
	}

	private void requestLikes() {
		loadingView.setVisibility(View.VISIBLE);
		likeService.getLikeNews(
				MyApp_.getInstance().isLogin() ? MyApp_.getInstance().getUserInfo().id
						: 0, new LikeFragmentResponseListener(this),
				this, requestTag);
	}

	public void setEditMode(boolean isEdit) {
		// Leaving edit mode unchecks every item and resets editing, so the next select-all starts
		// by checking.
		primaryAdapter.setEditMode(isEdit);
		secondaryAdapter.setEditMode(isEdit);
		if (isEdit) {
			editBar.setVisibility(View.VISIBLE);
		} else {
			setAllChecked(false);
			editBar.setVisibility(View.GONE);
			editing = false;
		}
	}

	public boolean isSecondListChecked() {
		// Edit mode is read from the secondary adapter alone; setEditMode always sets both
		// adapters together.
		return secondaryAdapter.isEditMode();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// In edit mode a tap only toggles the item's check; otherwise it opens the detail screen
		// for that item's news id.
		if (isSecondListChecked()) {
			ItemLikeView itemView = (ItemLikeView) view;
			itemView.setChecked(!itemView.isChecked());
		} else {
			ChannelNews news = (ChannelNews) parent.getItemAtPosition(position);
			startActivity(new Intent(getActivity(), VideoDetailActivity_.class)
					.putExtra("id", news.newsId));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_common_errorview:
			// 重试
			requestLikes();
			break;
		case R.id.like_select_all:
			// Select-all toggles: the first press checks every item and the next one unchecks
			// them.
			editing = !editing;
			setAllChecked(editing);
			break;
		case R.id.like_delete:
			// Checked state lives on the item views, so it is read from each list's children. Ids
			// are joined with commas, primary list first; for example, checked 12 and 30 give
			// "12,30". With nothing checked, a toast is shown and no request is sent.
			StringBuffer idString = new StringBuffer();
			// 第一个列表
			List<String> idList = new ArrayList<String>();
			for (int i = 0; i < primaryList.getAdapter().getCount(); i++) {
				ItemLikeView itemView = (ItemLikeView) primaryList.getChildAt(i);
				if (itemView.isChecked()) {
					if (idString.length() == 0) {
						idString.append(itemView.getNewsId());
					} else {
						idString.append("," + itemView.getNewsId());
					}
					idList.add(itemView.getNewsId());
				}
			}
			// 第二个列表
			for (int i = 0; i < secondaryList.getAdapter().getCount(); i++) {
				ItemLikeView itemView = (ItemLikeView) secondaryList
						.getChildAt(i);
				if (itemView.isChecked()) {
					if (idString.length() == 0) {
						idString.append(itemView.getNewsId());
					} else {
						idString.append("," + itemView.getNewsId());
					}
					idList.add(itemView.getNewsId());
				}
			}
			if (idString.length() == 0) {
				MyApp_.getInstance().showToast(
						"请先选择");
				return;
			}
			likeService.deleteLikeNews(idString.toString(),
					new LikeFragmentFilterListener(this, idList));
			break;
		default:
			break;
		}
	}

	/**
	 * Sets every item view in both lists to the same checked state.
	 */
	private void setAllChecked(boolean b) {
		for (int i = 0; i < primaryList.getAdapter().getCount(); i++) {
			ItemLikeView itemView = (ItemLikeView) primaryList.getChildAt(i);
			itemView.setChecked(b);
		}
		for (int i = 0; i < secondaryList.getAdapter().getCount(); i++) {
			ItemLikeView itemView = (ItemLikeView) secondaryList.getChildAt(i);
			itemView.setChecked(b);
		}
	}

	/**
	 * True only when neither list holds any liked item.
	 */
	public boolean isEmptyList() {
		return primaryItems.size() == 0 && secondaryItems.size() == 0;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		showError(ErrorType.NetWork);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MyApp_.getInstance().requestQueue.cancelAll(requestTag);
	}

	@Override
	public void onResume() {
		super.onResume();
		requestLikes();
	}
}
