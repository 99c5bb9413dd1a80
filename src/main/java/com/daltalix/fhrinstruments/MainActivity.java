/*
 * Main screen: a FragmentTabHost whose five tabs come from three arrays indexed alike, so a tab
 * index picks its fragment, icon and label together. onCreate registers one receiver for music,
 * new-message and consult-leave broadcasts, and onDestroy unregisters it. Once views exist, the
 * tabs are built, the starting tab is picked from the intent's "from" extra (again on each new
 * intent), and music callbacks are set up one second later. Static flags record whether an
 * instance is alive and drive the press-back-twice exit.
 */
package com.daltalix.fhrinstruments;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltalix.fhrinstruments.RemoteMonitor.activity.RemoteMonitorReportActivity;
import com.daltalix.fhrinstruments.alarm.AlarmScheduler;
import com.daltalix.fhrinstruments.base.TransparentStateBarFragmentActivity;
import com.daltalix.fhrinstruments.fragment.AngelDoctorFragment_;
import com.daltalix.fhrinstruments.fragment.FragmentNewsHome_;
import com.daltalix.fhrinstruments.fragment.HomeFragmentV3New_;
import com.daltalix.fhrinstruments.fragment.MonitorFragment_;
import com.daltalix.fhrinstruments.fragment.MyinfoFragment_;
import com.daltalix.fhrinstruments.fragment.RecorderNewFragment_;
import com.daltalix.fhrinstruments.widget.TabButtonBottom;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

import java.util.Timer;

