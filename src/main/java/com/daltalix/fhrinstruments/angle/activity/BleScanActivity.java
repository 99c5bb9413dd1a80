/*
 * Scans for Bluetooth LE devices and lays each newly found one out as a labelled icon on rings
 * around the centre of the scan layout. initBlue registers a receiver for adapter state changes
 * and asks the user to enable Bluetooth if it is off. The centre button starts a scan, and onStop
 * stops it. Each device is drawn by addBlePhone with its list index as a tag. Tapping a device
 * looks up its advertised name and opens the matching measurement screen.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.tools.Tools;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.Random;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 蓝牙发现界面
 * 
 */
@EActivity(R.layout.activity_ble_scan)
public class BleScanActivity extends TopBaseFragmentActivity implements OnClickListener, ISimpleDialogListener {
	/** 开始扫描按钮 */
	@ViewById
	Button center_button;
	/** 蓝牙提示 */
	@ViewById
	TextView bleTip;
	/** 显示布局 */
	@ViewById
	RelativeLayout scanlayout;
	/** 中间图标 */
	@ViewById
	ImageView center_Image;
	/** 蓝牙适配器 */
	private BluetoothAdapter mBluetoothAdapter;
	/** 蓝牙广播接收器 */
	private BleBroadCastRecever myBleRecever;
	/** 存储设备的列表 */
	private ArrayList<BluetoothDevice> mLeDevices = new ArrayList<BluetoothDevice>();
	/** 每一个扫描到的设备显示的位置,0-11 */
	private int type = 0;
	/** 每层圆环的半径间距 */
	private int radios;
	/** 图片安放的角度 */
	private float[] array = { 0, 50, 90, 130, 180, 180, 225, 270, 315, 360, 0, 180 };
	/** 布局的中心X坐标 */
	private int centerX;
	/** 布局的中心Y坐标 */
	private int centerY;
	/** 蓝牙图标的一半宽度，为了保证广播发现位置中心的蓝牙图标对称 */
	private int halfBleDrawableWidth;
	/** 广播位置的层级 */
	private int circleOrder;

	/**
	 * Kept so the dialog button callbacks can dismiss it.
	 */
	private DialogFragment bleDialog;

	@AfterViews
	void afterView() {
		initTopView();
		initViews();
		initData();
		initBlue();
	}

	private void initData() {

		// Half the icon width is subtracted from each computed position so that the icon, not its
		// top-left corner, sits on the ring point.
		halfBleDrawableWidth = getResources().getDrawable(R.drawable.bluetooth).getMinimumWidth() / 2;

	}

	private void initViews() {
		center_button.setText("开始");
		center_button.setOnClickListener(this);
	}

	private void initTopView() {
		setBackOn();
		setTopTitle(R.string.ble_search_title);
	}

