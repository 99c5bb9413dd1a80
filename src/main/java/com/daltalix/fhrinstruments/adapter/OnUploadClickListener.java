/*
 * Callback for an upload tap on a list row, given that row's position.
 */
package com.daltalix.fhrinstruments.adapter;

public interface OnUploadClickListener {
	public void onUploadClick(int position);
}
