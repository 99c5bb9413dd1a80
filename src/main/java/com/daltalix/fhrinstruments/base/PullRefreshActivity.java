/*
 * Abstract pull-to-refresh list screen that pages through data with pageNo and overlays a reusable
 * ErrorView for network or empty states. handleRefreshResult rolls pageNo back when a later page
 * fails. When the first page fails, it posts an error event if isError is true and shows the
 * network page. In every case it ends the pull animation. The error view goes into the content
 * view unless isErrorInContent routes it to getErrorParent, and hideErrorView follows the same
 * routing.
 */
package com.daltalix.fhrinstruments.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

public abstract class PullRefreshActivity extends TopBaseActivity implements BackInterceptor {

    private ErrorView errorView;
    private boolean errorShown;
    protected ListView listView;
    /**
     * Page to request, starting at 1; handleRefreshResult treats 1 as the first page.
     */
    public int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingViewInterface(this);
    }


    public void showNetError() {
        showErrorView(ErrorType.NetWork);
    }

    public void showErrorView(ErrorType type) {
        if (!errorShown) {
            errorShown = true;
            // isErrorInContent must return the same value here and in hideErrorView, or the view
            // is removed from a parent that does not hold it.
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

    public abstract PullToRefreshListView getPullListView();

    /**
     * Reuses the existing view and only updates its type; a new view comes from newErrorView,
     * which subclasses can override.
     */
    public View createErrorView(ErrorType type) {
        if (errorView == null) {
            errorView = newErrorView();
        }
        errorView.setView(type);
        return errorView;
    }

    public ErrorView newErrorView() {
        ErrorView errorView = ErrorView_.create(this);
        errorView.setOnClickListener(new PullRefreshClickListener(this));
        return errorView;
    }

    public boolean isPullEnabled() {
        return true;
    }

    /**
     * A missing adapter, or one with two or fewer items, counts as empty: a count of 2 gives true
     * and 3 gives false.
     */
    public boolean isListEmpty() {
        return getPullListView().getRefreshableView().getAdapter() == null || getPullListView().getRefreshableView().getAdapter().getCount() <= 2;
    }

    public void onRefresh() {
    }

    void handleRefreshResult(String message, boolean isError) {
        // A failed later page only steps pageNo back, for example from 3 to 2, with no error page
        // or event; a failed page 1 shows the network page, posting message first when isError is
        // true.
        if (pageNo != 1) {
            --pageNo;
        } else {
            if (isError) {
                MyApp_.getInstance().eventBus.post(new LabeledText(message));
            }
            showNetError();
        }
        // Runs on both paths, so the pull indicator stops after any result.
        getPullListView().onRefreshComplete();
    }


}
