/*
 * AndroidAnnotations background task that calls ThriftSerVice_.connectTo with the tag and
 * retryCount fixed at construction. Tasks sharing a serial run one at a time, and any Throwable
 * goes to the default uncaught-exception handler.
 */
package com.daltalix.fhrinstruments.service;

import org.androidannotations.api.BackgroundExecutor;

class ThriftRetryTask
  extends BackgroundExecutor.Task
{

	final String tag;

	final int retryCount;
	final ThriftSerVice_ service;

	/**
	 * id, delay and serial go to the executor. tag and retryCount are captured now and read only
	 * when execute runs after the delay.
	 */
	ThriftRetryTask(ThriftSerVice_ thriftSerVice_, String id, int delay, String serial, String tag, int retryCount) {
		super(id, delay, serial);
		this.service = thriftSerVice_;
		this.tag = tag;
		this.retryCount = retryCount;
	}

	@Override
	public void execute() {
		try {
			ThriftSerVice_.connectTo(this.service,tag, retryCount);
		}
		catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
