/*
 * Reads weights from a Bluetooth scale, shows each reading, streams readings to a Thrift service
 * and saves a weight once it holds steady. Bluetooth events arrive in mGattUpdateReceiver: after
 * service discovery it enables notifications on one characteristic, then each data packet is
 * decoded, displayed, counted for stability and sent on when scanEnabled is set and the bound
 * service exists. A steady reading is posted through dataService, and the reply in onResult
 * refreshes the trend fragment. A news pager at the bottom is filled from a separate request.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyAppInfo;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.ButtomViewPagerAdapter;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.ResultNews;
import com.daltalix.fhrinstruments.bean.WeightInfo;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.fragment.WeightFragment;
import com.daltalix.fhrinstruments.fragment.WeightFragment_;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.service.ThriftBinder;
import com.daltalix.fhrinstruments.service.ThriftSerVice_;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.tools.Tools;
import android.support.v4.app.FragmentTabHost;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_weight)
public class WeightActivity extends BleFragmentActivity {

	@ViewById
	TextView weight_value;

	@ViewById
	TextView wight_tips;

	@ViewById
	CirclePageIndicator indicator;
	@ViewById
	ViewPager viewpager;

	@ViewById
	TextView connect;

	@Bean
	DataSerVice dataService;

	FragmentTabHost mTabHost;

	ThriftSerVice_ thriftService;

	// 是否上传数据
	boolean thriftUpLoadStart = false;

	/**
	 * Number of consecutive readings equal to the previous one; reset to 0 whenever the value
	 * changes.
	 */
	private int stableCount;

	/**
	 * Pregnancy week used by getWeightSate; 0 when neither the intent nor the user's expected_week
	 * supplies one.
	 */
	int week;

	NewsTopicListInfo newslist;

	@AfterViews
	void afterView() {
		getintents();
		initTopView();
		initViews();
		initThrift();
		getButtomData();
		scheduleBluetoothCheck();
	}
	
	private void getintents() {
		// A missing extra reads as 0 and falls back to expected_week; a value that fails to parse
		// leaves week at 0.
		week = getIntent().getIntExtra("week", 0);
		if (week == 0) {
			try {
				week = Integer.parseInt(MyApp_.getInstance().getUserInfo().expected_week);
			} catch (Exception e) {
				week = 0;
			}
		}
	}

	private void getButtomData() {
		dataService.getnewslist(MyApp_.getInstance().getUserInfo().id, 32,
				new Response.Listener<ResultNews<NewsTopicListInfo>>() {

					@Override
					public void onResponse(ResultNews<NewsTopicListInfo> result) {
						if (result.msg == 1) {
							newslist = result.data;
							// The pager is built only after a successful reply; errors are
							// ignored, so the bottom area stays empty then.
							initButtomView();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
	}

	private void initButtomView() {
		int mScrollWidth = getResources().getDisplayMetrics().widthPixels;
		// Three images share the width left after six 10 dp gaps; e.g. 1080 px with dp2px(this,
		// 10) returning 30 gives (1080 - 180) / 3 = 300, and the pager height becomes 300 plus the
		// 48 dp value.
		int mImageWidth = (int) (1.0 * (mScrollWidth - Tools.dp2px(this, 10)
				* 6) / 3);
		viewpager
				.setAdapter(new ButtomViewPagerAdapter(newslist.dataList, this));
		viewpager.setBackgroundColor(0xffffffff);
		viewpager.setPadding(0, Tools.dp2px(this, 6), 0, 0);
		viewpager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				mImageWidth + Tools.dp2px(this, 48)));

		initViewPager();
	}

	private void initViewPager() {
		indicator.setViewPager(viewpager);
		float density = getResources().getDisplayMetrics().density;
		indicator.setRadius(3 * density);
		indicator.setPageColor(0xffefefef);
		indicator.setFillColor(0xffff004d);
		indicator.setStrokeColor(0xffefefef);
	}

	private void initViews() {

		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(getApplication(), getSupportFragmentManager(),
				R.id.realtabcontent);

		// The tag tendency is how onResult later finds this WeightFragment through
		// findFragmentByTag.
		mTabHost.addTab(mTabHost.newTabSpec("tendency")
				.setIndicator(getButton("趋势图")), WeightFragment_.class, null);
	}

	private TextView getButton(String name) {
		TextView button = new TextView(this);
		button.setBackgroundResource(R.color.chart_n);
		int padding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
						.getDisplayMetrics());
		button.setPadding(padding, padding, padding, padding);
		button.setGravity(Gravity.CENTER);
		button.setGravity(Gravity.LEFT);
		button.setText(name);
		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		return button;
	}

	private void initTopView() {
		setBackOn();
		setTopTitle(R.string.weight_title);
		setRight(R.drawable.select_history, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WeightActivity.this.startActivity(new Intent(
						WeightActivity.this, WeightHistoryActivity_.class));
			}
		});
	}

	public void initThrift() {
		// Binds only when scanEnabled is set and no service is held; thriftService stays null
		// until the connection callback, so each later use checks it first.
		if (scanEnabled && thriftService == null) {
			bindService();
		}
	}

	private ServiceConnection conn;

	private void bindService() {
		Intent intent = new Intent(this, ThriftSerVice_.class);
		conn = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				ThriftBinder binder = (ThriftBinder) service;
				thriftService = (ThriftSerVice_) binder.getService();
				// Connects to the server address first; login() then runs one second later on the
				// UI thread to call connect().
				thriftService.connectTo(serverAddress, serverPort);
				login();
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				thriftService = null;
			}
		};
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}

	@Click
	void weightTopic() {
		startActivity(new Intent(this, NewsTopListActivity_.class).putExtra(
				"topicId", 32));
	}

	/**
	 * The annotation delays this by one second; it does nothing if the activity is finishing or
	 * the service has gone.
	 */
	@UiThread(delay = 1000)
	void login() {
		if (!isFinishing()) {
			if (thriftService != null) {
				thriftService.connect();
			}
		}
	}

	private float lastWeigth;

	private void setwight_tips(float weigth) {
	}

	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {

		private float f;

		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
				// 订阅体重秤的数据特征
				displayGattServices(leService.getSupportedGattServices());
			} else if ("ACTION_DATA_AVAILABLE".equals(action)) {
				byte[] lenx = intent.getExtras().getByteArray("data");
				L.d(Arrays.toString(lenx));
				// Bytes 4 and 5 form a big-endian unsigned value in tenths, e.g. 0x02 and 0x3A
				// give 570, shown as 57.0; the packet must hold at least six bytes.
				int xval = ((lenx[4] & 0xff) << 8) + (lenx[5] & 0xff);
				f = (float) (xval * 1.0 / 10);

				// Exact float comparison: the count grows only on identical repeats, so seven
				// equal readings in a row bring it to 6.
				if (f == lastWeigth) {
					stableCount++;
				} else {
					lastWeigth = f;
					stableCount = 0;
				}

				// 第一次进来
				if (lastWeigth == 0) {
					lastWeigth = f;
				}

				setwight_tips(f);

				weight_value.setText(f + "");

				// Zero or negative readings are displayed but never streamed or saved, though they
				// have already updated the stability count.
				if (f <= 0)
					return;

				// The first positive reading after start, or after onStop, opens a recording; the
				// flag stops later readings from reopening it.
				if (!thriftUpLoadStart && scanEnabled && thriftService != null) {
					thriftService.startRecord(4);
					thriftUpLoadStart = true;
				}

				if (scanEnabled && thriftService != null) {
					thriftService.sendValue(f);
				}

				// Equality rather than >= saves once per steady value, since further identical
				// readings push the count past 6.
				if (stableCount == 6) {
					dataService.add_weight(MyApp_.getInstance().getUserInfo().id,
							f + "", 1, Tools.getDataString_(), monitorId);

					wight_tips.setText(getTipText(f));
				}

			} else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
				connect.setText(R.string.ble_disconnected);
			} else if ("ACTION_GATT_CONNECTED".equals(action)) {
				connect.setText(R.string.ble_connected_);
			}
		}
	};

	private int getWeightSate(float weight) {
		// Height is divided by 100, and startData is the weight for a body-mass index of 21 at
		// that height, truncated to int; e.g. 160 gives 1.6 * 1.6 * 21 = 53.76, so 53.
		float current_height = MyApp_.getInstance().getUserInfo().height * 1.0f / 100;
		float pre_bulk = 21;
		int startData = (int)(current_height * current_height * pre_bulk);
		
		L.d("--------startData------------"+startData);
		
		float minValue = 0;
		float maxValue = 0;

		// The allowed gain grows linearly with week: up to week 12 it runs from week/12 to
		// week*5/24 (week 12 gives 1.0 to 2.5); later weeks count from 12, e.g. week 20 gives
		// 8*21/56 = 3.0 to 8*27/56 ≈ 3.86.
		if(week<=12)
		{
			minValue = week*2*1.0f/2/12;
			maxValue = week*5*1.0f/2/12;
		}else
		{
			int day = week - 12;
			minValue = day * 21 * 1.0f/2/28;
			maxValue = day * 27 * 1.0f/2/28;
		}
		
		L.d("minValue---->" + minValue);
		L.d("maxValue---->" + maxValue);

		// Gain is measured from startData; the result 0, 1 or 2 means below, inside or above the
		// range, and getTipText maps it to a message.
		float addWeithValue = weight - startData;

		int r = 1;
		if (addWeithValue > maxValue) {
			r = 2;
		} else if (addWeithValue < minValue) {
			r = 0;
		}

		return r;
	}

	/**
	 * 0 体型偏瘦 1体重正常 2超重
	 */
	private String getTipText(float weight) {
		String weightstr = "";
		int weigthProp = getWeightSate(weight);
		switch (weigthProp) {
		case 0:
			weightstr = "体型偏瘦,您需要多补充营养！";
			break;
		case 1:
			weightstr = "你的体重正常，要继续保持喔";
			break;
			
		case 2:
			weightstr = "超重！亲，近期内，您需要控制下体重！";
			break;
		}
		return weightstr;
	}

	@SuppressLint("NewApi")
	private void displayGattServices(List<BluetoothGattService> gattServices) {
		if (gattServices == null)
			return;
		for (BluetoothGattService gattService : gattServices) {
			String uuid = gattService.getUuid().toString();

			List<BluetoothGattCharacteristic> gattCharacteristics = gattService
					.getCharacteristics();
			// Notifications are enabled only for the characteristic getCharacteristicUuid() names, under
			// this one service.
			if (uuid.equals("0000fff0-0000-1000-8000-00805f9b34fb")) {

				for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
					String uuid2 = gattCharacteristic.getUuid().toString();
					if (uuid2.equals("0000fff4-0000-1000-8000-00805f9b34fb")) {
						// Only the fff4 characteristic under the fff0 service gets notifications,
						// matching getCharacteristicUuid().
						leService.setCharacteristicNotification(
								gattCharacteristic, true);
					}
				}
			}
		}
	}

	@Override
	public BroadcastReceiver getGattReceiver() {
		return mGattUpdateReceiver;
	}

	@Override
	public TextView getStatusView() {
		return connect;
	}

	@Override
	public String getSingleDeviceName() {
		return "ElecScalesBH";
	}

	@Override
	public String getCharacteristicUuid() {
		return "0000fff4-0000-1000-8000-00805f9b34fb";
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Ending the recording and clearing thriftUpLoadStart means the next positive reading
		// after a restart opens a new recording.
		if (scanEnabled && thriftService != null) {
			thriftService.stopRecord(4);
			thriftService.disconnect();
			thriftUpLoadStart = false;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Same sequence as the bind callback: connectTo, then the delayed login.
		if (scanEnabled && thriftService != null) {
			thriftService.connectTo(serverAddress, serverPort);
			login();
		}
	}

	@Override
	protected void onDestroy() {
		// conn is set only once bindService has run, so unbinding is skipped when the service was
		// never bound.
		if (conn != null)
			unbindService(conn);
		super.onDestroy();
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
	public void onResult(Result<?> result) {
		if (result.msg == 1) {
			// A successful add reloads the trend fragment and sends two broadcasts so other
			// screens can refresh; a trend-data reply hands its list to the same fragment.
			if ("jumper.record.weight.add".equals(result.method)) {
				WeightFragment fragment = (WeightFragment) getSupportFragmentManager()
						.findFragmentByTag("tendency");
				fragment.getData();
				sendBroadcast(new Intent(MyAppInfo.HOMEUPDATA));
				sendBroadcast(new Intent("refreshs"));
			} else if ("record_weight_gettrenddata".equals(result.method)) {
				WeightFragment fragment = (WeightFragment_) getSupportFragmentManager()
						.findFragmentByTag("tendency");
				ArrayList<WeightInfo> weightList = (ArrayList<WeightInfo>) result.data;
				fragment.setData(weightList);
			}
		}
	}
}
