/*
 * Fragment base for paged pull-to-refresh lists that shows a reusable ErrorView inside the parent
 * from getErrorParent. checkEmpty and handleRefreshResult use pageNo to decide when to show the
 * NoData or network page, and failures are also posted to the event bus as LabeledText events.
 * showErrorView runs only while the fragment is attached, and it moves the error view back under
 * getErrorParent when the view has ended up elsewhere.
 */
package com.daltalix.fhrinstruments.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

public abstract class PullRefreshFragment extends Fragment {


    private ErrorView errorView;
    /**
     * Public flag paired with errorView; true means the view was added and has not yet been
     * removed by hideErrorView.
     */
    public  boolean  errorShown;
    protected ListView listView;

    public int pageNo = 1;

    public void checkEmpty(Result<?> event) {
        // Only an empty first page counts as no data; an empty later page leaves the list as it
        // is.
        if (pageNo == 1 && event.data.isEmpty()) {
            showErrorView(ErrorType.NoData);
        }
    }

    void handleRefreshResult(String message) {
        // A failed later page steps pageNo back and posts a LabeledText with no message; a failed
        // first page posts message and shows the network page.
        if (pageNo != 1) {
            --pageNo;
            MyApp_.getInstance().eventBus.post(new LabeledText());
        } else {
            MyApp_.getInstance().eventBus.post(new LabeledText(message));
            showNetError();
        }
        // The list view may be null, in which case completion is skipped.
        if (getPullListView() != null)
            getPullListView().onRefreshComplete();
    }


    boolean isListEmpty() {
        return getPullListView().getRefreshableView().getAdapter() == null || getPullListView().getRefreshableView().getAdapter().getCount() <= 2;
    }

    public abstract void loadData();


    public void onRefresh() {
    }

    void showNetError() {
        showErrorView(ErrorType.NetWork);
    }

    public void showErrorView(ErrorType type) {
        // Without an activity no view can be created, so the call is dropped.
        if (getActivity() != null) {
            Logger.debug("isAdd --------->" + errorShown);
            if (!errorShown) {
                errorShown = true;
                getErrorParent().addView(createErrorView(type));
            } else {
                // createErrorView returns the same instance each time, so these calls all refer to
                // errorView; if the error parent has changed, the view is detached from the old
                // parent and added to the new one.
                ViewGroup parentView = (ViewGroup) createErrorView(type).getParent();
                if (getErrorParent() != parentView) {
                    parentView.removeView(createErrorView(type));
                    getErrorParent().addView(createErrorView(type));
                }
                errorView.setView(type);
            }
        }
    }

    protected void hideErrorView() {
        if (errorShown) {
            getErrorParent().removeView(errorView);
            errorShown = false;
            errorView = null;
        }
    }

    public abstract PullToRefreshListView getPullListView();

    public abstract ViewGroup getErrorParent();

    private View createErrorView(ErrorType type) {
        if (errorView == null) {
            errorView = ErrorView_.create(getActivity());
            errorView.setOnClickListener(new PullRefreshFragmentClickListener(this));
        }
        errorView.setView(type);
        return errorView;
    }


}
