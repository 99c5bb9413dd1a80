/*
 * Host-side manager for BLE peripherals that advertise a given service UUID. initialize checks for
 * a usable adapter and sets adapterReady. startScanning then drives a VersionedScanner whose
 * results reach ScanResultHandler, which wraps each new address in an iGateDevice held in
 * scannedDevices. Connecting goes through that wrapper, and DeviceCallbackBridge moves the device
 * into connectedDevices and back out. The helpers read and write this object's package-private
 * fields directly, and every host-state change is reported through setHostState to the supplied
 * iGateCallBacks.
 */
package cn.soltefen.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import cn.soltefen.ble.iGateCallBacks.iGateDeviceState;
import cn.soltefen.ble.iGateCallBacks.iGateHostState;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Timer;
import java.util.UUID;

public class iGate {

    private static Handler handler = new Handler();

    /**
     * Written only through setHostState; ScanTimeoutTask reads it to decide whether a scan is
     * still running.
     */
    iGateHostState hostState = iGateHostState.iGateHostStateInit;
    /**
     * Both helpers keep a reference to this instance so they can update its maps and state.
     */
    private ScanResultHandler scanResultHandler = new ScanResultHandler(this);
    /**
     * Passed to every iGateDevice that this class or ScanResultHandler creates, so device events
     * come back through DeviceCallbackBridge.
     */
    iGateDeviceCallBacks deviceCallbacks = new DeviceCallbackBridge(this);

    Context context = null;
    /**
     * Set by the constructors and handed to each iGateDevice when it is created.
     */
    boolean autoReconnect = true;
    /**
     * Must be non-null, since setHostState and the device paths call it without a check.
     */
    iGateCallBacks callBacks = null;
    private BluetoothManager bluetoothManager = null;
    BluetoothAdapter bluetoothAdapter = null;
    /**
     * True only after initialize saw the adapter enabled. ScanTimeoutTask clears it, and
     * startScanning does nothing while it is false.
     */
    boolean adapterReady = false;
    /**
     * Created on the first scan and reused.
     */
    VersionedScanner scanner = null;
    private boolean scanOnInit = false;
    /**
     * Set by each startScanning call; ScanResultHandler reads it to decide whether to connect to
     * the first new device.
     */
    boolean connectOnFound = false;
    private boolean scanTimeoutEnabled = false;
    UUID serviceUuid;

    /**
     * Keyed by device address and emptied at the start of every scan, so only devices seen in the
     * current scan can be connected.
     */
    Map<String, cn.soltefen.ble.iGateDevice> scannedDevices = new HashMap<String, cn.soltefen.ble.iGateDevice>();
    /**
     * Filled by DeviceCallbackBridge on connect and by initialize when it adopts existing
     * connections; entries are removed on disconnect.
     */
    Map<String, cn.soltefen.ble.iGateDevice> connectedDevices = new HashMap<String, cn.soltefen.ble.iGateDevice>();

    /**
     * Set by iGateDeviceDisconnect and cleared only by iGateDeviceConnect; it decides whether
     * losing the last device reports Disconnected or Idle.
     */
    boolean disconnecting = false;
    ScanTimeoutTask scanTimeoutTask;
    /**
     * One-shot timer for a timed scan; ScanResultHandler cancels and clears it on the first
     * result.
     */
    Timer scanTimer;


    /**
     * Nothing touches Bluetooth until initialize; automatic reconnection defaults to on.
     */
    public iGate(Context context, UUID uuID, iGateCallBacks callBacks) {
        this.context = context;
        this.callBacks = callBacks;
        serviceUuid = uuID;
        autoReconnect = true;
    }

    /**
     * Same as the other constructor, except that mode chooses automatic reconnection for the
     * devices created.
     */
    public iGate(Context context, UUID uuid, iGateCallBacks callBacks, boolean mode) {
        this.context = context;
        this.callBacks = callBacks;
        serviceUuid = uuid;
        autoReconnect = mode;
    }

    public iGateHostState getIGateState() {
        return hostState;
    }

    /**
     * Needs initialize to have run, since bluetoothAdapter is null before that. enable() only
     * requests power-on, and only initialize sets adapterReady, so call it again once the adapter
     * is on.
     */
    public void enableBluetoothAdapter() {
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
    }

