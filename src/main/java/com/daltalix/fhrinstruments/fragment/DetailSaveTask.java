/*
 * Background-executor task that passes the fragment, a history detail and the two strings given as
 * oxyUrl and bmpUrl to the fragment's downloadFiles, queued under the id, delay and serial queue
 * given to the constructor.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;

class DetailSaveTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final OximeterHistoryFragment_ fragment;
    final OximeterHistoryDetailInfo detail;
    final String downloadUrl;
    final String savePath;

    DetailSaveTask(OximeterHistoryFragment_ oximeterHistoryFragment, String despj, int delay, String serial, OximeterHistoryDetailInfo info, String oxyUrl, String bmpUrl) {
        super(despj, delay, serial);
        fragment = oximeterHistoryFragment;
        detail = info;
        downloadUrl = oxyUrl;
        savePath = bmpUrl;
    }

    @Override
    public void execute() {
        try {
            OximeterHistoryFragment_.downloadFiles(fragment, detail, downloadUrl, savePath);
        } catch (Throwable th) {
            // Any failure goes to the default uncaught exception handler, so it is reported rather
            // than swallowed inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
