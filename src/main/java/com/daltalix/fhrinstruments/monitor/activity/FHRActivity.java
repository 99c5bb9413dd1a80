/*
 * Runs the fetal heart recording screen. It hosts the recorder fragment, receives headset
 * callbacks and battery changes, and turns recording situations into confirm dialogs. Headset
 * callbacks, the back key and interrupt events each check whether the fragment is recording and
 * whether it is in remote mode, then either leave for the prepare screen or show a dialog.
 * showMessageDialog uses its type as the dialog's request code, so the positive and negative
 * button handlers switch on the same numbers to drive the fragment through action, cancel, save or
 * start calls. The fragment is found by tag, and a new one is built from the intent extras when
 * none is attached.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.buihha.audiorecorder.HeadSetUnit;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.FragmentBaseActivity;
import com.daltalix.fhrinstruments.bean.analytics.RemoteBehaviorTracker;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.event.RecordInterruptEvent;
import com.daltalix.fhrinstruments.fragment.RecorderNewFragment;
import com.daltalix.fhrinstruments.fragment.RecorderNewFragment_;
import com.daltalix.fhrinstruments.widget.Dialog.MessageDialogBuilder;
import com.daltalix.fhrinstruments.widget.Dialog.MyDialogFragment;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 胎心监护
 */
@EActivity
public class FHRActivity extends FragmentBaseActivity implements com.buihha.audiorecorder.e, ISimpleDialogListener{

    /**
     * The class name of the fragment subclass is used both as the lookup tag and as the class name
     * passed to Fragment.instantiate.
     */
    private static final String fragmentTag = RecorderNewFragment_.class.getName();
    /**
     * Read from the "mode" extra with a default of 0. a() acts only in mode 0 and b() only in mode
     * 1.
     */
    public int mode = 0;
    /**
     * The last dialog shown. While it is visible, new dialog requests are dropped.
     */
    private DialogFragment dialog;
    private HeadSetUnit headSetUnit;
    BatteryLevelReceiver batteryReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the first onResume so that it skips the early finish check.
        justCreated = true;
        mode = getIntent().getIntExtra("mode", 0);
        headSetUnit = new HeadSetUnit(this);
        headSetUnit.a((com.buihha.audiorecorder.e) this);

        batteryReceiver = new BatteryLevelReceiver(this);
        // Battery broadcasts arrive from here until onDestroy unregisters the receiver.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @AfterViews
    void setupRecorder() {
        RecorderNewFragment fragment = getRecorderFragment();

        FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
        // The fragment is added only if it is not already attached; for example, after recreation
        // the manager can already hold it under the tag.
        if (!fragment.isAdded()) {
            transaction.add(R.id.body, fragment, fragmentTag);

        }
        transaction.commit();
    }

    @Override
    public void onResult(Result<?> result) {

    }

    // 按请求码显示提示对话框,请求码同时作为对话框按钮回调的 requestCode
    public void showMessageDialog(int type){
        // msg stays null for any type without a case.
        String msg = null;
        MessageDialogBuilder builder = MyDialogFragment.create(this, getSupportFragmentManager());

        switch (type){
            case 47:
                msg = getString(R.string.remote_make_sure_tip);
                builder.setNegativeButton("取消");
                break;
            case 48:
                msg = getString(R.string.remote_device_out);
                break;
            case 49:
                msg = getString(R.string.remote_server_out);
                break;
            case 60:
                msg = getString(R.string.remote_retry);
                break;
            case 61:
                msg = getString(R.string.remote_loginfail);
                break;
            case 64:
                msg = getString(R.string.remote_save_tip);
                builder.setNegativeButton("取消");
                break;
            case 65:
                msg = getString(R.string.fhr_normal_monitor_out);
                builder.setNegativeButton("取消");
                break;
            case 70:
                msg = getString(R.string.remote_retest_tip);
                builder.setNegativeButton("取消");
                break;
            case 71:
                msg = getString(R.string.batter_low_30);
                builder.setNegativeButton("继续监测");
                break;
            case 75:
                msg ="来电了中断了胎心录制";
                break;
            case 76:
                msg = getString(R.string.call_come_in,
                        getRecorderFragment() != null && (getRecorderFragment().isRemoteMode() || getRecorderFragment().isLocalMode()) ? "上传" : "保存");
                builder.setNegativeButton("取消");
                break;
            case 77:
                msg = getString(R.string.have_no_permission_recorder);
                break;
            case 78:
                msg ="检测到数据异常,请重新连接";
                break;
            case 471:
                msg = getString(R.string.normal_fetal_press_out_tip);
                builder.setNegativeButton("取消");
                break;
            case 481:
                msg = getString(R.string.remote_device_out_longer_10minute);
                builder.setNegativeButton("取消");
                break;
            case 491:
                msg = getString(R.string.remote_server_out_longer_10minute);
                builder.setNegativeButton("取消");
                break;
            default:
                break;
        }
        // This guard runs after the message is built. A finishing activity or a visible dialog
        // drops the request, so a second alert that arrives while one is showing is lost rather
        // than queued.
        if (isFinishing() || (dialog != null && dialog.isVisible())){
            return;
        }

        // Disconnect-type dialogs (48, 481, 49, 491) are also logged as abnormal remote behaviour,
        // but only in remote mode.
        if((type == 48 || type == 481 || type == 49 || type == 491)
                    && isRecordingActive()){
            logRemoteBehaviorAbnormal();
        }

        // The type becomes the request code that comes back in the button callbacks.
        // showAllowingStateLoss lets the dialog appear even after the activity's state has been
        // saved.
        dialog = builder.setRequestCode(type)
                .setMessage(msg).setPositiveButton("确定").setTag("custom-tag").showAllowingStateLoss();
    }

