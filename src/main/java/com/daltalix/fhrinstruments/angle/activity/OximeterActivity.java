/*
 * Runs a live pulse-oximeter screen: it reads Bluetooth LE packets, plots waveform samples on a
 * chart, and shows pulse, oxygen and PI values. Valid pulse and oxygen readings build up in
 * bpmlist and oxylist. They are averaged, written as JSON files and uploaded, then a record is
 * posted, either when the device disconnects or when the user chooses to save on leaving. When
 * scanEnabled is set, a bound Thrift service streams each reading and is stopped in onStop and
 * reconnected in onRestart. The screen also loads a news pager and the history list; tapping a
 * record opens its chart, downloading the files first when they are not cached.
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
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.MyAppInfo;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.ButtomViewPagerAdapter;
import com.daltalix.fhrinstruments.adapter.OximeterAdapter;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.OximeterRecord;
import com.daltalix.fhrinstruments.bean.Result;
import com.daltalix.fhrinstruments.bean.ResultNews;
import com.daltalix.fhrinstruments.bean.UpImagesInfo;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.eventtype.CancelLoading;
import com.daltalix.fhrinstruments.eventtype.ShowLoading;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.service.ThriftBinder;
import com.daltalix.fhrinstruments.service.ThriftSerVice_;
import com.daltalix.fhrinstruments.tools.ChartViewUtil;
import com.daltalix.fhrinstruments.tools.FileTools;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.tools.PostImg;
import com.daltalix.fhrinstruments.util.GattUuids;
import com.daltalix.fhrinstruments.tools.Tools;
import com.daltalix.fhrinstruments.unit.UrlAdr;
import com.daltalix.fhrinstruments.widget.HelpViewpagerItem;
import com.daltalix.fhrinstruments.widget.HelpViewpagerItem_;
import com.daltalix.fhrinstruments.widget.MyListView;
import com.viewpagerindicator.CirclePageIndicator;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The base class is served by the hooks at the end of the class: the GATT receiver, the status
 * view and the device names.
 */
@EActivity(R.layout.activity_oximeter) 
public class OximeterActivity extends BleFragmentActivity {

	/**
	 * connect shows the link state; the other three show the latest oxygen, PI and pulse values.
	 */
	@ViewById
	TextView connect, oxgen_text, pi_text, pulse_text;
	@ViewById
	RelativeLayout area_chart;
	@ViewById
	CirclePageIndicator indicator;

	@ViewById
	ViewPager viewpager;
	@ViewById
	MyListView record_list;
	/**
	 * Set only by a successful getData response; initButtomView reads its dataList, so it must not
	 * run before this is assigned.
	 */
	NewsTopicListInfo newslist;

	@Bean
	DataSerVice dataSerVice;
	OximeterAdapter mAdapter;
	ThriftSerVice_ thriftService;
	private ServiceConnection conn;
	/**
	 * Copied from uploadFile's beforeStop argument before the record is posted; onResult reads it
	 * to choose between closing the screen and clearing the readings.
	 */
	private boolean isBeforeStop;
	private DialogFragment stopDialog;
	/**
	 * Holds the history records from the getdata response; the item click handler looks up rows by
	 * position in it.
	 */
	List<OximeterRecord> list;
	private GraphicalView mChartView;
	private XYMultipleSeriesRenderer render;

	private XYSeries series1;
	private XYMultipleSeriesDataset mDataset;
	/**
	 * Sample buffers handed to ChartViewUtil.updateChart, sized 300, the same number passed to
	 * setChartSettings in initMyView.
	 */
	int[] xv1 = new int[300];
	int[] yv1 = new int[300];

	/**
	 * Only filtered readings from the pulse/oxygen/PI packet are added here; onResult clears both
	 * lists after a non-closing upload.
	 */
	private ArrayList<Integer> oxylist, bpmlist;
	
	private int state; // 当前的状态
	/**
	 * Ordered so that LOW, NORMAL and HIGH below index the matching colour resource.
	 */
	private int[] colors = new int[] {R.color.low,
			R.color.nowmal,
			R.color.high
	};
	private static final int LOW = 0;
	private static final int NORMAL = 1;
	private static final int HIGH = 2;

	/**
	 * thriftUpLoadStart makes startRecord run once per visible session; isConnected follows the
	 * GATT connect and disconnect actions and decides what the back button does.
	 */
	boolean thriftUpLoadStart = false, isConnected = false;

