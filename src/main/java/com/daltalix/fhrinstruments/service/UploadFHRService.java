/*
 * IntentService that uploads the one Recorders object passed in the "jumper_recorder" extra, saves
 * the returned record through the matching DAO, and then broadcasts "action_upload_fhr_result".
 * startUpload builds and sends that intent. onHandleIntent runs on the IntentService worker thread
 * and handles one intent at a time. RemoteRecorders results and plain Recorders results are saved
 * through separate DAOs from RecordsDaoHelper.
 */
package com.daltalix.fhrinstruments.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.bean.db.RecordsDaoHelper;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;
import com.daltalix.fhrinstruments.util.Logger;

import java.sql.SQLException;

public class UploadFHRService extends IntentService {

    public UploadFHRService() {
        super("upload_fhr_service");
    }

    public UploadFHRService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Recorders uploaded = null;
        Recorders recorders = intent.getParcelableExtra("jumper_recorder");
        Logger.debug("recorders   in  ------->  is null"+(recorders == null));
        if (recorders != null) {
            // If uploadToServer returns null, nothing is saved or broadcast, and only the helper
            // release at the end runs.
            uploaded = recorders.uploadToServer(new UploadProgressListener(this, recorders));
        }
        if (uploaded != null) {
            if (uploaded instanceof RemoteRecorders) {
                RemoteRecorders remoteRecorders = (RemoteRecorders) uploaded;
                Dao<RemoteRecorders, Integer> remoteRecordersDao = RecordsDaoHelper.getRemoteRecordersDao(getApplicationContext());
                // A missing DAO ends handling here, which also skips the broadcast and the
                // releaseHelper call below.
                if (remoteRecordersDao == null) {
                    return;
                }
                try {
                    // A negative returned state splits on the input record. If the input state was
                    // already negative, the row is simply updated; otherwise saveFailRemote
                    // handles it. For example, returned -1 with input 0 goes to saveFailRemote,
                    // while returned -1 with input -1 is a plain update.
                    if (remoteRecorders.state < 0) {
                        if (recorders.state < 0) {
                            remoteRecordersDao.update(remoteRecorders);
                        } else {
                            new RecordsDaoHelper(remoteRecordersDao)
                                    .saveFailRemote(remoteRecorders);
                        }
                    } else {
                        remoteRecordersDao.update(remoteRecorders);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {
                Dao<Recorders, Integer> recordersDao = RecordsDaoHelper.getRecordersDao(getApplicationContext());
                if (recordersDao == null) {
                    return;
                }
                try {
                    recordersDao.update(uploaded);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            Logger.debug("recorders   out  ------->  is null"+ (uploaded == null));
            Intent result = new Intent("action_upload_fhr_result");
            // The broadcast carries the input record taken from the intent, not the object
            // returned by uploadToServer.
            result.putExtra("data", recorders);
            sendBroadcast(result);
        }

        // Drops one OpenHelperManager helper reference after each intent that reaches this point.
        OpenHelperManager.releaseHelper();
    }

    /**
     * Recorders is stored as a Parcelable extra, matching the getParcelableExtra read in
     * onHandleIntent.
     */
    public static void startUpload(Context context, Recorders recorders) {
        Intent intent = new Intent();
        intent.setClass(context, UploadFHRService.class);
        intent.putExtra("jumper_recorder", recorders);
        context.startService(intent);
    }
}
