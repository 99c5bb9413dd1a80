/*
 * Lists the user's orders and routes a tapped order to the screen for its kind. initView attaches
 * MyOrderAdapter to the orders list and then asks orderService for the user's order list. onResult
 * takes a successful reply, replaces orders with it and passes it to the adapter. onItemClick
 * looks up the tapped row in orders and switches on its type.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.RoutineMonitorActivity_;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.activity.RegistListActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.adapter.MyOrderAdapter;
import com.daltalix.fhrinstruments.myinfo.premium.bean.MyOrderBean;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MyOrderActivity extends ErrorActivity implements
		AdapterView.OnItemClickListener {

	@ViewById
	ListView orderListView;

	private MyOrderAdapter orderAdapter;
	private ArrayList<MyOrderBean> orders = new ArrayList<MyOrderBean>();

	@Bean
	ApiService orderService;

	@AfterViews
	void initView() {
		setBackOn();
		setTopTitle("我的订单");
		orderAdapter = new MyOrderAdapter(this, orders);
		orderListView.setAdapter(orderAdapter);
		orderListView.setOnItemClickListener(this);
		loadOrders();
	}

	@Override
	public void onResult(Result<?> result) {
		// Any result with msg 1 is treated as the order list: the data is cast to
		// ArrayList<MyOrderBean>, and the same list becomes both the field used by onItemClick and
		// the argument to addOrders.
		if (result.msg == 1) {
			orders = (ArrayList<MyOrderBean>) result.data;
			orderAdapter.addOrders(orders);
		}
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		MyOrderBean bean = orders.get(position);
		switch (bean.type) {
		case MyOrderBean.FETAL_HEART:
			startActivity(new Intent(this,
					RoutineMonitorActivity_.class));
			break;
		case MyOrderBean.PREGNANT_SCHOOL:
			// The web screen gets a "url" extra built from a fixed address, with the user id
			// appended as user_id.
			startActivity(new Intent(this,
					CommonWebActivity_.class).putExtra("url",
							"http://203.0.113.10:8086/appweb/school/orderList.do?user_id=" + MyApp_.getInstance().getUserInfo().id ));
			break;
		case MyOrderBean.MY_REGISTRATION:
			startActivity(new Intent(this,
					RegistListActivity_.class));
			break;
		// Any other type opens MyOrderDataActivity_, which reads this bean back from the "bean"
		// extra and chooses its list by the bean's type.
		default:
			Intent intent = new Intent(this, MyOrderDataActivity_.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("bean", bean);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		orders.clear();
		orders = null;
	}
	
	private void loadOrders(){
		orderService.getUserOrderList(MyApp_.getInstance().getUserInfo().id);
	}

	@Override
	public void reloadData() {
		loadOrders();
	}

}
