/*
 * Runs the fetal heart monitoring screen. It starts the audio recorder once views are ready, and
 * turns each heart-rate result into a label, a chart point and a six-value window. It also logs
 * fetal-movement taps and, when a session ends, either saves the file with a database row or
 * deletes it. The state argument picks free (0), local (1) or remote (2) behavior; remote also
 * loads a web page, binds RealtimeService and sends readings. The pendingAction field set by
 * handleAction travels through stopRecorder, saveRecording and handleSaveComplete to decide where
 * the user goes next.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.db.DBHelper;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.GsonListRequest;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.obsalor.MyReceiver;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.RecorderActivity_;
import com.daltalix.fhrinstruments.angle.activity.RecordFragmentActivity;
import com.daltalix.fhrinstruments.base.FragmentBaseActivity;
import com.daltalix.fhrinstruments.base.TopBaseFragment;
import com.daltalix.fhrinstruments.bean.request.RemoteReq;
import com.daltalix.fhrinstruments.bean.response.FetalRecord;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;
import com.daltalix.fhrinstruments.bean.response.RemoteResultInfo;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.analytics.UploadStatisticsTracker;
import com.daltalix.fhrinstruments.monitor.activity.FHRActivity;
import com.daltalix.fhrinstruments.monitor.activity.FHRActivity_;
import com.daltalix.fhrinstruments.music.service.ServiceManager;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.service.RealtimeService;
import com.daltalix.fhrinstruments.service.UploadFHRService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.Dialog.FetalHeartPatternSelectDialog;
import com.daltalix.fhrinstruments.widget.Dialog.FetalHeartSaveDialog;
import com.daltalix.fhrinstruments.widget.InputLineView;
import com.daltalix.fhrinstruments.widget.chart.FHRChartLineView;
import com.daltalix.fhrinstruments.widget.chart.FHRChartView;
import com.daltalix.fhrinstruments.widget.v4.IndicatorItem;
import com.daltalix.fhrinstruments.widget.v4.RecorderDataViewGroup;
import com.daltalix.fhrinstruments.widget.v4.RecorderDataViewGroup_;
import com.daltalix.fhrinstruments.widget.v4.RecorderDateSmallViewGroup;
import com.daltalix.fhrinstruments.widget.viewgroup.FetalStartGuildViewGroup;
import com.daltalix.fhrinstruments.widget.viewgroup.FetalStartGuildViewGroup_;
import com.daltalix.processing.Fhr;
import com.daltalix.processing.Mode;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class RecorderNewFragment
        extends TopBaseFragment
        implements View.OnClickListener, com.buihha.audiorecorder.j, com.buihha.audiorecorder.p {

    /**
     * Separator drawn after the fetal-movement row; kept as a field so updateModeLayout can hide
     * it together with that row.
     */
    private InputLineView lineView;
    private FHRChartLineView chartLineView;
    com.buihha.audiorecorder.k audioRecorder;
    private com.buihha.audiorecorder.g beatCounter;
    /**
     * Full path the recording was renamed to by saveRecording; it is also the path stored in the
     * saved row.
     */
    private String savedFilePath;
    /**
     * Fetal-movement taps in order, created on the first tap; its size is copied into
     * fetalMoveCount after every tap.
     */
    private ArrayList<FetalRecord> fetalRecords;
    FragmentBaseActivity hostActivity;
    Context context;
    private ServiceConnection serviceConnection;
    String remoteUrl;
    /**
     * Checked by refreshChart before adding the start guide; restartMonitoring sets it back to
     * false.
     */
    private boolean resetPending;

    /**
     * Row built by the latest saveRecording; navigateAfterSave hands it to UploadFHRService.
     */
    private Recorders record;
    String hospitalId;
    int requestId;
    @OrmLiteDao(helper = DBHelper.class)
    Dao<Recorders, Integer> recordersDao;
    @OrmLiteDao(helper = DBHelper.class)
    Dao<RemoteRecorders, Integer> remoteRecordersDao;

    @ViewById
    RelativeLayout chartContainer;

    @ViewById
    TextView startButton;

    @ViewById
    TextView actionButton;

    @ViewById
    ImageView imageButton;

    @ViewById
    LinearLayout dataContainer;

    @ViewById
    TextView tipText;

    @ViewById
    TextView topButton;

    @ViewById
    TextView messageText;

    @ViewById
    TextView countText;

    @ViewById
    LinearLayout smallContainer;

    @ViewById
    ImageView moreImage;

    @ViewById
    SlidingUpPanelLayout slidingPanel;

    @ViewById
    WebView webView;

    /**
     * Used only in remote mode (start button, handleAction, stopRecorder, uploadRemoteValue); no
     * shown line of this class assigns it.
     */
    RealtimeService realtimeService;
    FetalStartGuildViewGroup guideView;
    private RecorderDataViewGroup bpmView;
    private RecorderDataViewGroup fhrView;
    private RecorderDataViewGroup timeView;
    /**
     * Values sent by uploadRemoteValue; pushHeartRate fills it, and index 5 is the most recent
     * reading.
     */
    private int[] heartRateWindow = new int[6];
    /**
     * Time label of the last accepted tap; uploadRemoteValue sends it once and then empties it, so
     * each tap time is sent a single time.
     */
    private String lastRecordTime = "";


    private com.buihha.audiorecorder.n recordListener = new RecorderNewAudioListener(this);

    /**
     * True between prepareRecording and stopRecordingFile; setRecording(boolean) only updates the
     * UI and never changes this field.
     */
    boolean recording = false;
    /**
     * Mirrors fetalRecords.size() after each tap and returns to 0 only when resetRecordState is
     * called with true.
     */
    private int fetalMoveCount = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        // FHRActivity and RecordFragmentActivity both host this fragment.
        this.hostActivity = (FragmentBaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing argument bundle or missing key leaves the screen in free mode (0).
            mState = bundle.getInt("state", 0);
            if (mState == 2) {
                // The hospital id and remote URL are read only for remote sessions; in other modes
                // they stay null.
                hospitalId = bundle.getString("hospitalId");
                remoteUrl = getArguments().getString("remoteUrl");
            }
        }
        String name = System.currentTimeMillis() + ".mp3";
        // The recorder is created once per fragment with a timestamp name; later sessions swap the
        // name through restartRecording instead of building a new recorder. The mode comes from
        // FHRActivity, and any other host passes 0.
        audioRecorder = new com.buihha.audiorecorder.k(44100, name, recordListener, null,
                hostActivity instanceof FHRActivity ? ((FHRActivity) hostActivity).mode : 0);
        audioRecorder.a(this);
        // Registration is needed for onEvent to receive RemoteResultInfo; onDestroy unregisters.
        MyApp_.getInstance().eventBus.register(this);

        beatCounter = new com.buihha.audiorecorder.g();
        beatCounter.a(this);
    }


    // keeps the last six heart rate values, newest at the end
    private void pushHeartRate(int value) {
        // Shifts each slot one place left, dropping index 0. For example, [1,2,3,4,5,6] followed
        // by a push of 7 gives [2,3,4,5,6,7].
        for (int i = 0; i < 5; i++) {
            heartRateWindow[i] = heartRateWindow[i+1];
        }
        heartRateWindow[5] = value;
    }

    Fhr fhrProcessor = null;

    final Mode getMode() {
        // The "fhrmodel" preference chooses the mode: true means adult and false or missing means
        // fetus. setUpAfterViews forces false for local and remote sessions.
        return PrefsUtils.getBoolean(context, "fhrmodel", false) ? Mode.ADULT_MODE : Mode.FETUS_MODE;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView must be assigned before super.onCreateView, because the method returns what
        // the base class builds.
        contentView = inflater.inflate(R.layout.fragment_recorder, container, false);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initViews(View view) {
        // -1 means no guide. It is replaced by the expected week only when a user is logged in and
        // getMomState() is true.
        int weekNum = -1;
        UserInfo user = MyApp_.getInstance().getUserInfo();
        if (user != null) {
            if (user.getMomState()) {
                weekNum = user.getExpectWeek();
            }
        }
        if (view instanceof FrameLayout) {

            FrameLayout layout = (FrameLayout) view;
            if (-1 < weekNum) {
                // The guide is created once and kept; later calls only re-add it if it has been
                // detached from its parent.
                if (null == guideView) {
                    guideView = FetalStartGuildViewGroup_.create(context);
                    guideView.setWeekInfo(weekNum, true);
                }
                Logger.debug("mFetalStartGuildviewGroup.getParent()--->" + guideView.getParent());
                if (null == guideView.getParent()) {
                    guideView.setTranslationX(0);
                    layout.addView(guideView);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ServiceManager serviceManager = MyApp_.getInstance().serviceManager;
        if (serviceManager != null) {
            // Pauses whatever the music ServiceManager is playing so it does not run during
            // monitoring.
            serviceManager.pause();
        }

    }

    @AfterViews
    void setUpAfterViews() {
        // Local and remote sessions always start in fetus mode, whatever was chosen earlier in
        // free mode.
        if (isRemoteMode() || isLocalMode()) {
            PrefsUtils.putBoolean(context, "fhrmodel", false);
        }
        // Order matters: setRecording(false) builds the data rows that resetRecordState then
        // labels, and refreshChart creates chartLineView. Only after that does startRecording
        // begin capture.
        setupPanel();
        setRecording(false);
        refreshChart();
        resetRecordState(true);
        startRecording();
    }

    private void buildDataViews() {
        startButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        moreImage.setOnClickListener(this);
        // Rebuilding drops the old rows, so all counts and the time go back to their initial text
        // ("0", "0", "00:00").
        dataContainer.removeAllViews();

        fhrView = RecorderDataViewGroup_.build(context);
        IndicatorItem fetalItem = new IndicatorItem(getString(R.string.fetal_moving_count), getString(R.string.fetal_moving_count_message), "0", "次",
                R.drawable.fetal_icon);
        fhrView.setView(fetalItem);
        dataContainer.addView(fhrView);
        lineView = new InputLineView(context, getResources().getColor(R.color.data_line_color));
        dataContainer.addView(lineView);
        // Called before bpmView is reassigned below, so on the first build bpmView is still null;
        // hence the null check inside.
        updateModeLayout(false);
        bpmView = RecorderDataViewGroup_.build(context);
        IndicatorItem indicatorItem = new IndicatorItem(getString(R.string.fhr_avg), getString(R.string.fhr_avg_message), "0", "BPM",
                R.drawable.heart_icon);
        bpmView.setView(indicatorItem);
        dataContainer.addView(bpmView);
        dataContainer.addView(new InputLineView(context, getResources().getColor(R.color.data_line_color)));

        timeView = RecorderDataViewGroup_.build(context);
        IndicatorItem timeItem = new IndicatorItem(getString(R.string.record_time), "", "00:00", "", R.drawable.time_icon);
        timeView.setView(timeItem);
        dataContainer.addView(timeView);
        dataContainer.addView(new InputLineView(context, getResources().getColor(R.color.data_line_color)));

    }

    private void updateModeLayout(boolean started) {
        // Adult mode hides the fetal-movement row, its separator and the tap button, and centers
        // the action button. Fetus mode shows them, and the tap button appears only once a session
        // has started.
        if (getMode() == Mode.ADULT_MODE) {
            fhrView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            imageButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            actionButton.setLayoutParams(params);
            if (bpmView != null) {
                bpmView.setTipText("");
            }
        } else {
            fhrView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            if (started) {
                imageButton.setVisibility(View.VISIBLE);
            } else {
                imageButton.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            actionButton.setLayoutParams(params);

            if (bpmView != null) {
                bpmView.setTipText(getString(R.string.fhr_avg_message));
            }
        }
    }

    public void setRecording(boolean recording) {
        // The layout branch follows the mode from getRecordState, not the recording flag.
        final int state = getRecordState();


        if (recording) {
            startButton.setVisibility(View.GONE);
            updateModeLayout(recording);
            int childCount = dataContainer.getChildCount();
            // Marks every data row as started and redraws it, so the rows switch from their idle
            // text to live values.
            for (int i = 0; i < childCount; ++i) {
                View childAt = dataContainer.getChildAt(i);
                if (childAt instanceof RecorderDataViewGroup) {
                    ((RecorderDataViewGroup) childAt).item.started = true;
                    ((RecorderDataViewGroup) childAt).refresh();
                }
            }
            updateCountLabel();

            switch (state) {
                case 0:
                    actionButton.setVisibility(RelativeLayout.VISIBLE);
                    slidingPanel.setTouchEnabled(false);
                    break;
                case 1:
                    actionButton.setVisibility(RelativeLayout.GONE);
                    slidingPanel.setTouchEnabled(false);
                    // A panel height of 1 pixel keeps the sliding panel effectively closed in
                    // local mode.
                    slidingPanel.setPanelHeight(1);
                    messageText.setVisibility(RelativeLayout.GONE);
                    break;
                case 2:
                    slidingPanel.setTouchEnabled(true);
                    messageText.setVisibility(RelativeLayout.VISIBLE);
                    messageText.setText(R.string.upEdit);
                    messageText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.triangle_down, 0, 0);
                    // measure(0,0) measures with an unspecified size, so the panel peeks exactly
                    // the height of the text and its top arrow icon.
                    messageText.measure(0, 0);
                    int messageHeight = messageText.getMeasuredHeight();
                    Logger.debug("messageHeight------------------>" + messageHeight);
                    slidingPanel.setPanelHeight(messageHeight);
                    actionButton.setVisibility(RelativeLayout.GONE);
                    topButton.setVisibility(RelativeLayout.VISIBLE);
            }
        } else {
            slidingPanel.setTouchEnabled(false);
            startButton.setVisibility(RelativeLayout.VISIBLE);
            // Stopping rebuilds the rows, which resets the displayed values to their initial text.
            buildDataViews();
            actionButton.setVisibility(RelativeLayout.GONE);
            imageButton.setVisibility(RelativeLayout.GONE);
            switch (state) {
                case 0:
                    messageText.setVisibility(RelativeLayout.GONE);
                    slidingPanel.setPanelHeight(1);
                    break;
                case 1:
                    showMessagePanel();
                    break;
                case 2:
                    showMessagePanel();
                    // Remote mode also collapses the panel and hides the retest button after a
                    // stop.
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    topButton.setVisibility(RelativeLayout.GONE);
            }
        }
    }

    /**
     * 0 - 自由模式,
     * 1 - 本地模式,
     * 2 - 远程模式
     */
    private int getRecordState() {
        int state = 0;
        if (isRemoteMode()) {
            state = 2;
        } else if (isLocalMode()) {
            state = 1;
        }
        return state;
    }

    public boolean isChartReady() {
        // Returns false before refreshChart has created the chart; otherwise it passes on the
        // result of hasMinutes(10). handleSaveComplete and onEvent use it to choose their next
        // step.
        return chartLineView == null ? false : chartLineView.hasMinutes(10);
    }


    private void showMessagePanel() {
        messageText.setVisibility(RelativeLayout.VISIBLE);
        messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        Logger.debug("----messagePanelHeight----");
        messageText.setText(R.string.recorderTip);
        // Unlike setRecording, this measures with AT_MOST the screen width, so a tip that wraps
        // gets its full multi-line height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        messageText.measure(widthMeasureSpec, heightMeasureSpec);
        int messageHeight = messageText.getMeasuredHeight();
        Logger.debug("messageHeight------------------>" + messageHeight);
        slidingPanel.setPanelHeight(messageHeight);
    }

    public boolean isRemoteMode() {
        return mState == 2;
    }

    public boolean isLocalMode() {
        return mState == 1;
    }

    /**
     * 0 free, 1 local, 2 remote; set only from the "state" argument in onCreate.
     */
    private int mState = 0;


    void setupPanel() {
        setBackOn();
        slidingPanel.setTouchEnabled(false);
        slidingPanel.setDragView(messageText);
        slidingPanel.setClipPanel(false);
        if (!isRemoteMode()) {
            // The right toolbar button appears in free and local modes only. The mode toggle in
            // topButton appears only in free mode; local hides it.
            setRight(R.drawable.add_button_selector, new RecorderNewStartClickListener(this));
            if (isLocalMode()) {
                setTopTitle("胎心监测");
                topButton.setVisibility(RelativeLayout.GONE);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.LEFT_OF, R.id.leftBar);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                topButton.setLayoutParams(params);
                topButton.setVisibility(RelativeLayout.VISIBLE);
                topButton.setOnClickListener(this);
                setModeButton();
            }
            messageText.setVisibility(RelativeLayout.GONE);
            smallContainer.setVisibility(RelativeLayout.GONE);
            startButton.setText("开始监测");
            slidingPanel.setPanelHeight(1);
        } else {
            setTopTitle("胎心监测");
            actionButton.setVisibility(RelativeLayout.GONE);
            topButton.setVisibility(RelativeLayout.GONE);
            topButton.setOnClickListener(this);
            topButton.setText("重测");
            messageText.setVisibility(RelativeLayout.VISIBLE);
            smallContainer.setVisibility(RelativeLayout.GONE);
            smallContainer.setAlpha(0);
            slidingPanel.setPanelSlideListener(new RecorderNewPanelSlideListener(this));
            smallContainer.measure(0, 0);
            // Pushes the panel's second child down by the measured height of the summary strip, so
            // the content starts below it.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) slidingPanel.getChildAt(1).getLayoutParams();
            params.topMargin = smallContainer.getMeasuredHeight();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDisplayZoomControls(false);
            // Exposes this fragment to page scripts as "java"; showRedPoint is the method they can
            // call.
            webView.addJavascriptInterface(this, "java");
            webView.setWebViewClient(new RecorderNewWebViewClient(this));
            Logger.debug("charBoxUrl---->" + getArguments().getString("charBoxUrl"));
            webView.loadUrl(getArguments().getString("charBoxUrl"));
            // The connection is kept so onDestroy can unbind it; unbinding happens only when this
            // is non-null, which is remote mode.
            serviceConnection = new RecorderNewServiceConnection(this);
            Intent intent = new Intent(hostActivity, RealtimeService.class);
            hostActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        String tipString = getString(R.string.bluetoothTip);
        SpannableString spannable = new SpannableString(tipString);
        // Spans cover from index 3 to the end, so the first three characters keep the default
        // style. The string must therefore be at least three characters long.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.history_dialog_tip)), 3, tipString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.6f), 3, tipString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(spannable);

    }

    final void setModeButton() {
        boolean prefsBoolean3 = PrefsUtils.getBoolean(context, "fhrmodel", false);
        int id = R.drawable.fetal_model_icon;
        String mode = "胎儿模式";
        if (prefsBoolean3) {
            id = R.drawable.adult_model_icon;
            mode = "成人模式";
        }
        topButton.setBackgroundResource(R.drawable.button_left_selector);
        // The 7 dp right padding is converted to pixels for the current screen density.
        int padding = DensityUtil.dip2px(context, 7.0f);
        topButton.setPadding(0, 0, padding, 0);
        topButton.setText(mode);
        topButton.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    /**
     * Set by handleAction, cancelRecording, restartRecording and restartMonitoring. A value of 1
     * marks a saved row with state 2 and triggers navigation in handleSaveComplete; 3 navigates
     * only when the chart is ready; -1 and -2 end with the file deleted.
     */
    int pendingAction = 0;

    public void setPendingAction(int i) {
        pendingAction = i;
    }

    void resetRecordState(boolean cleanBeatCount) {
        // The zero streak is always reset; fetal moves are cleared only when cleanBeatCount is
        // true, so stopRecorder keeps them until the next start.
        zeroCount = 0;
        if (cleanBeatCount) {
            fetalMoveCount = 0;
            if (fetalRecords != null) {
                fetalRecords.clear();
            }
        }
        resetDuration();
    }

    private void resetDuration() {
        resetDurationLabel();
        updateCountLabel();
    }

    void refreshChart() {
        if (context != null) {
            // Replaces both chart layers, discarding all plotted values. The background view goes
            // underneath and the line view on top.
            chartContainer.removeAllViews();
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            FHRChartView backgroundView = new FHRChartView(context);
            chartContainer.addView(backgroundView, params1);

            params1.addRule(RelativeLayout.CENTER_IN_PARENT);
            chartLineView = new FHRChartLineView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            chartContainer.addView(chartLineView, layoutParams);
            // The start guide is offered only in fetus mode, and only when no reset is pending.
            if (!resetPending && getMode() == Mode.FETUS_MODE) {
                initViews(contentView);
            }
        }
    }

    void processFhrResult() {
        // Results are ignored unless audioRecorder.a() returns true and a processor exists.
        if (audioRecorder == null || !audioRecorder.a()) return;
        if (fhrProcessor == null) return;
        int rate = fhrProcessor.getResult();
        showHeartRate(rate);

    }

    int retryCount = 0;
    int zeroCount = 0;
    int lastValue = 0;

    @UiThread
    void showHeartRate(int rate) {
        // Negative rates are treated as 0. One isolated zero repeats the previous value, and a
        // second zero in a row shows a placeholder. For example, with lastValue 140 the readings
        // 0,0 first show 140, then plot 0 and show "---".
        int value = rate > 0 ? rate : 0;
        if (rate == 0) {
            ++zeroCount;
            if (zeroCount > 1) {
                showValue(0, getEmptyValue());
            } else {
                showValue(lastValue, "" + lastValue);
            }
        } else {
            zeroCount = 0;
            lastValue = value;
            showValue(value, "" + value);
        }

        if (null != chartLineView) {
            // In local and remote sessions the action button is revealed once the chart reports a
            // full window while recording.
            if (actionButton.getVisibility() == View.GONE && chartLineView.hasFullWindow()
                    && (isRemoteMode()|| isLocalMode()) && isRecording()) {
                actionButton.setVisibility(View.VISIBLE);
            }
            if (chartLineView.isAllZero()) {
                showMessageDialog(78);
            }
        }
        // The label refreshes when beatCounter.a() is even. At 6 the window is uploaded before
        // beatCounter.b() is called.
        int beatCount = beatCounter.a();
        if (beatCount % 2 == 0) {
            updateDurationLabel();
        }
        if (beatCount == 6) {
            uploadRemoteValue();
            beatCounter.b();
        }
    }


    /**
     * Counts consecutive readings outside 110–160 BPM, capped at 40; in-range readings reset it to
     * 0.
     */
    private int abnormalCount = 0;

    @Background
    void uploadRemoteValue() {
        // Runs off the UI thread. Nothing is sent unless audioRecorder.b() returns true, and
        // nothing leaves the device outside remote mode.
        if (!audioRecorder.b()) return;
        if (isRemoteMode()) {
            RemoteReq.RemoteValue value =
                    new RemoteReq.RemoteValue(heartRateWindow, lastRecordTime, abnormalCount >= 30 ? 1 : 0);
            lastRecordTime = "";
            realtimeService.sendHeartRate(value);
        }
    }

    private void showValue(int value, String rawValue) {
        // The chart, window and abnormal counter change only while audioRecorder.b() returns true;
        // the average label updates either way.
        if (audioRecorder.b()) {
            chartLineView.addRate(value);
            pushHeartRate(value);
            // Zeros shown after a second missed reading also count as out of range.
            if (value <= 160 && value >= 110) {
                abnormalCount = 0;
            } else {
                abnormalCount++;
            }
            if (abnormalCount > 40) {
                abnormalCount = 40;
            }
        }
        setAverageText("" + rawValue);
    }



    /**
     * FHRActivity shows the dialog of a request code with showMessageDialog, RecordFragmentActivity
     * with showDialogForCode.
     */
    void showMessageDialog(int type) {
        // Any host other than these two fails the cast, so the fragment may only sit in
        // FHRActivity or RecordFragmentActivity.
        if (hostActivity instanceof FHRActivity) {
            ((FHRActivity) hostActivity).showMessageDialog(type);
        } else {
            ((RecordFragmentActivity) hostActivity).showDialogForCode(type);
        }
    }

    public void onStartRequested() {
        handleAction(1);
    }


    public void onSaveResult(boolean save) {
        if (save) {
            // Saving always uses the generated default name.
            saveRecording(DensityUtil.getDefaultName());
        } else {
            deleteRecordFile();
            // Declining deletes the file and closes the host screen.
            hostActivity.finish();
        }
    }


    public void onCancelRequested() {
        handleAction(-1);
    }

    void showPatternDialog() {
        FetalHeartPatternSelectDialog patternSelectDialog = new FetalHeartPatternSelectDialog(context);
        patternSelectDialog.setSelectListener(new RecorderNewModeSelectListener(this));
        patternSelectDialog.show();
        // The current mode is pushed into the dialog after show() so it opens with that option
        // selected.
        patternSelectDialog.updateMode(getMode());
    }

    void showSaveDialog() {
        FetalHeartSaveDialog saveDialog = new FetalHeartSaveDialog(context);
        saveDialog.setSaveListener(new RecorderNewDialogActionListener(this));
        saveDialog.show();
        saveDialog.setName(DensityUtil.getDefaultName());
    }

    @UiThread
    void updateDurationLabel() {
        if (!audioRecorder.b()) return;
        beatCounter.f();
        updateTimeView();
    }

    void resetDurationLabel() {
        beatCounter.e();
        updateTimeView();
    }

    private String getEmptyValue() {
        // A last reading of 100 or more gives three dashes, and anything lower gives two. For
        // example, 140 gives "---" and 95 gives "--".
        return lastValue >= 100 ? "---" : "--";
    }

    private void updateCountLabel() {
        if (fhrView != null) {
            fhrView.setNumber("" + fetalMoveCount);
            // The span skips the three-character prefix and the one-character suffix of this
            // format, so only the number is colored. For example, 12 gives a string of length 6
            // with the span covering indices 3 to 5.
            String textRaw = String.format("胎动数%s次", fetalMoveCount);
            SpannableString spannable = new SpannableString(textRaw);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tipMessageColor)), 3, textRaw.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            countText.setText(spannable);
        }
    }

    private void updateTimeView() {
        if (timeView != null) {
            timeView.setNumber(beatCounter.g());
            if (smallContainer != null) {
                // Assumes the layout gives smallContainer a RecorderDateSmallViewGroup at index 0
                // for time and at index 1 for the average.
                RecorderDateSmallViewGroup smallChild = (RecorderDateSmallViewGroup) smallContainer.getChildAt(0);
                smallChild.setView(timeView);
            }
        }
    }

    private void setAverageText(String text) {

        if (bpmView != null) {
            bpmView.setNumber(text);
            if (smallContainer != null) {
                RecorderDateSmallViewGroup smallChild = (RecorderDateSmallViewGroup) smallContainer.getChildAt(1);
                smallChild.setView(bpmView);
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
            case R.id.recorder_button:
            case R.id.imageButton:
                // Taps before buildDataViews has run, with timeView still null, create the list
                // but record nothing.
                if (fetalRecords == null)
                    fetalRecords = new ArrayList<>();
                if (null != timeView) {

                    if (fetalMoveCount == 0) {
                        // 第一个FetalRecord
                        fetalRecords.add(new FetalRecord(timeView.item.value));
                        lastRecordTime = timeView.item.value;
                    } else {
                        // A later tap is added only when the last record's isLargerFifteenSecond
                        // accepts the current time. A rejected tap changes nothing, so three taps
                        // with the middle one rejected give a count of 2.
                        int maxIndex = fetalRecords.size() - 1;
                        FetalRecord record = fetalRecords.get(maxIndex);
                        if (record.isLargerFifteenSecond(timeView.item.value)) {
                            fetalRecords.add(new FetalRecord(timeView.item.value));
                            lastRecordTime = timeView.item.value;
                        }
                    }
                    int size = fetalRecords.size();
                    fetalMoveCount = size;
                    if (chartLineView != null) {
                        // The chart is handed the list itself each time, so its markers follow
                        // later additions and clears.
                        chartLineView.setFetalRecords(fetalRecords);
                    }
                    updateCountLabel();
                }
                break;
            case R.id.testDelete:
            case R.id.actionButton:
                // Local and remote sessions confirm through host dialog 64; free mode asks for a
                // save name instead.
                if (isLocalMode() || isRemoteMode()) {
                    showMessageDialog(64);
                } else {
                    showSaveDialog();
                }
                break;
            case R.id.recorder_image:
            case R.id.startButton:
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    MyApp_.getInstance().showToast("你的内存卡当前不可用，请确认可用后再尝试");
                }

                if (guideView != null) {
                    guideView.slideOut();
                }

                // In remote mode the order is registered with the server and the remote test is
                // started before local capture resumes.
                if (isRemoteMode()) {
                    fetchRemoteRecords();
                    realtimeService.startTest();
                }
                // Order: show the recording UI, pick a new file name (which also resets
                // pendingAction to 0), start the recorder, then start from a fresh chart and
                // cleared counts.
                setRecording(true);
                restartRecording();
                audioRecorder.a(true);
                refreshChart();
                resetRecordState(true);
                break;

            case R.id.topButton:
            case R.id.top_finished_text_view:
                if (isRemoteMode()) {
                    showMessageDialog(70);
                }
                else {
                    // The mode can't change while audioRecorder.b() returns true, because the
                    // chart and saved row depend on it.
                    if (audioRecorder.b()) {
                        MyApp_.getInstance().showToast("正在录制，无法切换录制模式");
                    }
                    else {
                        showPatternDialog();
                    }
                }
                break;
        }
    }
    @Override
    public void b() {
        // Shows host dialog 77 and then stops the whole session, including the remote test if one
        // is running.
        showMessageDialog(77);
        if (audioRecorder != null) {
            stopRecorder();
        }
    }

    @Override
    public void a() {
        // Each call pulls the processor's latest result through processFhrResult into
        // showHeartRate.
        processFhrResult();
    }

    protected void saveRecording(String saveName) {
        Logger.debug("this is the save name --->" + saveName);
        File file = audioRecorder.e();
        // The recorder's file is renamed within its own directory. For example, /x/audio/123.mp3
        // saved as "N" becomes /x/audio/N.mp3, and the chart data goes to /x/json/<millis>.json.
        savedFilePath = file.getParent() + File.separator + saveName + ".mp3";
        Logger.debug("this is the save newAudioName --->" + savedFilePath);
        File newFile = new File(savedFilePath);
        file.renameTo(newFile);
        String newJsonName = newFile.getParentFile().getParent() + File.separator + "json" + File.separator + System.currentTimeMillis() + ".json";
        // The chart data file is written before the signal check, so it exists even when no row is
        // stored.
        FileUtil.writeFile(newJsonName, chartLineView.getData());
        final int fhrAvg = chartLineView.getAverage();
        // An average of zero or below means no usable signal. No row is created, and the session
        // restarts through handleNoSignal.
        if (fhrAvg <= 0) {
            MyApp_.getInstance().showToast("未录取到胎心音，请重新监测！");
            handleNoSignal();
            return;
        }
        if (isRemoteMode()) {
            record = new RemoteRecorders(savedFilePath, DensityUtil.getCurrentDate(), fhrAvg,
                    fetalRecords == null ? ""
                            : new Gson()
                            .toJson(fetalRecords),
                    0, getMode() == Mode.ADULT_MODE ? 0 : 1,
                    fetalMoveCount, newJsonName, hospitalId);
        } else {
            record = new Recorders(savedFilePath, DensityUtil.getCurrentDate(), fhrAvg,
                    fetalRecords == null ? ""
                            : new Gson()
                            .toJson(fetalRecords),
                    0, getMode() == Mode.ADULT_MODE ? 0 : 1,
                    fetalMoveCount, newJsonName);
        }
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();
        // With no logged-in user the row gets user id 0, and with no arguments the monitor id is
        // 0.
        record.uId = userInfo == null ? 0 : userInfo.id;
        record.monitorId = getArguments() == null ? 0 : getArguments().getInt("monitorId", 0);
        if (pendingAction == 1) {
            record.state = 2;
        }
        try {
            if (record instanceof RemoteRecorders) {
                remoteRecordersDao.create((RemoteRecorders) record);
            }
            else {
                recordersDao.create(record);
            }
        } catch (SQLException e) {
            // A failed insert is only logged; handleSaveComplete still runs and may navigate or
            // upload with the unsaved row.
            Logger.error("添加本地音频数据失败", e);
        }

        handleSaveComplete();
    }

    @UiThread
    public void handleNoSignal() {
        refreshViews();
        restartMonitoring();
    }

    @UiThread
    public void handleSaveComplete() {
        // context is null after onDetach, and then nothing on screen is touched.
        if (context != null) {
            // Action 1 navigates in local and remote modes, and in free mode only while
            // "record_auto_upload_swith" is true (true by default). Action 3 navigates only when
            // the chart is ready and always restarts monitoring.
            if ((pendingAction == 1)
                    && (isRemoteMode() || isLocalMode()
                    || PrefsUtils.getBoolean(context, "record_auto_upload_swith", true))) {
                navigateAfterSave();
            } else if (pendingAction == 3) {
                if (isChartReady()) {
                    navigateAfterSave();
                }
                restartMonitoring();
            }
            refreshViews();
        }
    }

    private void refreshViews() {
        refreshChart();
        resetRecordState(false);
    }

    private void navigateAfterSave() {
        // Upload starts before any navigation. Remote then returns to MainActivity_ tagged with
        // this class name, local just closes, and free mode opens the recordings list.
        UploadFHRService.startUpload(hostActivity, record);
        if (isRemoteMode()) {
            Intent intent = new Intent(context, MainActivity_.class);
            intent.putExtra("from", getClass().getName());
            startActivity(intent);
            hostActivity.finish();
        } else if (isLocalMode()) {
            hostActivity.finish();
        } else {
            openActivity(RecorderActivity_.class, null);
            hostActivity.finish();
        }
    }


    private void deleteRecordFile() {
        // Removes the recorder's current file if it is still on disk, then resets the chart while
        // keeping fetal moves.
        File file = audioRecorder.e();
        if (file != null && file.exists()) {
            file.delete(); // 取消已创建的录音文件
        }
        refreshViews();
    }

    public boolean isRecording() {
        // All three must hold: a recorder exists, the recording field is set, and
        // audioRecorder.b() returns true.
        return audioRecorder != null && recording && audioRecorder.b();
    }

    /**
     * True while the Doppler is being listened to, whether or not a file is being written.
     */
    public boolean isMonitoring() {
        return audioRecorder != null && audioRecorder.a();
    }


    public void startRecording() {
        prepareRecording();
    }

    private void prepareRecording() {
        // The processor is cleared so values from a previous session can't leak into the new one.
        if (fhrProcessor != null)
            fhrProcessor.clear();
        recording = true;
        try {
            if (audioRecorder != null) {
                audioRecorder.c();
            }
        } catch (IOException e) {
            // A failure from audioRecorder.c() is only printed; recording stays true and
            // beatCounter.c() still runs.
            e.printStackTrace();
        }
        beatCounter.c();
    }

    public void stopRecorder() {
        Logger.debug("stopRecorder----->");
        // Checked before stopRecordingFile, which clears what isRecording reads.
        if (isRemoteMode() && isRecording() && realtimeService!=null) {
            realtimeService.stopTest();
        }
        stopRecordingFile();
        if (fhrProcessor != null) {
            fhrProcessor.clear();
        }
        beatCounter.d();
        // Fetal moves survive this reset so a following save can still store them.
        resetRecordState(false);
    }

    private void stopRecordingFile() {
        if (audioRecorder != null) {
            System.out.println("stopRecord");
            // The field is cleared before the recorder calls, so isRecording is false from this
            // point even if a call below throws.
            recording = false;
            audioRecorder.a(false);
            audioRecorder.d();
        }
    }

    public void onEvent(RemoteResultInfo event) {
        // Delivered through the event bus registered in onCreate. Only status 0 triggers a dialog,
        // and stop_test and unknown types are ignored; a null cmdType would throw in the string
        // switch.
        switch (event.cmdType) {
            case "start_test":
                if (event.status == 0) {
                    showMessageDialog(61);
                }
                break;
            case "heart_rate":
                if (event.status == 0) {
                    // For a heart_rate event the chosen dialog depends on whether the chart is
                    // ready.
                    if (isChartReady()) {
                        showMessageDialog(491);
                    }
                    else {
                        showMessageDialog(49);
                    }
                }
                break;
            case "retest":
                if (event.status == 0) {
                    showMessageDialog(61);
                }
                break;
            case "stop_test":
            default:
                break;
        }
    }

    public void handleAction(int action) {
        // In remote mode the server order is removed and the test stopped first. The UI is then
        // switched to its stopped layout before the recorder is stopped.
        pendingAction = action;
        if (isRemoteMode()) {
            fetchRecordByCode();
            realtimeService.stopTest();
        }
        setRecording(false);
        if (pendingAction >= 1) {
            if ((isRemoteMode() || isLocalMode()) && pendingAction == 1) {
                UploadStatisticsTracker.trackUploadStatistics(context, true);
            }
            // A local session whose chart lacks a full window is discarded: the action becomes -2,
            // and the file is deleted instead of kept.
            if (isLocalMode() && !chartLineView.hasFullWindow()) {
                setPendingAction(-2);
                stopRecorder();
                deleteRecordFile();
            }
            else {
                stopRecorder();
            }
        } else if (pendingAction <= -1) {
            if (isRemoteMode() || isLocalMode()) {
                UploadStatisticsTracker.trackUploadStatistics(context, false);
            }
            stopRecorder();
            deleteRecordFile();
        }
    }


    public void cancelRecording() {
        stopRecorder();
        // pendingAction is set to -1 before deleteRecordFile, so anything that reads it during the
        // reset sees the cancel.
        setPendingAction(-1);
        deleteRecordFile();
        setRecording(false);
    }

    @UiThread
    public void restartMonitoring() {
        // Runs on the UI thread. The order is: new file name, fresh chart, cleared counts, then
        // capture; pendingAction ends at 0.
        restartRecording();
        refreshChart();
        resetRecordState(true);
        startRecording();
        setPendingAction(0);
        resetPending = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRemoteMode() && webView != null) {
            webView.loadUrl(getArguments().getString("charBoxUrl"));
        }
        // Removes the ongoing-recording notification that onPause posts under the same id, 9999.
        MyReceiver.cancelNotification(hostActivity, 9999);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isRemoteMode() && webView != null) {
            // In remote mode the page is told the user left by loading leaveUrl, and onResume
            // reloads charBoxUrl.
            webView.loadUrl(getArguments().getString("leaveUrl"));
        }
        if (isRecording()) {
            showRecordingNotification();
        }
    }

    private void showRecordingNotification() {
        Intent intent = new Intent(hostActivity, FHRActivity_.class);
        // FLAG_ONE_SHOT makes this PendingIntent usable once; tapping the notification reopens
        // FHRActivity_.
        PendingIntent pi = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_ONE_SHOT);
        MyReceiver.showNotification(hostActivity, pi, "正在进行胎心监护", 9999, true);
    }

    void restartRecording() {
        String name = System.currentTimeMillis() + ".mp3";
        // Hands the recorder a new timestamp-based name, as onCreate does, so each session writes
        // its own file.
        audioRecorder.a(name);
        setPendingAction(0);
    }

    @Click
    void openRecorderActivity() {
        if (audioRecorder != null && audioRecorder.b()) {
            MyApp_.getInstance().showToast("当前正在录制，请先结束录制。");
        } else {
            Intent intent = new Intent();
            intent.setClass(context, RecorderActivity_.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("RecorderNewFragment   --->  onDestroy");
        // Either flag triggers a stop, so capture doesn't continue after the fragment is
        // destroyed.
        if (recording || isRecording()) {
            Logger.debug("---onDestroy-->  stopRecorder");
            stopRecorder();
        }
        MyApp_.getInstance().eventBus.unregister(this);
        if (null != serviceConnection) {
            hostActivity.unbindService(serviceConnection);
        }

        if (fetalRecords != null) {
            fetalRecords.clear();
            fetalRecords = null;
        }
        if (fhrProcessor != null) {
            fhrProcessor.clear();
            fhrProcessor = null;
        }
        // Releases the OrmLite helper behind the injected DAOs.
        OpenHelperManager.releaseHelper();
    }

    private void fetchRemoteRecords() {
        // Requires a logged-in user; a null UserInfo here throws. The response goes to the
        // RecorderNew listener classes.
        GsonListRequest request = new GsonListRequest<>(
                ApiRequests.addTempOrder(hospitalId, "0", "" + MyApp_.getInstance().getUserInfo().id), new RecorderNewIntegerResultType(this).getType(),
                new RecorderNewIntegerResultListener(this), new RecorderNewErrorListener(this), true);
        MyApp_.getInstance().requestQueue.add(request);
    }
    private void fetchRecordByCode() {
        // Sends requestId to ApiRequests.deleteTempOrder, and the result goes to the boolean
        // listener classes.
        GsonListRequest request = new GsonListRequest<>(
                ApiRequests.deleteTempOrder("" + requestId), new RecorderNewBooleanResultType(this).getType(),
                new RecorderNewBooleanResultListener(this), new RecorderNewVolleyErrorListener(this), true);
        MyApp_.getInstance().requestQueue.add(request);
    }

    @JavascriptInterface
    @UiThread
    public void showRedPoint() {
        // Called from page script through the "java" interface and moved onto the UI thread. In
        // remote mode only, and only while the message starts with this literal prefix, it adds
        // message_img beside the arrow.
        if (messageText.getText().toString().startsWith("向上")) {
            if (isRemoteMode()) {
                messageText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.triangle_down, R.drawable.message_img, 0);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.debug("RecorderNewFragment onDetach----->");
        // Later callbacks check context for null before touching the host.
        hostActivity = null;
        context = null;
    }
}
