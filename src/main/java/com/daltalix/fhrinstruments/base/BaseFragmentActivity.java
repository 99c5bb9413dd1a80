/*
 * Fragment-activity counterpart of the event-driven base screen, with optional event-bus
 * registration, a loading dialog built on first use, an optional StatusCallback for error pages,
 * and soft keyboard helpers. Posted events show or dismiss the dialog, toast messages, forward
 * errors and data emptiness to the callback, and hand results to the abstract onResult. The screen
 * joins the bus in onCreate when isNeedEventBus is true and leaves it in onPause unless
 * isUnregisterOnPause returns false. It rejoins in onResume and leaves for good in onDestroy. The
 * input method manager exists only when isNeedInPut returns true, and both keyboard helpers depend
 * on it.
 */
package com.daltalix.fhrinstruments.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.FlaggedText;
import com.daltalix.fhrinstruments.event.HideLoadingEvent;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.widget.Dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentActivity extends TransparentStateBarFragmentActivity {

    /**
     * Created on the first showLoading call and reused for every later one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set through setErrorPagerListener; the error and result handlers skip it while it is null.
     */
    StatusCallback errorListener;
    /**
     * Non-null only when isNeedInPut returned true in onCreate.
     */
    InputMethodManager imm = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(isNeedEventBus()){
            MyApp_.getInstance().eventBus.register(this);
        }


        if (isNeedInPut()) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    /**
     * While the activity is finishing, nothing is created or shown; otherwise the same dialog is
     * shown again and its message replaced.
     */
    public void showLoading(String text) {
        //如果还未创建则创建
        if (!isFinishing() && loadingDialog == null)
            loadingDialog = new LoadingDialog(BaseFragmentActivity.this);

        if (!isFinishing()) {
            loadingDialog.show();
            loadingDialog.setMessage(text);
        }
    }

    public void showLoading() {
        showLoading("加载中..");
    }

    /**
     * Does nothing unless a dialog exists, is showing and the activity is not finishing.
     */
    public void cancelLoading() {
        if (!isFinishing() && loadingDialog != null)
            //如果正在显示则才消失
            if (loadingDialog.isShowing())
                loadingDialog.cancel();
    }


    /**
     * A null key uses the default loading text.
     */
    public void onEvent(NamedKey event) {
        if (event.key != null) {
            showLoading(event.key);
        } else {
            showLoading();
        }
    }

    public void onEvent(HideLoadingEvent event) {
        cancelLoading();
    }

    /**
     * 设置错误监听
     */
    public void setErrorPagerListener(StatusCallback errorPagerListener) {
        this.errorListener = errorPagerListener;
    }

    public void onEvent(FlaggedText event) {
        cancelLoading();
        MyApp_.getInstance().showToast(event.text);
    }

    /**
     * Here the dialog is dismissed before the onError hook runs; the listener then receives
     * event.name, and a non-null description is toasted.
     */
    public void onEvent(LabeledText event) {
        cancelLoading();
        onError();
        if (errorListener != null)
            errorListener.showMessage(event.name);
        if (event.description != null)
            MyApp_.getInstance().showToast(event.description);
    }

    /**
     * event.data must be non-null because its emptiness is passed to the listener; onResult runs
     * only after the dialog and the listener are updated.
     */
    public void onEvent(Result<?> event) {
        cancelLoading();
        if (errorListener != null)
            errorListener.setLoading(event.data.isEmpty());
        onResult(event);
    }

    public abstract void onResult(Result<?> event);

    public abstract boolean isNeedEventBus();

    public abstract boolean isNeedInPut();

    public void onError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Skips registering when onCreate already did, so the bus never holds this screen twice.
        if(isNeedEventBus() && !MyApp_.getInstance().eventBus.isRegistered(this)){
            MyApp_.getInstance().eventBus.register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Unregisters only when both hooks agree; a subclass returning false from
        // isUnregisterOnPause keeps receiving events while paused.
        if(isNeedEventBus() && isUnregisterOnPause()){
            MyApp_.getInstance().eventBus.unregister(this);
        }
        if (isNeedInPut()) {
            hideSoftInput();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers screens already unregistered in onPause.
        if (MyApp_.getInstance().eventBus.isRegistered(this)) {
            MyApp_.getInstance().eventBus.unregister(this);
        }
    }

    public boolean isUnregisterOnPause() {
        return true;
    }


    /**
     * Requires imm, so call it only in screens whose isNeedInPut returns true; if there is no
     * focused view or window token, the keyboard is left alone.
     */
    public void hideSoftInput() {
        if (getCurrentFocus() != null)
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
    }

    /**
     * Forces the keyboard up for the given window token; like hideSoftInput, it needs the imm set
     * in onCreate.
     */
    public void showSoftInput(IBinder token) {
        imm.toggleSoftInputFromWindow(token, InputMethodManager.SHOW_FORCED, 0);
    }


    /**
     * 跳转声明
     *
     * @param cls
     * @param bundle
     */
    public void readyToGo(Class<?> cls, Bundle bundle) {
        Intent tIntent = new Intent(this, cls);
        // Extras are copied only when a bundle is given.
        if (null != bundle) {
            tIntent.putExtras(bundle);
        }
        startActivity(tIntent);
    }

}
