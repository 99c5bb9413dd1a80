/*
 * Callback for upload progress, given bytes written so far and the expected total.
 */
package com.daltalix.fhrinstruments.util;

public interface ProgressListener {
    public void onProgress(long bytesWritten, long totalSize);
}
