/*
 * Wraps one Android BluetoothDevice as a GATT client and drives its connection, its service
 * discovery, a staged notification setup called bonding, and reads and writes of several
 * characteristics. connect opens the link through gattCallback. On each connection change the
 * callback clears the cached characteristics, and on connect it may start discovery.
 * onServicesDiscovered sorts the discovered characteristics into data rx/tx, control rx/tx, alert
 * and tx power fields. With needsBonding set, discovery schedules a BondTimerTask that reports
 * deviceServiceBonding after 500 ms; continueBonding and setPairState then enter advanceBonding,
 * which writes one notification descriptor per bondStep, and onDescriptorWrite advances the step
 * until deviceServiceBond is reported. The public methods and the Bluetooth callbacks share the
 * gatt, bondStep and characteristic fields.
 */
package cn.soltefen.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Timer;
import java.util.UUID;

public class iGateDevice {
	private Context context;

	BluetoothDevice device = null;
	/**
	 * Null until connect or bondService calls connectGatt, and set back to null after a
	 * disconnect, so every GATT operation checks it first.
	 */
	BluetoothGatt gatt = null;

	/**
	 * Replaced by gatt.getServices() on each successful discovery.
	 */
	List<BluetoothGattService> services;

	boolean connected = false;
	boolean discoverOnConnect = false;
	boolean paired = false;

	iGateDeviceCallBacks callbacks;

	/**
	 * Idle until connected, Connected when the link comes up, Bonded after any successful
	 * descriptor write, and Idle again on disconnect.
	 */
	iGateCallBacks.iGateDeviceState state = iGateCallBacks.iGateDeviceState.iGateDeviceStateIdle;

	UUID serviceUuid;

	/**
	 * Filled by onServicesDiscovered from the service matching serviceUuid and cleared by
	 * resetCharacteristics on every connection state change; the rx ones get notifications, the tx
	 * ones are written without response.
	 */
	BluetoothGattCharacteristic rxCharacteristic = null;
	BluetoothGattCharacteristic txCharacteristic = null;

	BluetoothGattCharacteristic ctrRxCharacteristic = null;
	BluetoothGattCharacteristic ctrTxCharacteristic = null;

	/**
	 * Found only in the standard alert and tx power services, independent of serviceUuid.
	 */
	BluetoothGattCharacteristic immediateAlertCharacteristic = null;
	BluetoothGattCharacteristic linkLossCharacteristic = null;
	BluetoothGattCharacteristic txPowerCharacteristic = null;
	private BluetoothGattCharacteristic batteryCharacteristic = null;

	/**
	 * Index into advanceBonding: 0 enables rx notifications, 1 enables control rx notifications,
	 * and 2 or more reports the bond as complete.
	 */
	int bondStep = 0;
	
	/**
	 * Each schedule uses a fresh Timer, whose task runs on that Timer's own background thread, so
	 * deviceServiceBonding arrives off the Bluetooth callback thread.
	 */
	Timer bondTimer; 
	BondTimerTask bondTask;


	/**
	 * Only stores configuration; no connection is attempted until connect or bondService is
	 * called.
	 */
	public iGateDevice(Context context, UUID serviceUuid, BluetoothDevice device, boolean discoverOnConnect,
					   iGateDeviceCallBacks callbacks, boolean needsBonding) {
		this.context = context;
		this.device = device;
		this.callbacks = callbacks;
		this.serviceUuid = serviceUuid;
		this.discoverOnConnect = discoverOnConnect;

		this.bondStep = 0;
		this.needsBonding = needsBonding;

		rxCharacteristic = null;
		ctrRxCharacteristic = null;

	}


	public BluetoothDevice getBluetoothDevice()
	{
		return device;
	}

	/**
	 * Reuses an existing GATT through gatt.connect(); otherwise opens a new one with autoConnect
	 * false and returns true without waiting, since the outcome arrives in
	 * onConnectionStateChange.
	 */
	public boolean connect()
	{
		if(this.gatt != null)
		{
			return this.gatt.connect();
		}
		else
		{
			this.gatt = this.device.connectGatt(this.context,
					false, gattCallback);
			return true;
		}
	}

