/*
 * Fragment-activity base that stays on the event bus only while it is resumed: it registers in
 * onCreate, re-registers in onResume when needed and unregisters in every onPause. Posted events
 * show or cancel a loading dialog built on first use, toast messages, forward errors and data
 * emptiness to an optional StatusCallback, and pass results to the abstract onResult. Whether the
 * back key or an outside touch can dismiss the dialog is fixed by isLoadingCancelable when the
 * dialog is first built.
 */
package com.daltalix.fhrinstruments.base;

import android.os.Bundle;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.FlaggedText;
import com.daltalix.fhrinstruments.event.HideLoadingEvent;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.widget.Dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class FragmentBaseActivity extends TransparentStateBarFragmentActivity {

    private LoadingDialog loadingDialog;
    StatusCallback errorListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            MyApp_.getInstance().eventBus.register(this);
    }

    public void showLoading(String text) {
        //如果还未创建则创建
        if (!isFinishing() && loadingDialog == null) {
            loadingDialog = new LoadingDialog(FragmentBaseActivity.this);
            loadingDialog.setCancelable(isLoadingCancelable());
            loadingDialog.setCanceledOnTouchOutside(isLoadingCancelable());
        }

        //如果还未显示则显示
        if (!isFinishing()) {
            // Calling show only when the dialog is hidden lets repeated calls just update the
            // message.
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
            loadingDialog.setMessage(text);
        }
    }

    public void showLoading() {
        showLoading("加载中..");
    }

    /**
     * Cancels any existing dialog, showing or not, unless the activity is finishing.
     */
    public void cancelLoading() {
        if (!isFinishing()&&loadingDialog != null)
            loadingDialog.cancel();
    }

    public void onEvent(HideLoadingEvent event) {
        cancelLoading();
    }

    public void onEvent(NamedKey event) {
        if (event.key == null) {
            showLoading();
        } else {
            showLoading(event.key);
        }
    }

    /**
     * onError runs before the dialog is cancelled; the listener gets event.name, and
     * event.description is toasted only when it is non-null.
     */
    public void onEvent(LabeledText event) {
        onError();
        cancelLoading();
        if (errorListener != null)
            errorListener.showMessage(event.name);
        if (event.description != null)
            MyApp_.getInstance().showToast(event.description);
    }

    public void onEvent(FlaggedText event) {
        cancelLoading();
        MyApp_.getInstance().showToast(event.text);
    }

    /**
     * Requires a non-null event.data; the listener learns whether it is empty before the dialog
     * closes and onResult runs.
     */
    public void onEvent(Result<?> event) {
        if (errorListener != null) {
            errorListener.setLoading(event.data.isEmpty());
        }
        cancelLoading();
        onResult(event);
    }

    public abstract void onResult(Result<?> event);

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The registration from onCreate is still in place on the first resume, so this check
        // prevents a second registration.
        if (!MyApp_.getInstance().eventBus.isRegistered(this)) {
            MyApp_.getInstance().eventBus.register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
            // Unconditional, so no events reach this screen while it is paused.
            MyApp_.getInstance().eventBus.unregister(this);
    }

    /**
     * Returning true lets the user dismiss the loading dialog.
     */
    public boolean isLoadingCancelable() {
        return true;
    }

    public void onError() {

    }

}
