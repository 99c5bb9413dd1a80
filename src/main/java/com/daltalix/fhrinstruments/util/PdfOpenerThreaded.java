/*
 * Subclass of PdfOpener that works without the annotation processor: create stores the context in
 * the parent's field, downloadAndOpen runs the parent's download on BackgroundExecutor, and
 * openPdf reposts to the main looper. Because the parent's download calls openPdf, dynamic
 * dispatch sends that call through this override, so the viewer starts on the main thread.
 */
package com.daltalix.fhrinstruments.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Pdf 线程下载打开工具类
 */
public final class PdfOpenerThreaded extends PdfOpener {

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    private PdfOpenerThreaded(Context context) {
        this.context = context;
        initContext();
    }

    public static PdfOpenerThreaded create(Context context) {
        return new PdfOpenerThreaded(context);
    }

    private void initContext() {
        // PdfOpener reads its own context field, which nothing else fills for this class.
        super.context = this.context;
    }

    @Override
    public void openPdf(final String url, final String path) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PdfOpenerThreaded.super.openPdf(url, path);
            }
        });
    }

    @Override
    public void downloadAndOpen(final String url) {
        BackgroundExecutor.execute(new TaskRunner(url));
    }

    private class TaskRunner extends BackgroundExecutor.Task {

        private final String url;

        public TaskRunner(String url) {
            super("", 0, "");
            this.url = url;
        }

        @Override
        public void execute() {
            try {
                // Calls the parent's body directly; calling this.downloadAndOpen would only queue
                // another task.
                PdfOpenerThreaded.super.downloadAndOpen(url);
            } catch (Throwable e) {
                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                handler.uncaughtException(Thread.currentThread(), e);
            }
        }
    }

}