	public void disconnect()
	{
		if(this.gatt != null)
		{
			this.gatt.disconnect();
		}
	}

	/**
	 * With no GATT this only connects, and discovery then follows only if discoverOnConnect is
	 * true.
	 */
	public void bondService()
	{
		if(this.gatt != null)
		{
			Log.i("iGateDevice", "start discover service");
			this.gatt.discoverServices();
		}
		else
		{
			this.gatt = this.device.connectGatt(this.context,
					false, gattCallback);
		}
	}

	/**
	 * Does nothing until discovery has found the tx characteristic, whose write type was set to
	 * no-response at discovery.
	 */
	public void sendData(byte[] data)
	{
		if(this.txCharacteristic != null && this.gatt != null)
		{
			this.txCharacteristic.setValue(data);
			this.gatt.writeCharacteristic(this.txCharacteristic);
		}
	}

	public void sendRawCtr(byte[] ctr)
	{
		if(this.ctrTxCharacteristic != null && this.gatt != null)
		{
			this.ctrTxCharacteristic.setValue(ctr);
			this.gatt.writeCharacteristic(this.ctrTxCharacteristic);
		}
	}

	/**
	 * Marking the device paired starts notification setup directly, but only when rx was
	 * discovered and no step has run yet; unpairing only clears the flag.
	 */
	public void setPairState(boolean pair)
	{
		this.paired = pair;
		if(this.paired)
		{
			if(this.rxCharacteristic != null)
			{
				if(this.bondStep == 0)
					this.advanceBonding();
			}
		}
	}

	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

