/*
 * Abstract activity base that connects a screen to the application event bus, a loading dialog
 * built on first use and an optional error-page callback. Subclasses choose through isNeedEventBus
 * whether onCreate registers with the bus. Once registered, loading, hide, error, toast and result
 * events drive the dialog, the StatusCallback and the abstract onResult. Registration is dropped
 * in onPause (unless getIsUnresgist returns false), restored in onResume and dropped again in
 * onDestroy, so by default events reach the screen only while it is resumed. When isNeedInPut is
 * true, the input method service is fetched once and used to hide the keyboard on pause.
 */
package com.daltalix.fhrinstruments.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.FlaggedText;
import com.daltalix.fhrinstruments.event.HideLoadingEvent;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.widget.Dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends TransparentStateBarActivity {

    /**
     * Created on the first showLoading call and reused afterwards; it stays null until then, which
     * cancelLoading checks.
     */
    private LoadingDialog dialog;
    /**
     * Receives error and empty-data notices from the event handlers below; while it is null, no
     * error page is driven.
     */
    public StatusCallback errorPageLisener;
    /**
     * Set only in onCreate when isNeedInPut returns true; onPause uses it under the same
     * condition.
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
     * Does nothing while the activity is finishing, so no dialog is attached to a window being
     * torn down; otherwise the one dialog is shown and its text replaced, so repeated calls only
     * update the message.
     */
    public void showLoading(String text) {
        //如果还未创建则创建
        if (!isFinishing() && dialog == null)
            dialog = new LoadingDialog(BaseActivity.this);

        if (!isFinishing()) {
            dialog.show();
            dialog.setMessage(text);
        }
    }

    public void showLoading() {
        showLoading("加载中..");
    }

    /**
     * Only a dialog that exists and is showing is cancelled, so calling this with no dialog or on
     * a finishing activity does nothing.
     */
    public void cancelLoading() {

        if (!isFinishing() && dialog != null )
        //如果正在显示则才消失
        if (dialog.isShowing())
            dialog.cancel();
    }

    /**
     * A null key falls back to the default loading text.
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
     * The onError hook runs first, then the dialog is dismissed, the listener gets event.name, and
     * event.description is toasted only when it is non-null.
     */
    public void onEvent(LabeledText event) {
        onError();
        cancelLoading();
        if (errorPageLisener != null)
            errorPageLisener.showMessage(event.name);
        if (event.description != null)
            MyApp_.getInstance().showToast(event.description);
    }

    public void onEvent(FlaggedText event) {
        cancelLoading();
        MyApp_.getInstance().showToast(event.text);
    }

    /**
     * Tells the listener whether event.data is empty, so data must be non-null; onResult comes
     * last, after the dialog is gone.
     */
    public void onEvent(Result<?> event) {

        if (errorPageLisener != null)
            errorPageLisener.setLoading(event.data.isEmpty());
        cancelLoading();
        onResult(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The isRegistered check keeps a screen already registered in onCreate from being
        // registered a second time on its first resume.
        if (isNeedEventBus() && !MyApp_.getInstance().eventBus.isRegistered(this)) {
            MyApp_.getInstance().eventBus.register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Subclasses that override getIsUnresgist to return false stay registered while paused and
        // are unregistered only in onDestroy.
        if (isNeedEventBus() && getIsUnresgist()) {
            MyApp_.getInstance().eventBus.unregister(this);
        }
        if (isNeedInPut()) {
            // Both the focused view and its window token are checked, since hiding needs a token
            // and a paused screen may have no focused view.
            if (getCurrentFocus() != null)
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration may already be gone after onPause, so the screen is unregistered only while
        // it is still registered.
        if (MyApp_.getInstance().eventBus.isRegistered(this)) {
            MyApp_.getInstance().eventBus.unregister(this);
        }
    }

    /**
     * 设置错误监听
     */
    public void setErrorPagerListener(StatusCallback errorPageLisener) {
        this.errorPageLisener = errorPageLisener;
    }

    public boolean getisNeedSmall() {
        return false;
    }

    /**
     * Returning true makes onPause unregister from the event bus.
     */
    public boolean getIsUnresgist() {
        return true;
    }

    /**
     * Hook called first by the error-event handler; empty by default.
     */
    public void onError(){

    }

    /**
     * Read in onCreate, onResume and onPause, so it should return the same value for the screen's
     * whole life.
     */
    public  abstract boolean isNeedEventBus();

    public abstract void onResult(Result<?> event);

    /**
     * 是不触发软件盘隐藏设置
     */
    public abstract boolean isNeedInPut();


    /**
     * 跳转声明
     *
     * @param cls
     * @param bundle
     */
    public void readyToGo(Class<?> cls, Bundle bundle) {
        Intent tIntent = new Intent(this, cls);
        // A null bundle starts the target with no extras.
        if (null != bundle) {
            tIntent.putExtras(bundle);
        }
        startActivity(tIntent);
    }
}
