/*
 * Lists the user's remote-monitoring reports in a pull-to-refresh list, loaded from the server ten
 * per page. A tap on a row either opens the report as a downloaded PDF or an image, plays the
 * fetal heart recording, or opens a consultation web page. Playback first tries a local database
 * row and its file. Otherwise it requests the recording from the server, and onResult either plays
 * cached files or downloads them through downloadFiles and then calls playRecording. Opening a PDF
 * also runs dismissMessage, which deletes the matching type-15 message and, through
 * refreshAfterRead, clears its notification. The @Background and @UiThread methods are dispatched
 * to other threads by the subclass that overrides them.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.PlayRecorderWavActivity_;
import com.daltalix.fhrinstruments.adapter.RemoteReportAdapter;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.angle.activity.ShowLargePictureActivity_;
import com.daltalix.fhrinstruments.event.HideLoadingEvent;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.analytics.EventTracker;
import com.daltalix.fhrinstruments.bean.db.MessageDaoHelper;
import com.daltalix.fhrinstruments.bean.db.Messages;
import com.daltalix.fhrinstruments.bean.request.ConsumerGetFetalRateReq;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;
import com.daltalix.fhrinstruments.bean.response.RemoteReportRecorder;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.PdfOpener;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ReportClickListener;

import java.io.File;
import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class RemoteMonitorReportActivity extends PullRefreshActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, ReportClickListener {

    /**
     * Local recordings looked up by recordId when a report's monitorType is not 1.
     */
    @OrmLiteDao(helper = DBHelper.class)
    Dao<Recorders, Integer> recordersDao;
    /**
     * Used instead of recordersDao when monitorType is 1.
     */
    @OrmLiteDao(helper = DBHelper.class)
    Dao<RemoteRecorders, Integer> remoteRecordersDao;
    /**
     * Wrapped into messageDaoHelper in onCreate.
     */
    @OrmLiteDao(helper = DBHelper.class)
    Dao<Messages, Integer> messagesDao;

    /**
     * Built in onCreate after super.onCreate. setupViews runs later, from setContentView, so the
     * adapter always receives a non-null helper.
     */
    MessageDaoHelper messageDaoHelper;
    @Bean
    ApiService reportService;
    @ViewById
    PullToRefreshListView listView2;
    @Bean
    PdfOpener downloader;
    /**
     * Starts with null data, so getCount is 0 on first setup.
     */
    RemoteReportAdapter adapter;

    @AfterViews
    void setupViews() {
        // 返回
        setLeft(new RemoteMonitorReportBackListener(this));
        setTopTitle(R.string.remotemonitor_report);
        adapter = new RemoteReportAdapter(null, this, this, messageDaoHelper);
        listView2.setAdapter(adapter);

        // Registered before setRefreshing below, so the refresh it starts reaches
        // onPullDownToRefresh and loads page 1.
        listView2.setOnRefreshListener(this);
        // On first display the adapter is empty, so a refresh starts automatically instead of
        // waiting for a manual pull.
        if (adapter != null && adapter.getCount() == 0) {
            listView2.setRefreshing();
        }
        listView2.setOnItemClickListener(new RemoteMonitorReportItemClickListener(RemoteMonitorReportActivity.this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageDaoHelper = new MessageDaoHelper(messagesDao);
    }

    @Background
    public void dismissMessage(int packageId) {
        try {
            // Type 15 is the same message type announced in the broadcast from refreshAfterRead. A
            // missing message or a SQLException just leaves things unchanged.
            Messages message = messageDaoHelper.getMessageByTypeAndId(15, packageId);
            if (message != null) {
                refreshAfterRead(message.notify_id);
                messageDaoHelper.deleteMessage(message);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @UiThread
    public void refreshAfterRead(int notify_id) {
        // Redraws the rows and removes the system notification with the stored notify_id. It then
        // broadcasts the "newnews" action with type 15 so receivers can update.
        adapter.notifyDataSetChanged();
        JPushInterface.clearNotificationById(this, notify_id);
        sendBroadcast(new Intent("com.daltalix.fhrinstruments.newnews").putExtra("type", 15));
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
    public PullToRefreshListView getPullListView() {
        return this.listView2;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshbase) {
        // A pull-down restarts from the first page. Each pull-up advances one page, for example
        // from pageNo 2 to 3.
        pageNo = 1;
        loadReports();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshbase) {
        pageNo++;
        loadReports();
    }


    /**
     * 获取远程监护报告
     */
    public void loadReports() {
        // Requests page pageNo with a page size of 10 for the logged-in user's id. Results go to
        // ReportRefreshCallback and failures to PullRefreshErrorListener.
        reportService.getRemoteMonitorReport(MyApp_.getInstance().getUserInfo().id, this.pageNo, 10, new ReportRefreshCallback(this, true), new PullRefreshErrorListener(this));
    }

    @Override
    public void onItemClick(View view, RemotemonitorReportInfo info) {
        // The clicked child view's id picks the action. Any other id does nothing.
        switch (view.getId()) {
            case R.id.eachReportLayout:
                // 查看报告   0:未审核 1:审核成功
                if (info.reportState == 0) {
                    // Any reportState other than 0 or 1 falls through with no action.
                    MyApp_.getInstance().showToast("报告正在审核");
                } else if (info.reportState == 1) {
                    // Only the exact ".pdf" and ".PDF" endings count, so a URL ending ".Pdf" goes
                    // to the image branch. That branch shows reportImgUrl, not reportUrl.
                    if (info.reportUrl.endsWith(".PDF") || info.reportUrl.endsWith(".pdf")) {
                        showLoading("文件下载中...");
                        // Opening the PDF also clears the unread message tied to this report id.
                        dismissMessage(info.id);
                        downloader.downloadAndOpen(info.reportUrl);
                    } else {
                        Intent intent = new Intent(this, ShowLargePictureActivity_.class);
                        intent.putExtra("position", 0);
                        intent.putExtra("imgPath", new String[]{info.reportImgUrl});
                        startActivity(intent);
                    }
                }
                break;

            case R.id.textView_history:
                EventTracker.trackEvent(this, "report_listen_fhr");

                Recorders recordeDB = null;

                // monitorType 1 selects the remote table and any other value the local one. The
                // row is cast to Recorders, so both DAOs must return Recorders instances.
                Dao<? extends Object, Integer> dao;
                if (info.monitorType == 1) {
                    dao = remoteRecordersDao;
                } else {
                    dao = recordersDao;
                }
                try {
                    recordeDB = (Recorders) dao.queryBuilder().where().eq("recordId", info.id).queryForFirst();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // With no local row, or a row whose audio file is gone, the recording is fetched
                // from the server instead.
                if (recordeDB == null) {
                    requestFetalRate(info.id);
                    return;
                }
                File file = new File(recordeDB.path);
                if (!file.exists()) {
                    requestFetalRate(info.id);
                    return;
                }

                // Plays from the stored local paths and stored JSON, with "ask" set to false.
                this.startActivity(new Intent(this, PlayRecorderWavActivity_.class).putExtra("ask", false).putExtra("filePath", recordeDB.path).putExtra("type", recordeDB.type).putExtra("jsonPath", recordeDB.dataFilePath).putExtra("FmJson", recordeDB.json).putExtra("addTime", recordeDB.addTime).putExtra("shareUrl", recordeDB.shareUrl));

                break;

            case R.id.textView_consult_now:
                EventTracker.trackEvent(this, "report_advisory");
                // Opens the consultation chat page with its leave-message URL and the
                // communication flag set.
                this.startActivity(new Intent(this, CommonWebActivity_.class).putExtra("title", "报告咨询").putExtra("url", info.chatBoxUrl).putExtra("leaveUrl", info.chatLeaveUrl).putExtra("isCommunication", true));
                break;

            default:
        }
    }

    @Background
    void downloadFiles(final RemoteReportRecorder recorder, String mp3Name, String mp3Url, String fetalMoveName, String fetalMoveUrl) {
        String mp3FilePath = FileUtil.getImagePath(this, mp3Name, mp3Url);
        String fetalMoveFilePath = FileUtil.getImagePath(this, fetalMoveName, fetalMoveUrl);

        if (!TextUtils.isEmpty(mp3FilePath) && !TextUtils.isEmpty(fetalMoveFilePath)) {
            playRecording(recorder, mp3FilePath, fetalMoveFilePath, true);
        } else {
            MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
            MyApp_.getInstance().showToast("数据文件下载失败，请稍后尝试！");
        }
    }

    @UiThread
    void playRecording(RemoteReportRecorder recorder, String mp3FilePath, String fetalMoveFilePath, boolean isDown) {

        // isDown is true only when called after downloadFiles, so the loading indicator is hidden
        // only on that path.
        if (isDown) {
            MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
            MyApp_.getInstance().showToast("文件完成。");
        }
        // Type is always 1 here, unlike the local path at 264, which passes the stored type.
        this.startActivity(new Intent(this, PlayRecorderWavActivity_.class).putExtra("ask", false).putExtra("type", 1).putExtra("filePath", mp3FilePath).putExtra("jsonPath", fetalMoveFilePath).putExtra("FmJson", recorder.fetalMoveValue).putExtra("addTime", recorder.addTime).putExtra("shareUrl", recorder.shareUrl));

    }

    @Override
    public void onResult(Result<?> remoteReportRecorderResult) {

        // Only getFetalRate responses are handled, and any other method is ignored. An empty data
        // list shows a toast and stops.
        if ("jumper.remote.consumer.getFetalRate".equals(remoteReportRecorderResult.method)) {
            Result<RemoteReportRecorder> result = (Result<RemoteReportRecorder>) remoteReportRecorderResult;
            if (result.data.size() == 0) {
                MyApp_.getInstance().showToast("网络获取失败，无法播放");
                return;
            }
            RemoteReportRecorder recorder = result.data.get(0);
            if (recorder.fetalRateMediaUrl.startsWith("http://")) {
                // The file name is the text after the last '/', for example ".../fhr/123.mp3"
                // gives "123.mp3". That name is the cache key for isFileReady and
                // FileUtil.getNetFilePath.
                String mp3Name = recorder.fetalRateMediaUrl.substring(recorder.fetalRateMediaUrl.lastIndexOf("/") + 1);
                String fetalMoveName = recorder.fetalRateJsonUrl.substring(recorder.fetalRateJsonUrl.lastIndexOf("/") + 1);
                // If both files are already cached, playback starts at once with isDown false.
                // Otherwise a loading indicator is posted and both files are downloaded off the UI
                // thread.
                if (isFileReady(mp3Name) && isFileReady(fetalMoveName)) {
                    playRecording(recorder, FileUtil.getNetFilePath(mp3Name), FileUtil.getNetFilePath(fetalMoveName), false);
                } else {
                    MyApp_.getInstance().eventBus.post(new NamedKey("下载文件中"));
                    downloadFiles(recorder, mp3Name, recorder.fetalRateMediaUrl, fetalMoveName, recorder.fetalRateJsonUrl);
                }
            }
        }
    }

    boolean isFileReady(String filePath) {
        File file = new File(FileUtil.getNetFilePath(filePath));
        // A zero-length file counts as not ready, so an empty leftover file is downloaded again.
        return file.exists() && file.length() > 0;
    }

    private void requestFetalRate(int id) {
        ConsumerGetFetalRateReq consumerGetReq = new ConsumerGetFetalRateReq(id);
        // Builds a getFetalRate request for the report id and sends it with the response type from
        // ReportRecorderType.
        consumerGetReq.requestInfo(true, true, true, false, false, new ReportRecorderType(this).getType());
    }

    @Override
    public void onBackPressed() {
        // When opened from a push, the main screen is started first, with "from" set to this class
        // name, so back does not leave the app. The activity finishes in both cases.
        if (getIntent().getBooleanExtra("push", false)) {
            Intent intent = new Intent(this, MainActivity_.class);
            intent.putExtra("from", RemoteMonitorReportActivity.class.getName());
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper reference taken with OpenHelperManager.getHelper during setup.
        // ORMLite counts these references, so a missing release keeps the database helper open.
        OpenHelperManager.releaseHelper();
    }


    @Override
    public ErrorView newErrorView() {
        // The empty-or-error view shows the report_null text and a button back to the main screen.
        ErrorView errorView = super.newErrorView();
        errorView.setText(getString(R.string.report_null));
        errorView.setActionButton(getString(R.string.back_main), new BackToMainListener(this));
        return errorView;
    }
}
