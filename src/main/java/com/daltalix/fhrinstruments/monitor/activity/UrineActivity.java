/*
 * Reads a urine test strip analyser over Bluetooth LE and shows past and new results in a pager.
 * After the views are bound, init asks urineService for the user's check times, builds eleven
 * lookup tables and wires up the pager and the refresh button. The refresh button sends
 * commandBytes to the characteristic that enableServiceNotify stored. Each result item is decoded
 * from rawData: getIntValue cuts a 3-bit field from twelve hex characters, getTable picks that
 * item's table, and getRawEntry, getKey and getDisplayValue split its "key,display" entry.
 * onResult replaces records from service responses, reverses them and refreshes the pager, and the
 * page listener keeps timeView on the shown record.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;
import com.daltalix.fhrinstruments.bean.response.UrineInfo;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.UrineItem;
import com.daltalix.fhrinstruments.service.ConsumerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_urine)
public class UrineActivity extends BleFragmentActivity {
	@ViewById
	TextView timeView, labelView;

	/**
	 * Check-time records behind the pager; onResult replaces the whole list on each successful
	 * response, and the scroll listener indexes it by the pager's current item.
	 */
	List<UrineCheckTimeInfo> records;

	@Bean
	ConsumerService urineService;
	
	FragmentManager fragmentManager;
	
	boolean connected;

	/**
	 * Bytes that writeCommand writes to the device characteristic; set once in init.
	 */
	private byte[] commandBytes;

	private UrinePagerAdapter pagerAdapter;

	/**
	 * Set by enableServiceNotify when the matching characteristic is found; writeCommand refuses
	 * to write while this is null.
	 */
	BluetoothGattCharacteristic notifyCharacteristic;

	/**
	 * Per-item lookup tables filled by initTables, each mapping keys 0 to 7 to a "key,display"
	 * string, where the key is the 3-bit value from getIntValue.
	 */
	SparseArray<String> leukocyteTable, nitriteTable, urobilinogenTable, proteinTable, phTable, bloodTable, specificGravityTable, ketoneTable, bilirubinTable, glucoseTable, vitaminCTable;
	
	@ViewById
	ViewPager viewPager;

	@ViewById
	ImageView refreshButton;
	
	@ViewById
	ImageView hiddenView, arrowView;
	
	@ViewById
	TextView statusView;
	
	// 原始数据
	String rawData = "";

	boolean ready = true;
	
	// 时间列表里是否包含今天
	public boolean hasToday = false;

	/**
	 * Handed out through getGattReceiver so the base activity can obtain it.
	 */
	private final BroadcastReceiver receiver = new UrineReceiver(this);

	@Override
	public BroadcastReceiver getGattReceiver() {
		return receiver;
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public TextView getStatusView() {
		return statusView;
	}

	@AfterViews
	void init() {
		// 修改标题
		setTopTitle(R.string.app_menu_4);
		
		records = new ArrayList<UrineCheckTimeInfo>();
		
		// onResult handles the get_urine_check_time response by clearing and replacing records,
		// which is why records is created just before this request.
		urineService.getUrineCheckTime(MyApp_.getInstance().getUserInfo().id);
		
		commandBytes = new byte[] { (byte) 0x93, (byte) 0x8E, (byte) 0x04, 0x00, 0x08, 0x04, 0x10 };
		// 在创建时初始化
		scheduleBluetoothCheck();

		// The tables must exist before any getDisplayValue or evaluateResult call, because
		// getTable returns these fields.
		initTables();

		fragmentManager = getSupportFragmentManager();
		pagerAdapter = new UrinePagerAdapter(this, fragmentManager);
		viewPager.setAdapter(pagerAdapter);
		
		//pager页面改变监听
		setupPageListener();

		// records is still empty here, so this selects item 0; onResult moves the pager again once
		// records arrive.
		viewPager.setCurrentItem(records.size());

		hiddenView.setVisibility(View.GONE);
		arrowView.setVisibility(View.GONE);

		refreshButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a connection only a toast is shown; writeCommand checks connected and
				// notifyCharacteristic again.
				if (!connected) {
					MyApp_.getInstance().showToast("尿检仪未连接，请检查设备或重新连接");
				} else {
					writeCommand();
				}
			}
		});
		
		timeView.setText(DensityUtil.getCurrentTime());

	}

	/*
	 * 10项不全为"/"时表示有有效数据
	 */
	boolean hasValidData(UrineInfo info) {
		// Counts how many of positions 0 to 9 read "/". For example, nine slashes and one "6.0"
		// give a count of 9 and return true, while ten slashes return false.
		String string = "";
		int count = 0;
		for (int i = 0; i < 10; i++) {
			string = info.getValue(i);
			if (string.equals("/"))
				count++;
		}

		if (count != 10) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String getCharacteristicUuid() {
		return "bef8d6c9-9c21-4c9e-b632-bd58c1009f9f";
	}
	
	/**
	 * 各项指标均正常时返回"0"，否则返回"1"
	 * @return
	 */
	final String evaluateResult(){
		// Returns "0" only when all nine checked items show the entry 0 display text of their
		// table, meaning the negative label or the lowest urobilinogen range. pH and specific
		// gravity are not checked, and any "/" or empty value gives "1".
		return "阴性".equals(getDisplayValue(UrineItem.LEU)) 
				&& "阴性".equals(getDisplayValue(UrineItem.BLD)) 
				&& "阴性".equals(getDisplayValue(UrineItem.NIT)) 
				&& "阴性".equals(getDisplayValue(UrineItem.KET)) 
				&& "0.2/1mg/dl".equals(getDisplayValue(UrineItem.UBG)) 
				&& "阴性".equals(getDisplayValue(UrineItem.BIL)) 
				&& "阴性".equals(getDisplayValue(UrineItem.PRO)) 
				&& "阴性".equals(getDisplayValue(UrineItem.GLU)) 
				&& "阴性".equals(getDisplayValue(UrineItem.VC)) ? "0" : "1";
	}
	
	@Override
	public String getSingleDeviceName() {
		return "BLE-EMP-Ui";
	}
	
	@SuppressLint("NewApi")
	void enableServiceNotify(List<BluetoothGattService> gattServices) {
		if (gattServices == null)
			return;
		for (BluetoothGattService gattService : gattServices) {
			String uuid = gattService.getUuid().toString();
			List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();

			Logger.debug("ServiceUUID:" + uuid);

			// Only characteristics under this service are examined. The one whose UUID equals
			// getCharacteristicUuid's value is kept and has notifications enabled; if several
			// match, the last one wins.
			if (uuid.equals("e7810a71-73ae-499d-8c15-faa9aef0c3f2")) {
				for (BluetoothGattCharacteristic characteristic : characteristics) {

					String characteristicUuid = characteristic.getUuid().toString();
					Logger.debug("CharacteristicUUID:" + characteristicUuid);

					if (characteristicUuid.equals("bef8d6c9-9c21-4c9e-b632-bd58c1009f9f")) {
						notifyCharacteristic = characteristic;
						leService.setCharacteristicNotification(characteristic, true);
					}
				}
			}

		}
	}

	public String findValue(UrineItem index, String key) {
		SparseArray<String> table = getTable(index);
		String[] strings;
		String result = "";
		// Linear scan over keys 0 to size-1 that splits each entry at the comma, relying on the
		// contiguous keys initTables creates. For example, PRO with key "+1" returns "30mg/dl",
		// and an unknown key returns "".
		for (int i = 0; i < table.size(); i++) {
			strings = table.get(i).split(",");
			if (strings[0].equals(key)) {
				result = strings[1];
				break;
			}
		}
		return result;
	}

	private void initTables() {
		// Every table holds exactly eight keys, 0 to 7, so any 3-bit value from getIntValue finds
		// an entry; unused codes map to "/,/".
		leukocyteTable = new SparseArray<String>(8);
		leukocyteTable.put(0, "-,阴性");
		leukocyteTable.put(1, "+-,15Cells/μl");
		leukocyteTable.put(2, "+1,70Cells/μl");
		leukocyteTable.put(3, "+2,125Cells/μl");
		leukocyteTable.put(4, "+3,500Cells/μl");
		leukocyteTable.put(5, "/,/");
		leukocyteTable.put(6, "/,/");
		leukocyteTable.put(7, "/,/");

		nitriteTable = new SparseArray<String>(8);
		nitriteTable.put(0, "-,阴性");
		nitriteTable.put(1, "+,阳性");
		nitriteTable.put(2, "/,/");
		nitriteTable.put(3, "/,/");
		nitriteTable.put(4, "/,/");
		nitriteTable.put(5, "/,/");
		nitriteTable.put(6, "/,/");
		nitriteTable.put(7, "/,/");

		urobilinogenTable = new SparseArray<String>(8);
		urobilinogenTable.put(0, "-,0.2/1mg/dl");
		urobilinogenTable.put(1, "+1,2mg/dl");
		urobilinogenTable.put(2, "+2,4mg/dl");
		urobilinogenTable.put(3, "+3,8mg/dl");
		urobilinogenTable.put(4, "/,/");
		urobilinogenTable.put(5, "/,/");
		urobilinogenTable.put(6, "/,/");
		urobilinogenTable.put(7, "/,/");

		proteinTable = new SparseArray<String>(8);
		proteinTable.put(0, "-,阴性");
		proteinTable.put(1, "+-,微量");
		proteinTable.put(2, "+1,30mg/dl");
		proteinTable.put(3, "+2,100mg/dl");
		proteinTable.put(4, "+3,300mg/dl");
		proteinTable.put(5, "+4,>2000mg/dl");
		proteinTable.put(6, "/,/");
		proteinTable.put(7, "/,/");

		phTable = new SparseArray<String>(8);
		phTable.put(0, "5.0,5.0");
		phTable.put(1, "6.0,6.0");
		phTable.put(2, "6.5,6.5");
		phTable.put(3, "7.0,7.0");
		phTable.put(4, "7.5,7.5");
		phTable.put(5, "8.0,8.0");
		phTable.put(6, "8.5,8.5");
		phTable.put(7, "/,/");

		bloodTable = new SparseArray<String>(8);
		bloodTable.put(0, "-,阴性");
		bloodTable.put(1, "+-,微量");
		bloodTable.put(2, "+1,25Cells/μl");
		bloodTable.put(3, "+2,80Cells/μl");
		bloodTable.put(4, "+3,200Cells/μl");
		bloodTable.put(5, "/,/");
		bloodTable.put(6, "/,/");
		bloodTable.put(7, "/,/");

		specificGravityTable = new SparseArray<String>(8);
		specificGravityTable.put(0, "1.000,1.000");
		specificGravityTable.put(1, "1.005,1.005");
		specificGravityTable.put(2, "1.010,1.010");
		specificGravityTable.put(3, "1.015,1.015");
		specificGravityTable.put(4, "1.020,1.020");
		specificGravityTable.put(5, "1.025,1.025");
		specificGravityTable.put(6, "1.030,1.030");
		specificGravityTable.put(7, "/,/");

		ketoneTable = new SparseArray<String>(8);
		ketoneTable.put(0, "-,阴性");
		ketoneTable.put(1, "+-,5mg/dl");
		ketoneTable.put(2, "+1,15mg/dl");
		ketoneTable.put(3, "+2,40mg/dl");
		ketoneTable.put(4, "+3,80mg/dl");
		ketoneTable.put(5, "+4,160mg/dl");
		ketoneTable.put(6, "/,/");
		ketoneTable.put(7, "/,/");

		bilirubinTable = new SparseArray<String>(8);
		bilirubinTable.put(0, "-,阴性");
		bilirubinTable.put(1, "+1,少量");
		bilirubinTable.put(2, "+2,中量");
		bilirubinTable.put(3, "+3,大量");
		bilirubinTable.put(4, "/,/");
		bilirubinTable.put(5, "/,/");
		bilirubinTable.put(6, "/,/");
		bilirubinTable.put(7, "/,/");

		glucoseTable = new SparseArray<String>(8);
		glucoseTable.put(0, "-,阴性");
		glucoseTable.put(1, "+-,100mg/dl");
		glucoseTable.put(2, "+1,250mg/dl");
		glucoseTable.put(3, "+2,500mg/dl");
		glucoseTable.put(4, "+3,1000mg/dl");
		glucoseTable.put(5, "+4,>2000mg/dl");
		glucoseTable.put(6, "/,/");
		glucoseTable.put(7, "/,/");

		vitaminCTable = new SparseArray<String>(8);
		vitaminCTable.put(0, "-,阴性");
		vitaminCTable.put(1, "+-,0.6mmol/l");
		vitaminCTable.put(2, "+1,1.4mmol/l");
		vitaminCTable.put(3, "+2,2.8mmol/l");
		vitaminCTable.put(4, "+3,5.6mmol/l");
		vitaminCTable.put(5, "/,/");
		vitaminCTable.put(6, "/,/");
		vitaminCTable.put(7, "/,/");
	}

	/*
	 * 输入原始字符串,截取第24到36位
	 */
	public String parseDeviceId(String deviceRawData) {
		// Returns the twelve characters at positions 24 to 35; the input must be at least 36
		// characters long, or substring throws StringIndexOutOfBoundsException.
		return deviceRawData.substring(24, 24 + 12);
	}

	public int getIntValue(UrineItem index) {
		String data = DensityUtil.hexToBinary(parseDeviceId(rawData));
		String string = "";
		// Each item reads its own 3-bit slice of the binary string. For LEU, bits 2 to 4 of "011"
		// parse to 3, which selects the leukocyte entry "+2,125Cells/μl".
		switch (index) {
		case LEU:
			string = data.substring(2, 5);
			break;
		case BLD:
			string = data.substring(17, 20);
			break;
		case NIT:
			string = data.substring(29, 32);
			break;
		case KET:
			string = data.substring(42, 45);
			break;
		case UBG:
			string = data.substring(26, 29);
			break;
		case BIL:
			string = data.substring(39, 42);
			break;
		case PRO:
			string = data.substring(23, 26);
			break;
		case GLU:
			string = data.substring(36, 39);
			break;
		case PH:
			string = data.substring(20, 23);
			break;
		case VC:
			string = data.substring(33, 36);
			break;
		case SG:
			string = data.substring(45, 48);
			break;
		default:
			break;
		}
		int temp;
		// An empty slice, as for an item with no case, fails to parse and falls back to 0, the
		// first table entry.
		try {
			temp = Integer.parseInt(string, 2);
		} catch (NumberFormatException e) {
			temp = 0;
		}

		return temp;
	}

	public String getKey(UrineItem index) {
		// For the entry "+2,125Cells/μl" this returns "+2" and getDisplayValue returns
		// "125Cells/μl"; an empty entry gives "" from both.
		String[] strings = getRawEntry(index).split(",");
		if (strings.length >= 1)
			return strings[0];
		else
			return "";
	}

	public String getDisplayValue(UrineItem index) {
		String[] strings = getRawEntry(index).split(",");
		if (strings.length >= 2)
			return strings[1];
		else
			return "";
	}

	public String getRawEntry(UrineItem index) {
		SparseArray<String> table = getTable(index);
		// Falls back to "" when the decoded value has no key, which then makes getKey and
		// getDisplayValue return "".
		return table.get(getIntValue(index), "");
	}

	public SparseArray<String> getTable(UrineItem index) {
		// Starts from a fresh empty table, so an item without a case yields no entries rather than
		// null.
		SparseArray<String> table = new SparseArray<String>();

		switch (index) {
		case LEU:
			table = leukocyteTable;
			break;
		case BLD:
			table = bloodTable;
			break;
		case NIT:
			table = nitriteTable;
			break;
		case KET:
			table = ketoneTable;
			break;
		case UBG:
			table = urobilinogenTable;
			break;
		case BIL:
			table = bilirubinTable;
			break;
		case PRO:
			table = proteinTable;
			break;
		case GLU:
			table = glucoseTable;
			break;
		case PH:
			table = phTable;
			break;
		case SG:
			table = specificGravityTable;
			break;
		case VC:
			table = vitaminCTable;
			break;
		}

		return table;
	}

	public boolean writeCommand() {
		boolean result = false;
		if (notifyCharacteristic == null || !connected) {
			MyApp_.getInstance().showToast("设备未连接");
			return false;
		}
		// Writes to the same characteristic that enableServiceNotify subscribed to, and returns
		// whatever bleManager reports.
		result = bleManager.writeCharacteristic(notifyCharacteristic, commandBytes);
		return result;
	}
	
	@Override
	public void onResult(Result<?> result) {
		// Only responses with msg equal to 1 are handled; all others are ignored.
		if (result.msg == 1) {
			if ("get_urine_check_time".equals(result.method)) {
				records.clear();
				// The list is replaced by the response object and then reversed in place, so the
				// element that came first in the response ends up last.
				records = (List<UrineCheckTimeInfo>) result.data;
				
				Collections.reverse(records);
				
				refreshPages();
				
				//遍历查找今天
				for (UrineCheckTimeInfo info : records) {
					// Compares the first ten characters of each record's addTime with the first
					// ten characters of the current time.
					if (info.addTime.substring(0, 10).equalsIgnoreCase(DensityUtil.getCurrentTime().substring(0, 10))) {
						hasToday = true;
						break;
					}
				}
				
				// Index records.size() is one past the last record.
				viewPager.setCurrentItem(records.size());
			}
			if ("addUrineData".equals(result.method)) {
				// 修改状态栏状态
				getStatusView().setText("设备已连接");
				List<UrineCheckTimeInfo> temp = (List<UrineCheckTimeInfo>) result.data;
				// An empty or missing list leaves records and the pager untouched and only shows a
				// toast.
				if (temp == null || temp.size() == 0) {
					MyApp_.getInstance().showToast("此条数据已同步");
					return;
				}

				records.clear();
				records = temp;
				
				Collections.reverse(records);
				refreshPages();
				
				statusView.setVisibility(View.GONE);
				//设置新的时间
				timeView.setText(records.get(records.size() - 1).addTime);
				// 显示箭头
				arrowView.setVisibility(View.VISIBLE);
				//标签改变
				labelView.setText("检测时间");
				// 滑动至尾部
				viewPager.setCurrentItem(records.size() - 1);
			}
		}
	}

	private void refreshPages() {
		pagerAdapter.notifyDataSetChanged();
	}
	
	private void setupPageListener(){
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			//0: 没有人为干预
			//1: 开始滑动
			//2：自动滚动
			@Override
			public void onPageScrollStateChanged(int state) {
				// Only state 2 reaches the else branch, which shows statusView and copies the
				// current record's addTime into timeView.
				if (state == 1 || state == 0) {
					statusView.setVisibility(View.GONE);
					return;
				} else {
					statusView.setVisibility(View.VISIBLE);
					timeView.setText(records.get(viewPager.getCurrentItem()).addTime);
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageSelected(int position) {
				
			}
		});
	}

	public boolean allowReconnect() {
		return true;
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Schedules the Bluetooth check again only when not connected.
		if (!connected) {
			scheduleBluetoothCheck();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
