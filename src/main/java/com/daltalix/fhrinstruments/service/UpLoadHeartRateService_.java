/*
 * Subclass of UpLoadHeartRateService that supplies its database access and background execution.
 * onCreate gets a DBHelper from OpenHelperManager and a Recorders DAO before the base onCreate
 * runs. uploadRecords is sent through BackgroundExecutor with the serial id "uploadRecords", so
 * the base method's body runs off the calling thread, one pass after another. IntentBuilder_
 * builds intents that target this subclass.
 */
package com.daltalix.fhrinstruments.service;

import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.db.DBHelper;

import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;
import android.content.Context;
import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class UpLoadHeartRateService_
        extends UpLoadHeartRateService {
    private DBHelper dbHelper;

    @Override
    public void onCreate() {
        this.initDao();
        super.onCreate();
    }

    private void initDao() {
        this.dbHelper = OpenHelperManager.getHelper(this, DBHelper.class);
        try {
            this.recordDao = dbHelper.getDao(Recorders.class);
            return;
        } catch (SQLException e) {
            // The error is only logged, so recordDao stays null and a later upload pass will fail
            // on it.
            Log.e("UpLoadHeartRateService_", "Could not create DAO Daorecorders", e);
        }
    }

    @Override
    public void uploadRecords() {
        // The task has an empty id, no delay and the serial key "uploadRecords", so a second call
        // waits until the first has finished.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "uploadRecords")
        {
            @Override
            public void execute()
            {
                superUploadRecords();
            }
        });
    }

    private void superUploadRecords() {
        super.uploadRecords();
    }

    /**
     * Static entry point that runs the base upload directly on the calling thread, without going
     * through the executor.
     */
    static void uploadRecords(UpLoadHeartRateService_ service) {
        service.superUploadRecords();
    }

    public static class IntentBuilder_
            extends ServiceIntentBuilder<IntentBuilder_> {
        public IntentBuilder_(Context context) {
            super(context, UpLoadHeartRateService_.class);
        }
    }
}
