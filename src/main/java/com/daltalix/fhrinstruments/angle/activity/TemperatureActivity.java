/*
 * Reads body temperature from a Bluetooth LE thermometer, shows the value coloured as low, normal
 * or high, and keeps a server-side record of it. Readings arrive as broadcasts in
 * mGattUpdateReceiver. Five-byte frames are decoded by getTemperature, classified by getState,
 * streamed to a bound ThriftSerVice_ when scanning is enabled, and posted with addData when they
 * fall between 35 and 42. A successful add triggers getData again, and its reply fills the
 * scrolling TemperatureChartView. The service is bound in afterView, disconnected in onStop,
 * reconnected in onRestart and unbound in onDestroy, while a news pager for topic 31 fills the
 * bottom of the screen.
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
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyAppInfo;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.ButtomViewPagerAdapter;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.ResultNews;
import com.daltalix.fhrinstruments.bean.TemperatureInfo;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.service.ThriftBinder;
import com.daltalix.fhrinstruments.service.ThriftSerVice_;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.util.GattUuids;
import com.daltalix.fhrinstruments.tools.Tools;
import com.daltalix.fhrinstruments.widget.chart.TemperatureChartView;
import com.viewpagerindicator.CirclePageIndicator;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@SuppressLint("NewApi")
@EActivity(R.layout.activity_temperature)
public class TemperatureActivity extends BleFragmentActivity implements View.OnClickListener {

	@ViewById
	TextView ble_tips,ble_text,ble_tips_;
	@ViewById
    FrameLayout top_layout_;
	@ViewById
	HorizontalScrollView scroll;
	@ViewById
	RelativeLayout ble_text_layout;
	
	@ViewById
    CirclePageIndicator indicator;
	@ViewById
    ImageView leftImage;
	
	 private TemperatureChartView chartView;

	@ViewById
    ViewPager viewpager;


	
	NewsTopicListInfo newslist;
		/**
		 * The chart is created before getData runs, because the asynchronous getlist reply is
		 * added straight into chartView.
		 */
		@AfterViews void afterView(){
		initTopView();
		initChartView();
		getData();
		initThrift();
		getButtomData();
		scheduleBluetoothCheck();
	}
	
		private void getButtomData() {

			// Uses the logged-in user's id; only replies with msg 1 build the pager, and errors
			// leave it empty.
			dataService.getnewslist(MyApp_.getInstance().getUserInfo().id, 31, new Response.Listener<ResultNews<NewsTopicListInfo>>() {

				@Override
				public void onResponse(ResultNews<NewsTopicListInfo> response) {
					if(response.msg==1){
						newslist = response.data;
						initButtomView();
					}
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					
				}
			});

		}
		private void initButtomView(){
			 int width = getResources().getDisplayMetrics().widthPixels;
			 // Width of one of three tiles after six ten-dp margins: on a 1080-pixel screen where
			 // ten dp is 30 pixels this is (1080-180)/3 = 300, and the pager is made that plus 48
			 // dp tall.
			 int trueWidth = (int) ((width-Tools.dp2px(this, 10) * 6) / 3.0*1);

			 viewpager.setAdapter(new ButtomViewPagerAdapter(newslist.dataList,this));
			 viewpager.setBackgroundColor(0xFFFFFFFF);
			 viewpager.setPadding(0, Tools.dp2px(this, 6), 0,0);
			 viewpager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,trueWidth+ Tools.dp2px(this, 48) ));
			 
			 initViewPager();
		}
	    private void initViewPager() {
	        final float density = getResources().getDisplayMetrics().density;
	        indicator.setViewPager(viewpager);
	        
	        //Set circle indicator radius
	        indicator.setRadius(3 * density);
	        indicator.setPageColor(0xFFEFEFEF);
	        indicator.setFillColor(0xFFFF004D);
	        indicator.setStrokeColor(0xFFEFEFEF);
	        
	    }

	@Click void temperatureTopic(){
		startActivity(new Intent(TemperatureActivity.this,NewsTopListActivity_.class).putExtra("topicId", 31));
	}

	public void initThrift() {
		// Binds only when scanning is enabled and no service is held yet, so repeated calls do not
		// bind twice.
		if (scanEnabled) {
			if (thriftService == null) {
				bindService();
			}
		}
	}

	/**
	 * Makes startRecord go out once per connection; onStop resets it so the first reading after a
	 * restart starts recording again.
	 */
	boolean thriftUpLoadStart=false;
	
	/**
	 * Runs on the UI thread one second after being called, and is skipped once the activity is
	 * finishing or no service is bound.
	 */
	@UiThread(delay = 1000)
	void login() {
		if (isFinishing())
			return;
		if (thriftService != null)
			thriftService.connect();
	}
	
	ThriftSerVice_ thriftService;
	private ServiceConnection conn;
	private void bindService() {
		Intent intent = new Intent(this, ThriftSerVice_.class);
		conn = new ServiceConnection() {
		
			@Override
			public void onServiceConnected(ComponentName componentName,
					IBinder service) {
				// The binder exposes the service itself; the connection target is set before
				// login() connects.
				thriftService = (ThriftSerVice_) ((ThriftBinder) service)
						.getService();
				thriftService.connectTo(serverAddress, serverPort);
				login();
			}

			@Override
			public void onServiceDisconnected(ComponentName componentName) {
				// With the reference cleared, every later upload and lifecycle step skips the
				// service.
				thriftService = null;
			}
		};
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}
	
	@OrmLiteDao(helper = DBHelper.class, model = TemperatureInfo.class)
	Dao<TemperatureInfo, Integer> Dao_TemperatureInfo;
	
	@Bean
	DataSerVice dataService;
	
	/**
	 * 体温数据插入
	 * 
	 * @param text
	 * @param state
	 */
	protected void insertDb(String text, int state) {

		// Stores a reading locally under the current user id, or 0 when nobody is logged in; text
		// that does not parse, or an insert that fails, is only logged.
		try {
			Dao_TemperatureInfo.create(new TemperatureInfo(
					MyApp_.getInstance().getUserInfo() == null ? 0 : MyApp_
							.getInstance().getUserInfo().id, Double
					.parseDouble(text), state));
		} catch (NumberFormatException e) {

			e.printStackTrace();
		} catch (SQLException e) {

			e.printStackTrace();
		}

	}

	protected void initStateImage(int state) {
		// States 0 and 2 show a low or high advice image that opens the help screen; state 1 hides
		// it.
		if (state == 0) {
			leftImage.setImageResource(R.drawable.bt_low_solution);
			leftImage.setVisibility(View.VISIBLE);
		} else if (state == 2) {
			leftImage.setImageResource(R.drawable.bt_high_solution);
			leftImage.setVisibility(View.VISIBLE);
		} else {
			leftImage.setVisibility(View.GONE);
		}
		leftImage.setOnClickListener(this);
	}

	void addData(String average_value) {
		// Sends the reading with the current state, today's date string and monitorId; the reply
		// is handled in onResult.
		dataService.record_temperature_add(MyApp_.getInstance().getUserInfo().id,
				average_value, state,Tools.getDataString_(),monitorId);
	}

	void getData() {
		dataService.record_temperature_getlist(MyApp_.getInstance().getUserInfo().id, Tools.getDataString_());
	}
	
	private void initTopView() {
		setTopTitle(R.string.temperature_title);
		setBackOn();
		setRight(R.drawable.select_history, this);
	}
	
	/**
	 * @Description:初始化动态Chart
	 */
	private void initChartView() {
		chartView = new TemperatureChartView(this);
		// The height keeps a 480:351 ratio to the screen width; a 1080-pixel width gives
		// 1080/480*351 = 789.75, truncated to 789.
		int width = getResources().getDisplayMetrics().widthPixels;
		// 计算view的高度
		int height = (int) (width * 1.0 / 480 * 351);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, height);
		scroll.removeAllViews();
		scroll.addView(chartView,lp);
		// A second chart view, built with true, is layered in top_layout_ at the same size and
		// kept apart from the scrolling one.
		TemperatureChartView view = new TemperatureChartView(this,true);
		
		top_layout_.addView(view, lp);
		
		// Returning false lets the scroll view handle touches as usual.
		scroll.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
					return false;
			}
		});
	}
	private int state;
	
	@Override
	public void onResult(Result<?> result) {
		if(result.msg==1){

			if("record_temperature_add".equals(result.method)){
				// After a successful add, other screens are told to refresh and the day's list is
				// fetched again to redraw the chart.
				sendBroadcast(new Intent("refreshs"));
				sendBroadcast(new Intent(MyAppInfo.HOMEUPDATA));
				getData();
			}else if("record_temperature_getlist".equals(result.method)){
				chartView.addData((List<TemperatureInfo>)result.data);
				// Scrolls to the offset the chart reports after taking in the new data.
				scroll.scrollTo(chartView.getScroll(), 0);
			}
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
	@SuppressLint("NewApi")
	private void displayGattServices(List<BluetoothGattService> gattServices) {
		if (gattServices == null)
			return;
		
		for (BluetoothGattService gattService : gattServices) {
			// 获取该特征所有属性
			String uuid = gattService.getUuid().toString();
			List<BluetoothGattCharacteristic> gattCharacteristics = gattService
					.getCharacteristics();
			// Notifications are turned on only for the characteristic with the second UUID inside
			// the service with the first; all other services are ignored.
			if (uuid.equals("cdeacb80-5235-4c07-8846-93a37ee6b86d")) {
				for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {

					String uuid_char = gattCharacteristic.getUuid().toString();

					if (uuid_char.equals("cdeacb81-5235-4c07-8846-93a37ee6b86d")) {
						leService.setCharacteristicNotification(
								gattCharacteristic, true);
					}
				}
			}
		}
	}

	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			// Each action is matched by its literal name, and unmatched actions do nothing.
			if ("ACTION_GATT_SERVICES_DISCOVERED"
					.equals(action)) {
				displayGattServices(leService.getSupportedGattServices());
			
			} else if ("ACTION_DATA_AVAILABLE"
					.equals(action)) {
				
				byte[] data = intent.getExtras().getByteArray(
						"data");
				L.d(Arrays.toString(data));
				// Only five-byte frames whose first byte is 0xaa are decoded; any other frame is
				// logged and dropped.
				if (data.length == 5  && (byte) 0xaa == data[0]   ) {
					// 把字节通过转换，让其能显示成10进制温度,后期需要四舍五入
					String text = getTemperature(data);
					// 根据字符串数据值判断显示动画
					state = getState(text);
					// The state indexes both bgs and colors, so it must stay 0, 1 or 2.
					ble_text_layout.setBackgroundResource(bgs[state]);
					ble_text.setText(text);
					ble_text.setTextColor(getResources().getColor(colors[state]));
					ble_tips_.setVisibility(View.VISIBLE);
					initStateImage(state);

					
					// Recording starts on the first reading after connection, and only once a
					// service is bound.
					if(!thriftUpLoadStart){
						if(scanEnabled){
							if(thriftService!=null){
								thriftService.startRecord(3);
								thriftUpLoadStart = true;
							}
						}
					}
					
					// Every reading is streamed to the service, but only values strictly between
					// 35 and 42 are posted to the server.
					double tempareture =Double.parseDouble(text);
					if(scanEnabled){
						if(thriftService!=null){
							thriftService.sendValue((float) Double.parseDouble(text));
						}
					}
					
					if(tempareture>35&&tempareture<42){
						addData(text);
					}
				}
			} else if ("ACTION_GATT_DISCONNECTED"
					.equals(action)) {
				ble_tips.setText(R.string.ble_disconnected);
			} else if ("ACTION_GATT_CONNECTED".equals(action)) {
				ble_tips.setText(R.string.ble_connected_);
			}
		}
	};
	/**
	 * 通过配置文本资源的对应字符串值显示不同颜色背景和数据文本 int[] colors 颜色 int[] bgs 背景
	 */
	public static int[] colors = { R.color.low, R.color.nowmal, R.color.high };
	/**
	 * Indexed by the result of getState: 0 is low, 1 normal and 2 high, matching colors.
	 */
	private int[] bgs = { R.drawable.bt_low, R.drawable.bt_nomal,
			R.drawable.bt_high };;

	private String getTemperature(byte[] data) {
		// Bytes 2 and 3 form a big-endian count of hundredths of a degree; the other bytes are not
		// read here.
		int high = unsignedByteToInt(data[2]);
		int low = unsignedByteToInt(data[3]);
		// 设置文本显示格式
		DecimalFormat decimal = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.US));
		// For example, bytes 14 and 88 give (14<<8)+88 = 3672, which is 36.72, rounded to 36.7 and
		// formatted as "36.7"; US symbols keep the decimal point a dot so parseDouble can read it
		// back.
		double tem = ((high << 8) + low)*1.0/100.0;
		 
		tem = Math.round(tem*10.0)*1.0/10.0;
		
		return decimal.format(tem);
	}

	private int getState(String text) {
		double flag = Double.parseDouble(text);
		// Above 37.5 is high (2), below 35.7 is low (0), and anything else is normal (1), so 36.7
		// gives 1.
		return flag > 37.5 ? 2 : flag < 35.7 ? 0 : 1;

	}

	/**
	 * @Description:简化的算法
	 * @param b
	 * @return
	 */
	public int unsignedByteToInt(byte b) {
		// Masking removes sign extension, so byte 0xFF becomes 255 rather than -1.
		return (int) b & 0xFF;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Stops recording and disconnects but keeps the binding, so onRestart can reconnect the
		// same service.
		if(scanEnabled){
			if(thriftService!=null){
				thriftService.stopRecord(3);
				thriftService.disconnect();
				thriftUpLoadStart = false;
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if(scanEnabled){
			if(thriftService!=null){
				thriftService.connectTo(serverAddress, serverPort);
				login();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// conn is set only once bindService has run, so unbinding is skipped when scanning never
		// bound.
		if(conn!=null){
			unbindService(conn);
		}
		super.onDestroy();
	}

	@Click void leftImage(){
		startActivity(new Intent(TemperatureActivity.this,TemperatureHelpActivity_.class));
	}
	
	@Click void healthy_tip(){
		startActivity(new Intent(TemperatureActivity.this,TemparetureHelperActivity_.class));
	}
	

	@Override
	public void onClick(View v) {
		// The top-right button opens history, and the advice image goes to the same place as its
		// @Click method.
		if(v.getId()==R.id.right){
			startActivity(new Intent(TemperatureActivity.this,TemperatureHistoryActivity_.class));
		}else if(v.getId()==R.id.leftImage){
			leftImage();
		}
	}
	@Override
	public BroadcastReceiver getGattReceiver() {
		return mGattUpdateReceiver;
	}
	@Override
	public TextView getStatusView() {
		return ble_tips;
	}
	@Override
	public String getSingleDeviceName() {
		// Hooks for the base class: a single device name here, and either of two names from
		// getDeviceNames.
		return "Jumper";
	}
	@Override
	public String getCharacteristicUuid() {
		return GattUuids.HEART_RATE_MEASUREMENT_UUID;
	}
	@Override
	public String[] getDeviceNames() {
		return new String []{"Jumper","My Thermometer"};
	}

}
