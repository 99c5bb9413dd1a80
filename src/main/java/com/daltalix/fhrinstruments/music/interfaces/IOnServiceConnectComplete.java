/*
 * Callback that receives the MediaService once connecting to it completes.
 */
package com.daltalix.fhrinstruments.music.interfaces;

import com.daltalix.fhrinstruments.music.aidl.MediaService;

public interface IOnServiceConnectComplete {

	void onServiceConnectComplete(MediaService mediaService);
}
