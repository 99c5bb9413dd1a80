/*
 * Multipart HTTP entity that reports upload progress by wrapping the output stream in a
 * ProgressOutputStream.
 */
package com.daltalix.fhrinstruments.util;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

public class ProgressMultipartEntity extends MultipartEntity {

	private final ProgressListener progressListener;

	private long contentLength;

	public ProgressMultipartEntity(ProgressListener listener) {
		super();
		this.progressListener = listener;
	}


	/**
	 * Call after every part is added and before writeTo; otherwise the total passed to the
	 * listener stays 0.
	 */
	public void updateContentLength() {
		this.contentLength = getContentLength();
	}

	@Override
	public void writeTo(OutputStream outputStream) throws IOException {
		super.writeTo(new ProgressOutputStream(outputStream,
				progressListener, contentLength));
	}
}
