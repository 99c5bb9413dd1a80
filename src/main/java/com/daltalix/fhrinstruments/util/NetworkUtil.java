/*
 * Two connectivity checks through ConnectivityManager: whether the Wi-Fi network is connected, and
 * whether any network it reports is in the CONNECTED state. Both return false when the service or
 * the network info is unavailable.
 */
package com.daltalix.fhrinstruments.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager tConnMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (tConnMgr != null) {
            NetworkInfo lWifiNetInfo = tConnMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (lWifiNetInfo != null) {
                return lWifiNetInfo.isConnected();
            }
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            // getAllNetworkInfo lists every network type, so mobile data counts as well as Wi-Fi.
            NetworkInfo[] info = mConnectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // A network that is still CONNECTING does not count; the loop stops at the
                    // first CONNECTED one.
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        return isConnected;
    }

}
