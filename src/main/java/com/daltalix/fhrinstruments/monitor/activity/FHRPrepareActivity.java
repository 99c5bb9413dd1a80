/*
 * Keeps a prepare screen with a home fragment open until the HeadSetUnit check lets the FHR
 * monitor start. onCreate reads the "pass" extra and calls HeadSetUnit.a(Context). When that
 * returns true and pass is false, it goes straight to startFhrMonitor. Otherwise it creates a
 * HeadSetUnit that reports back through this activity's a(boolean) callback, and onResume and
 * onPause pair headSetUnit.a() with headSetUnit.b(). startFhrMonitor forwards the intent extras
 * plus a mode to FHRActivity_, records analytics and finishes this screen.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.buihha.audiorecorder.HeadSetUnit;
import com.buihha.audiorecorder.e;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.FragmentBaseActivity;
import com.daltalix.fhrinstruments.bean.analytics.EventTracker;
import com.daltalix.fhrinstruments.bean.analytics.GuideEventTracker;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.HomeFragment;
import com.daltalix.fhrinstruments.fragment.HomeFragment_;
import com.daltalix.fhrinstruments.util.Logger;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity
public class FHRPrepareActivity extends FragmentBaseActivity implements e {
    /**
     * Copy of the "pass" extra that a(boolean) clears after its first call, so when the screen is
     * opened with pass true only the first callback is skipped.
     */
    private boolean passExtra;
    /**
     * Keeps the original pass value after passExtra has been cleared, so onBackPressed can still
     * tell how the screen was opened.
     */
    private boolean launchedWithPass = false;
    /**
     * Created only on the branch that does not start the monitor at once, and null otherwise,
     * which is why onResume and onPause check it.
     */
    private HeadSetUnit headSetUnit;
    /**
     * Set in onCreate; startFhrMonitor reports the whole seconds elapsed since this moment.
     */
    private long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        passExtra = getIntent().getBooleanExtra("pass", false);
        Logger.debug("pass---->" + passExtra);
        launchedWithPass = passExtra;
        // 检查是否插入耳机
        Logger.debug("this is--checkHeadSet--->" + HeadSetUnit.a((Context) this));
        // Both conditions must hold: with pass true the activity waits for the callback even when
        // HeadSetUnit.a returns true.
        if (HeadSetUnit.a((Context) this) && !passExtra) {
            startFhrMonitor(0);
        } else {
            headSetUnit = new HeadSetUnit(this);
            // Registers this activity as the listener, so a(boolean) receives later state changes.
            headSetUnit.a((e) this);
        }
    }

    @AfterViews
    void setupHomeFragment() {
        // Reuses the fragment found by tag, so after recreation it is not added a second time; the
        // commit runs even when the transaction is empty.
        final HomeFragment fragment = getHomeFragment();
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction art = supportFragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            art.add(R.id.fragment_container, fragment, HomeFragment.class.getName());
        }
        art.commit();
    }

    public void showBluetoothError() {
        // Request code 44 identifies this dialog to a listener; showAllowingStateLoss lets it
        // appear even after the activity state has been saved.
        SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setTitle("蓝牙连接失败")
                .setMessage(R.string.ECGResultOfErrorInfo).setNegativeButtonText("取消")
                .setPositiveButtonText("确定").setRequestCode(44).setTag("custom-tag")
                .showAllowingStateLoss();
    }

    public void startFhrMonitor(int mode) {
        // Extras from the launching intent are forwarded, and a fresh Bundle covers an intent that
        // has none.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putInt("mode", mode);
        startActivity(new Intent(this, FHRActivity_.class).putExtras(extras));

        GuideEventTracker.trackGuideNavigation(this, false);
        // The int cast applies to the millisecond difference before the division, so 12,345 ms is
        // reported as 12.
        EventTracker.trackEventWithValue(this,
                "fhr_time_duration_no_connection_to_connection",
                (int) (System.currentTimeMillis() - startTime) / 1000);

        // Finishing takes this screen off the back stack, so back from FHRActivity_ does not
        // return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is tracked only when the screen was not opened with pass true.
        if (!launchedWithPass)
            GuideEventTracker.trackGuideNavigation(this, true);
        super.onBackPressed();
    }

    @Override
    public void onResult(Result<?> result) {

    }

    public HomeFragment getHomeFragment() {
        // Looked up by the same tag that setupHomeFragment adds it under; the cast assumes the
        // stored fragment is a HomeFragment_.
        HomeFragment_ fragment = (HomeFragment_) getSupportFragmentManager().findFragmentByTag(HomeFragment.class
                .getName());
        if (fragment == null) {
            Bundle extras = getIntent().getExtras();
            fragment = new HomeFragment_();
            fragment.setArguments(extras);
        }
        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when onCreate started the monitor directly.
        if (headSetUnit != null)
            headSetUnit.a();
    }

    @Override
    public void a() {

    }


    @Override
    public void b() {

    }

    // 耳机插拔状态回调
    @Override
    public void a(boolean isIn) {
        Logger.debug("isIn---->" + isIn);
        Logger.debug("pass---->" + passExtra);
        // Example: when opened with pass true, a first call with isIn true does nothing and clears
        // passExtra; a second call with isIn true starts the monitor in mode 0.
        if (isIn && !passExtra) {
            startFhrMonitor(0);
        }
        passExtra = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (headSetUnit != null)
            headSetUnit.b();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
