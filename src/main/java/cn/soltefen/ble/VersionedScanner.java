/*
 * Base for the two platform scanners and home of the advertising-record filter that both callbacks
 * use. newInstance picks the implementation by SDK level. Each scanner holds the adapter and the
 * listener that receives matching devices, while the service UUID to match is kept in one static
 * field.
 */
package cn.soltefen.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.util.Log;

import java.util.UUID;

public abstract class VersionedScanner {

	BluetoothAdapter adapter;
	OnScanResultListener listener;
    /**
     * Static and overwritten by every constructor, so isIGateDevice matches against the UUID of
     * the most recently created scanner.
     */
    static UUID serviceUuid;

	public interface OnScanResultListener {

	    void iGateDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecode);
	}
	
	public static VersionedScanner newInstance(BluetoothAdapter bluetoothAdapter, UUID uuID, OnScanResultListener listener) {

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return new LegacyScanner(bluetoothAdapter, uuID, listener);
		}
		
		return new LollipopScanner(bluetoothAdapter, uuID, listener);
	}
	
	public VersionedScanner(BluetoothAdapter adapter, UUID uuID, OnScanResultListener listener) {
		this.adapter = adapter;
		VersionedScanner.serviceUuid = uuID;
		this.listener = listener;
		
	}

	public abstract void startScan();

	public abstract void stopScan();
	
	/**
	 * Walks the record as a series of structures, each a length byte followed by that many bytes
	 * of type and data. For 02 01 06 11 07 …, the first length 2 covers type 01 and one data byte.
	 * The next length, 0x11 = 17, covers type 07 at index 4 and the UUID at 5..20, and the
	 * following length is read at 21.
	 */
	static boolean isIGateDevice(byte[] scanRecord) {
        int index = 0;
        while (index < scanRecord.length) {
            // Masking keeps the length in 0..255 even for bytes whose high bit is set.
            int length = scanRecord[index++] & 0xFF;
            //Zero value indicates that we are done with the record now
            if (length == 0) break;
            // A structure that claims to run past the end stops the walk instead of reading out of
            // bounds.
            if (index + length > scanRecord.length) break;
            int type = scanRecord[index];
            //if the type is 0x07 then the list is of 128-bit UUIDs
            if (type == 0x07 && length >= 17) {
                // convert the UUID to long
                StringBuffer sb = new StringBuffer();
                long msb = 0;
                long lsb = 0;
                // Bytes are little-endian: the byte right after the type lands in bits 0–7 of lsb
                // and the eighth in bits 56–63, and the next eight fill msb the same way. Only the
                // first UUID in the list is compared.
                for (int i = index + 1; i < index + 9; ++i) {
                    lsb |= ((long) (scanRecord[i] & 0xFF)) << ((i - (index +1)) << 3);
                    sb.append(String.format("", scanRecord[i]));
                }
                for (int i = index + 9; i < index + 17; ++i) {
                    msb |= ((long) (scanRecord[i] & 0xFF)) << ((i - (index + 9))  << 3);
                    sb.append(String.format("", scanRecord[i]));
                }
                
                UUID uuid = new UUID(msb, lsb);
                // A match returns at once; a different UUID lets the walk go on to later
                // structures.
                if (uuid.compareTo(serviceUuid) == 0) {
                	Log.i("VersionedScanner", "New device found " + sb);
                    return true;
                }else{
                	Log.i("VersionedScanner", "not igate device " + sb);
                }
            }
            index += length;
        }
        return false;
    }
}
