/*
 * Loads a list of options from the server, shows it as a multi-select list and returns the checked
 * items to the caller. The "state" extra picks both the list and the title: 0 is past history, 1
 * genetic history and 3 maternal history, and any other value sets neither. The "ids" extra names
 * the items to check once the list arrives. The right title button returns the checked items with
 * RESULT_OK as comma-separated id and name strings. showMessage and setLoading switch between the
 * base class's network-error and no-data pages.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.bean.response.NationInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ErrorType;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity()
public class BuiltMultipleChoiceListActivity extends PullRefreshActivity implements View.OnClickListener, OnRefreshListener2<ListView>,StatusCallback {
    @ViewById
    PullToRefreshListView listView8;
    @Bean
    ApiService service;

    /**
     * This stays null until a reply arrives, and onClick then finishes without setting a result.
     */
    private List<NationInfo> items;
    private int state;
    private int[] selectedIds = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = getIntent().getIntExtra("state", 0);
        setErrorPagerListener(this);
    }

    @AfterViews
    void initViews() {
        setupTitle();
        setupList();
        loadData();
    }

    private void loadData() {
        // The key sent here comes back as result.method, which onResult matches on.
        if (state == 0) {
            service.getPregnantData("past");
        } else if (state == 1) {
            service.getPregnantData("genetic");
        } else if (state == 3) {
            service.getPregnantData("maternal");
        }

    }

    private void setupList() {
        listView8.setOnRefreshListener(this);
        listView8.setMode(Mode.DISABLED);
        // listView is base-class state that onResult, restoreSelection and onClick all reuse.
        listView = listView8.getRefreshableView();
        listView.setDividerHeight(1);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.middle_gray)));
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(new MultipleChoiceItemClickListener(this));
        // This can be null when the caller passes no array, and restoreSelection then checks
        // nothing.
        selectedIds = getIntent().getIntArrayExtra("ids");
    }

    private void setupTitle() {
        setBackgroud(R.color.post_bg);
        if (state == 0) {
            setTopTitle("既往史");
        } else if (state == 1) {
            setTopTitle("遗传病史");
        } else if (state == 3) {
            setTopTitle("孕产史");
        }
        setBackOn();
        setRight(R.drawable.check_bt, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1) {
            if ("past".equals(result.method)) {
                // Each branch replaces the list and the adapter, then reapplies the caller's
                // preselection to the new rows.
                items = (List<NationInfo>) result.data;
                listView.setAdapter(new MultipleChoiceAdapter(this, this, R.layout.item_nation, R.id.nationTv, items));
                restoreSelection();

            } else if ("genetic".equals(result.method)) {
                items = (List<NationInfo>) result.data;

                listView.setAdapter(new MultipleChoiceAdapter(this, this, R.layout.item_nation, R.id.nationTv, items));
                restoreSelection();
            } else if ("maternal".equals(result.method)) {
                items = (List<NationInfo>) result.data;
                listView.setAdapter(new MultipleChoiceAdapter(this, this, R.layout.item_nation, R.id.nationTv, items));
                restoreSelection();
            }
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    private void restoreSelection() {
        // For example, items with ids 4, 9 and 12 and selectedIds [9, 12] check list positions 2
        // and 3, since positions are shifted by one. Each item stops at its first match.
        if (selectedIds == null || selectedIds.length == 0)
            return;
        for (int i = 0; i < items.size(); i++) {
            for (int j = 0; j < selectedIds.length; j++) {
                if (items.get(i).id == selectedIds[j]) {
                    listView.setItemChecked(i + 1, true);
                    break;
                }
            }
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNo is base-class state that loadData never sends, so every refresh reloads the full
        // list.
        pageNo = 1;
        Logger.debug("zhi xin");
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo++;
        loadData();
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return listView8;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                if (items == null) {
                    // Nothing loaded to choose from: the caller keeps its choice.
                    finish();
                    break;
                }
                Intent backData = new Intent();
                // The loop treats these values as ascending indexes into items. For example, with
                // four items and values [1, 3], i = 1 matches, appends item 1 and a comma, and
                // advances index. Then i = 3 matches the last value, appends item 3 and stops.
                // With nothing checked, both strings are empty but RESULT_OK is still set.
                long[] ids = listView.getCheckedItemIds();
                Logger.debug("ids--->" + Arrays.toString(ids));
                int index = 0;
                StringBuilder idsString = new StringBuilder();
                StringBuilder nameString = new StringBuilder();
                for (int i = 0; i < items.size(); i++) {
                    if (ids.length > 0) {
                        if (i == ids[index]) {
                            idsString.append(items.get(i).id);
                            nameString.append(items.get(i).name);
                            if (index < ids.length - 1) {
                                index++;
                                idsString.append(",");
                                nameString.append(",");
                            } else {
                                break;
                            }
                        }
                    }
                }
                backData.putExtra("ids", idsString.toString());
                backData.putExtra("name", nameString.toString());
                setResult(RESULT_OK, backData);
                finish();
                break;
        }

    }

    @Override
    public void showMessage(String msg) {
        // Every message is handled as a network failure, and its text is not shown.
        setLoadViewVisable(false);
        showErrorView(ErrorType.NetWork);
    }

    @Override
    public void setLoading(boolean toLoading) {
        // true shows the no-data page and false hides the error page, and the loading view is
        // hidden in both cases.
        setLoadViewVisable(false);
        if (toLoading)
            showErrorView(ErrorType.NoData);
        else
            hideErrorView();
    }

    @Override
    public void onRefresh() {
        // Shows the loading view again and repeats the same request.
        setLoadViewVisable(true);
        loadData();
    }

    public boolean isNeedErrorPage() {
        return true;
    }
}
