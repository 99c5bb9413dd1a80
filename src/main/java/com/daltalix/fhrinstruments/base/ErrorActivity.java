/*
 * Abstract screen that acts as its own StatusCallback, swapping a reusable ErrorView into the
 * container for network errors or empty data and removing it once data arrives. Taps on the view
 * go to an ErrorActivityRetryListener, and subclasses supply reloadData.
 */
package com.daltalix.fhrinstruments.base;

import android.os.Bundle;
import android.view.View;

import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

public abstract class ErrorActivity extends TopBaseFragmentActivity implements StatusCallback,BackInterceptor {

    private ErrorView errorView;
    /**
     * True while errorView is attached to the container; showErrorView and hideErrorView keep the
     * two in step.
     */
    private boolean errorShown;

    /**
     * Subclasses set this to false to skip the network error page while still hiding the loading
     * view.
     */
    protected boolean showNetErrorPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setErrorPagerListener(this);
        setLoadingViewInterface(this);
    }

    @Override
    public void showMessage(String message) {
        setLoadViewVisable(false);
        if (showNetErrorPage) {
            showErrorView(ErrorType.NetWork);
        }
    }

    @Override
    public boolean shouldIntercept() {
        return true;
    }

    /**
     * Empty data shows the NoData page; any data removes the error view.
     */
    @Override
    public void setLoading(boolean isEmpty) {
        setLoadViewVisable(false);
        if (isEmpty) {
            showErrorView(ErrorType.NoData);
        } else {
            hideErrorView();
        }
    }

    protected void showErrorView(ErrorType type) {
        // Only the first call adds the view; later calls just change its type, so the view is
        // never added twice.
        if (!errorShown) {
            errorShown = true;
            getContainer().addView(createErrorView(type));
        } else {
            errorView.setView(type);
        }
    }

    protected void hideErrorView() {
        // errorView is cleared along with the flag, so the next error builds a fresh view.
        if (errorShown) {
            getContainer().removeView(errorView);
            errorShown = false;
            errorView = null;
        }
    }

    private View createErrorView(ErrorType type) {
        if (errorView == null) {
            errorView = ErrorView_.create(this);
            errorView.setOnClickListener(new ErrorActivityRetryListener(this));
        }
        errorView.setView(type);
        return errorView;
    }

    public abstract void reloadData();
}
