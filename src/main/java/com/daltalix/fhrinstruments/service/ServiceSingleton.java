/*
 * Holds a single lazily created ApiService instance bound to the application context rather than
 * the caller's context. While it is being built, the AndroidAnnotations view-change notifier is
 * set to null and then restored.
 */
package com.daltalix.fhrinstruments.service;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ServiceSingleton extends ApiService {
	private Context context;
	private static ServiceSingleton instance;

	private ServiceSingleton(Context context) {
		this.context = context;
	}

	public static ServiceSingleton getInstance(Context context) {
		// The instance is created on the first call only; later calls ignore the context argument.
		if(ServiceSingleton.instance == null) {
			// The previous notifier is kept so it can be restored once construction and initialize
			// have finished.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			ServiceSingleton.instance = new ServiceSingleton(context.getApplicationContext());
			ServiceSingleton.instance.initialize();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return ServiceSingleton.instance;
	}

	private void initialize() {
	}
}