    /**
     * Checks, in order, for the Bluetooth service, an adapter, the BLE feature and a powered-on
     * adapter, setting a distinct host state at the first failure. It returns true only when all
     * checks pass. Manager and adapter are cached, so repeated calls reuse them.
     */
    public boolean initialize(boolean scanOnInit) {

        boolean isInited = false;
        this.scanOnInit = scanOnInit;

        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                setHostState(iGateHostState.iGateHostStateBluetoothUnsupported);
                return isInited;
            }
        }

        if (bluetoothAdapter == null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        // Is Bluetooth supported on this hardware platform?
        if (bluetoothAdapter == null) {
            setHostState(iGateHostState.iGateHostStateUnknown);
        } else {
            // Is Bluetooth Low Energy (BLE) supported on this hardware platform?
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                setHostState(iGateHostState.iGateHostStateBleUnsupported);
            } else {
                // Is Bluetooth turned on?
                if (bluetoothAdapter.isEnabled()) {
                    isInited = true;

                    adapterReady = true;

                    boolean bondFirstDevice = false;
                    // Devices kept from an earlier session of this instance are rechecked against
                    // the system's GATT connection state, and each one still connected is reported
                    // as bonded.
                    Iterator<Entry<String, iGateDevice>> it1 = connectedDevices.entrySet().iterator();
                    while (it1.hasNext()) {
                        Entry<String, cn.soltefen.ble.iGateDevice> entry = it1.next();
                        final cn.soltefen.ble.iGateDevice itGateDevice = entry.getValue();

                        if (BluetoothProfile.STATE_CONNECTED ==
                                bluetoothManager.getConnectionState(
                                        itGateDevice.getBluetoothDevice(),
                                        BluetoothProfile.GATT)) {
                            Log.i("iGate", entry.getKey() + " already connected");
                            callBacks.iGateDeviceServiceBonded(itGateDevice.getBluetoothDevice().getAddress());
                            bondFirstDevice = true;
                        }
                    }

                    // A scan starts only when none is still connected; otherwise the host state is
                    // left unchanged. With two tracked devices of which one is connected, no scan
                    // runs.
                    if (!bondFirstDevice) {
                        if (scanOnInit) {
                            startScanning(scanOnInit);
                        } else {
                            setHostState(iGateHostState.iGateHostStateIdle);
                        }
                    }
                } else {
                    setHostState(iGateHostState.iGateHostStatePoweredOff);
                }
            }

        }

        return isInited;
    }

    /**
     * Like initialize(boolean), but first adopts existing GATT connections whose addresses are in
     * devices, so they are tracked without a scan.
     */
    public boolean initialize(boolean scanOnInit, Set<String> devices) {

        boolean isInited = false;
        this.scanOnInit = scanOnInit;

        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                setHostState(iGateHostState.iGateHostStateBluetoothUnsupported);
                return isInited;
            }
        }

        if (bluetoothAdapter == null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        // Is Bluetooth supported on this hardware platform?
        if (bluetoothAdapter == null) {
            setHostState(iGateHostState.iGateHostStateUnknown);
        } else {
            // Is Bluetooth Low Energy (BLE) supported on this hardware platform?
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                setHostState(iGateHostState.iGateHostStateBleUnsupported);
            } else {
                // Is Bluetooth turned on?
                if (bluetoothAdapter.isEnabled()) {
                    isInited = true;
                    adapterReady = true;

                    // A null set skips adoption entirely.
                    if (devices != null) {
                        List<BluetoothDevice> deviceList = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
                        Iterator<BluetoothDevice> itBluetoothDevice = deviceList.iterator();
                        while (itBluetoothDevice.hasNext()) {
                            BluetoothDevice ble = itBluetoothDevice.next();

                            // With devices {A} and system connections to A and B, only A is
                            // wrapped. An address already tracked is skipped, so calling again
                            // does not repeat the connected callback.
                            if (devices.contains(ble.getAddress())) {
                                if (!connectedDevices.containsKey(ble.getAddress())) {
                                    Log.i("iGate", ble.getAddress() + " connect back");
                                    iGateDevice device = new iGateDevice(context, serviceUuid,
                                            ble, connectOnFound, deviceCallbacks, autoReconnect);
                                    connectedDevices.put(ble.getAddress(), device);
                                    callBacks.iGateDeviceConnected(ble.getAddress());
                                }
                            }
                        }
                    }

                    // Adopted devices take part in this check too, so one that still reports
                    // connected is announced as bonded and suppresses the scan.
                    boolean bondFirstDevice = false;
                    Iterator<Entry<String, cn.soltefen.ble.iGateDevice>> it1 = connectedDevices.entrySet().iterator();
                    while (it1.hasNext()) {
                        Entry<String, cn.soltefen.ble.iGateDevice> entry = it1.next();
                        final cn.soltefen.ble.iGateDevice itGateDevice = entry.getValue();

                        if (BluetoothProfile.STATE_CONNECTED ==
                                bluetoothManager.getConnectionState(
                                        itGateDevice.getBluetoothDevice(),
                                        BluetoothProfile.GATT)) {
                            Log.i("iGate", entry.getKey() + " already connected");
                            callBacks.iGateDeviceServiceBonded(itGateDevice.getBluetoothDevice().getAddress());
                            bondFirstDevice = true;
                        }
                    }


                    if (!bondFirstDevice) {
                        if (scanOnInit) {
                            startScanning(scanOnInit);
                        } else {
                            setHostState(iGateHostState.iGateHostStateIdle);
                        }
                    }
                } else {
                    setHostState(iGateHostState.iGateHostStatePoweredOff);
                }
            }

        }

        return isInited;
    }

    /**
     * Works only for an address in the current scan's results and returns false otherwise.
     * Clearing disconnecting makes a later unplanned drop report Idle.
     */
    public boolean iGateDeviceConnect(String address) {
        boolean success = false;

        if (scannedDevices.containsKey(address)) {
            scannedDevices.get(address).connect();
            disconnecting = false;
            success = true;
        }

        return success;
    }

    /**
     * true means the request was passed to a connected device, not that bonding finished.
     */
    public boolean iGateDeviceBondService(String address) {
        boolean success = false;
        if (connectedDevices.containsKey(address)) {
            Log.i("iGate", "bond service ");
            connectedDevices.get(address).bondService();
            success = true;
        }
        return success;
    }

    /**
     * Same address rule as iGateDeviceBondService.
     */
    public boolean iGateDeviceBondServiceContinue(String address) {
        boolean success = false;
        if (connectedDevices.containsKey(address)) {
            Log.i("iGate", "continue bonding service ");
            connectedDevices.get(address).continueBonding();
            success = true;
        }
        return success;
    }

    /**
     * disconnecting is set even for an unknown address, so the next time the last device drops it
     * reports Disconnected.
     */
    public void iGateDeviceDisconnect(String address) {
        disconnecting = true;
        if (connectedDevices.containsKey(address)) {
            connectedDevices.get(address).disconnect();
        }
    }

    /**
     * true only means the bytes were handed to a connected device, not that they were delivered.
     */
    public boolean iGateDeviceSendData(String address, byte[] bytes) {
        boolean success = false;

        if (connectedDevices.containsKey(address)) {
            connectedDevices.get(address).sendData(bytes);
            success = true;
        }

        return success;
    }

    /**
     * Same rule as iGateDeviceSendData, but it calls sendRawCtr.
     */
    public boolean iGateDeviceSendCtr(String address, byte[] bytes) {
        boolean success = false;

        if (connectedDevices.containsKey(address)) {
            connectedDevices.get(address).sendRawCtr(bytes);
            success = true;
        }

        return success;
    }

    /**
     * For an address that is not connected, this only logs.
     */
    public void iGateDeviceSetPairState(String address, boolean pairOk) {

        if (connectedDevices.containsKey(address)) {
            connectedDevices.get(address).setPairState(pairOk);
        } else {
            Log.i("iGate", "set pair for disconnect device?");
        }
    }

    /**
     * A connected device reports its own state, one only seen in the scan counts as Idle, and any
     * other address is Unknown.
     */
    public iGateDeviceState iGateDeviceGetState(String address) {
        iGateDeviceState state = iGateDeviceState.iGateDeviceStateUnknown;
        if (connectedDevices.containsKey(address)) {
            state = connectedDevices.get(address).getState();
        } else if (scannedDevices.containsKey(address)) {
            state = iGateDeviceState.iGateDeviceStateIdle;
        }

        return state;
    }

    /**
     * This and the getters and setters below return the device's own result, or false (null for
     * the name) when the address is not connected.
     */
    public boolean iGateDeviceGetRemoteRssi(String address) {
        boolean result = false;

        if (connectedDevices.containsKey(address)) {
            result = connectedDevices.get(address).getRemoteRssi();
        }
        return result;
    }

    public String iGateDeviceGetName(String address) {
        String name = null;

        if (connectedDevices.containsKey(address)) {
            name = connectedDevices.get(address).getName();
        }

        return name;
    }

    public boolean iGateDeviceGetLinklossAlertLevel(String address) {
        boolean result = false;
        Log.i("iGate", "getLinklossAlertLevel");
        if (connectedDevices.containsKey(address)) {
            result = connectedDevices.get(address).getLinklossAlertLevel();
        }

        return result;
    }

    public boolean iGateDeviceSetLinklossAlertLevel(String address, byte level) {
        boolean result = false;
        Log.i("iGate", "setLinklossAlertLevel");
        if (connectedDevices.containsKey(address)) {
            result = connectedDevices.get(address).setLinklossAlertLevel(level);
        }

        return result;
    }

    public boolean iGateDeviceGetTxPower(String address) {
        boolean result = false;
        if (connectedDevices.containsKey(address)) {
            result = connectedDevices.get(address).getTxPower();
        }

        return result;
    }

    public boolean iGateDeviceSetImmediateAlertLevel(String address, byte level) {
        boolean result = false;
        Log.i("iGate", "setImmediateAlertLevel");
        if (connectedDevices.containsKey(address)) {
            result = connectedDevices.get(address).setImmediateAlertLevel(level);
        }

        return result;
    }

    /**
     * Does nothing until initialize has set adapterReady. Clearing scannedDevices means devices
     * found earlier are reported again and cannot be connected until seen anew. The scanner, and
     * with it the UUID it filters on, is created only once.
     */
    public void startScanning(boolean connect) {
        if (adapterReady) {
            scannedDevices.clear();
            connectOnFound = connect;
            if (scanner == null) {
                scanner = VersionedScanner.newInstance(bluetoothAdapter, serviceUuid, scanResultHandler);
            }
            scanner.startScan();
            setHostState(iGateHostState.iGateHostStateSearching);
        }
    }

    /**
     * Any earlier timer is cancelled first. With a timeout, ScanTimeoutTask runs 5 × 1000 = 5000
     * ms later unless a found device cancels it.
     */
    public void startScanning(boolean connect, boolean scanWithTimeout) {
        if (adapterReady) {
            scanTimeoutEnabled = scanWithTimeout;
            if (null != scanTimer) {
                scanTimer.cancel();
            }

            if (scanTimeoutEnabled) {
                startScanning(connect);
                scanTimer = new Timer();
                scanTimeoutTask = new ScanTimeoutTask(this);
                scanTimer.schedule(scanTimeoutTask, 5 * 1000);
            } else {
                startScanning(connect);
            }
        }
    }

    /**
     * Needs a scanner, so startScanning must have run with the adapter ready; ScanResultHandler
     * calls this when it connects on find.
     */
    public void stopScanning() {
        scanner.stopScan();
        setHostState(iGateHostState.iGateHostStateSearchStopped);
    }

    /**
     * Every host-state change passes here, so the callback fires each time, even when the state
     * does not change.
     */
    final void setHostState(iGateHostState state) {
        hostState = state;
        callBacks.iGateHostDidUpdateState(hostState);
    }

    /**
     * Returns the map's live key view, which changes as devices connect and disconnect; removing a
     * key from it removes that device from connectedDevices.
     */
    public Set<String> getConnectedDevices() {
        return connectedDevices.keySet();
    }
}
