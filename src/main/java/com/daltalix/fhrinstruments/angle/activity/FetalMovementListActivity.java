/*
 * Runs a timed fetal-movement counting session and lists past sessions in a pull-to-refresh list
 * whose header holds the start and add controls. Start clears the move list and stamps the start
 * time. Each accepted add appends a timestamped entry and may start a one-second Timer task;
 * further adds are refused while timerRunning is true. Stop cancels the timer, writes the moves to
 * a JSON file and uploads it in the background; the first returned item's imageList is then saved
 * as a record through recordService, and a successful add result reloads the list from page 1.
 * When serviceEnabled is set and a ThriftSerVice_ is held, start, count and stop are mirrored to
 * it, and it is disconnected in onStop and reconnected in onRestart.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.FetalListAdapter;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.base.PullRefreshFramentActivity;
import com.daltalix.fhrinstruments.base.PullRefreshFramentErrorListener;
import com.daltalix.fhrinstruments.bean.response.FetalMoveInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ThriftSerVice_;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.ImageUploader;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.FetalMoveMentView;
import com.daltalix.fhrinstruments.widget.FetalMoveMentView_;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;


import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class FetalMovementListActivity extends PullRefreshFramentActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, ISimpleDialogListener {
    @ViewById
    PullToRefreshListView listView6;
    /**
     * Header view built in setupListView; it is null until then, so setTimerText and showTip must
     * not run before the views are set up.
     */
    FetalMoveMentView fetalMoveView;
    FetalListAdapter adapter;
    @Bean
    ApiService recordService;
    boolean serviceEnabled;
    ThriftSerVice_ thriftService;
    /**
     * Movements of the current session: cleared on start, and its size is both the shown count and
     * the moveCount saved at stop.
     */
    ArrayList<FetalMoveInfo> moves = new ArrayList<FetalMoveInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Built before the views are injected so setupListView can attach it; onError empties it
        // when page 1 fails.
        adapter = new FetalListAdapter(this, null);
    }

    /**
     * Runs off the UI thread because the upload is network work. Success needs msg == 1 and at
     * least one data element; any other outcome, including an exception, ends in showUploadError,
     * which only hides the loading indicator.
     */
    @Background
    void uploadFile(String path) {
        showLoading2();
        File file = new File(path);
        try {
            Result result = ImageUploader.uploadImage(file, ApiRequests.uploadInteractionImage(), null, new UpImagesTypeToken(this).getType());
            if (result.msg == 1) {
                saveRecord(((UpImagesInfo) result.data.get(0)).imageList);
            } else {
                showUploadError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showUploadError();
        }
    }

    @UiThread
    void showLoading2() {
        showLoading();
    }

    @UiThread
    void showUploadError() {
        cancelLoading();
    }

    @UiThread
    void saveRecord(String imageUrl) {
        // Sends the count and duration captured at stop, and falls back to user id 0 when no user
        // info is loaded. Duration is whole seconds: 125400 ms becomes "125".
        recordService.addFetalMove(MyApp_.getInstance().getUserInfo() == null ? 0 : MyApp_.getInstance().getUserInfo().id, moveCount, toSeconds(elapsedMillis) + "", imageUrl, startTime, monitorId);
    }


    private void loadRecords() {
        // Always asks for pages of 10 at the current pageNo; the pull-to-refresh callbacks set
        // pageNo before calling this.
        recordService.getFetalList(MyApp_.getInstance().getUserInfo().id, pageNo, 10, new FetalMovementResponseCallback(this, true), new PullRefreshFramentErrorListener(this));
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return listView6;
    }

    /**
     * Binds only when serviceEnabled is true and no service is held yet, so a call after the
     * service is set does nothing.
     */
    public void showNetError() {
        if (serviceEnabled) {
            if (thriftService == null) {
                bindThriftService();
            }
        }
    }

    @UiThread
    void updateServiceStatus() {
        if (isFinishing()) return;
        if (thriftService != null) {
            thriftService.connect();
        }
    }


    /**
     * Order matters: monitorId must be read before any record is saved, and setRefreshing needs
     * the listener and header that setupListView installs.
     */
    @AfterViews
    void isListEmpty() {
        readMonitorId();
        initTitleBar();
        setupListView();
        getPullListView().setRefreshing();
        showNetError();
    }

    private void bindThriftService() {
        Intent intent = new Intent(this, ThriftSerVice_.class);
        // Kept in a field so onDestroy can unbind it.
        serviceConnection = new FetalMovementServiceConnection(this);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void setupListView() {
        listView6.setOnRefreshListener(this);
        listView6.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView = listView6.getRefreshableView();
        fetalMoveView = FetalMoveMentView_.create(this);
        // Header is not selectable, and list positions reported to the long-click listener count
        // it as position 0.
        listView.addHeaderView(fetalMoveView, null, false);
        fetalMoveView.getViewStart().setOnClickListener(this);
        fetalMoveView.getViewAdd().setOnClickListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new FetalMovementItemLongClickListener(this));
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // The dialog's request code is used directly as the index handed to deleteMove.
        deleteMove(requestCode);
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    public void deleteMove(int index) {
        // The listener keeps the same index, so the response can be matched to the row it
        // concerns.
        recordService.getOrderDetail(index, new FetalMovementDeleteResponseListener(this, index));
    }

    @UiThread
    void setTimerText(String format) {
        fetalMoveView.getTimer().setText(format);
    }

    @UiThread
    void showTip(String tip) {
        fetalMoveView.showMessage(tip);
    }

    /**
     * One shared Timer: created on the first accepted add, and cancelled and cleared on stop and
     * in onDestroy.
     */
    Timer timer = null;
    int minutes = 5;
    int seconds = 0;

    /**
     * Gives the countdown as mm:ss; minutes 4 and seconds 7 give "04:07".
     */
    final String formatCountdown() {
        return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    private String padTwoDigits(int value) {
        return value < 10 ? "0" + value : value + "";
    }

    int monitorId;
    private String startTime;

    private void readMonitorId() {
        // Defaults to 0 when the launching intent carries no monitorId extra.
        monitorId = getIntent().getIntExtra("monitorId", 0);
    }

    @Override
    public void onError() {
        // Clears rows only when the first page fails, so a failed later page leaves already loaded
        // rows in place.
        if (pageNo == 1) {
            adapter.resetItems();
        }
    }

    private void initTitleBar() {
        setBackgroundColorRes(R.color.title_background);
        setTopTitle(R.string.known_fetal_move);
        setBackOn();
        setRight(R.drawable.ic_help, new FetalMovementHelpClickListener(this));
    }

    private ServiceConnection serviceConnection;

    @Override
    protected void onStop() {
        super.onStop();
        if (serviceEnabled && thriftService != null) {
            thriftService.disconnect();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (serviceEnabled && thriftService != null) {
            thriftService.connect();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown so its task does not fire against a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    @Override
    public void onResult(Result<?> result) {
        // Only successful add responses are handled: other screens are told to refresh, then the
        // list reloads from page 1.
        if (result.msg == 1) {
            if ("record_fetalmove_add".equals(result.method)) {
                sendBroadcast(new Intent("refreshs"));
                sendHomeUpdate();
                pageNo = 1;
                getPullListView().setRefreshing();
            }
        }
    }



    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        pageNo = 1;
        loadRecords();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // The page number advances before loading, so each pull-up asks for the next page of 10.
        pageNo++;
        loadRecords();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                // Stop branch: the timer is cancelled and the count and duration are fixed before
                // the background upload, which saveRecord later reads.
                if (recording) {
                    recording = false;
                    timerRunning = false;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    fetalMoveView.getViewStart().setText("开始");
                    Gson gson = new Gson();
                    String json = gson.toJson(moves);
                    // A millisecond timestamp names the file, so each session writes a new file
                    // under the json directory.
                    String path = MyApp_.getInstance().getFilePath() + "json" + File.separator + System.currentTimeMillis() + ".json";
                    Logger.debug("------->" + path);
                    FileUtil.writeFile(path, json);
                    moveCount = moves.size();
                    elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (serviceEnabled && thriftService != null) {
                        thriftService.stopRecord(7);
                    }
                    uploadFile(path);
                } else {
                    // Start branch: resets the shown count and countdown text and clears the
                    // previous session's moves.
                    recording = true;
                    fetalMoveView.getViewStart().setText("停止");
                    showTip("可以开始记录您的胎动了");
                    setTimerText("05:00");
                    fetalMoveView.getNumbers().setText("0");
                    startTime = DensityUtil.getCurrentTime();
                    startMillis = System.currentTimeMillis();
                    moves.clear();
                    if (serviceEnabled && thriftService != null) {
                        thriftService.startRecord(7);
                    }
                }
                break;
            case R.id.add:
                if (recording) {
                    // While a counting window is open (timerRunning true) a press only shows a
                    // tip; only when it is false is a new move recorded.
                    if (timerRunning) {
                        showTip("5分钟内记录的只算一次");
                    } else {
                        timerRunning = true;
                        maxSeconds = 300;
                        // A Timer is created only when none exists, so at most one countdown task
                        // is scheduled until stop clears it.
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new FetalMovementCountdownTask(this), 1000L, 1000L);
                        }
                        moves.add(new FetalMoveInfo(DensityUtil.getCurrentTime()));
                        int number = moves.size();
                        fetalMoveView.getNumbers().setText(number + "");
                        if (serviceEnabled && thriftService != null) {
                            thriftService.updateCount(number);
                        }
                    }
                }
                break;
        }
    }

    /**
     * timerRunning marks an open counting window; recording is true between start and stop.
     */
    boolean timerRunning;
    private boolean recording;

    private int moveCount;//胎动次数
    private long elapsedMillis;
    private long startMillis;
    public String serverHost = "10.0.4.184";
    public int serverPort = 7008;
    /**
     * Reset to 300 on each accepted add.
     */
    int maxSeconds = 300;

    private int toSeconds(long elapsedMillis) {
        // Truncates toward zero, so 999 ms gives 0.
        return (int) (elapsedMillis * 1.0f / 1000);
    }

    boolean isSaving = false;

    public void sendHomeUpdate() {
        sendBroadcast(new Intent("com.daltalix.fhrinstruments.homeupdata"));
    }


}
