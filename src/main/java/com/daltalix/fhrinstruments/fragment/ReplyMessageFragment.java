/*
 * Lists either system messages or reply messages with pull-to-refresh, chosen by the isReply
 * argument. When it is true the list uses systemAdapter and the page counter, and when it is false
 * it uses replyAdapter and the inherited pageNo. Pulling down resets the active counter to 1 and
 * pulling up increments it. Both then call showNetError, which sends the matching messageService
 * request with result and error listeners. The fragment subscribes to the app event bus while
 * binding the list and unsubscribes in onDestroy. In reply mode a "Delete" event opens a
 * confirmation dialog whose positive button clears all replies or deletes one row.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.ReplyMessageAdapter;
import com.daltalix.fhrinstruments.adapter.SystemMessageAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshFragment;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentErrorListener;
import com.daltalix.fhrinstruments.bean.response.ReplyMessage;
import com.daltalix.fhrinstruments.bean.response.SystemMessage;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ReplyMessageFragment extends PullRefreshFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        ISimpleDialogListener {

    @ViewById
    PullToRefreshListView refreshListView;

    @Bean
    ApiService messageService;

    @ViewById
    FrameLayout emptyContainer;

    protected DialogFragment dialog;

    ReplyMessageAdapter replyAdapter;
    SystemMessageAdapter systemAdapter;

    /**
     * False when there are no arguments or the key is absent.
     */
    boolean isReply = false;

    List<ReplyMessage> replyMessages = new ArrayList<>();
    List<SystemMessage> systemMessages = new ArrayList<>();

    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReply= getArguments() == null? false: getArguments().getBoolean("isReply");
        // Both adapters start with null data.
        replyAdapter = new ReplyMessageAdapter(getActivity(), null);
        systemAdapter = new SystemMessageAdapter(getActivity(),null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding runs first so the refresh listener and adapter are in place before setRefreshing
        // starts the first load.
        isListEmpty();
        getPullListView().setRefreshing();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded by isRegistered, because registration only happens once the activity is created.
        if (MyApp_.getInstance().eventBus.isRegistered(this)) {
            MyApp_.getInstance().eventBus.unregister(this);
        }
        replyMessages = null;
        systemMessages = null;
    }

    /**
     * Subscribes to the bus, sets the refresh listener, chooses the adapter by mode and attaches
     * the item click and long-click listeners.
     */
    private void isListEmpty() {
        MyApp_.getInstance().eventBus.register(this);
        refreshListView.setOnRefreshListener(this);
        listView = refreshListView.getRefreshableView();
        if(isReply)
            listView.setAdapter(systemAdapter);
        else
            listView.setAdapter(replyAdapter);
        listView.setOnItemLongClickListener(new ReplyMessageLongClickListener(this));
        listView.setOnItemClickListener(new ReplyMessageItemClickListener(this));
    }

    public void onEvent(String tag) {
        // Only reply mode reacts, and only to the exact tag "Delete"; any other tag is ignored.
        if(!isReply && "Delete".equals(tag)) {
            // An empty replyMessages list shows a toast instead of a dialog.
            // setTargetFragment(this, 0) makes the positive click arrive with request code 0.
            if (replyMessages.size() == 0)
                MyApp_.getInstance().showToast("暂无记录可删除");
            else
                dialog = SimpleDialogFragment
                        .createBuilder(getActivity(), getChildFragmentManager())
                        .setTargetFragment(this, 0).setTitle("温馨提醒")
                        .setMessage("确定清空信息").setPositiveButtonText("确定")
                        .setNegativeButtonText("取消").setTag("customtag")
                        .show();
        }
    }
    private void showNetError() {

        if(isReply){
            // The argument order differs between the two calls: the constant 10 comes before page
            // here and after pageNo in the reply call.
            messageService.getSystemMessages(MyApp_.getInstance().getUserInfo().id, 10,page,
                    new ReplySystemMessageResultListener(this), new PullRefreshFragmentErrorListener(this));
        }else {
            messageService.getReplyMessages(MyApp_.getInstance().getUserInfo().id,
                    pageNo, 10, new ReplyMessageResultListener(this),
                    new PullRefreshFragmentErrorListener(this));
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        Logger.debug("requestCode-------------------->"+requestCode);
        // Code 0 is the clear-all request set by setTargetFragment. Any other code is read as a
        // 1-based row, so code 3 deletes the reply at index 2.
        if(requestCode==0){
            Log.e("Tag", "---------"+requestCode);
            // Clear-all goes through getItemByCode with only the user id.
            messageService.getItemByCode(MyApp_.getInstance().getUserInfo().id, new ReplyMessageDeleteListener(this));
        }
        else{
            // requestCode-1 is used both to look up the reply in the adapter and as the position
            // the listener receives, so request code 1 maps to row 0.
            deleteMessage(replyAdapter.getReply(requestCode-1).id, requestCode-1);
        }
        // Dismisses the dialog stored by onEvent after the request has been issued.
        dialog.dismiss();

    }

    private void deleteMessage(int id, int position) {
        messageService.getItemById(id, new ReplyMessageSendListener(this,position));
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        dialog.dismiss();
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only the counter of the active mode resets; the other keeps its value.
        if(isReply)
            page = 1;
        else
            pageNo = 1;
        showNetError();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(isReply)
            page++;
        else
            pageNo++;
        showNetError();
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return refreshListView;
    }

    @Override
    public void loadData() {
        // Only ends the refresh animation; no data is reloaded here.
        refreshListView.onRefreshComplete();
    }

    @Override
    public ViewGroup getErrorParent() {
        // Error views from the base class are placed in emptyContainer.
        return emptyContainer;
    }
}
