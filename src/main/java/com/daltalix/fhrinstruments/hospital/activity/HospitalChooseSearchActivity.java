/*
 * Searches hospitals by a typed clause and lets the user bind one as their common hospital.
 * initViews wires the input's editor action and text watcher, row clicks (except in remote-monitor
 * mode) and a delayed keyboard task. Search replies reach onResult as hospital_search, fill the
 * adapter and show or hide a lazily created NoData error view in container. A successful
 * hospital_setcommon updates and saves UserInfo, posts a CodeMessage, opens MainActivity_ when
 * started from login or with no tag, and finishes with RESULT_OK.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.ChooseListAdapter;
import com.daltalix.fhrinstruments.base.BaseFragmentActivity;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.model.CodeMessage;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HospitalChooseSearchActivity extends BaseFragmentActivity implements
        View.OnClickListener, StatusCallback,
        ISimpleDialogListener {
    @ViewById
    PullToRefreshListView resultList;
    @ViewById
    EditText searchInput;
    @ViewById
    ImageButton clearButton;
    @ViewById
    ImageView searchIcon;
    @ViewById
    FrameLayout container;
    private ListView listView;
    @Bean
    ApiService hospitalService;

    ChooseListAdapter adapter;
    @ViewById
    FrameLayout errorContainer;
    private ErrorView errorView;
    /**
     * Becomes true once errorView has been added to container; later errors reuse that view
     * instead of adding another.
     */
    private boolean errorShown = false;
    /**
     * Same mapping as HospitalChooseActivity: 0 by default, 1 "160", 2 "normal", 4
     * "remotorMonitor", 5 "switchHostpital".
     */
    int tagType = 0;
    public boolean fromLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setErrorPagerListener(this);
        parseIntent();
        // Created in onCreate because initViews, which runs when the layout is set, attaches it to
        // the list.
        adapter = new ChooseListAdapter(HospitalChooseSearchActivity.this, null);
    }

    @AfterViews
    void initViews() {
        clearButton.setOnClickListener(HospitalChooseSearchActivity.this);
        searchIcon.setOnClickListener(HospitalChooseSearchActivity.this);
        resultList.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = resultList.getRefreshableView();
        listView.setDivider(new ColorDrawable(getResources().getColor(
                R.color.all_bg)));
        listView.setDividerHeight(1);
        listView.setAdapter(adapter);
        searchInput.setOnEditorActionListener(new HospitalSearchEditorActionListener(this));
        searchInput.addTextChangedListener(new HospitalSearchTextWatcher(this));
        // In remote-monitor mode (4) results are read-only; rows get no click listener.
        if (tagType != 4) {
            listView.setOnItemClickListener(new HospitalSearchItemClickListener(this));
        }
        // The Handler created on the main thread runs the keyboard task 100 ms later, after the
        // views are attached.
        new Handler().postDelayed(new HospitalSearchKeyboardRunnable(this), 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void parseIntent() {
        fromLogin = getIntent().getBooleanExtra("loginSetData", false);
        if (getIntent().getStringExtra("tag") != null) {
            if ("160".equals(getIntent().getStringExtra("tag"))) {
                tagType = 1;
            } else if ("normal".equals(getIntent().getStringExtra("tag"))) {
                tagType = 2;
            } else if ("remotorMonitor".equals(getIntent().getStringExtra("tag"))) {
                tagType = 4;
            } else if ("switchHostpital".equals(getIntent().getStringExtra("tag"))) {
                tagType = 5;
            }
        }
    }

    /**
     * 查找医院
     */
    void searchHospital(String clause) {
        hospitalService.searchHospital(clause);
    }

    /**
     * 绑定医院
     */
    private void bindHospital(int hospitalId) {
        hospitalService.setCommonHospital(MyApp_.getInstance().getUserInfo().id, hospitalId);
    }

    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1) {
            if ("hospital_setcommon".equals(result.method)) {
                // Reads the first item, so a hospital_setcommon reply must carry at least one
                // HospitalAndMajorInfo.
                HospitalAndMajorInfo hospital = (HospitalAndMajorInfo) result.data.get(0);
                String name = hospital.name;
                int id = hospital.id;
                UserInfo user = MyApp_.getInstance().getUserInfo();
                user.hospitalId = id;
                user.hospitalName = name;
                MyApp_.getInstance().saveUserInfo(user);
                MyApp_.getInstance().eventBus.post(new CodeMessage(id, name));
                // Example: with no tag (tagType 0) MainActivity_ opens before finishing; with tag
                // "160" only the result is returned.
                if (fromLogin || tagType == 0) {
                    startActivity(new Intent(this, MainActivity_.class).putExtra("from", "HospitalChooseActivty"));
                }
                // No data Intent is attached, so the caller learns only that binding succeeded.
                setResult(Activity.RESULT_OK);
                finish();
            } else if ("hospital_getcommon".equals(result.method)) {

            } else if ("hospital_search".equals(result.method)) {
                ArrayList<HospitalAndMajorInfo> data = (ArrayList<HospitalAndMajorInfo>) result.data;
                adapter.addChoices(
                        (ArrayList) data, true);
                // A null or empty list shows the NoData view; any result hides it.
                if (data != null && data.size() > 0) {
                    hideError();
                } else {
                    showError(ErrorType.NoData);
                }
            }
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // The dialog's request code is used as the hospital id to bind.
        bindHospital(requestCode);
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return true;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void setLoading(boolean show) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_input:
                searchInput.setText("");
                break;
            case R.id.backward:
                finish();
                break;

        }
    }

    /**
     * The first call creates the ErrorView and adds it to container; later calls only switch its
     * type and make it visible again.
     */
    private void showError(ErrorType type) {
        if (!errorShown) {
            errorView = ErrorView_.create(this);
            errorView.setView(type);
            container.addView(errorView);
            errorShown = true;
        } else {
            errorView.setView(type);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    final void hideError() {
        // Does nothing before the first showError, when no view exists yet.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

}
