/*
 * Grid counterpart of the pull-to-refresh list screen: it pages with pageNo, overlays a reusable
 * ErrorView for network or empty states, and ends the pull after each refresh result. The error
 * view is placed in the content view by default, or in getErrorParent when isErrorInContent
 * returns true, and removal uses the same choice. Unlike the list screens, an adapter counts as
 * empty only when it has zero items.
 */
package com.daltalix.fhrinstruments.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

public abstract class PullRefreshGridViewActivity extends TopBaseActivity implements BackInterceptor {

    private ErrorView errorView;
    private boolean errorShown;
    protected GridView gridView;
    /**
     * Starts at 1; handleRefreshResult treats any other value as a later page.
     */
    protected int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingViewInterface(this);
    }


    public void showNetError() {
        showErrorView(ErrorType.NetWork);
    }

    /**
     * The first call picks the parent and adds the view; later calls only change the type, so the
     * view stays in the parent chosen first.
     */
    protected void showErrorView(ErrorType type) {
        if (!errorShown) {
            errorShown = true;
            if (isErrorInContent()) {
                getErrorParent().addView(createErrorView(type));
            } else {
                getContentView().addView(createErrorView(type));
            }
        } else {
            errorView.setView(type);
        }
    }

    protected ViewGroup getErrorParent() {
        return getContentView();
    }

    protected boolean isErrorInContent() {
        return false;
    }

    protected void hideErrorView() {
        if (errorShown) {
            // Must pick the same parent as showErrorView, so isErrorInContent should not change
            // while the view is shown.
            if (isErrorInContent()) {
                getErrorParent().removeView(errorView);
            } else {
                getContentView().removeView(errorView);
            }
            errorShown = false;
            errorView = null;
        }
    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }

    public abstract PullToRefreshGridView getPullGridView();

    /**
     * Keeps one view across calls until hideErrorView clears it; after that, newErrorView builds
     * the next one.
     */
    protected View createErrorView(ErrorType type) {
        if (errorView == null) {
            errorView = newErrorView();
        }
        errorView.setView(type);
        return errorView;
    }

    public ErrorView newErrorView() {
        ErrorView errorView = ErrorView_.create(this);
        errorView.setOnClickListener(new PullRefreshGridClickListener(this));
        return errorView;
    }

    public boolean isPullEnabled() {
        return true;
    }

    /**
     * An adapter with no items counts as empty, as does a missing adapter.
     */
    public boolean isListEmpty() {
        return getPullGridView().getRefreshableView().getAdapter() == null || getPullGridView().getRefreshableView().getAdapter().getCount() == 0;
    }

    public void onRefresh() {
    }

    /**
     * Final, so subclasses cannot change this rollback: a failed later page moves pageNo back by
     * one, for example from 4 to 3, without an error page, while a failed page 1 shows the network
     * page and also posts message when isError is true.
     */
    final void handleRefreshResult(String message, boolean isError) {
        if (pageNo != 1) {
            --pageNo;
        } else {
            if (isError) {
                MyApp_.getInstance().eventBus.post(new LabeledText(message));
            }
            showNetError();
        }
        // Ends the pull animation whatever the outcome.
        getPullGridView().onRefreshComplete();
    }
}
