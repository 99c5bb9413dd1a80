/*
 * Two-page blood lipid screen: a data page for the current measurement and a record page, both
 * held by LipidAdapter in a vertical pager. Saving and leaving share one flow. The unsaved dialog
 * can set pendingAction and trigger the data fragment's submit. onResult for addBloodFat then
 * finishes, opens LipidHistoryActivity_ or moves to the record page. If today's record already
 * exists, onResult asks whether to overwrite instead, and the dialog callbacks tell the two
 * dialogs apart by request code range.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.BackInterceptor;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.LipidDataShowFragment;
import com.daltalix.fhrinstruments.fragment.LipidRecordFragment;
import com.daltalix.fhrinstruments.widget.FixVerticalViewPager;
import com.daltalix.fhrinstruments.widget.GiveUpTouchEventListener;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

@EActivity
public class LipidActivity extends TopBaseFragmentActivity implements StatusCallback, BackInterceptor, GiveUpTouchEventListener, ISimpleDialogListener {

	@ViewById
	FixVerticalViewPager viewPager;

	/**
	 * Created in onCreate before the adapter; LipidAdapter hands out these same instances rather
	 * than new ones.
	 */
	LipidDataShowFragment dataFragment;
	LipidRecordFragment recordFragment;

    // 负数表示保存完成后要执行的操作：-2 退出，-3 打开历史记录
    private int pendingAction = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any use of viewPager, because the subclass binds viewPager when
		// setContentView notifies.
		setContentView(R.layout.activity_lipid);

		setBackOn2(new LipidBackClickListener(this));
		setTopTitle("血脂监测");
		setRight(R.drawable.more, new LipidActionClickListener(this));

		setLoadingViewInterface(this);
		dataFragment = LipidDataShowFragment.newInstance(null, null);
		recordFragment = LipidRecordFragment.newInstance(null, null);

		// The fragments above must already exist, since getItem reads these fields.
		viewPager.setAdapter(new LipidAdapter(this, getSupportFragmentManager()));
		viewPager.setGiveUpTouchEvent(this);
	}

	@Override
	public void showMessage(String text) {
	}

	@Override
	public void setLoading(boolean loading) {
	}

	@Override
	public boolean shouldIntercept() {
		return true;
	}

	@Override
	public void onResult(Result<?> result) {
		if ("jumper.record.bloodFat.addBloodFat".equals(result.method)) {
			// Empty data counts as a completed save; non-empty data carries the existing record's
			// id as its first element.
			if (result.data.isEmpty()) {
				dataFragment.setResultReceived(false);
				dataFragment.setInputPending(true);
                // Only -2 and -3 trigger an action; any other negative value leaves the screen as
                // it is.
                if(pendingAction < 0){
                    if(pendingAction == -2){
                        finish();
                    }else if(pendingAction == -3){
                        readyToGo(LipidHistoryActivity_.class, null);
                        pendingAction = 0;
                    }
                }else{
                    // Ordinary save with no pending action: show the record page and reload it
                    // with page -1.
                    viewPager.setCurrentItem(1);
                    recordFragment.loadPage(-1);
                }
			} else {
				// The request code is the existing record id, which onPositiveButtonClicked passes
				// on to uploadLipidResult.
				SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setMessage("你在今天测试过，存储将会覆盖记录，是否覆盖？").setPositiveButtonText("覆盖")
						.setNegativeButtonText("放弃存储").setRequestCode((Integer) result.data.get(0)).setTag("custom-tag").show();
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
	public void onBackPressed() {
		// A result that has not been saved makes the screen ask first, with -2 meaning finish once
		// saving is done.
		if(dataFragment.isResultAvailable()){
            showUnsavedDialog(-2);
		}else{
			super.onBackPressed();
		}
    }

    void showUnsavedDialog(int requestCode){
        SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setMessage("\n本次检测尚未保存，是否离开？\n").setPositiveButtonText("保存数据")
                .setNegativeButtonText("离开").setRequestCode(requestCode)
                .setTag("custom-tag").show();
    }

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		// Request codes separate the dialogs: -2 and below come from showUnsavedDialog, positive
		// values from the overwrite dialog, and -1 and 0 do nothing; for example, code 57 uploads
		// with "57".
		if(requestCode <= -2){
			pendingAction = requestCode;
			// The leave action waits for the save result, which onResult acts on.
			dataFragment.triggerSubmit();
		}else if(requestCode > 0){
			dataFragment.uploadLipidResult(String.valueOf(requestCode));
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		// Leaving without saving drops any pending action; for the overwrite dialog this only
		// cancels storing.
		pendingAction = 0;
		if(requestCode == -2){
			finish();
        }else if(requestCode == -3){
            readyToGo(LipidHistoryActivity_.class, null);
        }
	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {
	}

	@Override
	public boolean canGiveUp() {
		// The pager gives up touch only when the record fragment reports its current page as
		// ready.
		return recordFragment.isCurrentPageReady();
	}

	/**
	 * Serves exactly two pages: position 0 is the data fragment, and any other position is the
	 * record fragment.
	 */
	public static class LipidAdapter extends FragmentPagerAdapter {

	    final LipidActivity owner;

	    public LipidAdapter(LipidActivity lipidActivity, FragmentManager fm) {
	        super(fm);
	        owner = lipidActivity;
	    }

	    @Override
	    public Fragment getItem(int position) {
	        if (position == 0)
	            return owner.dataFragment;
	        return owner.recordFragment;
	    }

	    @Override
	    public int getCount() {
	        return 2;
	    }
	}
}
