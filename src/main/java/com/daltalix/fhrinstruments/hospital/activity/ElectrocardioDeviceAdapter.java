/*
 * Adapter for the list of bound devices. It inflates item_electrocardio_monitoring_devices_layout
 * for each row and fills in the device name and number. One delete listener is shared by every
 * row's delete button, and the button's tag tells that listener which device it belongs to.
 * removeDevice then takes a device out and redraws the list.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.ElectrocardioDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound electrocardio devices; each row's delete button carries its device as tag.
 */
class ElectrocardioDeviceAdapter extends BaseAdapter {
    private final Context context;
    private final Activity activity;
    /**
     * The list is held as given, not copied, so removeDevice also changes the caller's list. A
     * null argument becomes an empty list, so getCount returns 0 instead of failing.
     */
    private final List<ElectrocardioDeviceInfo> devices;
    private final View.OnClickListener deleteListener;

    @SuppressWarnings("unchecked")
    ElectrocardioDeviceAdapter(Context context, Activity activity, List devices, View.OnClickListener deleteListener) {
        this.context = context;
        this.activity = activity;
        this.devices = devices == null ? new ArrayList<ElectrocardioDeviceInfo>() : (List<ElectrocardioDeviceInfo>) devices;
        this.deleteListener = deleteListener;
    }

    public void removeDevice(ElectrocardioDeviceInfo device) {
        // List.remove matches by equals and drops only the first match. If nothing matches, the
        // list stays the same but the redraw still happens.
        devices.remove(device);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift down by one after a removal. Example: after
        // removing row 0, the device that was at row 2 gets id 1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. The name, number, tag and listener are all rewritten
        // below, so no device from an earlier row stays on it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_electrocardio_monitoring_devices_layout, parent, false);
        }
        ElectrocardioDeviceInfo device = devices.get(position);
        ((TextView) convertView.findViewById(R.id.deviceName)).setText(device.device_name);
        ((TextView) convertView.findViewById(R.id.deviceNo)).setText(device.device_no);
        View delete = convertView.findViewById(R.id.deleteButton);
        // The tag is the only way the shared delete listener learns which device this row shows.
        delete.setTag(device);
        delete.setOnClickListener(deleteListener);
        return convertView;
    }
}
