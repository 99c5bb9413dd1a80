/*
 * Shows a pull-to-refresh list of appointment orders for the current user, 10 per page. The
 * "ItemFlag" argument sets the adapter mode and picks which ApiService call fetches a page.
 * Pulling down restarts at page 1, and pulling up advances pageNo. Results go to
 * AppointOrderListResponseListener and errors to PullRefreshFragmentErrorListener. Tapping an item
 * view runs fetchByKey on that row's order.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.AppointOrderAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshFragment;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentErrorListener;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class AppointOrderListFragment extends PullRefreshFragment
		implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	@ViewById
	PullToRefreshListView refreshListView;

	@Bean
	ApiService orderService;

	@ViewById
	FrameLayout emptyContainer;

	AppointOrderAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must not be null here; if the "ItemFlag" key is missing, getInt gives 0.
		itemFlag = getArguments().getInt("ItemFlag");
		// The adapter starts without data and receives this fragment, which implements
		// View.OnClickListener, so onClick handles its taps.
		adapter = new AppointOrderAdapter(getActivity(), null, this);
		adapter.setMode(itemFlag);
	}

	private int itemFlag;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.pulllist_layout, container, false);
	}

	final boolean isListEmpty() {
		// True for any positive itemFlag; those fragments load through getAppointOrder, and the
		// rest through getAppointOrderList.
		return itemFlag > 0;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		showNetError();
		// Runs after showNetError has registered this fragment as the refresh listener, so the
		// refresh started here reports back to it.
		getPullListView().setRefreshing();
	}

	private void showNetError() {
		refreshListView.setOnRefreshListener(this);
		listView = refreshListView.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AppointOrderItemClickListener(this));
	}

	@Override
	public void loadData() {
		// Only ends the refresh animation; pages are requested by loadOrders from the pull
		// handlers.
		refreshListView.onRefreshComplete();
	}

	private void loadOrders() {
		AppointOrderListResponseListener listener=new AppointOrderListResponseListener(this);
		PullRefreshFragmentErrorListener errorListener =new PullRefreshFragmentErrorListener(this);
		// pageNo is the field the pull handlers set: reset to 1 on pull-down, incremented on
		// pull-up.
		if (isListEmpty()) {
			orderService.getAppointOrder(
					MyApp_.getInstance().getUserInfo().id, pageNo, 10,
					listener,errorListener);
		} else {
			orderService
					.getAppointOrderList(MyApp_.getInstance()
							.getUserInfo().id, pageNo,
							10,
							listener, errorListener);
		}
	}

	private void doOrderAction(String orderId, int itemIndex) {
		// The row index travels with the listener, together with this fragment.
		orderService.fetchByKey(orderId, new AppointOrderActionListener(this, itemIndex));
	}

	@Override
	public PullToRefreshListView getPullListView() {
		return refreshListView;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo = 1;
		loadOrders();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo++;
		loadOrders();
	}

	@Override
	public void onClick(final View v) {
		// The tapped view's tag must hold an Integer row position; a missing tag fails when
		// unboxed.
		int tag=(Integer)v.getTag();
		doOrderAction(adapter.getOrder(tag).orderId,tag);
	}


	
	public void setEditMode(boolean deleteMode) {
		adapter.setDeleteMode(deleteMode);
	}

	@Override
	public ViewGroup getErrorParent() {
		return emptyContainer;
	}
}
