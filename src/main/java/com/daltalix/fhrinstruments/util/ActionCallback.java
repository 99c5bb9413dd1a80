/*
 * Callback reporting an action's outcome through onSuccess or onFailure; neither carries data.
 */
package com.daltalix.fhrinstruments.util;

public interface ActionCallback {
	void onSuccess();
	
	void onFailure();
}
