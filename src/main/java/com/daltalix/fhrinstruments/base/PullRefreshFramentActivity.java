/*
 * Fragment-activity base for paged pull-to-refresh lists that attaches a reusable ErrorView to the
 * container. handleRefreshResult rolls pageNo back after a failed later page. On a failed first
 * page it only posts the error message, and only when isError is true. It shows no error page
 * itself, leaving that to showNetError or showErrorView. Taps on the error view go to a
 * PullRefreshFramentClickListener.
 */
package com.daltalix.fhrinstruments.base;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

public abstract class PullRefreshFramentActivity extends TopBaseFragmentActivity {

    private ErrorView errorView;
    private boolean errorShown;
    protected ListView listView;

    public int pageNo = 1;

    boolean isListEmpty() {
        // A null adapter, or one with two or fewer items, counts as empty; for example, a count of
        // 2 gives true.
        return getPullListView().getRefreshableView().getAdapter() == null || getPullListView().getRefreshableView().getAdapter().getCount() <= 2;
    }

    void handleRefreshResult(String message, boolean isError) {
        if (pageNo != 1) {
            --pageNo;
        } else {
            if (isError) {
                MyApp_.getInstance().eventBus.post(new LabeledText(message));
            }
        }
        // Completes the refresh on every path, success or failure.
        getPullListView().onRefreshComplete();
    }

    public boolean isPageEnabled() {
        return true;
    }

    public abstract PullToRefreshListView getPullListView();

    private View createErrorView(ErrorType type) {
        if (errorView == null) {
            errorView = newErrorView();
        }
        errorView.setView(type);
        return errorView;
    }

    /**
     * Overridable factory; createErrorView calls it only when no view is cached.
     */
    public ErrorView newErrorView() {
        ErrorView errorView = ErrorView_.create(this);
        errorView.setOnClickListener(new PullRefreshFramentClickListener(this));
        return errorView;
    }

    public void onRefresh() {
    }

    void showNetError() {
        showErrorView(ErrorType.NetWork);
    }

    protected void showErrorView(ErrorType type) {
        // The view is added once; later calls only change its type until hideErrorView removes it.
        if (!errorShown) {
            errorShown = true;
            getContainer().addView(createErrorView(type));
        } else {
            errorView.setView(type);
        }
    }

    protected void hideErrorView() {
        if (errorShown) {
            getContainer().removeView(errorView);
            errorShown = false;
            errorView = null;
        }
    }

}
