/*
 * Hosts the home screen and the recorder in one container. The recorder is shown while a wired
 * headset is plugged in and home is shown otherwise. Both fragments are looked up by tag or
 * created from the launch extras; initFragments adds them, and onResume and onActivityResult pick
 * the visible one again. Back presses during recording and remote-monitoring messages go through
 * request-coded dialogs, whose button callbacks stop, switch fragments, open another screen or
 * finish. Static fields publish whether an instance exists and whether it is in the foreground.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.RemoteMonitorReportActivity_;
import com.daltalix.fhrinstruments.activity.RecorderActivity_;
import com.daltalix.fhrinstruments.base.FragmentBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.event.FinishEvent;
import com.daltalix.fhrinstruments.fragment.HomeFragment;
import com.daltalix.fhrinstruments.fragment.HomeFragment_;
import com.daltalix.fhrinstruments.fragment.RecorderNewFragment;
import com.daltalix.fhrinstruments.fragment.RecorderNewFragment_;
import com.daltalix.fhrinstruments.reciever.HeadSetBroadCaseReciever;
import com.daltalix.fhrinstruments.reciever.HeadSetListener;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.Dialog.MessageDialogBuilder;
import com.daltalix.fhrinstruments.widget.Dialog.MyDialogFragment;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity
public class RecordFragmentActivity extends FragmentBaseActivity implements ISimpleDialogListener {
    /**
     * Set in onResume and cleared in onPause; switchFragmentByHeadset commits its transaction only
     * while this is true.
     */
    public static boolean isFront;

    /**
     * True from onCreate until onDestroy.
     */
    public static boolean isAlive;

    /**
     * The most recently created instance. It is cleared only by that same instance in onDestroy,
     * so an older instance being destroyed leaves a newer one in place.
     */
    public static Activity instance;

    /**
     * Tag of the recorder fragment, and also the class name that getRecorderFragment passes to
     * Fragment.instantiate.
     */
    private final static String recorderTag = RecorderNewFragment_.class.getName();

    /**
     * Reset to 0 by showHomeFragment; nothing else in this class changes it.
     */
    public int backStackState = 0;

    /**
     * The last dialog shown. showDialogForCode skips a new dialog while this one is visible, and
     * several button handlers dismiss it.
     */
    private DialogFragment dialog;

    HeadSetBroadCaseReciever headsetReceiver;

    HeadSetListener headsetListener = new RecordHeadSetListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
        instance = this;
        // Listens for wired headset plug events, audio becoming noisy and Bluetooth link changes,
        // and hands them to headsetListener. It is unregistered in onDestroy.
        headsetReceiver = new HeadSetBroadCaseReciever(headsetListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(headsetReceiver, filter);
    }

    @AfterViews
    void initFragments() {
        // Each fragment is added only if it is not already added, since after recreation the
        // manager restores them by tag. The one that does not match the headset state is then
        // hidden, leaving one visible.
        HomeFragment homeFragment = getHomeFragment();
        RecorderNewFragment recordFragment = getRecorderFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!homeFragment.isAdded()) {
            transaction.add(R.id.holder, homeFragment, HomeFragment.class.getName());
        }
        if (!recordFragment.isAdded()) {
            transaction.add(R.id.holder, recordFragment, recorderTag);
        }
        if (isHeadsetPlugged()) {
            transaction.hide(homeFragment);
        } else {
            transaction.hide(recordFragment);
        }
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isHeadsetPlugged()) {
            transaction.hide(getHomeFragment());
            transaction.show(getRecorderFragment());
        } else {
            transaction.hide(getRecorderFragment());
            transaction.show(getHomeFragment());
        }
        transaction.commit();
    }

    @Override
    public void onResult(Result<?> result) {
    }

    /**
     * Swaps only when home is hidden. commitAllowingStateLoss lets this run even after the state
     * has been saved.
     */
    public void showHomeFragment() {
        backStackState = 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (getHomeFragment().isHidden()) {
            transaction.show(getHomeFragment());
            transaction.hide(getRecorderFragment());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the recorder when the headset is in and home when it is out, and changes nothing if
     * the right fragment is already visible. The transaction is committed only while isFront is
     * true; otherwise it is never committed, and onResume repeats the call with the current state.
     */
    void switchFragmentByHeadset(boolean isIn) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Logger.debug("isFront--------->" + isFront);
        Logger.debug("isIn------------>" + isIn);
        if (isFront) {
            try {
                if (isIn) {
                    if (!getHomeFragment().isHidden()) {
                        transaction.show(getRecorderFragment());
                        transaction.hide(getHomeFragment());
                    }
                } else {
                    if (getHomeFragment().isHidden()) {
                        transaction.hide(getRecorderFragment());
                        transaction.show(getHomeFragment());
                    }
                }
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (isIn) {
                if (!getHomeFragment().isHidden()) {
                    transaction.show(getRecorderFragment());
                    transaction.hide(getHomeFragment());
                }
            } else {
                if (getHomeFragment().isHidden()) {
                    transaction.hide(getRecorderFragment());
                    transaction.show(getHomeFragment());
                }
            }
        }
    }

    /**
     * A normal back press when not recording. During a remote-mode recording it asks with dialog
     * 47, and during a local recording with dialog 43, which offers to stop and save.
     */
    @Override
    public void onBackPressed() {
        Logger.debug("the activity onBackPressed");
        if (!getRecorderFragment().isRecording()) {
            super.onBackPressed();
        } else if (getRecorderFragment().isRemoteMode()) {
            showDialogForCode(47);
        } else {
            dialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                    .setTitle("温馨提示")
                    .setMessage("你当前正在录制，确定要停止录制并保存吗").setPositiveButtonText("确定")
                    .setNegativeButtonText("取消").setRequestCode(43)
                    .setTag("custom-tag")
                    .show();
        }
    }

    /**
     * Chooses the message for each listed remote-monitoring code; 47 and 64 also get a cancel
     * button, and any other code leaves the message null. The dialog appears only if the activity
     * is not finishing and no earlier dialog is visible, so a burst of events shows only the
     * first.
     */
    public void showDialogForCode(int requestCode) {
        String msg = null;
        MessageDialogBuilder dialogBuilder = null;
        dialogBuilder = MyDialogFragment.create(getApplicationContext(), getSupportFragmentManager());
        switch (requestCode) {
            case 47:
                msg = getString(R.string.remote_make_sure_tip);
                dialogBuilder.setNegativeButton("取消");
                break;
            case 48:
                msg = getString(R.string.remote_device_out);
                break;
            case 49:
                msg = getString(R.string.remote_server_out);
                break;
            case 50:
                msg = getString(R.string.remote_finished);
                break;
            case 60:
                msg = getString(R.string.remote_retry);
                break;
            case 61:
                msg = getString(R.string.remote_loginfail);
                break;
            case 62:
                msg = getString(R.string.remote_uploadfail);
                break;
            case 63:
                msg = getString(R.string.remote_monitor_fail);
                break;
            case 64:
                msg = getString(R.string.remote_save_tip);
                dialogBuilder.setNegativeButton("取消");
                break;
        }
        if (!isFinishing() && (dialog == null || !dialog.isVisible())) {
            dialog = dialogBuilder.setRequestCode(requestCode)
                    .setMessage(msg).setPositiveButton("确定").setTag("custom-tag").showAllowingStateLoss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordFragmentActivity.isFront = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordFragmentActivity.isFront = true;
        // Checks the headset again now that isFront is true, so a plug change that happened in the
        // background takes effect.
        switchFragmentByHeadset(isHeadsetPlugged());
        if (!getRecorderFragment().isHidden()) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(headsetReceiver);
        isAlive = false;
        // Clears the shared reference only if it still points to this instance.
        if (instance == this) {
            instance = null;
        }
    }

    public HomeFragment getHomeFragment() {
        // The cast assumes the fragment stored under this tag is the generated HomeFragment_. If
        // none is found, a new one built from the launch extras is returned without being added to
        // the manager.
        HomeFragment_ fragment = (HomeFragment_) getSupportFragmentManager()
                .findFragmentByTag(HomeFragment.class.getName());
        if (fragment == null) {
            Bundle args = getIntent().getExtras();
            fragment = new HomeFragment_();
            fragment.setArguments(args);
        }
        return fragment;
    }

    public RecorderNewFragment getRecorderFragment() {
        RecorderNewFragment fragment = (RecorderNewFragment_) getSupportFragmentManager().findFragmentByTag(recorderTag);
        if (fragment == null) {
            Bundle args = getIntent().getExtras();
            // Creates the fragment by class name, using the tag, with the launch extras as
            // arguments. Like getHomeFragment, it does not add the new fragment here.
            fragment = (RecorderNewFragment) Fragment.instantiate(this, recorderTag, args);
        }
        return fragment;
    }

    boolean isHeadsetPlugged() {
        AudioManager audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // AudioManager.isWiredHeadsetOn reports wired headsets only.
        return audioMgr.isWiredHeadsetOn();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // 43 calls onStartRequested on the recorder and finishes; 47 finishes; 48 and 49 return to
        // home; 50 opens the remote report with push set; 62 reopens the recorder screen and
        // finishes. 64 and 46 call onStartRequested, with 46 also returning home, and 44 opens
        // Bluetooth settings.
        switch (requestCode) {
            case 43:
                if (getRecorderFragment() != null) {
                    getRecorderFragment().onStartRequested();
                }
                dialog.dismiss();
                finish();
                break;
            case 48:
            case 49:
                FragmentTransaction fTransaction = getSupportFragmentManager().beginTransaction();
                if (getHomeFragment().isHidden()) {
                    fTransaction.hide(getRecorderFragment());
                    fTransaction.show(getHomeFragment());
                }
                fTransaction.commitAllowingStateLoss();
                break;
            case 50:
                startActivity(new Intent(this, RemoteMonitorReportActivity_.class).putExtra("push", true));
                break;
            case 62:
                startActivity(new Intent(this, RecorderActivity_.class));
                finish();
                break;
            case 63:
                if (getRecorderFragment() != null) {
                }
                break;
            case 64:
                if (getRecorderFragment() != null) {
                    getRecorderFragment().onStartRequested();
                }
                break;
            case 46:
                if (getRecorderFragment() != null) {
                    getRecorderFragment().onStartRequested();
                }
                showHomeFragment();
                dialog.dismiss();
                break;
            case 47:
                finish();
                break;
            case 44:
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                dialog.dismiss();
                break;
            case 45:
                showHomeFragment();
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Finishes this screen when a FinishEvent is delivered.
     */
    public void onEvent(FinishEvent event) {
        // 退出界面
        finish();
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Cancelling 64 calls onCancelRequested on the recorder, cancelling 43 only dismisses the
        // dialog, and cancelling 46 returns to home.
        switch (requestCode) {
            case 43:
                if (getRecorderFragment() != null) {
                }
                dialog.dismiss();
                break;
            case 64:
                if (getRecorderFragment() != null) {
                    getRecorderFragment().onCancelRequested();
                }
                break;
            case 46:
                showHomeFragment();
                dialog.dismiss();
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
}
