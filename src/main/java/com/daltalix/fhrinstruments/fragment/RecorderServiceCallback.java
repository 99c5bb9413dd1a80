/*
 * ServiceCallback set on the service at connect time; it keeps only the creating connection, in
 * don.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.service.ServiceCallback;

class RecorderServiceCallback implements ServiceCallback {
    final RecorderServiceConnection don;

    RecorderServiceCallback(RecorderServiceConnection connection){
        don = connection;
    }
}
