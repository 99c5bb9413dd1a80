/*
 * Shows live blood-pressure readings from a Bluetooth LE cuff, streams them to a bound Thrift
 * service and saves one reading per session through DataSerVice. GATT events reach
 * mGattUpdateReceiver. After service discovery it writes a fixed command to one characteristic,
 * and once the write succeeds it enables notifications on another. Each 7- or 8-byte notification
 * is decoded, displayed and, when scanEnabled, sent to the Thrift service. Server replies come
 * back through onResult, which confirms saves and fills the week and month tab fragments. The
 * Thrift link follows the lifecycle: bound in afterView, disconnected in onStop, reconnected in
 * onRestart and unbound in onDestroy.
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
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyAppInfo;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.BloodPressureInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.fragment.FragmentBloodPressure;
import com.daltalix.fhrinstruments.fragment.FragmentBloodPressureMonth;
import com.daltalix.fhrinstruments.fragment.FragmentBloodPressureMonth_;
import com.daltalix.fhrinstruments.fragment.FragmentBloodPressure_;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.service.ThriftBinder;
import com.daltalix.fhrinstruments.service.ThriftSerVice_;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.tools.Tools;
import android.support.v4.app.FragmentTabHost;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_bloodpressure)
public class BloodpressureActivity extends BleFragmentActivity{

	@ViewById
	TextView connect;
	@ViewById
	TextView bp_value;
	@ViewById
	TextView blood_pressure_text;
	boolean thriftUpLoadStart=false;
	/**
	 * Set only in onServiceConnected and cleared in onServiceDisconnected, so every use first
	 * checks it for null.
	 */
	ThriftSerVice_ thriftService;
	private ServiceConnection conn;
	/**
	 * Found in displayGattServices and later passed to setNotifyEnable; it stays null if the
	 * matching characteristic was never seen.
	 */
	private BluetoothGattCharacteristic gattCharacteristicNotiy;
	/**
	 * Handed to the base class through getGattReceiver; it handles discovery, data, connection and
	 * write-success actions.
	 */
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
				displayGattServices(leService.getSupportedGattServices());
			} else if ("ACTION_DATA_AVAILABLE".equals(action)) {
				Bundle bundle = intent.getExtras();
				byte[] value = bundle.getByteArray("data");
				L.d(Arrays.toString(value));
				int bp_ss=0;
				int bp_sz=0;
				Log.e("length===", value.length+"");
				// The flag keeps startRecord to a single call each time the screen is shown; onStop
				// passes the same 5 to stopRecord and resets it.
				if(scanEnabled&&thriftService!=null&&!thriftUpLoadStart){
					thriftService.startRecord(5);
					thriftUpLoadStart=true;
				}
				// A 7-byte packet carries a single value at index 4; the & 0xFF reads it unsigned,
				// so the byte 0x8C gives 140 rather than -116.
				if(value.length==7){
					bp_sz= (value[4]&0xFF);
					bp_value.setText(bp_sz+"");
					if(scanEnabled&&thriftService!=null)
					thriftService.sendBloodpressure(bp_sz, 0);
				}else if(value.length==8){
					// An 8-byte packet carries bp_ss at index 3 and bp_sz at index 4, so
					// value[3]=120 and value[4]=80 are shown as "80-120".
					bp_ss=(value[3]&0xFF);
					bp_sz= (value[4]&0xFF);
					bp_value.setText(bp_sz+"-"+bp_ss);
					if(scanEnabled&&thriftService!=null)
					thriftService.sendBloodpressure(bp_sz, bp_ss);
					blood_pressure_text.setVisibility(View.VISIBLE);
					// The text labels bp_sz as diastolic and bp_ss as systolic.
					blood_pressure_text.setText("舒张压"+bp_sz+"mmHg,收缩压"+bp_ss+"mmHg");
					// Only the first 8-byte reading is stored; later ones are still shown and
					// streamed.
					if(isUpload){
						return;
					}
					// Out-of-range readings still set isUpload, so they block any later save. For
					// example, bp_sz=20 is not stored, and neither is anything after it.
					if(bp_sz<30||bp_ss>150){
						isUpload=true;
						return;
					}
					dataSerVice.add_bolldpressure(MyApp_.getInstance().getUserInfo().id, bp_sz, bp_ss, 1, Tools.getDataString_(),monitorId);
					isUpload=true;
				}else{
					int length = value.length;
				}
			}else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
				connect.setText(R.string.ble_disconnected);
			}else if ("ACTION_GATT_CONNECTED".equals(action)) {
				connect.setText(R.string.ble_connected_);
			}else if ("ACTION_GATT_WRITE_SUCCESS".equals(action)) {
				setNotifyEnable();
			}
		}
	};

	@Bean
	DataSerVice dataSerVice;
	/**
	 * Nothing in this class clears this flag, so at most one save happens per activity instance.
	 */
	private boolean isUpload=false;
	@AfterViews
	void afterView() {
		initTopView();
		initViews();
		initThrift();
		scheduleBluetoothCheck();
	}
	public void initThrift() {
		// Binds only when scanning is enabled and no service is held yet, so repeat calls do not
		// bind twice.
		if (scanEnabled&&thriftService == null) {
			bindService();
		}
	}
	private void bindService() {
		Intent it = new Intent(this, ThriftSerVice_.class);
        conn = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
            	// The binder must be a ThriftBinder. The server connection is opened here, and
            	// login follows after its delay.
            	thriftService=(ThriftSerVice_) ((ThriftBinder) service).getService();
            	thriftService.connectTo(serverAddress,serverPort);
            	login();
            }
            public void onServiceDisconnected(ComponentName name) {
            	thriftService=null;
            }
        };
        bindService(it, conn, Context.BIND_AUTO_CREATE);
	}
	/**
	 * Runs on the UI thread one second after the call. isFinishing and the null check cover the
	 * activity closing or the service dropping during that delay.
	 */
	@UiThread(delay=1000)
	void login(){
		Log.e("TAG", "login========");
		if(!isFinishing()&&thriftService!=null)
		thriftService.connect();
	}
	@SuppressLint("NewApi")
	private void displayGattServices(List<BluetoothGattService> gattServices) {
		if (gattServices == null)
			return;
		String uuid = null;
		for (BluetoothGattService gattService : gattServices) {
			uuid = gattService.getUuid().toString();
			List<BluetoothGattCharacteristic> gattCharacteristics = gattService
					.getCharacteristics();
			// Only the service with this UUID is searched. The notify characteristic inside it is
			// stored, and the command is written to the other one.
			if (uuid.equals("0000fff0-0000-1000-8000-00805f9b34fb")) {
				for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
					String uuid2 = gattCharacteristic.getUuid().toString();
					if (uuid2.equals("0000fff1-0000-1000-8000-00805f9b34fb")) {
						gattCharacteristicNotiy = gattCharacteristic;
					}
					if (uuid2.equals("0000fff2-0000-1000-8000-00805f9b34fb")) {
						// A fixed six-byte command. Its write-success broadcast is what triggers
						// setNotifyEnable, so notifications start only after this write succeeds.
						byte[] value={(byte)0xFD, (byte)0xFD,(byte)0xFA,(byte)0x05,(byte)0x0D,(byte)0x0A };
						gattCharacteristic.setValue(value);
						leService.writeCharacteristic(gattCharacteristic);
					}
				}
			}
		}
	}
	@Override
	public boolean isNeedInPut() {
		return false;
	}
	private void setNotifyEnable() {
		leService.setCharacteristicNotification(gattCharacteristicNotiy, true);
	}
	FragmentTabHost mTabHost;
	private void initViews() {
		mTabHost=(FragmentTabHost) findViewById(android.R.id.tabhost);
		// The tab tags "week" and "mouth" set below are the same strings onResult uses to find the
		// fragments.
		mTabHost.setup(getApplication(), getSupportFragmentManager(), R.id.realtabcontent);
		mTabHost.addTab(mTabHost.newTabSpec("week").setIndicator(getButton("周")),FragmentBloodPressure_.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("mouth").setIndicator(getButton("月")) ,FragmentBloodPressureMonth_.class, null);
	}
	private TextView getButton(String tile){
		TextView button=new TextView(this);
		button.setBackgroundResource(R.drawable.check_chart_color_);
		// Converts 10 dp to pixels for the current screen; at density 2.0 this gives 20 px.
		int mPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		button.setPadding(mPadding, mPadding, mPadding, mPadding);
        button.setGravity(Gravity.CENTER);
        button.setText(tile);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
	}
	private void initTopView() {
		setBackOn();
		setTopTitle(R.string.bloodpressure_title);
		setRight(R.drawable.selector_fetalhelp_btn, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(BloodpressureActivity.this,BloodHelpActivity_.class));
			}
		});
	}

	@Override
	public String getCharacteristicUuid() {
		return "0000fff1-0000-1000-8000-00805f9b34fb";
	}
	@Override
	public boolean isNeedEventBus() {
		return true;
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
		return "Bluetooth BP";
	}
	@Override
	public void onResult(Result<?> result) {
		if (result.msg==1&&"jumper.record.pressure.add".equals(result.method)) {
			MyApp_.getInstance().showToast("添加测量记录成功");
			sendBroadcast(new Intent(MyAppInfo.HOMEUPDATA));
			sendBroadcast(new Intent("refreshs"));
		}else if (result.msg==1&&result.method!=null&&result.method.startsWith("jumper.record.pressure.getlist")) {
			// Skips the method prefix plus one separator character and parses the rest. A method
			// of "jumper.record.pressure.getlist_1" yields 1, which goes to the month tab, and 0
			// goes to the week tab.
			int mouth = Integer.parseInt(result.method.substring("jumper.record.pressure.getlist".length()+1));
			if(mouth==0){
				FragmentBloodPressure week=(FragmentBloodPressure)getSupportFragmentManager().findFragmentByTag("week");
				week.setData((List<BloodPressureInfo>)result.data);
			}else{
				FragmentBloodPressureMonth mouth2=(FragmentBloodPressureMonth)getSupportFragmentManager().findFragmentByTag("mouth");
				mouth2.setData((List<BloodPressureInfo>)result.data);
			}
		}
	}
	@Override
	protected void onDestroy() {
		// conn is set only by bindService, so no unbind is attempted when scanning was off.
		if(conn!=null)
		unbindService(conn);
		super.onDestroy();
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Ends the recording begun in the receiver and clears the flag, so the next data packet
		// after returning starts recording again.
		if(thriftService!=null&&scanEnabled){
		thriftService.stopRecord(5);
		thriftService.disconnect();
		thriftUpLoadStart=false;
		}
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Reconnects and logs in again after onStop closed the server link; the binding itself
		// stays in place until onDestroy.
		if(thriftService!=null&&scanEnabled){
			thriftService.connectTo(serverAddress,serverPort);
			login();
		}
	}
}