/**
 * The main screen: five tabs (hospital home, home, news, monitor, me). Each tab's fragment is
 * tagged with its class name.
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends TransparentStateBarFragmentActivity {

    /**
     * Set in onCreate and cleared in onDestroy; being static, it can be read without a reference
     * to the activity.
     */
    public static boolean isAlive = false;
    /**
     * While true, the next back press finishes the activity.
     */
    public static boolean isExit = false;
    /**
     * Keeps a second reset task from being scheduled while one is pending.
     */
    public static boolean hasTask = true;

    /**
     * The order here fixes the tab indexes used below: 0 hospital, 1 home, 2 news, 3 monitor, 4
     * me; the three arrays must stay the same length and order.
     */
    public Class<?>[] fragmentClasses = {AngelDoctorFragment_.class, HomeFragmentV3New_.class,
            FragmentNewsHome_.class, MonitorFragment_.class, MyinfoFragment_.class};
    private int[] tabImages = {R.drawable.select_home_tab1, R.drawable.select_home_tab2,
            R.drawable.select_home_tab3, R.drawable.select_home_tab4, R.drawable.select_home_tab5};
    private int[] tabTexts = {R.string.main_tab_hospital, R.string.main_tab_home,
            R.string.main_tab_news, R.string.main_tab_monitor, R.string.main_tab_me};

    FragmentTabHost tabHost;
    /**
     * Size 5 matches the arrays above; index 4 carries the new-message dot.
     */
    TabButtonBottom[] tabButtons = new TabButtonBottom[5];

    // 音乐播放状态，由广播更新
    public int playPosition = -1;
    public int playMusicId = -1;
    public String playFragmentName;
    public String playExtra;

    /**
     * Destroyed in onDestroy when set.
     */
    public WebView leaveWebView;

    private MainBroadcastReceiver receiver;
    private Timer exitTimer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
        // 默认的健康提醒，只写一次；提醒页读取的时间来自这里
        AlarmScheduler.initDefaultAlarms(this);
        // Registered before any view exists and unregistered in onDestroy; the receiver is handed
        // this activity.
        receiver = new MainBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.daltalix.fhrinstruments.music.broadcast");
        filter.addAction("com.android.music.musicservicecommand");
        filter.addAction("com.daltalix.fhrinstruments.newmessage");
        filter.addAction("com.daltalix.fhrinstruments.report.consult.page.leave");
        registerReceiver(receiver, filter);
    }

    @AfterViews
    void initViews() {
        // setup must come before addTab; tab content goes into realtabcontent.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // 随便看看：首页以游客模式打开
        Bundle homeArgs = new Bundle();
        homeArgs.putBoolean("liuliukan", getIntent().getBooleanExtra("liuliukan", false));
        // Each tab's tag is its fragment class name, and only the home tab at index 1 gets
        // arguments.
        for (int i = 0; i < fragmentClasses.length; i++) {
            tabButtons[i] = new TabButtonBottom(this, tabImages[i], tabTexts[i]);
            tabHost.addTab(tabHost.newTabSpec(fragmentClasses[i].getName()).setIndicator(tabButtons[i]),
                    fragmentClasses[i], i == 1 ? homeArgs : null);
        }
        tabHost.setOnTabChangedListener(new TabColorListener(this));
        // Runs after every tab is added, since setCurrentTab needs them.
        showTabFrom(getIntent().getStringExtra("from"));
        if (getIntent().getBooleanExtra("toast", false)) {
            showBuiltAlbumTips();
        }
        initMusic();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls see its extras.
        setIntent(intent);
        showTabFrom(intent.getStringExtra("from"));
        // -1 forces the hospital tab even if showTabFrom chose another; a missing extra reads as 0
        // and changes nothing.
        if (intent.getIntExtra("hospitalId", 0) == -1) {
            tabHost.setCurrentTab(0);
        }
    }

    /**
     * Screens that send the user back here name themselves in "from"; each opens its own tab.
     */
    private void showTabFrom(String from) {
        // No "from" keeps the current tab; any unrecognised value opens tab 0.
        if (from == null) {
            return;
        }
        // E.g. from = RemoteMonitorReportActivity's class name falls to the third test and opens
        // tab 3, the monitor tab.
        if ("MomChangeActivityV3".equals(from)) {
            tabHost.setCurrentTab(1);
        } else if ("Shareknowledge".equals(from)) {
            tabHost.setCurrentTab(2);
        } else if ("MyGoldCoinActivityInsisttest".equals(from)
                || RemoteMonitorReportActivity.class.getName().equals(from)
                || RecorderNewFragment_.class.getName().equals(from)) {
            tabHost.setCurrentTab(3);
        } else {
            tabHost.setCurrentTab(0);
        }
    }

    /**
     * First-run tips over the whole window: build the pregnancy archive, or close.
     */
    private void showBuiltAlbumTips() {
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        // Inflated against the decor view for its layout params, then added to it at full size so
        // it covers the whole window, tabs included.
        View tipsView = LayoutInflater.from(this).inflate(R.layout.layout_builtalbum_tips, decorView, false);
        OverlayClickListener listener = new OverlayClickListener(this, tipsView);
        tipsView.findViewById(R.id.first).setOnClickListener(listener);
        tipsView.findViewById(R.id.second).setOnClickListener(listener);
        decorView.addView(tipsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Runs on the UI thread 1000 ms later; nothing happens if the application has no service
     * manager.
     */
    @UiThread(delay = 1000)
    void initMusic() {
        if (MyApp_.getInstance().serviceManager != null) {
            MyApp_.getInstance().serviceManager.setMusicCallback(new MainMusicListener(this));
            MyApp_.getInstance().serviceManager.init();
        }
    }

    public void showMusicNotification(String imageUrl, String name, String id) {
        // The cover loads asynchronously; the listener is given this activity and the track name.
        ImageLoader.getInstance().loadImage(imageUrl, new CoverLoadingListener(this, name));
    }

    public void initNewMessage(boolean show) {
        // Index 4 is the me tab.
        tabButtons[4].setMessagePointVisable(show);
    }

    public void showHospitalGroupTip(String hospitalName) {
        TextView tipView = (TextView) LayoutInflater.from(this).inflate(R.layout.hospital_bottom_tip, null);
        tipView.setText(getString(R.string.main_hospital_group_tip, hospitalName));
        Toast toast = new Toast(getApplicationContext());
        toast.setView(tipView);
        toast.setDuration(Toast.LENGTH_LONG);
        // FILL_HORIZONTAL stretches the toast across the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }

    @Override
    public void onBackPressed() {
        // 两次返回退出
        if (!isExit) {
            // First press: flag set, hint shown, and a ResetFlagsTask scheduled for 2000 ms later;
            // a press while isExit is still true finishes.
            isExit = true;
            MyApp_.getInstance().showToast("再按一次退出程序");
            if (hasTask) {
                hasTask = false;
                exitTimer.schedule(new ResetFlagsTask(this), 2000);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isAlive = false;
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiver);
        if (leaveWebView != null) {
            leaveWebView.destroy();
        }
    }
}