	/** 蓝牙初始化 */
	public void initBlue() {
		myBleRecever = new BleBroadCastRecever();
		registerReceiver(myBleRecever, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
		// Initializes a Bluetooth adapter. For API level 18 and above, get a reference to BluetoothAdapter through
		// BluetoothManager.
		final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = bluetoothManager.getAdapter();
		// 蓝牙未开启时提示开启
		showBleDialog();
	}

	protected void showBleDialog() {
		// The dialog is shown only while the adapter is disabled, so calling this with Bluetooth
		// on does nothing.
		if (!mBluetoothAdapter.isEnabled()) {
			bleDialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setTitle("温馨提示").setMessage("与设备连接需要开启蓝牙").setPositiveButtonText("设置")
					.setNegativeButtonText("取消").setRequestCode(42).setTag("custom-tag").show();
		}
	}

	// Device scan callback.
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The scan can report the same device more than once, so this list check keeps
					// one entry and one drawn view per device.
					if (!mLeDevices.contains(device)) {
						mLeDevices.add(device);
						addBlePhone(device.getName());
					}
				}
			});
		}
	};

	@Override
	public void onResult(Result<?> result) {

	}

	// 开始扫描
	private void startScan() {
		mBluetoothAdapter.startLeScan(mLeScanCallback);
		center_button.setText("正在搜索");
		center_Image.startAnimation(AnimationUtils.loadAnimation(this, R.anim.my_scale_action));
	}

	void stopScan() {
		mBluetoothAdapter.stopLeScan(mLeScanCallback);
		center_button.setText("继续搜索");
	}

	@UiThread
	void addBlePhone(String string) {
		// At most twelve devices are drawn, one per angle slot. Later devices are still kept in
		// mLeDevices but get no view.
		if (mLeDevices.size() <= 12) {
			TextView textView = getTextView(string);
			// The first device starts at a random slot from 0 to 10, and each later one takes the
			// next slot, wrapping from 11 back to 0.
			if (mLeDevices.size() == 1) {
				type = getRoadom();
			} else {
				type = type + 1;
				if (type == 12) {
					type = 0;
				}
			}

			// Slots 0–4 sit on the inner ring, slots 5–9 on the middle ring and slots 10–11 on the
			// outer ring.
			if (type < 5) {
				circleOrder = 1;
			} else if (type < 10) {
				circleOrder = 2;
			} else {
				circleOrder = 3;
			}
			// The tag is the device's index in mLeDevices, which onClick passes on to
			// startToActivity.
			textView.setTag(mLeDevices.size() - 1);
			textView.setOnClickListener(this);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			Animation animation = null;
			animation = AnimationUtils.loadAnimation(this, R.anim.my_scale_action_ble);
			// Ring spacing and centre are read from the layout's size at the moment each device is
			// found.
			radios = scanlayout.getWidth() / 5;
			centerX = scanlayout.getWidth() / 2;
			centerY = scanlayout.getHeight() / 2;
			L.d("-------------------type-----------" + type);
			L.d("--------------------circleOrder-----------" + circleOrder);
			// get the left and top margin
			lp.leftMargin = (int) (centerX + radios * circleOrder * Math.sin(array[type] * Math.PI / 180)) - halfBleDrawableWidth;
			lp.topMargin = (int) (centerY + radios * circleOrder * Math.cos(array[type] * Math.PI / 180)) - halfBleDrawableWidth;
			scanlayout.addView(textView, lp);
			textView.startAnimation(animation);
		}
	}

	private TextView getTextView(String string) {
		TextView textView = new TextView(this);
		textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bluetooth, 0, 0, 0);
		textView.setCompoundDrawablePadding(Tools.dp2px(this, 2));
		textView.setText(string);
		return textView;
	}

	private int getRoadom() {
		return new Random().nextInt(11);
	}

	@Override
	public boolean isNeedEventBus() {
		return false;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@Override
	public void onClick(View v) {
		// Device views built in addBlePhone have no id set, so every click other than the centre
		// button takes the default branch and reads the index tag.
		switch (v.getId()) {
		case R.id.center_button:
			if (mBluetoothAdapter.isEnabled()) {
				startScan();
			} else {
				showBleDialog();
			}
			break;
		default:
			int tag = (Integer) v.getTag();
			startToActivity(tag);
			break;
		}
	}

	private void startToActivity(int tag) {
		String name = mLeDevices.get(tag).getName();
		// Names are matched exactly, and a device with any other name, or with none, opens
		// nothing.
		if ("ElecScalesBH".equals(name)) {
			startActivity(new Intent(this, WeightActivity_.class).putExtra("week", getIntent().getIntExtra("week", 0)));
		} else if ("Jumper".equals(name)) {
			startActivity(new Intent(this, TemperatureActivity_.class));
		} else if ("Fmd Blood Sugar".equals(name)) {// 血糖仪
			startActivity(new Intent(this, GlucoseActivity_.class));
		} else if ("Medical".equals(name)) {// 脉搏血氧仪
			startActivity(new Intent(this, OximeterActivity_.class).putExtra("TAG", "1"));
		} else if ("Bluetooth BP".equals(name)) {// 血压仪
			startActivity(new Intent(this, BloodpressureActivity_.class));
		}

	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		bleDialog.dismiss();

		// Opens the system Bluetooth settings and leaves a tappable hint that shows the dialog
		// again.
		Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
		startActivity(intent);

		bleTip.setText("请开启蓝牙");
		bleTip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showBleDialog();
			}
		});

	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		bleTip.setText("请开启蓝牙");
		bleTip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showBleDialog();
			}
		});
		bleDialog.dismiss();
	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {

	}

	@Override
	protected void onStop() {
		super.onStop();
		center_Image.clearAnimation();
		center_button.setText("开始");
		// Pairs with startScan so that leaving the screen ends the scan.
		stopScan();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in initBlue.
		unregisterReceiver(myBleRecever);
	}

	private class BleBroadCastRecever extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only STATE_ON is acted on: it replaces the hint text and removes its click handler,
			// while other states leave the hint unchanged.
			int intExtra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
			switch (intExtra) {
			case BluetoothAdapter.STATE_OFF:
				break;
			case BluetoothAdapter.STATE_TURNING_OFF:
				break;
			case BluetoothAdapter.STATE_ON:
				bleTip.setText("已开启蓝牙");
				bleTip.setOnClickListener(null);

				break;
			case BluetoothAdapter.STATE_TURNING_ON:
				break;
			}
		}
	}

}
