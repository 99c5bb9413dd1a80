/*
 * Uploads the current user's stored recordings that still have state 0, one at a time, and records
 * each success in the local database. onStartCommand triggers uploadRecords, which
 * AndroidAnnotations runs serially on a background thread under the "uploadRecords" key, so passes
 * never overlap. The uploading flag links the start path to a running pass: a new start clears it,
 * the running loop then breaks before its next record, and the pass queued behind it takes over.
 * Each success posts a RecordUploadedEvent and saves the server's title, share URL and id on the
 * local record.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.db.DBHelper;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.event.RecordUploadedEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUploader;
import com.daltalix.fhrinstruments.util.Logger;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.OrmLiteDao;

@EService
public class UpLoadHeartRateService extends Service {

    /**
     * Filled with a DBHelper DAO in UpLoadHeartRateService_.onCreate; if creating the DAO fails,
     * it stays null.
     */
    @OrmLiteDao(helper = DBHelper.class)
    Dao<Recorders, Integer> recordDao;
    private IBinder binder = new UploadHeartRateBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Volatile because onStartCommand clears it on the main thread while the background loop reads
     * it between records.
     */
    private volatile boolean uploading;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both branches start a pass. When one is already running, clearing the flag first makes
        // it stop at its next record, and the new pass queued behind it picks up the records still
        // at state 0.
        if (!uploading) {
            uploadRecords();
        } else {
            uploading=false;
            uploadRecords();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Background(serial = "uploadRecords")
    public void uploadRecords() {
        try {
            Logger.debug("后台服务  准备开始上传。。");
            uploading = true;
            UserInfo userInfo = MyApp_.getInstance().getUserInfo();
            // With no logged-in user, stopSelf is requested but the method keeps going and queries
            // with uId 0.
            if (userInfo == null) {
                stopSelf();
            }
            QueryBuilder<Recorders, Integer> qb = recordDao.queryBuilder();
            // Selects only this user's records still at state 0; a success sets state 1 below, so
            // later passes skip those records.
            qb.where().eq("uId", userInfo != null ? userInfo.id : 0)
                    .and().eq("state", 0);
            List<Recorders> orders = qb.query();
            if (orders != null && !orders.isEmpty()) {
                Recorders recorders;
                File file;
                File dataFile;
                Map<String, String> params;
                for (Recorders order : orders) {
                    Logger.debug(order.toString());
                    // Checked before each record, so a cancelled pass stops between uploads and
                    // never in the middle of one.
                    if (!uploading) {
                        break;
                    }
                    params = new HashMap<String, String>();
                    // The record's stored JSON is sent as the fetal_move form field together with
                    // the two files.
                    params.put("fetal_move", order.json);
                    file = new File(order.path);
                    dataFile = new File(order.dataFilePath);
                    new Message();
                    try {
                        // Uploads the recording file and its data file. The second argument is the
                        // file name cut at its first dot, for example "rec_12.wav" gives "rec_12".
                        // A name with no dot makes substring throw; the catch below absorbs that,
                        // and the record stays at state 0.
                        Result result = FileUploader.uploadFile(
                                file
                                , dataFile
                                , ApiRequests.addFetalRate(MyApp_.getInstance().getUserInfo().id + ""
                                        , file.getName().substring(0, file.getName().indexOf("."))
                                        , order.average
                                        , order.type
                                        , order.fetal_move_count
                                        , order.addTime
                                        ,  0
                                        , false)
                                , params
                                , null, new RecordersResultType(this).getType());

                        // A failed result leaves the record at state 0, so a later pass tries it
                        // again.
                        if (!DensityUtil.isSuccess(result)) {
                            continue;
                        } else {
                            MyApp_.getInstance().eventBus.post(new RecordUploadedEvent());
                            // The first element of the result data is taken as the server's copy
                            // of the uploaded record.
                            recorders = (Recorders) result.data.get(0);
                            order.state = 1;
                            order.title = recorders.title;
                            order.shareUrl = recorders.shareUrl;
                            order.recordId = recorders.id;
                            try {
                                // If this update fails, the error is only logged and the local
                                // state stays 0, so the next pass sends the record again.
                                recordDao.update(order);
                            } catch (SQLException e) {
                                Logger.error("数据库报错", e);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        params.clear();
                    }
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // A pass stopped by a new start leaves the service to the pass queued behind it.
        if (uploading) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the OpenHelperManager.getHelper call in UpLoadHeartRateService_.initDao, so the
        // shared helper can close once no other holder remains.
        OpenHelperManager.releaseHelper();
    }
}
