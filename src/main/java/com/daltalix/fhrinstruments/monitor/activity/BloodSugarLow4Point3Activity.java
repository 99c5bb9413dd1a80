/*
 * Shows a home fragment and a history fragment in a vertical pager under a toolbar with back and
 * menu actions, and guards leaving while a reading is unsaved. The back key goes to confirmExit,
 * and the dialog callbacks decide between finishing at once, saving through the home fragment, or
 * opening the history activity. A subclass binds viewPager during setContentView, so onCreate must
 * set the layout before setupFragments uses the pager.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.BloodSugarHistoryFragment;
import com.daltalix.fhrinstruments.fragment.BloodSugarHomeFragment;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EActivity
public class BloodSugarLow4Point3Activity extends TopBaseFragmentActivity implements
        ISimpleDialogListener {
    BloodSugarHomeFragment homeFragment;
    BloodSugarHistoryFragment historyFragment;
    @ViewById
    VerticalViewPager viewPager;

    DialogFragment exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar_low_4_point_3_new);
        setupToolbar();
        setupFragments();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupToolbar() {
        setBackOn(new BloodSugarClickListener(this));
        setTopTitle("\u8840\u7cd6\u76d1\u6d4b");
        setRight(R.mipmap.blood_sugar_menu_icon, new BloodSugarHistoryClickListener(this));
    }

    private void setupFragments() {
        homeFragment = BloodSugarHomeFragment.newInstance(getString(R.string.title_blood), "");
        historyFragment = BloodSugarHistoryFragment.newInstance("", "");
        // After a recreation the fragment manager already holds the old fragments, so the fields
        // are pointed at those restored instances instead of the fresh ones made above.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof BloodSugarHomeFragment) {
                    homeFragment = (BloodSugarHomeFragment) f;
                } else if (f instanceof BloodSugarHistoryFragment) {
                    historyFragment = (BloodSugarHistoryFragment) f;
                }
            }
        }

        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new BloodSugarPagerAdapter(this, getSupportFragmentManager()));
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
    public void emptyHook() {
        // Switches to the second page, index 1, and refreshes the history shown there.
        viewPager.setCurrentItem(1);
        historyFragment.loadHistory();
    }

    final void confirmExit() {
        // Leaves at once when nothing has been measured (a sugar value of exactly 0.0) or when the
        // prompt is suppressed; a reading of 5.6 with suppression off shows the dialog under
        // request code 41 instead.
        if (homeFragment.getSugarValue() == 0.0f || homeFragment.isSuppressed()) {
            finish();
            return;
        }

        String message = "\n\u672c\u6b21\u68c0\u6d4b\u5c1a\u672a\u4fdd\u5b58\uff0c\u662f\u5426\u79bb\u5f00\uff1f\n";
        exitDialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setMessage(message)
                .setPositiveButtonText("\u4fdd\u5b58\u6570\u636e")
                .setNegativeButtonText("\u79bb\u5f00")
                .setRequestCode(41)
                .setTag("custom-tag")
                .show();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Codes 40 and 41 both save the current record through the home fragment.
        if (40 == requestCode || 41 == requestCode) {
            homeFragment.submitCurrentRecord();
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // For 40 the home fragment is marked suppressed before the history activity opens; for 41
        // the activity closes without saving.
        if (40 == requestCode) {
            homeFragment.setSuppressed(true);
            startActivity(new Intent(this, BloodSugarHistoryActivity_.class));
        } else if (41 == requestCode) {
            finish();
        }
    }

    @Override
    public void onNeutralButtonClicked(int i) {
    }

    @Override
    public void onResult(Result<?> baseRequest) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and routed to confirmExit, so the default finish never
        // happens directly; other keys fall through to the base handler.
        boolean handled = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                handled = true;
                break;
        }
        return handled ? handled : super.onKeyDown(keyCode, event);
    }
}
