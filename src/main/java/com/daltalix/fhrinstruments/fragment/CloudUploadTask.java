/*
 * Background job that passes a captured record, folder path, file name, URL and remark to the
 * fragment's superDownloadAndPlay. The id, delay and tag go to the BackgroundExecutor task base,
 * which decides when execute runs.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.bean.response.Recorders;

import org.androidannotations.api.BackgroundExecutor;

class CloudUploadTask extends BackgroundExecutor.Task {
	
	final RecorderCloudListFragment_ fragment;
	final Recorders recorders;
	final String folderPath;
	final String fileName;
	/**
	 * Passed as the fourth argument of superDownloadAndPlay.
	 */
	final String uploadUrl;
	final String remark;

	CloudUploadTask(RecorderCloudListFragment_ fragment, String id, int delay, String tag, Recorders recorders, String folderPath, String fileName, String uploadUrl, String remark) {
		super(id, delay, tag);
		this.fragment = fragment;
		this.recorders = recorders;
		this.folderPath = folderPath;
		this.fileName = fileName;
		this.uploadUrl = uploadUrl;
		this.remark = remark;
	}

	@Override
	public void execute() {
		try {
			fragment.superDownloadAndPlay(this.recorders, this.folderPath, this.fileName, this.uploadUrl, this.remark);
		} catch (Throwable e) {
			// Throwables are routed to the default uncaught-exception handler, so they surface as
			// crashes.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
	
}
