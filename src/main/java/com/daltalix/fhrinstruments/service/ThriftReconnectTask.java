/*
 * AndroidAnnotations background task that calls ThriftSerVice_.init on the given service once its
 * delay has passed. The executor runs tasks that share a serial one after another. Any Throwable
 * is passed to the default uncaught-exception handler instead of being lost.
 */
package com.daltalix.fhrinstruments.service;

import org.androidannotations.api.BackgroundExecutor;

class ThriftReconnectTask
  extends BackgroundExecutor.Task
{
	final ThriftSerVice_ service;
	ThriftReconnectTask(ThriftSerVice_ thriftSerVice_,String id, int delay, String serial)
	{
		super(id, delay, serial);
		this.service = thriftSerVice_;
	}

	@Override
	public void execute() {
		try {
			ThriftSerVice_.init(service);
		}
		catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
