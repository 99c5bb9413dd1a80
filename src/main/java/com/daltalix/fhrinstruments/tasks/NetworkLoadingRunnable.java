package com.daltalix.fhrinstruments.tasks;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.HideLoadingEvent;

/**
 * Closes the loading dialog once a network call has come back, successfully or not.
 */
public class NetworkLoadingRunnable implements Runnable {

	@Override
	public void run() {
		MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
	}
}
