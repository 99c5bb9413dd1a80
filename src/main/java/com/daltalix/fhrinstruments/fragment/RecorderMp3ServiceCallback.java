/*
 * ServiceCallback set on the service at connect time; it holds just the connection that created
 * it.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.service.ServiceCallback;

class RecorderMp3ServiceCallback implements ServiceCallback {
    final RecorderMp3ServiceConnection owner;

    RecorderMp3ServiceCallback(RecorderMp3ServiceConnection connection) {
        owner = connection;
    }
}
