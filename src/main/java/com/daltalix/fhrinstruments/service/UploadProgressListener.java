/*
 * Turns upload progress callbacks into broadcasts with the action action_upload_fhr_progress. Each
 * broadcast carries a whole-number percentage and whether the record being uploaded is a
 * RemoteRecorders, and is sent through the owning UploadFHRService.
 */
package com.daltalix.fhrinstruments.service;

import android.content.Intent;

import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;
import com.daltalix.fhrinstruments.util.ProgressListener;

class UploadProgressListener implements ProgressListener{
    final UploadFHRService service;
    final Recorders recorders;

    UploadProgressListener(UploadFHRService service,Recorders recorders){
        this.service = service;
        this.recorders = recorders;
    }

    @Override
    public void onProgress(long current, long contentLength) {
        Intent uploadProgress = new Intent("action_upload_fhr_progress");
        // The division is in double, then truncated to int. For example, current 512 of 2048 gives
        // 25.0, sent as 25, and 2047 of 2048 still gives 99. A contentLength of 0 does not throw:
        // the result is 0 when current is 0 and Integer.MAX_VALUE otherwise.
        uploadProgress.putExtra("data", (int) (current * 1.0 / contentLength * 100));
        uploadProgress.putExtra("isRemote",recorders instanceof RemoteRecorders);
        service.sendBroadcast(uploadProgress);
    }
}
