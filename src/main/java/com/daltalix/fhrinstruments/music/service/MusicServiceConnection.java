/*
 * Hands the bound media service to ServiceManager: on connect it wraps the binder as the service
 * interface, stores it on the manager and, if that is non-null, passes it to the manager's connect
 * listener; a disconnect changes nothing.
 */
package com.daltalix.fhrinstruments.music.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daltalix.fhrinstruments.music.aidl.MediaServiceStub;

class MusicServiceConnection implements ServiceConnection {
	final ServiceManager manager;
	MusicServiceConnection(ServiceManager mgr) {
		manager = mgr;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder obj) {
		manager.mediaService = MediaServiceStub.asInterface(obj);
		if (manager.mediaService != null)
			manager.connectListener.onMusicEvent(manager.mediaService);
	}
}
