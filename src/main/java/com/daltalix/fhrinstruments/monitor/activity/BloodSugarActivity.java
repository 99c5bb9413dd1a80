/*
 * A two-page vertical pager for blood sugar, with a home page for the current reading and a
 * history page. When Bluetooth is available, it listens for notifications on a BLE blood sugar
 * device under either of two device names. onCreate sets the layout, title bar, fragments and BLE
 * in that order, since the fragments need the bound pager. Back leaves at once when the sugar
 * value is 0 or homeFragment is suppressed; otherwise it asks to save. The dialog callbacks
 * submit, suppress, or finish the activity.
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
import com.daltalix.fhrinstruments.ble.GattCharacteristicManager;
import com.daltalix.fhrinstruments.fragment.BloodSugarHistoryFragment;
import com.daltalix.fhrinstruments.fragment.BloodSugarHomeFragment;
import com.daltalix.fhrinstruments.widget.FixVerticalViewPager;
import com.daltalix.fhrinstruments.widget.GiveUpTouchEventListener;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EActivity
public class BloodSugarActivity extends BleFragmentActivity implements GiveUpTouchEventListener {

	@ViewById FixVerticalViewPager pager;
	
	BloodSugarHomeFragment homeFragment;
	BloodSugarHistoryFragment historyFragment;
	
	DialogFragment dialogFragment3;

	/**
	 * Set only when bleManager is not null; it is given notify UUIDs alone, with no listener and
	 * no write.
	 */
	GattCharacteristicManager bleManager3;
	
	/**
	 * Given to the base class through getGattReceiver.
	 */
	private final BroadcastReceiver bleReceiver = new BloodSugarBleReceiver(this);
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// In the subclass this call binds pager, which initFragments uses next.
		setContentView(R.layout.activity_blood_sugar);

		initTitleBar();
		initFragments();
		initBle();
	}
	
	private void initBle() {
		if (bleManager != null) {
			scheduleBluetoothCheck();
			
			bleManager3 = new GattCharacteristicManager(bleManager);
			bleManager3.setNotifyUuid("0000fc00-0000-1000-8000-00805f9b34fb", "0000fca1-0000-1000-8000-00805f9b34fb");
		}
	}
	
	private void initFragments() {
		// Fresh fragments are replaced by any instances the FragmentManager restored, so these
		// fields match the attached fragments.
		homeFragment = BloodSugarHomeFragment.newInstance("", "");
		historyFragment = BloodSugarHistoryFragment.newInstance("", "");
		List<Fragment> restored = getSupportFragmentManager().getFragments();
		if (restored != null) {
			for (Fragment f : restored) {
				if (f instanceof BloodSugarHomeFragment) {
					homeFragment = (BloodSugarHomeFragment) f;
				} else if (f instanceof BloodSugarHistoryFragment) {
					historyFragment = (BloodSugarHistoryFragment) f;
				}
			}
		}

		// A limit of 2 keeps both pages alive while the other one is shown.
		pager.setOffscreenPageLimit(2);
		pager.setAdapter(new BloodSugarPagerAdapter(this, getSupportFragmentManager()));
		pager.setGiveUpTouchEvent(this);
	}

	private void initTitleBar() {
		setBackOn(new BloodSugarClickListener(this));
		setTopTitle("血糖监测");
		setRight(R.drawable.ic_blood_pressure_history, new BloodSugarHistoryClickListener(this));
	}
	
	final void confirmExit() {
		// A value of exactly 0f, or a suppressed home fragment, counts as nothing to save, so the
		// activity finishes with no prompt.
		if (homeFragment.getSugarValue() == 0f || homeFragment.isSuppressed()) {
			finish();
			return;
		}
		
		dialogFragment3 = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
				.setMessage("\n本次检测尚未保存，是否离开？\n")
				.setPositiveButtonText("保存数据").setNegativeButtonText("离开")
				.setRequestCode(41)
				.setTag("custom-tag")
				.show();
	}
	
	@Override
	public void onPositiveButtonClicked(int requestCode) {
		super.onPositiveButtonClicked(requestCode);
		// Request codes 40 and 41 both submit the current record.
		if (40 == requestCode || 41 == requestCode) {
			homeFragment.submitCurrentRecord();
		} 
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		super.onNegativeButtonClicked(requestCode);
		// Code 40 suppresses the prompt for later and opens the history activity; code 41 finishes
		// the activity.
		if (40 == requestCode) {
			homeFragment.setSuppressed(true);
			startActivity(new Intent(this,BloodSugarHistoryActivity_.class));
		} else if (41 == requestCode) {
			finish();
		}
	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {
		super.onNeutralButtonClicked(requestCode);
	}

	@Override
	public boolean canGiveUp() {
		// The pager may hand a touch off only while the history page is scrolled to its top.
		return historyFragment.isCurrentPageAtTop();
	}
	
	@Override public BroadcastReceiver getGattReceiver() {
		return bleReceiver;
	}

	@Override public TextView getStatusView() {
		return homeFragment.getTitleView();
	}

	@Override public String getSingleDeviceName() {
		return "Fmd Blood Sugar";
	}

	@Override
	public String[] getDeviceNames() {
		// Both names are listed; getSingleDeviceName returns only the first.
		return new String[] {"Fmd Blood Sugar", "ClinkBlood"};
	}
	
	@Override public String getCharacteristicUuid() {
		return "0000fca1-0000-1000-8000-00805f9b34fb";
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
	public void emptyHook() {
		// Moves to the second page and reloads the history list.
		pager.setCurrentItem(1);
		historyFragment.loadHistory();		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and sent through confirmExit, so the unsaved-value prompt can stop the
		// exit.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			confirmExit();
			return true;
		}

		return super.onKeyDown(keyCode,event);
	}
}