		@Override
		public void onConnectionStateChange(BluetoothGatt g, int status,
				int newState) {
			
			// Runs for every state change, so a fresh connection always starts with no cached
			// characteristics and with bondStep and bondAttempts at 0.
			resetCharacteristics();
			
			if(newState == BluetoothProfile.STATE_CONNECTED)
			{
				connected = true;
				state = iGateCallBacks.iGateDeviceState.iGateDeviceStateConnected;
				callbacks.deviceConnected(device);
				
				// Without discoverOnConnect, discovery waits for a bondService call.
				if(discoverOnConnect)
				{
					gatt.discoverServices();
				}
			}
			else if(newState == BluetoothProfile.STATE_DISCONNECTED)
			{
				// Closing and nulling gatt makes the next connect() build a new GATT through
				// connectGatt instead of reconnecting the old one.
				resetBondStep();
				gatt.close();
				gatt = null;
				connected = false;
				state = iGateCallBacks.iGateDeviceState.iGateDeviceStateIdle;
				callbacks.deviceDisconnected(device);
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt g, int status) {
			Log.i("iGateDevice", "service discovered done");
			if (status == BluetoothGatt.GATT_SUCCESS) {

				if(services != null && services.size() > 0)
					services.clear();
				
				if(gatt != null)
					services = gatt.getServices();
				
				for (BluetoothGattService service : services) {

					if (service.getUuid().equals(serviceUuid)) {

						List<BluetoothGattCharacteristic> characteristics = service
								.getCharacteristics();

						for (BluetoothGattCharacteristic characteristic : characteristics) {
							// Any of these three UUIDs marks the data channel; the property test
							// below then decides its direction.
							if (characteristic.getUuid()
									.equals(UUID
											.fromString("00002a4d-0000-1000-8000-00805f9b34fb"))
									|| characteristic
											.getUuid()
											.equals(UUID
													.fromString("81eb77bd-89b8-4494-8a09-7f83d986ddc7"))
									|| characteristic
											.getUuid()
											.equals(UUID
													.fromString("803C3B1F-D300-1120-0530-33A62B7838C9"))) {
								// Readable is tested first, so a characteristic that is both
								// readable and write-without-response becomes rx only, and tx
								// stays unset.
								if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
									rxCharacteristic = characteristic;
									Log.i("iGateDevice", "Rx char found");
								} else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
									txCharacteristic = characteristic;
									txCharacteristic
											.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
									Log.i("iGateDevice", "Tx char found");
								}
							} else if (characteristic
									.getUuid()
									.equals(UUID
											.fromString("00002a4f-0000-1000-8000-00805f9b34fb"))
									|| characteristic
											.getUuid()
											.equals(UUID
													.fromString("6c1cef07-3377-410e-b231-47f76c5a39e1"))
									|| characteristic
											.getUuid()
											.equals(UUID
													.fromString("702C3B1F-5700-1120-0530-33A62B7838C9")))
							{
								// Same split as the data channel: readable goes to control rx,
								// write-without-response to control tx.
								if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0)
								{
									ctrRxCharacteristic = characteristic;
									Log.i("iGateDevice", "CtrRx char found");
								}
								else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) 
								{
									ctrTxCharacteristic = characteristic;
									ctrTxCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
									Log.i("iGateDevice", "CtrTx char found");
								}
							}
						}
					} else if(service.getUuid().equals(UUID.
							fromString("00001802-0000-1000-8000-00805F9B34FB"))) //immediate alert
					{
						List<BluetoothGattCharacteristic> chars = service.getCharacteristics();
						for(BluetoothGattCharacteristic ch : chars)
						{
							if(ch.getUuid().equals(UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb")))
							{
								// Kept only if it supports write without response; otherwise
								// setImmediateAlertLevel returns false.
								if((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0)
								{
									immediateAlertCharacteristic = ch;
									Log.i("iGateDevice", "Imm alert char found");
								}
							}
						}
					}
					else if(service.getUuid().equals(UUID.
							fromString("00001803-0000-1000-8000-00805F9B34FB"))) //link loss alert
					{
						List<BluetoothGattCharacteristic> chars = service.getCharacteristics();
						for(BluetoothGattCharacteristic ch : chars)
						{
							if(ch.getUuid().equals(UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb")))
							{
								// Link loss requires acknowledged write support, unlike immediate
								// alert.
								if((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0)
								{
									linkLossCharacteristic = ch;
									Log.i("iGateDevice", "link loss alert char found");
								}
							}
						}
					}
					else if(service.getUuid().equals(UUID.
							fromString("00001804-0000-1000-8000-00805F9B34FB"))) //TX Power
					{
						List<BluetoothGattCharacteristic> chars = service.getCharacteristics();
						for(BluetoothGattCharacteristic ch : chars)
						{
							if(ch.getUuid().equals(UUID.fromString("00002a07-0000-1000-8000-00805f9b34fb")))
							{
								if((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0)
								{
									txPowerCharacteristic = ch;
									Log.i("iGateDevice", "tx power char found");
								}
							}
						}
					}
				}
				
				// Without bonding, deviceServiceBonding is reported at once instead of after the
				// 500 ms delay.
				if(needsBonding)
				{
				    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP )
				    {
				    	Log.i("iGateDevice", "set notify for lolli");

				    	
				        // Runs only from step 0, so a repeated discovery mid-sequence does not
				        // restart it; a missing rx characteristic drops the link instead of
				        // waiting.
				        if(bondStep == 0)
				    	{

				    		if(bondTimer != null)
				    		{
				    			bondTimer.cancel();
				    		}
				        
				        	if(rxCharacteristic != null)
				        	{
				        		bondTimer = new Timer();
				        		bondTask = new BondTimerTask(iGateDevice.this);
				        		bondTimer.schedule(bondTask, 500);
				        	}
				        	else
				        	{
				        		disconnect();
				        	}
				    	}
				    		
				    } 
				    else {
						// On older platforms the bond state decides paired, but both branches
						// schedule the same delayed deviceServiceBonding report; only the bonded
						// branch also requires bondStep 0.
						if(device.getBondState() == BluetoothDevice.BOND_BONDED)
						{
							paired = true;
							if(bondStep == 0)
							{
								if(bondTimer != null)
								{
									bondTimer.cancel();
								}
					
								bondTimer = new Timer();
								bondTask = new BondTimerTask(iGateDevice.this);
								bondTimer.schedule(bondTask, 500);
							}
						}
						else
						{
							if(bondTimer != null)
							{
								bondTimer.cancel();
							}
							
							bondTimer = new Timer();
							bondTask = new BondTimerTask(iGateDevice.this);
							bondTimer.schedule(bondTask, 500);
						}
					}
					    			
				}
				else
				{
					callbacks.deviceServiceBonding(device);
				}

			}

		}

		@Override
		public void onCharacteristicRead(BluetoothGatt g,
				BluetoothGattCharacteristic characteristic, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) 
			{
				 byte[] data = characteristic.getValue();
				 // Only the first byte is reported; this alert level UUID matches both alert
				 // characteristics, but this class only ever reads the link loss one.
				 if(characteristic.getUuid().equals(UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb")))
					 callbacks.deviceLinkLossAlertLevelReport(device, data[0]);
				 else if(characteristic.getUuid().equals(UUID.fromString("00002a07-0000-1000-8000-00805f9b34fb")))
					 callbacks.deviceTxPowerReport(device, data[0]);
			}
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt g,
				BluetoothGattCharacteristic characteristic, int status) 
		{

		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt g,
				BluetoothGattCharacteristic characteristic) {
			byte[] value = characteristic.getValue();
			// Compared by reference against the objects stored at discovery, so notifications from
			// any other characteristic are ignored.
			if (characteristic == rxCharacteristic) {
				callbacks.deviceReceivedData(device, value);
			} else if (characteristic == ctrRxCharacteristic) {
				callbacks.deviceReceivedCtr(device, value);
			}
		}

		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			// Answers getRemoteRssi; status is not checked.
			callbacks.deviceRssiReport(device, rssi);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt,
				BluetoothGattDescriptor descriptor, int status) {
			// Each successful write moves bondStep on by one and at once starts the next step, so
			// after the first write, steps 1 and 2 follow back to back.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				state = iGateCallBacks.iGateDeviceState.iGateDeviceStateBonded;
				incrementBondStep();
				advanceBonding();
			} else {
				Log.i("iGateDevice", "set notification not success");
			}
		}

	};


	/**
	 * Counts calls in bondAttempts, which resets on each connection state change. Bonded devices,
	 * API 21 and later, and devices without needsBonding go straight to advanceBonding. Older
	 * unbonded devices are rescheduled every 500 ms until the eleventh call, where bondAttempts is
	 * 11 and exceeds 10, after which setup proceeds unbonded.
	 */
	public void continueBonding()
	{
		bondAttempts ++;
		if(needsBonding)
		{
			if(device.getBondState() == BluetoothDevice.BOND_BONDED)
			{
				advanceBonding();
			}
			else
			{
				if(android.os.Build.VERSION.SDK_INT >= 21)
				{
					advanceBonding();
				}
				else
				{
					if(bondTimer != null)
					{
						bondTimer.cancel();
					}
					
					if(bondAttempts > 10)
					{
						advanceBonding();
					}
					else
					{
						bondTimer = new Timer();
						bondTask = new BondTimerTask(iGateDevice.this);
						bondTimer.schedule(bondTask, 500);
					}
				}
			}
		}
		else
		{
			advanceBonding();
		}

	}
	
	/**
	 * Called on every connection state change, so bond progress never survives a reconnect.
	 */
	void resetCharacteristics()
	{
		rxCharacteristic = null;
		txCharacteristic = null;

		ctrRxCharacteristic = null;
		ctrTxCharacteristic = null;

		immediateAlertCharacteristic = null;
		linkLossCharacteristic = null;
		txPowerCharacteristic = null;
		
		bondStep = 0;
		bondAttempts = 0;
	}

	// Enables notifications one characteristic per step; each successful descriptor write moves to the next step.
	void advanceBonding() {
		// Calling it again at the same step repeats that step's descriptor write rather than
		// skipping ahead.
		switch (bondStep) {
		case 0:
			enableNotification(rxCharacteristic, true);
			break;
		case 1:
			enableNotification(ctrRxCharacteristic, true);
			break;
		default:
			// Reached once bondStep passes 1.
			callbacks.deviceServiceBond(device);
			break;

		}
	}

	public iGateCallBacks.iGateDeviceState getState() {
		return state;
	}

	public boolean getRemoteRssi() {
		if(gatt != null)
		{
			return gatt.readRemoteRssi();
		}
		else
		{
			return false;
		}
	}

	public String getName() {
		return device.getName();
	}

	public boolean setName(String name) {
		return ctrTxCharacteristic != null && gatt != null;
	}

	public boolean getAioLevel(int timeout) {

		return true;
	}

	public boolean setIBeaconUUID128(String uuid) {
		return true;
	}

	public boolean getIBeaconMajorNumber() {
		return true;
	}

	public boolean setIBeaconMajorNumber(short major) {
		return true;
	}

	public boolean getIBeaconMinorNumber() {
		return true;
	}

	public boolean setIBeaconMinorNumber(short minor) {
		return true;
	}

	public boolean getIBeaconPowerlevelAtOneMeter() {
		return true;
	}

	public boolean setIBeaconPowerlevelAtOneMeter(short level) {
		return true;
	}

	public boolean getIBeaconAdvertiseInterval() {
		return true;
	}

	public boolean setIBeaconAdvertiseInterval(short interval) {
		return true;
	}
	
	public boolean getBatteryLevel()
	{
		if(batteryCharacteristic != null && gatt != null)
			return gatt.readCharacteristic(batteryCharacteristic);
		else
			return false;
	}
	
	/**
	 * The result arrives in onCharacteristicRead as deviceLinkLossAlertLevelReport; false means it
	 * was not discovered, there is no connection, or the read could not start.
	 */
	public boolean getLinklossAlertLevel() 
	{ 
		Log.i("iGateDevice", "getLinklossAlertLevel");
		if(linkLossCharacteristic != null && gatt != null)
			return gatt.readCharacteristic(linkLossCharacteristic);
		else
			return false;
	}

	/**
	 * Writes a single-byte value to the characteristic that discovery required to support
	 * acknowledged writes.
	 */
	public boolean setLinklossAlertLevel(byte level) 
	{ 
		if(linkLossCharacteristic != null && gatt != null)
		{
			byte[] value = new byte[1];
			value[0] = level;
			linkLossCharacteristic.setValue(value);
			return gatt.writeCharacteristic(linkLossCharacteristic);
		}
		else
			return false;
	}

	/**
	 * The value arrives through deviceTxPowerReport as its first byte.
	 */
	public boolean getTxPower() 
	{ 
		if(txPowerCharacteristic != null && gatt != null)
			return gatt.readCharacteristic(txPowerCharacteristic);
		else
			return false;
	}

	/**
	 * Single-byte write; returns false when the characteristic was not found or no GATT exists.
	 */
	public boolean setImmediateAlertLevel(byte level) 
	{ 
		if(immediateAlertCharacteristic != null && gatt != null)
		{
			byte[] value = new byte[1];
			value[0] = level;
			immediateAlertCharacteristic.setValue(value);
			return gatt.writeCharacteristic(immediateAlertCharacteristic);
		}
		else
			return false;
	}

	/**
	 * Reset together with the characteristics and read only by continueBonding.
	 */
	private int bondAttempts = 0;
	/**
	 * Set by the constructor; decides whether discovery delays deviceServiceBonding by 500 ms and
	 * whether continueBonding checks the bond state.
	 */
	boolean needsBonding = true;

	private void enableNotification(
			final BluetoothGattCharacteristic characteristic,
			boolean enable) {

		Log.i("iGateDevice", "set notify");
		// On null it returns before any write, so no onDescriptorWrite follows to advance
		// bondStep.
		if (characteristic == null) {
			return;
		}
		boolean result = gatt.setCharacteristicNotification(
				characteristic, enable);
		// A local registration failure is only logged, and the descriptor write still proceeds.
		if (!result) {
			Log.i("iGateDevice",
					"Seting proper notification status for characteristic failed!");
		} 
	
		// Client Characteristic Configuration descriptor
		BluetoothGattDescriptor descriptor = characteristic
				.getDescriptor(UUID
						.fromString("00002902-0000-1000-8000-00805f9b34fb"));
		// Without the descriptor nothing is written, and the sequence gets no callback to advance
		// it.
		if (descriptor != null) {
			descriptor
					.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
							: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			gatt.writeDescriptor(descriptor);
		}

	}
	
	/**
	 * Used by the disconnect branch; resetCharacteristics also zeroes the step.
	 */
	void resetBondStep() {
		bondStep = 0;
	}
	
	/**
	 * Called only from a successful onDescriptorWrite.
	 */
	void incrementBondStep() {
		bondStep++;
	}
}