    private boolean isRecordingActive() {
        // Returns true only when the fragment reports remote mode; it does not itself check
        // whether recording is under way.
        final boolean isSubMachine =  getRecorderFragment() == null?false:getRecorderFragment().isRemoteMode();
        return isSubMachine;
    }

    private void logRemoteBehaviorAbnormal() {
        RemoteBehaviorTracker.trackRemoteBehavior(this, "fhr_remote_behavior_abnormal");
    }

    @Override
    public void onBackPressed() {
        // When not recording, back behaves normally. Recording in remote mode asks for
        // confirmation with dialog 47, and any other recording asks with 471; both dialogs have a
        // cancel button.
        if (!getRecorderFragment().isRecording()) {
            super.onBackPressed();

        } else if (isRecordingActive()) {
            showMessageDialog(47);
        } else {
            showMessageDialog(471);
        }
    }

    public RecorderNewFragment getRecorderFragment() {
        // Returns the attached fragment found by tag. When none is attached, each call builds a
        // new, unattached instance from the intent extras, so calls made before the add has run do
        // not share one fragment.
        RecorderNewFragment fragment = (RecorderNewFragment_) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment == null) {
            Bundle data = getIntent().getExtras();
            fragment = (RecorderNewFragment) Fragment.instantiate(this, fragmentTag, data);
        }
        return fragment;
    }

    private void openPrepare(boolean needStop) {
        // The "pass" extra carries needStop. The activity then finishes so that the prepare screen
        // replaces it.
        startActivity(new Intent(this, FHRPrepareActivity_.class).putExtra("pass", needStop));
        finish();
    }
    private void restartPrepare(){
        openPrepare(false);
    }

    @Override
    public void a(boolean isPlugged) {

    }

    @Override
    public void a() {
        // In mode 0, remote recording logs the event and shows 481 if the chart is ready or 48 if
        // not. Any other recording shows 65, and when nothing is recording the prepare screen
        // opens with pass=true.
        if (mode == 0) {
            if (getRecorderFragment().isRecording()) {
                if (isRecordingActive()) {
                    logRemoteBehaviorAbnormal();
                    if(getRecorderFragment().isChartReady())
                    showMessageDialog(481);
                    else
                        showMessageDialog(48);
                }
                else {
                    showMessageDialog(65);
                }
            }
            else {
                openPrepare(true);
            }
        }
    }

    @Override
    public void b() {
        // Mode-1 counterpart of a(). Remote recording shows 48 without checking the chart, other
        // recording shows 65, and when idle the prepare screen restarts with pass=false.
        if (mode == 1) {
            if (getRecorderFragment().isRecording()) {
                if (isRecordingActive()) {
                    logRemoteBehaviorAbnormal();
                    showMessageDialog(48);
                }
                else {

                    showMessageDialog(65);
                }
            }

            else {
                restartPrepare();
            }
        }
    }

    /**
     * An interrupt event makes the fragment handle action 3, and the event is logged as abnormal
     * behaviour in remote mode.
     */
    public void onEvent(RecordInterruptEvent event){
        if (getRecorderFragment() != null){
            getRecorderFragment().handleAction(3);
        }
        if (isRecordingActive()){
            logRemoteBehaviorAbnormal();
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {

        // Request codes are the same numbers passed as types to showMessageDialog.
        switch (requestCode){
            case 43:
                if (getRecorderFragment() != null) {
                    getRecorderFragment().onStartRequested();
                }
                finish();
                break;
            case 44:
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                break;
            case 45:
                restartPrepare();
                break;
            case 46:
                if (getRecorderFragment() != null) {
                    getRecorderFragment().onStartRequested();
                }
                restartPrepare();
                break;
            case 47:
                if (getRecorderFragment() != null){
                    RemoteBehaviorTracker.trackRemoteBehavior(this, "fhr_remote_behavior_cancel");
                    getRecorderFragment().handleAction(-2);
                }
                break;
            case 48:
            case 49:
                if (getRecorderFragment() != null) {
                    getRecorderFragment().handleAction(-1);
                }
                break;
            case 60:
            // 60 and 70 log a retest and then fall through to 61, so all three cancel the
            // recording.
            case 70:
                RemoteBehaviorTracker.trackRemoteBehavior(this, "fhr_remote_behavior_retest");
            case 61:
                if (getRecorderFragment() != null ){
                    getRecorderFragment().cancelRecording();
                }
                break;
            case 64:
                // 64 logs a finish in remote mode and then falls through, so 64, 481 and 491 all
                // send action 1.
                if (getRecorderFragment() != null && getRecorderFragment().isRemoteMode()){
                    RemoteBehaviorTracker.trackRemoteBehavior(this, "fhr_remote_behavior_finish");
                }
            case 481:
            case 491:
                if (getRecorderFragment() != null) {
                    getRecorderFragment().handleAction(1);
                }
                break;
            case 65:
                if (getRecorderFragment() != null) {
                    getRecorderFragment().onStartRequested();
                }
                break;
            case 71:
                startActivity(new Intent(FHRActivity.this, MainActivity_.class));
                finish();
                break;
            case 75:
                if (getRecorderFragment() != null){
                    getRecorderFragment().onSaveResult(false);
                }
                break;
            case 76:
                if (getRecorderFragment() != null){
                    getRecorderFragment().onSaveResult(true);
                }
                break;
            case 78:
                // 78 sends action -2 and then falls through to 77, so both finish the activity.
                getRecorderFragment().handleAction(-2);
            case 77:
                finish();
                break;
            case 471:
                if (getRecorderFragment() != null){
                    getRecorderFragment().handleAction(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Cancel buttons land here. For 471, 481 and 491, cancelling sends action -2.
        switch (requestCode){
            case 43:
                if (getRecorderFragment() != null){
                }
                // dismiss acts on whichever dialog was shown last.
                dialog.dismiss();
                break;
            case 46:
                restartPrepare();
                dialog.dismiss();
                break;
            case 65:
                if (getRecorderFragment() != null){
                    getRecorderFragment().onCancelRequested();
                }
                // Cancelling 65 cancels the fragment's pending request and then restarts the
                // prepare screen.
                restartPrepare();
                break;
            case 75:
                if (getRecorderFragment() != null){
                    getRecorderFragment().onSaveResult(false);
                }
                break;
            case 471:
                if (getRecorderFragment() != null){
                    getRecorderFragment().handleAction(-2);
                }
                break;
            case 481:
            case 491:
                if (getRecorderFragment() != null){
                    getRecorderFragment().handleAction(-2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
    }

    @Override
    public boolean isLoadingCancelable() {
        return false;
    }

    private boolean justCreated = false;

    @Override
    protected void onResume() {
        // The screen stays on while the activity is resumed, and onPause clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
        headSetUnit.a();
        if(!HeadSetUnit.a((Context) this) && !justCreated){
            //当耳机没有插好时,直接退出胎心录制页面
            finish();
        }
        // Cleared after the first resume so that every later resume applies the exit check.
        justCreated = false;
    }

    @Override
    protected void onPause() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
        headSetUnit.b();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that onCreate registered, only when one was created.
        super.onDestroy();
        if (batteryReceiver != null){
            unregisterReceiver(batteryReceiver);
        }
    }
}
