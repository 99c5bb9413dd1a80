/*
 * Runs one heart-rate monitoring screen. It records microphone audio, feeds each buffer to a
 * heart-rate processor, and reads the processor's result every 500 ms on a timer to update a
 * chart, counters and an elapsed-time display. The arguments pick one of three setups: a positive
 * monitorId turns on a remote session with a bound realtime service, a web view and periodic
 * realtime sends; a non-empty flag gives a simpler local screen; otherwise the user can switch
 * between fetus and adult mode. Start and stop both go through onClick, where a pendingAction
 * value set beforehand chooses save, discard or a prompt. Saving renames the audio, writes the
 * chart data as JSON and stores a database row, and when enabled it uploads both files on a
 * background thread and reports the result through host dialog codes.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.db.DBHelper;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonListRequest;
import com.audio.recorder.AudioRecorder;
import com.audio.recorder.RecorderListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.RecorderActivity_;
import com.daltalix.fhrinstruments.angle.activity.RecordFragmentActivity;
import com.daltalix.fhrinstruments.angle.activity.ReporDistanceActivity_;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.api.ApiUrl;
import com.daltalix.fhrinstruments.base.TopBaseFragment;
import com.daltalix.fhrinstruments.bean.request.RemoteReq;
import com.daltalix.fhrinstruments.bean.response.Ext;
import com.daltalix.fhrinstruments.bean.response.FetalRecord;
import com.daltalix.fhrinstruments.bean.response.RecorderList;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteResultInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.event.BusEvent;
import com.daltalix.fhrinstruments.event.LoadingEvent;
import com.daltalix.fhrinstruments.event.ToastEvent;
import com.daltalix.fhrinstruments.event.UploadSuccessEvent;
import com.daltalix.fhrinstruments.music.service.ServiceManager;
import com.daltalix.fhrinstruments.myinfo.activity.SettingCenterActivity_;
import com.daltalix.fhrinstruments.service.RealtimeBinder;
import com.daltalix.fhrinstruments.service.RealtimeService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.util.FileUploader;
import com.daltalix.fhrinstruments.widget.Dialog.FetalHeartPatternSelectDialog;
import com.daltalix.fhrinstruments.widget.Dialog.FetalHeartSaveDialog;
import com.daltalix.fhrinstruments.widget.Dialog.ConfirmListener;
import com.daltalix.fhrinstruments.widget.Dialog.ModeListener;
import com.daltalix.fhrinstruments.widget.InputLineView;
import com.daltalix.fhrinstruments.widget.chart.ChartView;
import com.daltalix.fhrinstruments.widget.v4.IndicatorItem;
import com.daltalix.fhrinstruments.widget.v4.RecorderDataViewGroup;
import com.daltalix.fhrinstruments.widget.v4.RecorderDataViewGroup_;
import com.daltalix.fhrinstruments.widget.v4.RecorderDateSmallViewGroup;
import com.daltalix.processing.Fhr;
import com.daltalix.processing.Mode;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.SimplePanelSlideListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class RecoderNewFragment extends TopBaseFragment implements OnClickListener {


    @ViewById
    RelativeLayout chartContainer;
    @ViewById
    TextView startButton;
    @ViewById
    TextView recordButton;
    @ViewById
    ImageView micIcon;
    @ViewById
    LinearLayout dataContainer;
    @ViewById
    TextView statusText;
    @ViewById
    TextView modeButton;
    @ViewById
    TextView messageView;
    /**
     * Host activity cast in onAttach. It supplies backStackState, dialogs chosen by numeric code
     * and the home fragment, so this fragment can only be attached to a RecordFragmentActivity.
     */
    RecordFragmentActivity recordActivity;
    @ViewById
    LinearLayout summaryLayout;
    @ViewById
    ImageView actionIcon;
    @ViewById
    SlidingUpPanelLayout slidingPanel;
    @ViewById
    WebView webView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is any other activity type.
        recordActivity = (RecordFragmentActivity) activity;
    }

    /**
     * Injected by AndroidAnnotations through DBHelper. A save inserts a row with it, and a
     * successful upload updates that same row.
     */
    @OrmLiteDao(helper = DBHelper.class)
    Dao<Recorders, Integer> recorderDao;
    private RecorderDataViewGroup fetalMoveView;
    /**
     * Read only when no positive monitorId is given. A non-empty value selects panel type 1 and
     * hides the mode switch.
     */
    private String sourceFlag;

    /**
     * A positive value means a remote monitoring session; zero or a missing argument means local
     * use. The value is also passed to the upload API and to the monitor-info URL.
     */
    int monitorId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt falls back to 0, so a missing key behaves like having no session.
            monitorId = getArguments().getInt("monitorId", 0);
            // hospitalId and url are read from the arguments only in session mode.
            if (hasMonitorId()) {
                hospitalId = getArguments().getString("hospitalId");
                url = getArguments().getString("url");
            } else
                sourceFlag = getArguments().getString("flag");
        } else
            monitorId = 0;
        // The wake lock keeps the screen bright. It is created once here, acquired in onResume and
        // released in onPause, so the two calls stay paired across the lifecycle.
        powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My_Tag");
        // The recorder is built at 44100 Hz with a timestamp file name and the shared
        // recorderListener. Later recordings get a new name through startNewAudioFile.
        String newAudioName = System.currentTimeMillis() + ".mp3";
        audioRecorder = new AudioRecorder(44100, newAudioName, recorderListener, null, recordActivity.backStackState);

        // Matched by unregister in onDestroy. The onEvent methods below receive bus posts for the
        // whole life of the fragment.
        MyApp_.getInstance().eventBus.register(this);
    }

    /**
     * Forwards the volume to the recorder; a call made before onCreate has built it is ignored.
     */
    public void setRecorderVolume(int volume) {
        if (audioRecorder != null)
            audioRecorder.setVolume(volume);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("--------------->onCreateView");
        // The layout is stored in the inherited contentView before delegating. The view handed to
        // the framework is whatever the base class returns.
        contentView = inflater.inflate(R.layout.fragment_recorderv4, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pauses the app-wide music ServiceManager when one exists; a null manager is skipped.
        ServiceManager manager = MyApp_.getInstance().serviceManager;
        if (manager != null)
            manager.pause();
    }

    @AfterViews
    void onAfterViews() {
        Logger.debug("--------------->afterOnCreate");
        // Session and flag modes always run in fetus mode. The stored preference is forced to
        // false before setupViews and setMonitoring read it through getMode.
        if (hasMonitorId() || hasSourceFlag()) {
            PrefsUtils.putBoolean(recordActivity, "fhrmodel", false);
        }
        // The order matters. setupViews configures the panel and mode button, setMonitoring(false)
        // builds the indicator rows that updateTimeView and updateMoveCount write to, and only
        // then is the chart created and the counters zeroed.
        setupViews();
        setMonitoring(false);
        // 初始化chart
        initChart();
        resetRecording();
    }

    /**
     * Rebuilds the indicator rows from scratch each time the screen returns to idle, so every row
     * starts again at zero or 00:00. The click listeners are set again here as well.
     */
    private void addDataViews() {
        startButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        micIcon.setOnClickListener(this);
        actionIcon.setOnClickListener(this);
        dataContainer.removeAllViews();
        // The fetal-move row comes first. The inputLine field gets the separator under it, and
        // updateModeLayout hides that separator in adult mode.
        fetalMoveView = RecorderDataViewGroup_.build(recordActivity);
        IndicatorItem fitalMoveItem = new IndicatorItem(getString(R.string.movevents),
                getString(R.string.cishu), "0", "次", R.drawable.ic_move);
        fetalMoveView.setView(fitalMoveItem);
        dataContainer.addView(fetalMoveView);
        inputLine = new InputLineView(recordActivity, getResources().getColor(R.color.color_444444));
        dataContainer.addView(inputLine);
        // heartRateView still holds the previous build at this point, or null on the first call,
        // which is why updateModeLayout null-checks it.
        updateModeLayout(false);
        heartRateView = RecorderDataViewGroup_.build(recordActivity);
        IndicatorItem heartRateItem = new IndicatorItem(getString(R.string.heartrate),
                getString(R.string.nhblt), "0", "BPM", R.drawable.ic_heart_rate);
        heartRateView.setView(heartRateItem);
        dataContainer.addView(heartRateView);
        // This local hides the inputLine field for the rest of the method. The later reassignment
        // therefore changes the local, and the field keeps pointing at the first separator.
        InputLineView inputLine = new InputLineView(recordActivity, getResources().getColor(R.color.color_444444));
        dataContainer.addView(inputLine);
        timeView = RecorderDataViewGroup_.build(recordActivity);
        IndicatorItem timeItem = new IndicatorItem(getString(R.string.totaltime),
                "", "00:00", "", R.drawable.ic_timer);
        timeView.setView(timeItem);
        dataContainer.addView(timeView);
        inputLine = new InputLineView(recordActivity, getResources().getColor(R.color.color_444444));
        dataContainer.addView(inputLine);
    }

    /**
     * Adult mode hides the fetal-move row, its separator and the mic icon, and centres the record
     * button. Fetus mode shows the row and separator, shows the mic only while monitoring, and
     * pins the button to the left edge. New layout params are built on every call.
     */
    private void updateModeLayout(boolean isMonitoring) {
        if (getMode() == Mode.ADULT_MODE) {
            fetalMoveView.setVisibility(View.GONE);
            inputLine.setVisibility(View.GONE);
            micIcon.setVisibility(View.GONE);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            recordButton.setLayoutParams(buttonParams);
            if (heartRateView != null)
                heartRateView.setTipText("");
        } else {
            fetalMoveView.setVisibility(View.VISIBLE);
            inputLine.setVisibility(View.VISIBLE);
            if (isMonitoring)
                micIcon.setVisibility(View.VISIBLE);
            else
                micIcon.setVisibility(View.GONE);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
            recordButton.setLayoutParams(buttonParams);
            if (heartRateView != null)
                heartRateView.setTipText(getString(R.string.nhblt));
        }
    }

    /**
     * Switches between the running and idle layouts. The branch from getPanelType decides the
     * record button, the sliding panel height and whether the panel can be dragged.
     */
    public void setMonitoring(boolean isMonitoring) {
        int panelType = getPanelType();
        if (isMonitoring) {
            startButton.setVisibility(View.GONE);
            updateModeLayout(isMonitoring);
            // Marks every indicator row as started and redraws it; the separators fail the
            // instanceof check and are skipped.
            int childCount = dataContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = dataContainer.getChildAt(i);
                if (child instanceof RecorderDataViewGroup) {
                    ((RecorderDataViewGroup) child).item.started = true;
                    ((RecorderDataViewGroup) child).refresh();
                }
            }
            updateMoveCount();
            // Panel 0 (local) shows the stop button and locks the panel. Panel 1 (flag) hides the
            // stop button, collapses the panel to 1 px and hides the message. Panel 2 (session)
            // makes the panel draggable with the message as its peek, hides the stop button and
            // shows the retest button.
            switch (panelType) {
                case 0: {
                    recordButton.setVisibility(View.VISIBLE);
                    slidingPanel.setTouchEnabled(false);
                    break;
                }
                case 1: {
                    recordButton.setVisibility(View.GONE);
                    slidingPanel.setTouchEnabled(false);
                    slidingPanel.setPanelHeight(1);
                    messageView.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    slidingPanel.setTouchEnabled(true);
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText(R.string.panel_expand_msg);
                    messageView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_arrow_up, 0, 0);
                    // measure(0,0) passes an UNSPECIFIED spec on both axes, so the height covers
                    // the unwrapped text plus the arrow drawable. That height becomes the visible
                    // peek of the panel.
                    messageView.measure(0, 0);
                    int messageHeight = messageView.getMeasuredHeight();
                    Logger.debug("messageHeight------------------>" + messageHeight);
                    slidingPanel.setPanelHeight(messageHeight);
                    recordButton.setVisibility(View.GONE);
                    modeButton.setVisibility(View.VISIBLE);
                }
                break;
            }
        } else {
            // Idle state: the panel is locked, the start button is visible and addDataViews resets
            // all rows. Panels 1 and 2 show the hint message as the peek; panel 2 also collapses
            // the panel and hides retest.
            slidingPanel.setTouchEnabled(false);
            startButton.setVisibility(View.VISIBLE);
            addDataViews();
            recordButton.setVisibility(View.GONE);
            micIcon.setVisibility(View.GONE);
            switch (panelType) {
                case 0: {
                    messageView.setVisibility(View.GONE);
                    // A height of 1 px leaves only a sliver of the panel showing when it is
                    // collapsed.
                    slidingPanel.setPanelHeight(1);
                    break;
                }
                case 1: {
                    showMessagePanel();
                    break;
                }
                case 2: {
                    showMessagePanel();
                    slidingPanel.setPanelState(PanelState.COLLAPSED);
                    modeButton.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    /**
     * Session mode wins: a positive monitorId gives 2 even when a flag is also set. A flag alone
     * gives 1, and neither gives 0.
     */
    private int getPanelType() {
        int panelType = 0;
        if (hasMonitorId())
            panelType = 2;
        else if (hasSourceFlag())
            panelType = 1;
        return panelType;
    }

    private void showMessagePanel() {
        // 提示面板
        messageView.setVisibility(View.VISIBLE);
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        Logger.debug("----messagePanelHeight----");
        messageView.setText(R.string.msg_pannel_text);
        // Measuring with AT_MOST screen width lets the text wrap to the display. The UNSPECIFIED
        // height then returns the full height of the wrapped text.
        int width = View.MeasureSpec.makeMeasureSpec(recordActivity.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        messageView.measure(width, height);
        int messageHeight = messageView.getMeasuredHeight();
        Logger.debug("messageHeight------------------>" + messageHeight);
        slidingPanel.setPanelHeight(messageHeight);
    }

    /**
     * Zero and negative ids both count as no session.
     */
    public boolean hasMonitorId() {
        return monitorId > 0;
    }

    public boolean hasSourceFlag() {
        return !TextUtils.isEmpty(sourceFlag);
    }

    /**
     * Sets up the title bar, mode button and sliding panel for the current setup. In session mode
     * it also loads the web page, binds the realtime service and wires the panel fade.
     */
    void setupViews() {

        slidingPanel.setTouchEnabled(false);
        slidingPanel.setDragView(messageView);
        slidingPanel.setClipPanel(false);

        // Local and flag modes get a settings shortcut. Only plain local mode keeps the mode
        // toggle, placed to the left of the title bar.
        if (!hasMonitorId()) {
            setRight(R.drawable.ic_settings, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), SettingCenterActivity_.class));
                }
            });
            if (hasSourceFlag()) {
                setTopTitle("胎心监测");
                modeButton.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.LEFT_OF, R.id.titleBar);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                modeButton.setLayoutParams(params);
                modeButton.setVisibility(View.VISIBLE);
                modeButton.setOnClickListener(this);
                updateModeButton();
            }
            // 更新UI
            messageView.setVisibility(View.GONE);
            summaryLayout.setVisibility(View.GONE);
            startButton.setText("开始监测");
            slidingPanel.setPanelHeight(1);
        } else {
            // In session mode the mode button becomes a retest button, and onClick routes it
            // through its hasMonitorId branch.
            setTopTitle("胎心监测");
            recordButton.setVisibility(View.GONE);
            modeButton.setVisibility(View.GONE);
            modeButton.setOnClickListener(this);
            modeButton.setText("重测");
            messageView.setVisibility(View.VISIBLE);
            summaryLayout.setVisibility(View.GONE);
            summaryLayout.setAlpha(0);
            // As the panel opens (offset 0 to 1), the hint fades out and disappears at 1, the
            // summary fades in, and the retest button trails the summary by 0.1. At offset 0.5,
            // for example, the hint is at 0.5, the summary at 0.5 and the button at 0.4.
            slidingPanel.setPanelSlideListener(new SimplePanelSlideListener() {

                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                    if (slideOffset >= 1)
                        messageView.setVisibility(View.GONE);
                    else
                        messageView.setVisibility(View.VISIBLE);
                    messageView.setAlpha(1 - slideOffset);
                    modeButton.setAlpha(slideOffset - 0.1f);
                    summaryLayout.setAlpha(slideOffset);
                }
            });
            // The panel's second child is pushed down by the measured summary height, so it starts
            // below the summary block.
            summaryLayout.measure(0, 0);
            ((MarginLayoutParams) slidingPanel.getChildAt(1).getLayoutParams()).topMargin = summaryLayout.getMeasuredHeight();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDisplayZoomControls(false);
            // Exposes this fragment to the page as the object "java". On API 17 and later, script
            // can call only methods marked @JavascriptInterface, which here means showRedPoint.
            webView.addJavascriptInterface(this, "java");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            Logger.debug("charBoxUrl---->" + getArguments().getString("charBoxUrl"));
            // getArguments() is non-null here, because a positive monitorId can only come from the
            // arguments.
            webView.loadUrl(getArguments().getString("charBoxUrl"));
            // 服务
            serviceConnection = new ServiceConnection() {

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    realtimeService = null;
                }

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    realtimeService = ((RealtimeBinder) service).getService();
                }
            };
            Intent serviceIntent = new Intent(recordActivity, RealtimeService.class);
            // BIND_AUTO_CREATE creates the service if needed; onDestroy undoes the binding.
            getActivity().bindService(serviceIntent, serviceConnection, Service.BIND_AUTO_CREATE);
        }
        // Characters from index 3 to the end are drawn grey at 0.6 size, while the first three
        // keep the view's style. The string resource therefore needs at least three characters.
        String readText = getString(R.string.hastread);
        SpannableString spannableString = new SpannableString(readText);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_666666)), 3, readText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.6f), 3, readText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        statusText.setText(spannableString);
    }

    /**
     * The "fhrmodel" preference set to true means adult mode; false or absent means fetus mode.
     */
    final Mode getMode() {
        return PrefsUtils.getBoolean(getActivity(), "fhrmodel", false) ? Mode.ADULT_MODE : Mode.FETUS_MODE;
    }

    /**
     * Shows the current mode's title next to the other mode's icon; fetus mode, for example, pairs
     * its title with the adult-mode icon. The padding is 7 dp converted to pixels, applied on the
     * right side only.
     */
    final void updateModeButton() {
        boolean isAdultMode = PrefsUtils.getBoolean(getActivity(), "fhrmodel", false);
        String modeTitle = "胎儿模式";
        int modeIcon = R.drawable.ic_adult_mode;
        if (isAdultMode) {
            modeTitle = "成人模式";
            modeIcon = R.drawable.ic_fetal_mode;
        }
        modeButton.setBackgroundResource(R.drawable.blue_button_bg);
        int padding = DensityUtil.dip2px(recordActivity, 7f);
        modeButton.setPadding(0, 0, padding, 0);
        modeButton.setText(modeTitle);
        modeButton.setCompoundDrawablesWithIntrinsicBounds(modeIcon, 0, 0, 0);
    }

    String hospitalId;
    // 是否正在监测
    boolean monitoring = false;
    // 胎动次数
    private int moveCount = 0;
    /**
     * Fetal-move marks in order. The list is created on the first mark and cleared by
     * resetRecording, and its size is copied into moveCount after each mark.
     */
    private ArrayList<FetalRecord> records;
    // 录音
    AudioRecorder audioRecorder;
    /**
     * Non-null only between startTimer and stopTimer; the null check in startTimer prevents a
     * second timer.
     */
    Timer timer = null;
    // 胎心处理器
    Fhr fhrProcessor = null;
    // 自动开始标志
    private boolean autoStart = false;
    private FetalHeartPatternSelectDialog patternDialog;
    // 胎心监测保存界面
    FetalHeartSaveDialog saveDialog;
    /**
     * A sliding window of the latest six charted rates, oldest first, sent with each realtime
     * send.
     */
    private int[] data = new int[6];
    /**
     * Elapsed-time text of the latest fetal-move mark. It goes out with the next realtime send and
     * is then cleared, so each mark is sent once.
     */
    private String uploadData = "";
    // 胎心图表界面
    private ChartView chartView;
    private InputLineView inputLine;
    /**
     * Set from the monitor-info response when a session test starts and read by fetchRecordList
     * when it stops. It stays 0 if that response has not arrived yet.
     */
    int recordListId;

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /**
     * Clears the marks and zeroes the elapsed-time and move displays; the chart and heart-rate
     * display are reset elsewhere.
     */
    void resetRecording() {
        moveCount = 0;
        if (records != null)
            records.clear();
        refreshState();
    }

    private void refreshState() {
        resetTimers();
        updateMoveCount();
    }

    /**
     * 初始化chart
     */
    void initChart() {
        // Two charts are stacked in the container, but only the first is kept in chartView and
        // gets values, moves and scroll calls. Each call replaces both with new instances, so any
        // plotted data is dropped.
        chartContainer.removeAllViews();
        chartView = new ChartView(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        chartContainer.addView(chartView, params);
        ChartView chart = new ChartView(getActivity(), true);
        chartContainer.addView(chart, params);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    /**
     * True only while the monitoring flag is set and the recorder also reports recording.
     */
    public boolean isRecording() {
        return monitoring && audioRecorder.isRecording();
    }

    /**
     * 开启录音
     */
    private void startAudioRecord() {
        try {
            // Audio is started only on the auto path. The record-button path in onClick never
            // calls start() and only toggles setRecording.
            if (audioRecorder != null && autoStart) {
                audioRecorder.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取胎心
     */

    void processHeartRate() {
        // Runs on the Timer thread every 500 ms. The result is read only after the recorder has
        // started and the first buffer has created the processor.
        if (audioRecorder != null && audioRecorder.isStarted() && fhrProcessor != null) {
            onHeartRate(fhrProcessor.getResult());
        }
    }

    @UiThread
    void onHeartRate(int rawHeartRate) {

        // Negative raw values are charted as 0 but, unlike an exact 0, take the normal branch:
        // they reset zeroCount and set lastHeartRate to 0.
        int rate;
        if (rawHeartRate > 0)
            rate = rawHeartRate;
        else
            rate = 0;
        if (rawHeartRate == 0) {
            // 连续两次以上为0时显示占位符
            zeroCount++;
            // Example: the last rate is 142 and zeros follow. The first zero shows and charts 142
            // again; the second charts 0 and shows "---", because 142 has three digits.
            if (zeroCount > 1)
                updateHeartRate(0, getPlaceholder());
            else
                updateHeartRate(lastHeartRate, lastHeartRate + "");
        } else {
            resetZeroCount();
            lastHeartRate = rate;
            updateHeartRate(rate, rate + "");
        }
        if (chartView != null) {
            // The stop button comes back only in session or flag mode, only while recording, and
            // only once chartView.getDataList() returns true.
            if (recordButton.getVisibility() == View.GONE && chartView.getDataList()
                    && ((hasMonitorId() || hasSourceFlag()) && hasActiveRecording()))
                recordButton.setVisibility(View.VISIBLE);

            // The timer runs this about every 500 ms, and only when a chart exists. Even ticks
            // advance the clock about once a second, and the sixth tick, about every 3 s, triggers
            // a realtime send and restarts the count.
            sampleTick++;
            if ((sampleTick % 2) == 0) {

                tickSecond();
            }
        }

        if (sampleTick == 6) {
            uploadRecord();
            sampleTick = 0;
        }

        // Once two minutes have elapsed, the chart keeps scrolling to follow the newest value.
        if (minutes == 2 || minutes > 2)
            chartView.scrollToLatest();
    }

    @Background
    void uploadRecord() {
        // Sends only while recording in session mode. The flag is 1 once 30 or more consecutive
        // out-of-range samples have been counted, about 15 s at two samples a second.
        if (audioRecorder.isRecording() && hasMonitorId()) {
            RemoteReq.RemoteValue value = new RemoteReq.RemoteValue(data, uploadData, highRateCount >= 30 ? 1 : 0);
            uploadData = "";
            realtimeService.sendHeartRate(value);
        }
    }

    int sampleCount = 0;
    /**
     * Counts consecutive zero readings; any non-zero reading resets it.
     */
    int zeroCount = 0;
    /**
     * Counts heart-rate callbacks from 0 up to 6 and is then reset.
     */
    int sampleTick = 0;
    /**
     * 1 saves, -1 discards and 0 prompts when the stop branch of onClick runs; it is set back to 0
     * after that branch.
     */
    int pendingAction = 0;
    int lastHeartRate = 0;
    /**
     * Consecutive recorded samples outside 110 to 160, capped at 40.
     */
    private int highRateCount = 0;

    private String getPlaceholder() {
        // Three dashes when the last rate had three digits (100 or more), two dashes otherwise.
        return lastHeartRate >= 100 ? "---" : "--";
    }

    private void updateHeartRate(int rate, String rateText) {
        // The chart, the window and the out-of-range counter change only while recording; the text
        // view is updated in every case.
        if (audioRecorder.isRecording()) {
            chartView.addValue(rate);
            pushHeartRate(rate);
            // Rates of exactly 110 or 160 count as in range, while a charted 0 counts as out of
            // range. Any in-range value resets the counter to 0.
            if (rate > 160 || rate < 110)
                highRateCount++;
            else
                highRateCount = 0;
            if (highRateCount > 40)
                highRateCount = 40;
        }
        updateHeartRateView(rateText + "");
    }

    // 保留最近6个心率值
    private void pushHeartRate(int rate) {
        // For example, the window [120,125,130,128,126,124] with a new 0 becomes
        // [125,130,128,126,124,0].
        for (int i = 0; i < 5; i++) {
            data[i] = data[i + 1];
        }
        data[5] = rate;
    }

    /**
     * 录制新的音频文件
     */

    void startNewAudioFile() {
        // Only the file name changes here. pendingAction is cleared, so a fresh recording starts
        // with the prompt behaviour.
        String newAudioName = System.currentTimeMillis() + ".mp3";
        audioRecorder.setFileName(newAudioName);
        pendingAction = 0;
    }

    private RecorderListener recorderListener = new RecorderListener() {
        @Override
        public void onBufferRead(short[] data, boolean withGain) {
            // Each 16-bit sample becomes two bytes, so 1024 shorts give 2048 bytes for the
            // processor. The withGain argument is not used.
            byte[] result = new byte[data.length * 2];
            FileUtil.shortToByte(data, result);
            // The first buffer creates the processor at the recorder's 44100 Hz.
            if (fhrProcessor == null) {
                // The mode is fixed when the processor is built. clear() elsewhere keeps the same
                // instance, and only onDestroy sets it back to null.
                fhrProcessor = new Fhr(44100, getMode());
            }
            if (fhrProcessor != null) {
                fhrProcessor.write(result);
            }
        }

        @Override
        public void onError(String msg) {
            // Recorder errors only show a toast; the monitoring state is left unchanged.
            MyApp_.getInstance().showToast(msg);
        }
    };

    private String audioFilePath;

    /**
     * Clears any earlier samples from the processor, then sets the monitoring flag, starts audio
     * if autoStart is set and starts the 500 ms sampling timer.
     */
    private void startAutoRecord() {
        Logger.debug("开始。。。。。");
        Logger.debug("_________________autoStart。");
        if (fhrProcessor != null) {
            fhrProcessor.clear();
        }
        monitoring = true;
        startAudioRecord();
        startTimer();
    }

    /**
     * Clears the monitoring flag and the recorder's recording state, then stops the recorder. An
     * IOException from stop is printed and otherwise ignored.
     */
    private void stopRecording() {
        if (audioRecorder != null) {
            System.out.println("stopRecord");

            monitoring = false;
            audioRecorder.setRecording(false);
            try {
                audioRecorder.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first sample comes 500 ms after the start, then one every 500 ms.
     */
    void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    processHeartRate();
                }
            }, 500, 500);
        }
    }

    /**
     * Setting timer to null after cancel lets startTimer build a new Timer, because a cancelled
     * Timer cannot accept new tasks.
     */
    void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Replaces the chart and zeroes the counters; called after save, delete and finish.
     */
    private void resetDisplay() {
        initChart();
        resetRecording();
    }

    /**
     * performClick goes through onClick, whose stop branch reads pendingAction.
     */
    public void requestSave() {
        pendingAction = 1;
        recordButton.performClick();
    }

    public void requestDiscard() {
        pendingAction = -1;
        recordButton.performClick();
    }

    /**
     * Choosing a mode stores it, refreshes the button and rebuilds the idle layout so the rows
     * match the new mode. updateMode is called after show.
     */
    void showPatternDialog() {
        patternDialog = new FetalHeartPatternSelectDialog(getActivity());
        patternDialog.setSelectListener(new ModeListener() {

            @Override
            public void onModeSelected(Mode type) {
                PrefsUtils.putBoolean(recordActivity, "fhrmodel", type == Mode.ADULT_MODE);
                updateModeButton();
                setMonitoring(false);
            }
        });
        patternDialog.show();
        patternDialog.updateMode(getMode());
    }

    private int minutes;
    private int seconds;

    /**
     * Confirm saves under the name from the dialog only when external storage is mounted; cancel
     * does nothing. The default name is filled in after show.
     */
    void showSaveDialog() {
        saveDialog = new FetalHeartSaveDialog(getActivity());
        saveDialog.setSaveListener(new ConfirmListener() {

            @Override
            public void onConfirm() {
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    saveRecording(saveDialog.getName());
                } else {
                    MyApp_.getInstance().showToast("你的内存卡当前不可用，保存失败！");
                }
            }

            @Override
            public void onCancel() {

            }
        });
        saveDialog.show();
        saveDialog.setName(DensityUtil.getFileName());
    }

    @UiThread
    void tickSecond() {
        // Does nothing unless the recorder is recording.
        if (!audioRecorder.isRecording())
            return;
        // The value is shown before seconds is incremented, so the display runs from 00 to 59.
        // When seconds enters as 60 it wraps, and the display goes from 00:59 to 01:00.
        if (seconds == 60) {
            seconds = 0;
            minutes++;
        }
        updateTimeView();
        seconds++;
    }

    /**
     * Called from resetRecording; puts the time display back to 00:00.
     */
    void resetTimers() {
        seconds = 0;
        minutes = 0;
        updateTimeView();
    }

    void resetZeroCount() {
        zeroCount = 0;
    }

    /***********************视图更新***********************/
    private RecorderDataViewGroup heartRateView;
    private RecorderDataViewGroup timeView;

    /**
     * The first child of summaryLayout holds compact copies of the rows: index 0 is time, 1 heart
     * rate and 2 fetal moves. Each update copies its row into the matching compact copy.
     */
    private void updateMoveCount() {
        if (fetalMoveView != null) {
            fetalMoveView.setNumber(moveCount + "");
            if (summaryLayout != null)
                ((RecorderDateSmallViewGroup) ((ViewGroup) summaryLayout.getChildAt(0)).getChildAt(2)).setView(fetalMoveView);
        }
    }

    private void updateTimeView() {
        if (timeView != null) {
            timeView.setNumber(DensityUtil.formatTwoDigits(minutes) + ":" + DensityUtil.formatTwoDigits(seconds));
            if (summaryLayout != null) {
                ((RecorderDateSmallViewGroup) ((ViewGroup) this.summaryLayout.getChildAt(0)).getChildAt(0)).setView(timeView);
            }
        }
    }

    private void updateHeartRateView(String rate) {
        if (heartRateView != null) {
            heartRateView.setNumber(rate);
            if (summaryLayout != null) {
                ((RecorderDateSmallViewGroup) ((ViewGroup) summaryLayout.getChildAt(0)).getChildAt(1)).setView(heartRateView);
            }
        }
    }

    /**
     * Has the same effect as requestDiscard.
     */
    public void requestDiscardClick() {
        pendingAction = -1;
        recordButton.performClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.markBtn:
            // Marks a fetal move. The first mark is always kept; later ones are kept only when
            // isLargerFifteenSecond returns true against the previous mark's time. Taps inside
            // that window are dropped and moveCount stays the same.
            case R.id.temperature_history_view_pager: {
                if (records == null)
                    records = new ArrayList<FetalRecord>();
                if (timeView != null) {
                    if (moveCount == 0) {
                        records.add(new FetalRecord(timeView.item.value));
                        uploadData = timeView.item.value;
                    } else {
                        if (records.get(moveCount - 1).isLargerFifteenSecond(timeView.item.value)) {
                            records.add(new FetalRecord(timeView.item.value));
                            uploadData = timeView.item.value;
                        }
                    }
                    moveCount = records.size();
                    if (chartView != null) chartView.setFetalMoves(records);
                    updateMoveCount();
                }
                break;
            }
            // Stops the recording. In session mode it requests the report list, using the
            // recordListId from the start, and tells the service to stop. The layout returns to
            // idle before the chosen action runs.
            case R.id.recordBtnNew: {
                if (hasMonitorId()) {
                    fetchRecordList();
                    realtimeService.stopTest();
                }
                // 停止录制
                setMonitoring(false);
                chartView.getAverage();
                audioRecorder.setRecording(false);
                if (pendingAction == 1) {
                    saveRecording(DensityUtil.getFileName());
                } else if (pendingAction == -1) {
                    deleteRecording();
                } else {
                    // With no action queued, session mode asks the host for dialog code 64, and
                    // local mode opens the save dialog.
                    if (hasMonitorId())
                        recordActivity.showDialogForCode(64);
                    else
                        showSaveDialog();
                }
                pendingAction = 0;
                break;
            }
            // Starts a recording. The storage warning is shown, but the start continues anyway. A
            // new file name, the recording state, a fresh chart and zeroed counters follow the
            // layout switch.
            case R.id.recordBtn: {
                if (!"mounted".equals(Environment.getExternalStorageState())) {
                    MyApp_.getInstance().showToast("你的内存卡当前不可用，请确认可用后再尝试");
                }
                // 录制中
                if (hasMonitorId()){
                    fetchMonitorInfo();
                    realtimeService.startTest();
                }
                setMonitoring(true);
                startNewAudioFile();
                audioRecorder.setRecording(true);
                initChart();
                resetRecording();
                break;

            }
            // In session mode this is a retest: the current file is deleted, the service is told
            // to retest and a new recording begins at once. Otherwise it opens the mode picker,
            // which is refused while recording.
            case R.id.modeButton: {
                if (hasMonitorId()) {
                    pendingAction = -1;
                    deleteRecording();
                    if (hasMonitorId())
                        realtimeService.retest();
                    startNewAudioFile();
                    audioRecorder.setRecording(true);
                    initChart();
                    resetRecording();
                } else {
                    if (audioRecorder.isRecording()) {
                        MyApp_.getInstance().showToast("正在录制，无法切换录制模式");
                        return;
                    }
                    showPatternDialog();
                }
                break;
            }
        }
    }

    /**
     * The row created by the latest save. uploadToServer reads its paths and then updates it with
     * fields from the server.
     */
    private Recorders currentRecord;

    private void saveRecording(String name) {
        Logger.debug("this is the save name --->" + name);
        File f = audioRecorder.getFile();

        // The audio keeps its directory and takes the new name. For example, /a/b/123.mp3 saved as
        // "walk" becomes /a/b/walk.mp3, and the chart data goes to /a/json/<current millis>.json.
        audioFilePath = f.getParent() + File.separator + name + ".mp3";
        Logger.debug("this is the save newAudioName --->" + audioFilePath);
        File newFile = new File(audioFilePath);
        f.renameTo(newFile);
        Gson gson = new Gson();

        String dataFilePath = newFile.getParentFile().getParent() + File.separator
                + "json" + File.separator
                + System.currentTimeMillis() + ".json";
        FileUtil.writeFile(dataFilePath, chartView.getData());

        int average = chartView.getAverage();
        // type is 0 for adult mode and 1 for fetus mode. An empty string is stored as the move
        // list when there are no marks, and uId falls back to 0 when no user is logged in.
        currentRecord = new Recorders(audioFilePath,
                DensityUtil.getCurrentTime(), average, records == null ? "" : gson.toJson(records),
                0, PrefsUtils.getBoolean(getActivity(), "fhrmodel", false) ? 0 : 1,
                moveCount, dataFilePath);
        UserInfo info = MyApp_.getInstance().getUserInfo();
        currentRecord.uId = info == null ? 0 : info.id;
        try {
            recorderDao.create(currentRecord);
        } catch (SQLException e) {
            Logger.error("添加本地音频数据失败", e);
        }
        // Session saves always upload. Local saves upload when the auto-upload preference is true,
        // which is its default. When offline, the save is reported as code 63.
        if (monitorId != 0 || PrefsUtils.getBoolean(recordActivity, "record_auto_upload_swith", true)) {
            if (MyApp_.getInstance().isNetworkConnected()) {
                MyApp_.getInstance().eventBus.post(new LoadingEvent("上传胎心监护数据中"));
                uploadToServer();
            } else {
                MyApp_.getInstance().eventBus.post(new ToastEvent("请检查网络后，再重新上传"));
                Message msg = new Message();
                msg.what = 63;
                handleUploadMessage(msg);
            }
        }
        // The display is reset right after the background upload is started. The upload reads only
        // currentRecord and the files, not the chart.
        resetDisplay();
    }

    String url;

    /**
     * Reads the logged-in user's id directly, so it needs a user. The first returned id is kept in
     * recordListId, and errors are only printed.
     */
    private void fetchMonitorInfo() {
       final GsonListRequest<List<Ext>> reportRequest = new GsonListRequest<>(
                ApiUrl.getMonitorInfoUrl(monitorId + "", MyApp_.getInstance().getUserInfo().id + ""),
                new TypeToken<List<Ext>>() {
                }.getType(), new Listener<List<Ext>>() {

            @Override
            public void onResponse(List<Ext> response) {
                if (response != null && response.size() > 0)
                    recordListId = response.get(0).id;
            }
        }, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, true);
        MyApp_.getInstance().requestQueue.add(reportRequest);
    }
    /**
     * 上传服务器
     *
     */
    @Background
    public void uploadToServer() {
        // Runs on a background thread. The upload is skipped, with an analytics event and a toast,
        // when the audio is missing or empty, or when the JSON file is missing or parses to a null
        // or empty list.
        boolean isFileExsting = true;
        Map<String, String> postDate = new HashMap<String, String>();
        postDate.put("fetal_move", currentRecord.json);
        File audio = new File(currentRecord.path);
        File data = new File(currentRecord.dataFilePath);
        Logger.debug("dataFilePath--->" + currentRecord.dataFilePath);
        Message msg = new Message();
        try {
            if (!audio.exists()) {
                isFileExsting = false;
            } else
                // 判断声音文件是否异常
                if (audio.length() <= 0) {
                    isFileExsting = false;
                }
            if (!data.exists()) {
                isFileExsting = false;
            } else {
                String dataString = FileUtil.readFile(data.getAbsolutePath());
                Logger.info("Test", dataString);
                Gson gson = new Gson();
                ArrayList<FetalRecord> temp = gson.fromJson(dataString, new TypeToken<ArrayList<FetalRecord>>() {
                }.getType());
                if (temp == null || temp.isEmpty()) {
                    isFileExsting = false;
                }
            }
            // 判断数据内容是否异常
            if (!isFileExsting) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("uid", MyApp_.getInstance().getUserInfo().id + "");
                params.put("model", Build.MODEL);
                MobclickAgent.onEvent(recordActivity, "fhr_file_err", params);
                MyApp_.getInstance().showToast("胎心数据文件异常，请重新测试");
                return;

            }
            // The remote name is the audio file name up to its first dot, so "walk.mp3" becomes
            // "walk".
            Result<Recorders> result = FileUploader.uploadFile(audio,
                    data,
                    ApiRequests.addFetalRate(MyApp_.getInstance().getUserInfo().id + "",
                            audio.getName().substring(0, audio.getName().indexOf(".")),
                            currentRecord.average, currentRecord.type,
                            currentRecord.fetal_move_count,
                            currentRecord.addTime,
                            monitorId, hasMonitorId()), postDate, null,
                    new TypeToken<Result<Recorders>>() {
                    }.getType());
            // A null result, a failed result or a result whose msg is 0 or less all end in code
            // 63; only a msg greater than 0 counts as success.
            if (DensityUtil.isResultNull(result)) {
                MyApp_.getInstance().eventBus.post(new ToastEvent("服务器无响应或者数据异常"));
                msg.what = 63;
                handleUploadMessage(msg);

            } else if (DensityUtil.isFailed(result)) {
                MyApp_.getInstance().eventBus.post(new ToastEvent(result.msgbox));

                msg.what = 63;
                handleUploadMessage(msg);
            } else {
                if (result.msg > 0) {
                    MyApp_.getInstance().eventBus.post(new UploadSuccessEvent());
                    // On success the local row is marked state 1 and gets the title, share URL and
                    // record id of the first returned item.
                    Recorders recorders = result.data.get(0);
                    currentRecord.state = 1;
                    currentRecord.title = recorders.title;
                    currentRecord.shareUrl = recorders.shareUrl;
                    currentRecord.recordId = recorders.recordId;
                    try {
                        recorderDao.update(currentRecord);
                    } catch (SQLException e) {
                        Logger.error("数据库报错", e);
                    }
                    // Session mode reports success as code 50, while local mode shows the server
                    // message. Both then broadcast "refreshs".
                    if (hasMonitorId()) {
                        msg.what = 50;
                        handleUploadMessage(msg);
                    } else
                        MyApp_.getInstance().showToast(result.msgbox);
                    getActivity().sendBroadcast(new Intent("refreshs"));
                } else {
                    MyApp_.getInstance().eventBus.post(new ToastEvent(result.msgbox));
                    msg.what = 63;
                    handleUploadMessage(msg);
                }

            }
        } catch (Exception e) {
            // Any exception, such as a failure to parse the data file, is reported as code 63.
            e.printStackTrace();
            msg.what = 63;
            handleUploadMessage(msg);
        } finally {
            if (postDate != null)
                postDate.clear();
        }

    }

    @UiThread
    public void handleUploadMessage(Message msg) {
        switch (msg.what) {
            case 50: {
                recordActivity.showDialogForCode(50);
                break;
            }
            case 63: {
                recordActivity.showDialogForCode(63);
                Logger.error("胎心监护上传失败");
                break;
            }
        }

    }

    /**
     * Deletes the current audio file if it exists, then resets the chart and counters; no database
     * row is written.
     */
    private void deleteRecording() {
        File f = audioRecorder.getFile();
        if (f != null && f.exists())
            f.delete();
        resetDisplay();
    }

    public boolean hasActiveRecording() {
        return audioRecorder != null && audioRecorder.isRecording();
    }

    /**
     * Turns off auto start so onResume will not restart monitoring. It stops the remote test only
     * if one is recording, then stops the timer and recorder and clears the counters.
     */
    public void stopMonitoring() {
        autoStart = false;
        if (fhrProcessor != null)
            fhrProcessor.clear();
        if (hasMonitorId() && hasActiveRecording() && realtimeService != null)
            realtimeService.stopTest();
        stopTimer();
        stopRecording();
        resetRecording();
        resetZeroCount();
    }

    /**
     * While recording, the discard goes through the click path, which already resets the display;
     * the reset below runs again in either case.
     */
    public void finishMonitoring() {
        if (audioRecorder.isRecording()) {
            Logger.debug("the mp3 is recording");
            requestDiscard();
        }else
            stopMonitoring();
        resetDisplay();
    }

    public void startAutoMonitoring() {
        autoStart = true;
        startAutoRecord();
    }

    /**
     * AndroidAnnotations binds this to the view whose id matches the method name. It is refused
     * while recording; otherwise it opens the recorder screen and, when the host's backStackState
     * is 1, finishes the host.
     */
    @Click
    void openRecorderActivity() {
        if (audioRecorder != null && audioRecorder.isRecording()) {
            MyApp_.getInstance().showToast("当前正在录制，请先结束录制。");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), RecorderActivity_.class);
        startActivity(intent);
        if (recordActivity.backStackState == 1)
            recordActivity.finish();
    }

    private WakeLock wakeLock;
    private PowerManager powerManager;

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always stops monitoring, so after a resume it restarts only if
        // startAutoMonitoring or setAutoStart(true) is called again. In session mode the page is
        // pointed at the leave URL.
        stopMonitoring();
        wakeLock.release();
        if (hasMonitorId() && webView != null) {
            webView.loadUrl(getArguments().getString("leaveUrl"));

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("--------------->onResume");
        // autoStart is true here only if it was set after the last pause, because stopMonitoring
        // clears it in onPause. Acquiring the wake lock pairs with the release in onPause.
        if (autoStart)
            startAutoRecord();
        wakeLock.acquire();

        if (hasMonitorId() && webView != null) {
            Logger.debug("charBoxUrl-----onresume---->" + getArguments().getString("charBoxUrl"));
            webView.loadUrl(getArguments().getString("charBoxUrl"));

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When backStackState is 1, the host switches back to its home fragment once this fragment
        // stops.
        if (recordActivity.backStackState == 1)
            recordActivity.showHomeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration from onCreate and the service bind from setupViews, and
        // drops the marks and the processor.
        MyApp_.getInstance().eventBus.unregister(this);
        if (serviceConnection != null)
            getActivity().unbindService(serviceConnection);
        if (records != null) {
            records.clear();
            records = null;

        }
        if (fhrProcessor != null) {
            fhrProcessor.clear();
            fhrProcessor = null;
        }
        OpenHelperManager.releaseHelper();
    }

    public void onEvent(BusEvent event) {
    }
    private ServiceConnection serviceConnection;
    RealtimeService realtimeService;


    /**
     * Handles session command results from the event bus. A status of 0 for start or retest asks
     * the host for code 61, and for a heart-rate send code 49. Stop results and other statuses are
     * ignored.
     */
    public void onEvent(RemoteResultInfo info) {
        switch (info.cmdType) {
            case "start_test":
                if (info.status == 0)
                    recordActivity.showDialogForCode(61);
                break;
            case "stop_test":
                break;
            case "heart_rate":
                if (info.status == 0)
                    recordActivity.showDialogForCode(49);
                break;
            case "retest":
                if (info.status == 0)
                    recordActivity.showDialogForCode(61);
                break;
        }
    }
    /**
     * Opens the report screen for the first report under recordListId, passing source 1; an empty
     * or missing list does nothing.
     */
    private void fetchRecordList() {
        GsonListRequest<RecorderList> requestList = new GsonListRequest<>(
                ApiUrl.getReportListUrl("" + recordListId),
                new TypeToken<RecorderList>() {
                }.getType(),
                new Listener<RecorderList>() {

                    @Override
                    public void onResponse(RecorderList response) {
                        if (response == null || response.reportList == null || response.reportList.size() == 0)
                            return;
                        Intent intent = new Intent(recordActivity, ReporDistanceActivity_.class);
                        intent.putExtra("source", 1);
                        intent.putExtra("reportid", response.reportList.get(0).id);
                        startActivity(intent);
                    }
                },
                new ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }, true);
        MyApp_.getInstance().requestQueue.add(requestList);
    }

    @JavascriptInterface
    @UiThread
    public void showRedPoint() {
        if (messageView.getText().toString().startsWith("向上") && hasMonitorId())
            messageView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_arrow_up, R.drawable.ic_wave_point, 0);
    }

}
