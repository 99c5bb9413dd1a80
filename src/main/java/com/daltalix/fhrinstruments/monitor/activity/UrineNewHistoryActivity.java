/*
 * Lists urine check times page by page with pull-to-refresh and deletes an entry after a
 * long-press confirmation. The after-views hook sets up the list and starts a refresh. Pull-down
 * resets to page 1 and pull-up moves to the next page, and each load asks ApiService for 10 items.
 * A long press records the position and opens a dialog whose request code is the item's id.
 * Confirming sends that id for removal, and the reply in onResult drops the row from the adapter.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.PullRefreshFramentActivity;
import com.daltalix.fhrinstruments.base.PullRefreshFramentErrorListener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity public class UrineNewHistoryActivity extends PullRefreshFramentActivity
  implements PullToRefreshBase.OnRefreshListener2<ListView>, ISimpleDialogListener {

  @Bean ApiService service;
  /**
   * Bound by UrineNewHistoryActivity_; its inner ListView is stored in the base class field
   * listView.
   */
  @ViewById PullToRefreshListView listView18;

  UrineHistoryAdapter adapter;
  /**
   * Stays -1 until a long press, then is read back when the removal reply arrives.
   */
  private int selectedPosition = -1;
  @AfterViews void isListEmpty() {
    setTopTitle("历史记录");
    setBackOn();
    showNetError();
  }

  private void showNetError() {
    listView18.setOnItemClickListener(new UrineNewHistoryItemClickListener(this));
    listView18.setOnRefreshListener(this);
    listView18.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    listView = listView18.getRefreshableView();
    // Starts with no data; rows only arrive through later page loads.
    adapter = new UrineHistoryAdapter(this, this, null);
    listView.setAdapter(adapter);

    // Enters the refreshing state, so the first page loads without a user pull.
    listView18.setRefreshing();

    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        // The item id becomes the request code, which is how onPositiveButtonClicked learns which
        // record to delete.
        SimpleDialogFragment.createBuilder(UrineNewHistoryActivity.this, getSupportFragmentManager()).setTitle("温馨提示").setMessage("确定删除")
            .setPositiveButtonText("确定").setNegativeButtonText("取消")
            .setRequestCode(((UrineCheckTimeInfo) parent.getItemAtPosition(position)).id).setTag("custom-tag").show();
        return true;
      }
    });
  }

  @Override public void onResult(final Result<?> result) {

    if (result.msg == 1)
    {
      if ("remove_weight_history".equals(result.method))
      {
        // Subtracts one to turn the long-click position into the adapter index; the row disappears
        // only after the server confirms removal.
        adapter.removeItem(selectedPosition - 1);
        if (adapter.getCount() == 0)
          showErrorView(ErrorType.NoData);
      }
    }
  }

  @Override public boolean isNeedEventBus()
  {
    return true;
  }

  @Override public boolean isNeedInPut()
  {
    return false;
  }

  @Override public PullToRefreshListView getPullListView() {
    return listView18;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Pull-down always restarts from the first page.
    pageNo = 1;
    loadPage();
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Advances before loading, so the request asks for the following page.
    pageNo++;

    loadPage();
  }

  private void loadPage()
  {
    // Page size 10; failures go to PullRefreshFramentErrorListener.
    service.getUrineCheckTime(MyApp_.getInstance().getUserInfo().id, pageNo, 10,
        new UrineHistoryLoadCallback(this, true, false),
        new PullRefreshFramentErrorListener(this));
  }

  private void deleteItem(int itemIndex) {
    // Receives the item id taken from the dialog request code, not a list index.
    service.removeWeightHistory(itemIndex);
  }

  @Override public void onPositiveButtonClicked(int requestCode)
  {
    deleteItem(requestCode);
  }

  @Override
  public void onNegativeButtonClicked(int requestCode) {
  }

  @Override
  public void onNeutralButtonClicked(int requestCode) {
  }

}
