/*
 * A two-page vertical pager for blood pressure, with a home page for the current reading and a
 * detail page. When Bluetooth is available, it also listens to a BLE blood pressure device.
 * onCreate sets the layout, title bar, fragments and BLE in that order, since the fragments need
 * the bound pager. Back and the history button leave at once when homeFragment reports changed
 * data or only default values. Otherwise they ask to save with request codes 41 and 40, handled in
 * the dialog callbacks. When the write characteristic is found, a fixed command is written to the
 * device.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.ble.CharacteristicListener;
import com.daltalix.fhrinstruments.ble.GattCharacteristicManager;
import com.daltalix.fhrinstruments.fragment.BloodPressureDetailFragment;
import com.daltalix.fhrinstruments.fragment.BloodPressureHomeFragment;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.FixVerticalViewPager;
import com.daltalix.fhrinstruments.widget.GiveUpTouchEventListener;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EActivity
public class BloodPressureNewActivity extends BleFragmentActivity implements CharacteristicListener, GiveUpTouchEventListener {

	@ViewById FixVerticalViewPager pager;
	@Bean ApiService bpService;

	BloodPressureHomeFragment homeFragment;
	BloodPressureDetailFragment detailFragment;

	int selectedTab;
	int lastTab;

	private DialogFragment dialogFragment2;

	GattCharacteristicManager bleManager2;

	public static int launchCount = 0;

	/**
	 * Given to the base class through getGattReceiver.
	 */
	private final BroadcastReceiver bleReceiver = new BloodPressureBleReceiver(this);

	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// In the subclass this call binds pager, which initFragments uses next.
		setContentView(R.layout.activity_home_pages);
		
		initTitleBar();
		initFragments();
		initBle();
	}
	
	private void initBle() {
		// When bleManager is null, no BLE setup is done and bleManager2 stays null.
		if (bleManager != null) {
			scheduleBluetoothCheck();
			
			bleManager2 = new GattCharacteristicManager(bleManager);
			// Sets three UUIDs on the GATT service, and setListener routes discovery callbacks to
			// this activity.
			bleManager2.setUuids("0000fff0-0000-1000-8000-00805f9b34fb",
							"0000fff1-0000-1000-8000-00805f9b34fb",
							"0000fff2-0000-1000-8000-00805f9b34fb");
			bleManager2.setListener(this);
		}
	}
	
	private void initFragments() {
		// Fresh fragments are built first, then replaced by any instance the FragmentManager
		// restored after re-creation, so these fields point at the attached fragments.
		homeFragment = BloodPressureHomeFragment.newInstance("", "");
		detailFragment = BloodPressureDetailFragment.newInstance("", "");
		List<Fragment> restored = getSupportFragmentManager().getFragments();
		if (restored != null) {
			for (Fragment f : restored) {
				if (f instanceof BloodPressureHomeFragment) {
					homeFragment = (BloodPressureHomeFragment) f;
				} else if (f instanceof BloodPressureDetailFragment) {
					detailFragment = (BloodPressureDetailFragment) f;
				}
			}
		}

		// A limit of 2 keeps both pages alive while the other one is shown.
		pager.setOffscreenPageLimit(2);
		pager.setAdapter(new BloodPressurePagerAdapter(this, getSupportFragmentManager()));
		// The pager asks canGiveUp, which answers from detailFragment's scroll position.
		pager.setGiveUpTouchEvent(this);
	}

	private void initTitleBar() {
		setBackOn(new BloodPressureNewClickListener(this));
		setTopTitle("血压监测");
		setRight(R.drawable.ic_blood_pressure_history, new BloodPressureResetClickListener(this));
	}
	
	@Override
	public void onNotifyCharacteristicFound(String uuidNotify) {

	}

	@Override
	public void onWriteCharacteristicFound(String uuidWrite) {
		// A fixed six-byte command is written as soon as the write characteristic turns up.
		byte[] cmd = {(byte) 0xFD,(byte) 0xFD,(byte) 0xFA,(byte) 0x05,(byte) 0x0D,(byte) 0x0A};
		bleManager2.write(cmd);
	}

	@Override
	public boolean canGiveUp() {
		return detailFragment.isCurrentPageAtTop();
	}
	
	final void confirmExit() {
		// Leaves with no prompt when the data is already marked changed or has only default
		// values; otherwise it shows the save prompt with code 41.
		if (homeFragment.isDataChanged() || !homeFragment.hasNonDefaultValues()) {
			finish();
			return;
		}
		
		dialogFragment2 = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
				.setMessage("\n本次检测尚未保存，是否离开？\n")
				.setPositiveButtonText("保存数据").setNegativeButtonText("离开")
				.setRequestCode(41)
				.setTag("custom-tag")
				.show();
	}

	final void openHistory() {
		// Same check as confirmExit, but it opens the history list and uses code 40.
		if (homeFragment.isDataChanged() || !homeFragment.hasNonDefaultValues()) {
			startActivity(new Intent(this,BloodPressureHistoryActivity_.class));
			return;
		}

		dialogFragment2 = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
				.setMessage("\n本次检测尚未保存，是否离开？\n")
				.setPositiveButtonText("保存数据").setNegativeButtonText("离开")
				.setRequestCode(40)
				.setTag("custom-tag")
				.show();
	}
	
	@Override
	public void onPositiveButtonClicked(int requestCode) {
		super.onPositiveButtonClicked(requestCode);
		// Either prompt saves through homeFragment when the positive button is pressed.
		if (40 == requestCode || 41 == requestCode) {
			homeFragment.onSaveClicked();
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		super.onNegativeButtonClicked(requestCode);
		// For the history prompt, marking the data as changed lets later checks skip the prompt;
		// then history opens. For the exit prompt, the activity finishes.
		if (40 == requestCode) {
			homeFragment.setDataChanged(true);
			startActivity(new Intent(this,BloodPressureHistoryActivity_.class));
		} else if (41 == requestCode) {
			finish();
		}
	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {
		super.onNeutralButtonClicked(requestCode);
	}

	final void disconnectBle() {
		bleManager2.enableNotify();
	}
	
	@Override public BroadcastReceiver getGattReceiver() {
		return bleReceiver;
	}

	@Override public TextView getStatusView() {
		return homeFragment.getResultText();
	}

	@Override public String getSingleDeviceName() {
		return "Bluetooth BP";
	}

	@Override public String getServiceUuid() {
		return null;
	}

	@Override public String getCharacteristicUuid() {
		return "0000fff1-0000-1000-8000-00805f9b34fb";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and sent through confirmExit, so the unsaved-data prompt can stop the
		// exit.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			confirmExit();
			return true;
		}
		
		return super.onKeyDown(keyCode,event);
	}

	@Override
	public void emptyHook() {
		// Moves to the second page and reloads the detail fragment's time list.
		pager.setCurrentItem(1);
		detailFragment.loadTimeList();				
	}
}
