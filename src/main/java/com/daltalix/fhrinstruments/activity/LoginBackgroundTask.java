package com.daltalix.fhrinstruments.activity;

/**
 * BackgroundExecutor task that calls requestThirdLogin with the code and message captured at
 * construction. The id, delay and tag go unchanged to BackgroundExecutor.Task, which uses them to
 * schedule the task.
 */
class LoginBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task {
	final LoginActivity_ activity;
	final int code;
	final String message;
	LoginBackgroundTask(final LoginActivity_ activity, final java.lang.String id, final int delayMillis, final java.lang.String tag, final int code, final String message) {
		super(id, delayMillis, tag);
		this.activity = activity;
		this.code = code;
		this.message = message;
	}
	@Override
	public void execute() {
		try {
			activity.requestThirdLogin(code, message);
		} catch (Throwable e) {
			// Any Throwable goes to the default uncaught handler rather than being lost on the
			// executor thread.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}

}
