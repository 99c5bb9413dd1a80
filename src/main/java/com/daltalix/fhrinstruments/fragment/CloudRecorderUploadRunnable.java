/*
 * Captures a record, a folder path, a file name and a remote flag so that the fragment's
 * superOpenPlayer call can be posted and run later with them.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.bean.response.Recorders;

class CloudRecorderUploadRunnable implements Runnable {
	
	final RecorderCloudListFragment_ fragment;
	final Recorders recorders;
	final String folderPath;
	final String fileName;
	final boolean isRemote;

	CloudRecorderUploadRunnable(RecorderCloudListFragment_ fragment, Recorders recorders, String folderPath, String fileName, boolean isRemote) {
		this.fragment = fragment;
		this.recorders = recorders;
		this.folderPath = folderPath;
		this.fileName = fileName;
		this.isRemote = isRemote;
	}

	@Override
	public void run() {
		fragment.superOpenPlayer(this.recorders, this.folderPath, this.fileName, this.isRemote);
	}
	
}
