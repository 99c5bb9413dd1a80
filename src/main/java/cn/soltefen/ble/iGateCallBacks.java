package cn.soltefen.ble;

import android.bluetooth.BluetoothDevice;

public interface iGateCallBacks {

    void iGateHostDidUpdateState(iGateHostState state);

    void iGateDeviceFound(String address, int rssi, byte[] scanRecode);

    void iGateDeviceConnected(String address);

    void iGateDeviceServiceBonding(String address);

    void iGateDeviceServiceBonded(String address);

    void iGateDeviceDisConnected(String address);

    void iGateDeviceReceivedData(String address, byte[] data);
    
    void iGateDeviceReceivedCtr(BluetoothDevice device, byte[] data);

    void iGateDeviceUpdateRssi(String address, int rssi);

    void iGateDeviceLinkLossAlertLevelReport(String address, byte level);
    
    void iGateDeviceTxPowerReport(String address, byte txPowerLevel);

    public static class Null implements iGateCallBacks {

        @Override
        public void iGateHostDidUpdateState(iGateHostState state) {
        }

        @Override
        public void iGateDeviceFound(String address, int rssi, byte[] scanRecode) {
        }

        @Override
        public void iGateDeviceConnected(String address) {
        }

        @Override
        public void iGateDeviceServiceBonding(String address) {
        }

        @Override
        public void iGateDeviceServiceBonded(String address) {
        }

        @Override
        public void iGateDeviceDisConnected(String address) {
        }

        @Override
        public void iGateDeviceReceivedData(String address, byte[] data) {
        }

        @Override
        public void iGateDeviceReceivedCtr(BluetoothDevice device, byte[] data) {
        }

        @Override
        public void iGateDeviceUpdateRssi(String address, int rssi) {
        }

        @Override
        public void iGateDeviceLinkLossAlertLevelReport(String address, byte level) {
        }

        @Override
        public void iGateDeviceTxPowerReport(String address, byte txPowerLevel) {
        }

    }

    /**
     * State of a single iGate device.
     */
    public enum iGateDeviceState {
        /** State of a device that is not known to the host. */
        iGateDeviceStateUnknown,
        /** iGate device is idle, neither connected nor bonded.*/
        iGateDeviceStateIdle,
        /** iGate device is connected.*/
        iGateDeviceStateConnected,
        /**
         * iGate device is bonded.
         */
        iGateDeviceStateBonded
    }

    public enum iGateHostState {
        /** Initial state of this application. */
        iGateHostStateInit,
        /** Host device bluetooth hardware disabled. */
        iGateHostStatePoweredOff,
        /** Host device bluetooth idle */
        iGateHostStateIdle,
        /** Host device bluetooth searching */
        iGateHostStateSearching,
        /** Host device bluetooth search stopped */
        iGateHostStateSearchStopped,
        /** Attempting to connect. */
        iGateHostStateConnecting,
        /** Disconnected. */
        iGateHostStateDisconnected,
        /** Unknown state. */
        iGateHostStateUnknown,
        /** Device does not support Bluetooth. */
        iGateHostStateBluetoothUnsupported,
        /** Device does not support BLE. */
        iGateHostStateBleUnsupported
    }
}
