/*
 * Abstract fragment screen that registers itself as the StatusCallback and the loading view
 * interface. It overlays an ErrorView on the container for network errors and removes it when
 * results arrive. Every error message shows the network page, and setLoading removes the error
 * view whether or not the data is empty. Taps on the view go to an ErrorFragmentRetryListener.
 */
package com.daltalix.fhrinstruments.base;

import android.os.Bundle;
import android.view.View;

import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

public abstract  class ErrorFragmentActivity extends TopBaseFragmentActivity implements StatusCallback, BackInterceptor {

    private ErrorView errorView;
    private boolean errorShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setErrorPagerListener(this);
        setLoadingViewInterface(this);
    }

    protected void showErrorView(ErrorType type) {
        // The first call attaches the view to the container; while it is attached, later calls
        // only switch its type.
        if (!errorShown) {
            errorShown = true;
            getContainer().addView(createErrorView(type));
        } else {
            errorView.setView(type);
        }
    }

    /**
     * Removes the error view and resets the flag; errorView is cleared so the next showErrorView
     * creates and attaches a new one.
     */
    protected void initView() {
        if (errorShown) {
            getContainer().removeView(errorView);
            errorShown = false;
            errorView = null;
        }
    }

    private View createErrorView(ErrorType type) {
        if (errorView == null) {
            errorView = ErrorView_.create(this);
            errorView.setOnClickListener(new ErrorFragmentRetryListener(this));
        }
        errorView.setView(type);
        return errorView;
    }

    @Override
    public void showMessage(String message) {
        setLoadViewVisable(false);
        showErrorView(ErrorType.NetWork);
    }

    /**
     * The isEmpty flag is not read: the loading view is hidden and any error view is removed.
     */
    @Override
    public void setLoading(boolean isEmpty) {
        setLoadViewVisable(false);
        initView();
    }

    @Override
    public boolean shouldIntercept() {
        return true;
    }

    public abstract void reloadData();
}
