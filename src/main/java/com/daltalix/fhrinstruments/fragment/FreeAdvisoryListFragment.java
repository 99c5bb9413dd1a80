/*
 * Lists advisories of one type for the logged-in user in a pull-to-refresh list, and lets a
 * confirm dialog change an advisory's flag. The list loads page by page through ApiService: pull
 * down and resetAndReload start from page 1, pull up moves to the next page, and a refresh starts
 * as soon as the list is wired. Item taps and long presses go to separate listener objects. The
 * dialog's positive button maps its request code back to a row and sends the flag change with that
 * row's position, while showEmptyView and showListView switch which of the two views is visible.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.adapter.AdvisoryListAdapter;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryActivity_;
import com.daltalix.fhrinstruments.base.PullRefreshFragment;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentErrorListener;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.service.ApiService;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class FreeAdvisoryListFragment extends PullRefreshFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, ISimpleDialogListener {
    @ViewById
    PullToRefreshListView refreshList;
    @Bean
    ApiService remoteService;
    AdvisoryListAdapter advisoryAdapter;
    @ViewById
    FrameLayout contentFrame;
    @ViewById
    RelativeLayout emptyView;
    @ViewById
    Button retryButton;
    protected DialogFragment dialog;

    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An arguments bundle is required; without one this line throws, and a bundle without
        // "type" gives 0.
        type = getArguments().getInt("type");
        advisoryAdapter = new AdvisoryListAdapter(getActivity(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consult_last, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
        // Starts a refresh right after the list is wired, so a load begins each time the activity
        // is created.
        getPullListView().setRefreshing();
    }

    private void setupListView() {
        refreshList.setOnRefreshListener(this);
        listView = refreshList.getRefreshableView();
        listView.setAdapter(advisoryAdapter);
        listView.setOnItemClickListener(new AdvisoryItemClickListener(this));
        listView.setOnItemLongClickListener(new AdvisoryItemLongClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result for request code 11 reloads the list through the same refresh path; other
            // codes are ignored.
            case 11:
                getPullListView().setRefreshing();
                break;
        }
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return refreshList;
    }

    @Override
    public void loadData() {
        refreshList.onRefreshComplete();
    }

    private void loadAdvisories() {
        // Needs a logged-in user, since getUserInfo() is dereferenced without a check; the caller
        // sets pageNo first.
        remoteService.getAdvisoryList(MyApp_.getInstance().getUserInfo().id, pageNo, type, new AdvisoryRefreshListener(this), new PullRefreshFragmentErrorListener(this));
    }

    /**
     * Loads whatever page pageNo currently holds; resetAndReload sets it to 1 before calling this.
     */
    public void isListEmpty() {

        loadAdvisories();
    }

    private void toggleAdvisoryFlag(int advisoryId, boolean flag, int postion) {
        // The row position goes both to the request and to the success listener, so the result can
        // be tied back to that row.
        remoteService.getBoolList(advisoryId, flag,postion, new AdvisoryDeleteListener(this,postion), new AdvisoryDeleteErrorListener(this));
    }

    final void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        refreshList.setVisibility(View.GONE);
    }

    final void showListView() {
        emptyView.setVisibility(View.GONE);
        refreshList.setVisibility(View.VISIBLE);
    }

    /**
     * Given no id, AndroidAnnotations binds this to the view whose id matches the method name; the
     * click opens AdvisoryActivity_.
     */
    @Click
    void showNetError() {
        startActivity(new Intent(getActivity(), AdvisoryActivity_.class));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 1;
        loadAdvisories();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo++;
        loadAdvisories();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // The dialog's request code is the row position plus one, so code 3 selects adapter row 2;
        // a flag of 0 sends true and any other value sends false, which turns the flag over.
        AdvisoryListInfo info = advisoryAdapter.getInfo(requestCode - 1);
        toggleAdvisoryFlag(info.id, info.flag == 0, requestCode - 1);
        // dialog must have been assigned by whoever showed it, or the dismiss calls here and below
        // throw a NullPointerException.
        dialog.dismiss();
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        dialog.dismiss();
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
    }

    @Override
    public ViewGroup getErrorParent() {
        // contentFrame is handed to the superclass as the parent for error views.
        return contentFrame;
    }

    public void resetAndReload() {
        pageNo = 1;
        isListEmpty();
    }
}