	@AfterViews
	void afterView() {
		initThrift();
		setBackOn(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Callers must pass a TAG extra, because a missing extra gives null and tag.equals then
		// throws; values other than "1" and "2" leave the title unset.
		String tag = getIntent().getStringExtra("TAG");
		if (tag.equals("1")) {
			setTopTitle("血氧监测");
		} else if (tag.equals("2")) {
			setTopTitle("心率监测");
		}
		setRight(R.drawable.select_history, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(OximeterActivity.this,
						OximeterRecordActivity_.class));

			}
		});
		// The chart is built before any packet can call updateChart. The lists are only created
		// when null, so readings already held are kept.
		initMyView();
		if (oxylist==null)
			oxylist = new ArrayList<Integer>();
		if (bpmlist==null)
			bpmlist = new ArrayList<Integer>();
		if (list==null||list.isEmpty()){
			list = new ArrayList<OximeterRecord>();
		}
		// Both requests are asynchronous: news arrives in the listener inside getData, and history
		// arrives in onResult.
		getData();
		getListData();
		scheduleBluetoothCheck();
	}

	 /**
	  * Binds only when scanEnabled is set and no service is held yet, so a second call while bound
	  * does nothing.
	  */
	 public void initThrift() {
			if (scanEnabled&&thriftService==null) {
				bindService();
			}
		}
	 
	 /**
	  * Runs on the UI thread one second after being called, giving connectTo time first. It
	  * returns early when the activity is finishing or the service has been cleared by
	  * onServiceDisconnected.
	  */
	 @UiThread(delay=1000)
	 void login() {
			if (isFinishing()||thriftService == null) {
				return;
			}
			thriftService.connect();
		}
	 
	 /**
	  * conn is kept in a field so onDestroy can unbind it. Once bound, the service is stored,
	  * pointed at serverAddress and serverPort, and login is scheduled.
	  */
	 private void bindService() {
			Intent intent = new Intent(this, ThriftSerVice_.class);
			 conn = new ServiceConnection() {

				@Override
				public void onServiceDisconnected(ComponentName name) {
					thriftService = null;
				}

				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					ThriftBinder binder = (ThriftBinder) service;
					thriftService = (ThriftSerVice_) binder.getService();
					thriftService.connectTo(serverAddress, serverPort);
					login();
				}
			};
			bindService(intent, conn, Context.BIND_AUTO_CREATE);
		}

	/**
	 * Uses user id 0 when no user is logged in; the reply comes back through onResult under the
	 * method "jumper.record.oxygen.getdata".
	 */
	private void getListData() {
		dataSerVice.get_list_oxygen(
				MyApp_.getInstance().getUserInfo() == null ? 0 : MyApp_
						.getInstance().getUserInfo().id, Tools.getDataString__());
	}

	/**
	 * Makes each page one third of the width, less six 10dp gaps, plus 48dp. For example, with
	 * width 1080 and dp2px(10) returning 30, trueWidth is (1080 - 180) / 3 = 300, and the pager
	 * height is 300 plus dp2px(48).
	 */
	private void initButtomView() {
		int trueWidth = 0;
		int width = getResources().getDisplayMetrics().widthPixels;
		trueWidth = (int) ((width - Tools.dp2px(this, 10) * 6) * 1.0 / 3);
		viewpager.setAdapter(new ButtomViewPagerAdapter(newslist.dataList,
				this));
		viewpager.setBackgroundColor(Color.WHITE);
		viewpager.setPadding(0, Tools.dp2px(this, 6), 0, 0);
		viewpager.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				trueWidth + Tools.dp2px(this, 48)));
		initViewPager();
	}
	
	

	@Click
	void oximeterTopic() {
		// Uses topic 30, the same topic whose news getData loads into the pager.
		startActivity(new Intent(this, NewsTopListActivity_.class).putExtra(
				"topicId", 30));
	}

	/**
	 * Any error is ignored, so on failure newslist stays unset and the pager is never filled; a
	 * response whose msg is not 1 is ignored the same way.
	 */
	void getData() {
		dataSerVice.getnewslist(
				MyApp_.getInstance().getUserInfo() == null ? 0 : MyApp_
						.getInstance().getUserInfo().id,
				30, new Response.Listener<ResultNews<NewsTopicListInfo>>() {

					@Override
					public void onResponse(
							ResultNews<NewsTopicListInfo> response) {
						if (response.msg == 1) {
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
	
	private void initViewPager() {
		indicator.setViewPager(viewpager);
		float density = getResources().getDisplayMetrics().density;
		// The radius is 3 density-independent pixels converted to pixels, e.g. 9 px at density 3.
		indicator.setRadius(3 * density);
		indicator.setPageColor(0xFFefefef);
		indicator.setFillColor(0xFFff004d);
		indicator.setStrokeColor(0xFFefefef);
	}
	
/**
 * Builds one empty series in a dataset and renders it as a smoothed line with smoothness 0.3,
 * filling area_chart.
 */
private void initMyView() {
		series1 = new XYSeries("");
		mDataset = new XYMultipleSeriesDataset();
		mDataset.addSeries(series1);

		int color = Color.parseColor("#7bd6ff");
		PointStyle style = PointStyle.POINT;
		render = ChartViewUtil.buildRenderer(color, style, this);
		ChartViewUtil.setChartSettings(render, 0, 300, 0, 200, this);
		mChartView = ChartFactory.getCubeLineChartView(this, mDataset, render,
				0.3f);
		area_chart.addView(mChartView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Parses the text as a number, so non-numeric text throws NumberFormatException. For example,
	 * "120" gives HIGH, "30" gives LOW, and "98" gives NORMAL; the bounds 100 and 35.7 themselves
	 * count as NORMAL.
	 */
	private int getState(String text) {
		double flag = Double.parseDouble(text);
		return flag > 100 ? HIGH : flag < 35.7 ? LOW : NORMAL;
	}

	
	@Override
	public boolean isNeedEventBus() {
		return true;
	}
	
	/**
	 * Shows three news items per page. getCount rounds down, e.g. 7 items give 2 pages and the
	 * seventh is never shown, which keeps position*3+2 inside the list in instantiateItem.
	 */
	private class MyViewPagerAdapter extends PagerAdapter {

		private ArrayList<NewsInfo> mlist;

		public MyViewPagerAdapter(ArrayList<NewsInfo> list) {
			this.mlist = list;
		}

		@Override
		public int getCount() {
			return mlist == null ? 0 : mlist.size() / 3;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup view, int position, Object object) {
			// Removes the same view that instantiateItem returned, since isViewFromObject treats
			// that view itself as the page key.
			view.removeView((HelpViewpagerItem) object);
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			HelpViewpagerItem item = HelpViewpagerItem_
					.build(OximeterActivity.this);
			item.bind(mlist.get(position * 3), mlist.get(position * 3 + 1),
					mlist.get(position * 3 + 2));
			view.addView(item);
			return item;
		}

		/**
		 * Indexes the raw list, not the page, so position here is an item index.
		 */
		public NewsInfo getItem(int position) {
			return mlist.get(position);
		}

	}

	
	/**
	 * Runs off the UI thread and uploads the two files one after the other. Only if both replies
	 * have msg 1 is the record posted, with the sample count taken from bpmlist.size() and the
	 * first image list of each reply. Any other reply or exception shows a toast and posts
	 * CancelLoading.
	 */
	@Background
	void uploadFile(ArrayList<File> file_oxy,ArrayList<File> files_bmp,int avg_bpm,int avg_oxy,boolean beforeStop){
		try {
			Result<UpImagesInfo> result1 = PostImg.post(file_oxy,
					UrlAdr.image_upload(), null,
					new TypeToken<Result<UpImagesInfo>>() {}.getType(), null);
			Result<UpImagesInfo> result2 = PostImg.post(files_bmp,
					UrlAdr.image_upload(), null,
					new TypeToken<Result<UpImagesInfo>>() {}.getType(), null);
			if (result1.msg==1&&result2.msg==1) {
				L.e("TAG----", "文件上传成功");
				isBeforeStop=beforeStop;
				dataSerVice.upload_record(MyApp_.getInstance().getUserInfo().id,
						Tools.getDataString_(), bpmlist.size(), avg_oxy, avg_bpm,
						result1.data.get(0).imageList,result2.data.get(0).imageList,
						monitorId);
			}else{
				MyApp_.getInstance().showToast("数据上传失败，请重试");
				MyApp_.getInstance().eventBus.post(new CancelLoading());
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyApp_.getInstance().showToast("数据上传失败，请重试");
			MyApp_.getInstance().eventBus.post(new CancelLoading());
		}
	}
	

	/**
	 * Posted to the UI thread because the receiver calls it once per sample; zero and negative
	 * values are not plotted.
	 */
	@UiThread
	void updateChart(double number) {
		if (number>0) {
			ChartViewUtil.updateChart(number, -1, mDataset, series1, xv1,
					yv1, mChartView);
		}
	}

	/**
	 * Scans the services for one UUID and turns on notifications for one characteristic inside it.
	 * uuid is reused first for the service and then for each characteristic; a null list does
	 * nothing.
	 */
	@SuppressLint("NewApi")
	private void displayGattServices(List<BluetoothGattService> gattServices) {
		if (gattServices == null) return;
		String uuid = null;

		// Loops through available GATT Services.
		for (BluetoothGattService gattService : gattServices) {
			uuid = gattService.getUuid().toString();
			List<BluetoothGattCharacteristic> gattCharacteristics =
					gattService.getCharacteristics();
			
			if(uuid.equals("cdeacb80-5235-4c07-8846-93a37ee6b86d")){
				for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
					uuid = gattCharacteristic.getUuid().toString();
					if(uuid.equals("cdeacb81-5235-4c07-8846-93a37ee6b86d")){
						leService.setCharacteristicNotification(gattCharacteristic, true);
					}
				}
			}
		}
	}

	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
				displayGattServices(leService.getSupportedGattServices());
			} else if ("ACTION_DATA_AVAILABLE".equals(action)) {
				// Java bytes are signed, so the header byte is compared as -128 or -127, and
				// payload bytes are masked with 0xFF into 0..255. For example, byte -56 becomes
				// 200.
				byte[] result = intent.getExtras().getByteArray("data");
				if(result[0] == -128){ // 波形数据包，绘制到图表
					List<Integer> mIndex = new ArrayList<Integer>();
					for(int i = 0 ; i < result.length ; i++){
						// Skips only index 0, the header; every following byte is one chart
						// sample.
						if(i <= 0) continue;
						mIndex.add(result[i] & 0xFF);
					}
					for(int z = 0 ; z < mIndex.size() ; z++){
						updateChart(mIndex.get(z));
					}
				}else if(result[0] == -127){ // 脉率、血氧和PI数据包
					
					// Offsets 1, 2 and 3 carry pulse, oxygen and PI as unsigned values.
					int pluse = result[1] & 0xFF;
					int oxygen = result[2] & 0xFF;
					int pi = result[3] & 0xFF;
					// Transfer is started once each time the screen is shown; onStop resets the flag.
					if (!thriftUpLoadStart&&scanEnabled&&thriftService!=null) {
						thriftService.startRecord(2);
						thriftUpLoadStart=true;
					}
					if ((oxygen>0&&oxygen!=127)) {
					oxgen_text.setText(oxygen+"%");
						oxylist.add(oxygen);
					}
					if ((pluse>0&&pluse!=255)) {
					pulse_text.setText(pluse+"");
						bpmlist.add(pluse);
					}
					if (scanEnabled&&thriftService!=null) {
						thriftService.sendOximeterAndHeartRate(oxygen, pluse);
					}
					// Shows pi * 10 / 100 with one line break, e.g. a raw 25 is shown as "PI"
					// above 2.5.
					pi_text.setText("PI\n"+pi * 10d/100);
				}
			} else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
				// Clearing isConnected makes a later back press finish without the save dialog.
				isConnected = false;
				connect.setText(R.string.ble_disconnected);
				
				// Averages use integer division, e.g. oxygen readings 97, 98 and 98 sum to 293,
				// giving 97. Nothing is written or uploaded unless both lists hold readings.
				if (oxylist.size()>0&&bpmlist.size()>0) {
					int sum_oxy=0;
					for (Integer i : oxylist) {
						sum_oxy+=i;
					}
					int sum_bpm=0;
					for (Integer i : bpmlist) {
						sum_bpm+=i;
					}
					final int avg_bpm = sum_bpm/bpmlist.size();
					final int avg_oxy = sum_oxy/oxylist.size();
					// Fixed file names mean each upload overwrites the previous session's files.
					FileTools.writeJsonFile(FileTools.getSDPath() + "/jumper/oximeter/"
							+ "oxy.json", new Gson().toJson(oxylist));
					FileTools.writeJsonFile(FileTools.getSDPath() + "/jumper/oximeter/"
							+ "bpm.json", new Gson().toJson(bpmlist));
					File file_oxy = new File(FileTools.getSDPath()
							+ "/jumper/oximeter/" + "oxy.json");
					File file_bmp = new File(FileTools.getSDPath()
							+ "/jumper/oximeter/" + "bpm.json");
					final ArrayList<File> files_oxy    = new ArrayList<File>();
					final ArrayList<File> files_bmp = new ArrayList<File>();
					files_oxy.add(file_oxy);
					files_bmp.add(file_bmp);
					// false: once the record is uploaded, onResult clears the readings and refreshes
					// the list instead of closing the screen.
					uploadFile(files_oxy, files_bmp,avg_bpm,avg_oxy,false);
					
				}
			}else if("ACTION_GATT_CONNECTED".equals(action)){
				isConnected = true;
				connect.setText(R.string.ble_connected_);
			}
		}
	};
	
	@Override
	protected void onStop() {
		super.onStop();
		// Stops recording type 2 and disconnects; clearing thriftUpLoadStart lets the first
		// pulse/oxygen/PI packet after onRestart start recording again.
		if (scanEnabled&&thriftService!=null) {
			thriftService.stopRecord(2);
			thriftService.disconnect();
			thriftUpLoadStart = false;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (scanEnabled&&thriftService!=null) {
			// Reconnects the same way onServiceConnected does, then schedules the delayed login.
			thriftService.connectTo(serverAddress, serverPort);
			login();
		}
	}
	

	@Override
	protected void onDestroy() {
		// conn is only set once bindService has run, so when scanEnabled was off there is nothing
		// to unbind.
		if (conn!=null) {
			unbindService(conn);
		}
		super.onDestroy();
	}

	@Override
	public void onResult(com.daltalix.fhrinstruments.bean.response.Result<?> result) {
		// Replies whose msg is not 1 are ignored for both methods.
		if (result.msg==1) {
			if (result.method.equals("jumper.record.oxygen.upload")) {
				// Notifies other screens through the "refreshs" and HOMEUPDATA broadcasts before
				// deciding whether to close.
				sendBroadcast(new Intent("refreshs"));
				sendBroadcast(new Intent(MyAppInfo.HOMEUPDATA));
				if (isBeforeStop) {
					cancelLoading();
					finish();
				}else{
					oxylist.clear();
					bpmlist.clear();
					getListData();
				}
			}else if ("jumper.record.oxygen.getdata".equals(result.method)) {
				// Each reply replaces the list and builds a new adapter, and the click handler
				// reads from this same list.
				list= (List<OximeterRecord>) result.data;
				mAdapter=new OximeterAdapter(list, this);
				record_list.setAdapter(mAdapter);
				record_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						OximeterRecord info = list.get(position);
						// Keeps the text after the last '/', e.g. "x/y/123.json" gives "123.json";
						// with no slash, lastIndexOf returns -1 and the whole string is kept.
						String oxy_jsonName = info.oxygen_file.substring(
								info.oxygen_file.lastIndexOf("/") + 1,
								info.oxygen_file.length());
						String bmp_jsonName = info.plus_file.substring(
								info.plus_file.lastIndexOf("/") + 1,
								info.plus_file.length());
						// The chart opens at once only when both files are cached; otherwise a
						// loading event is posted and downLoadFile opens it after downloading.
						if (checkFile(oxy_jsonName)&&checkFile(bmp_jsonName)) {
							startActivity(new Intent(OximeterActivity.this, OximeterChartActivity_.class)
							.putExtra("oxyjson", FileTools.getFilePath(oxy_jsonName))
							.putExtra("bmpjson", FileTools.getFilePath(bmp_jsonName)));
						}else{
							MyApp_.getInstance().eventBus.post(new ShowLoading("下载文件中"));
							downLoadFile(info,oxy_jsonName, bmp_jsonName);
						}
					}
				});
			}
		}
	}
	
	
	/**
	 * A zero-length file counts as missing, so an empty file is downloaded again.
	 */
	boolean checkFile(String name){
		File file = new File(FileTools.getFilePath(name));
		if (file.exists()&&file.length()>0) {
			return true;
		}else{
			return false;
		}
	}
	
	
	/**
	 * Downloads both files one after the other on a background thread, then hands the returned
	 * paths to the UI thread.
	 */
	@Background
	void downLoadFile(OximeterRecord info,String oxy_jsonName,String bmp_jsonName){
		final String jsonPath_oxy =FileTools.downPicFile(OximeterActivity.this, oxy_jsonName, info.oxygen_file);
		final String jsonPath_bmp =FileTools.downPicFile(OximeterActivity.this, bmp_jsonName, info.plus_file);
		toPlayActivity(info, jsonPath_oxy, jsonPath_bmp);
	}
	
	@UiThread
	void toPlayActivity(OximeterRecord info,String jsonPath_oxy,String jsonPath_bmp){
		// Posts CancelLoading to close the loading shown before the download.
		MyApp_.getInstance().eventBus.post(new CancelLoading());// 取消加载
		MyApp_.getInstance().showToast("文件完成。");
		startActivity(new Intent(OximeterActivity.this, OximeterChartActivity_.class)
		.putExtra("oxyjson", jsonPath_oxy)
		.putExtra("bmpjson", jsonPath_bmp));
	}
	
	
	@Override
	public boolean isNeedInPut() {
		return false;
	}

	
	/**
	 * Request code 43 ties this dialog to the positive and negative button handlers below.
	 */
	private void beforeStop() {
		stopDialog = SimpleDialogFragment
				.createBuilder(this, getSupportFragmentManager())
				.setTitle("温馨提示")
				.setMessage("是否保存你的测试数据")
				.setPositiveButtonText("保存")
				.setNegativeButtonText("取消")
				.setRequestCode(43)
				.setTag("custom-tag")
				.show();
	}
	
	/**
	 * Follows the same steps as the disconnect path but passes true, so onResult closes the screen
	 * once the record is posted. With no readings, the loading is closed and the screen finishes
	 * at once.
	 */
	private void addData() {
		if (oxylist.size()>0&&bpmlist.size()>0) {
			int sum_oxy=0;
			for (Integer i : oxylist) {
				sum_oxy+=i;
			}
			int sum_bpm=0;
			for (Integer i : bpmlist) {
				sum_bpm+=i;
			}
			final int avg_bpm = sum_bpm/bpmlist.size();
			final int avg_oxy = sum_oxy/oxylist.size();
			FileTools.writeJsonFile(FileTools.getSDPath() + "/jumper/oximeter/"
					+ "oxy.json", new Gson().toJson(oxylist));
			FileTools.writeJsonFile(FileTools.getSDPath() + "/jumper/oximeter/"
					+ "bpm.json", new Gson().toJson(bpmlist));
			File file_oxy = new File(FileTools.getSDPath()
					+ "/jumper/oximeter/" + "oxy.json");
			File file_bmp = new File(FileTools.getSDPath()
					+ "/jumper/oximeter/" + "bpm.json");
			final ArrayList<File> files_oxy    = new ArrayList<File>();
			final ArrayList<File> files_bmp  = new ArrayList<File>();
			files_oxy.add(file_oxy);
			files_bmp.add(file_bmp);
			uploadFile(files_oxy, files_bmp,avg_bpm,avg_oxy,true);
			
		}else{
			cancelLoading();
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// The save dialog is offered only while the device is connected; otherwise the screen
		// simply closes.
		if (isConnected) {
			beforeStop();
		}else{
			finish();
		}
	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {
		super.onNeutralButtonClicked(requestCode);
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		super.onPositiveButtonClicked(requestCode);
		if (requestCode == 43) {
			if (stopDialog != null) stopDialog.dismiss();
			showLoading();
			// Loading is shown before the upload; it is cleared in onResult once the record upload
			// succeeds, by uploadFile when a file upload fails, or at once by addData when there is
			// no reading to upload.
			addData();
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		super.onNegativeButtonClicked(requestCode);
		// Cancel discards the collected readings and closes the screen without uploading.
		if (requestCode==43) {
			if (stopDialog != null) stopDialog.dismiss();
			finish();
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
		return "Medical";
	}

	@Override
	public String getCharacteristicUuid() {
		return GattUuids.HEART_RATE_MEASUREMENT_UUID;
	}

	@Override
	public String[] getDeviceNames() {
		return new String[]{"Medical","My Oximeter"};
	}

}
