/*
 * Upload progress callback for one local record: each progress report makes the fragment show its
 * uploading state.
 */
package com.daltalix.fhrinstruments.fragment;

import java.io.File;

import com.daltalix.fhrinstruments.util.ProgressListener;

class LocalUploadProgressListener implements ProgressListener {
	
	final RecorderLocalListFragment fragment;
	long fileLength;
	public int position;

	public LocalUploadProgressListener(RecorderLocalListFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
		// Reads the file size from the record's path at construction; a missing file gives 0. The
		// position must be a valid index into fragment.recorders.
		this.fileLength = new File(fragment.recorders.get(position).path).length();
	}

	@Override
	public void onProgress(long totalSize, long currentSize) {
		fragment.showUploading();
	}
	
}
