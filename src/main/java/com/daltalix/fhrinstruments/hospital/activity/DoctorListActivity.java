/*
 * Shows a pull-to-refresh, page-by-page list of doctors, plus a horizontal strip of previously
 * consulted doctors. The list holds either followed doctors (the "isFocus" extra) or doctors
 * filtered by hospital and department. Doctor pages go to doctorCallback, while department lists,
 * common-hospital and history-doctor answers arrive in onResult, keyed by method name. hospitalId,
 * majorId and the inherited pageNo together make up the doctor query. needHospitalRetry records a
 * failed common-hospital request, so the error view's refresh can retry it.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.DoctorNewsAdapter;
import com.daltalix.fhrinstruments.angle.activity.DoctorDetailActivity_;
import com.daltalix.fhrinstruments.angle.activity.DoctorSearchList_;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorServiceList;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.HospitalMajorPopup;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class DoctorListActivity extends PullRefreshActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, StatusCallback {

    // 是否为我的关注
    private boolean isFocusMode = false;

    @ViewById
    PullToRefreshListView refreshListView;
    @ViewById
    LinearLayout filterBar;
    @ViewById
    FrameLayout contentContainer;
    @ViewById
    TextView emptyText;
    @ViewById
    ImageView emptyImage;
    @ViewById
    HorizontalScrollView historyScroll;
    @ViewById
    GridView serviceGrid;
    @ViewById
    CheckedTextView filterToggle;
    @ViewById
    TextView hospitalText, majorText;
    @ViewById
    LinearLayout hospitalBar;

    DoctorNewsAdapter doctorAdapter;
    @Bean
    ApiService service;
    ArrayList<HospitalAndMajorInfo> hospitalMajors;
    /**
     * 0 is the value resetMajor sets, together with the select-department prompt.
     */
    int majorId;
    /**
     * 标记刷新医院信息的时候加载医生列表时，是否要先重试加载医院信息
     */
    private boolean needHospitalRetry;

    /**
     * A missing extra gives -1, setHospital uses 0 for no hospital, and any other value is a
     * hospital id. validHospitalId sends negatives as 0.
     */
    private int hospitalId;
    HospitalMajorPopup hospitalMajorPopup;
    private int focusId;
    private HospitalAndMajorInfo currentHospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity, which is a StatusCallback, with the base class as its error
        // pager listener.
        setErrorPagerListener(this);
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @AfterViews
    void initViews() {
        // initListView must run first, because it reads isFocusMode, which initTitle and the
        // loading step depend on.
        initListView();
        initTitle();
        loadInitialData();
    }

    private void initListView() {
        isFocusMode = getIntent().getBooleanExtra("isFocus", false);
        refreshListView.setOnRefreshListener(this);
        // Fills the inherited listView field with the list inside the pull-to-refresh wrapper.
        listView = refreshListView.getRefreshableView();
        doctorAdapter = new DoctorNewsAdapter(this, null);
        listView.setAdapter(doctorAdapter);
        listView.setOnItemClickListener(this);
        filterBar.setOnClickListener(this);
        hospitalText.setOnClickListener(this);
        majorText.setOnClickListener(this);
    }

    private void initTitle() {
        setBackgroud(R.color.white_color);
        if (isFocusMode) {
            setTopTitle("我的关注");
        } else {
            setTopTitle("找医生");
        }
        setBackOn();
    }

    private void loadInitialData() {
        hospitalId = getIntent().getIntExtra("hospitalId", -1);
        // When the caller passes a hospital id, the hospital selectors and the history-doctor
        // header are hidden and its department list is fetched before the doctors. Otherwise
        // hospitalId stays -1, and validHospitalId sends 0 for the doctor request.
        if (hospitalId != -1) {
            // 有hospital的参数
            loadHospitalInfo();
            hospitalBar.setVisibility(View.GONE);
            this.findViewById(R.id.tv_historyDoctors).setVisibility(View.GONE);
            hospitalText.setVisibility(View.GONE);
            loadDoctors();
        } else {
            loadDoctors();
            loadUserHospitals();
        }
    }

    private void loadDoctors() {
        // Both branches end in loadDoctorPage. Focus mode first reads the "id" extra into focusId,
        // defaulting to 1.
        if (!isFocusMode) {
            loadDoctorPage();
        } else {
            focusId = getIntent().getIntExtra("id", 1);
            loadDoctorPage();
        }
    }

    private void loadUserHospitals() {
        // Uses the user's id without checking login, unlike loadHistoryDoctors, which sends 0 when
        // logged out.
        service.getHistoryDoctorList(MyApp_.getInstance().getUserInfo().id);
    }

    private void loadHistoryDoctors() {
        service.getCommonHospital(MyApp_.getInstance().isLogin() ? MyApp_.getInstance().getUserInfo().id : 0);
    }

    private void loadHospitalInfo() {
        service.getDoctorMajorList(validHospitalId());
    }

    private int validHospitalId() {
        // For example, -1 becomes 0, and 25 stays 25.
        return hospitalId <= 0 ? 0 : hospitalId;
    }

    public void loadDoctorPage() {
        if (isFocusMode) {
            // Focus mode queries by the user's id, 10 per page, and ignores hospital and
            // department.
            service.getDoctorDetailList(MyApp_.getInstance().getUserInfo().id, pageNo, 10, doctorCallback,
                    new PullRefreshErrorListener(DoctorListActivity.this));
        } else {
            // The normal list is filtered by hospital (0 when unset) and majorId, 10 per page, at
            // the current pageNo.
            service.getDoctorList(validHospitalId(), majorId, pageNo, 10, doctorCallback,
                    new PullRefreshErrorListener(DoctorListActivity.this));
        }
    }

    /**
     * As a field initializer, this runs at construction, so the callback exists before any request
     * is sent.
     */
    PullRefreshResponseListener<Result<DoctorInfo>> doctorCallback = new DoctorListCallback(this, true);

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Result<?> rawResult) {
        // Answers with msg other than 1 are dropped here without feedback.
        if (rawResult.msg == 1) {
            if ("hospital_doctor_major_getlist".equals(rawResult.method)) {
                // 科室列表 显示在PopWindow
                this.hospitalMajors = (ArrayList<HospitalAndMajorInfo>) rawResult.data;
            } else if ("hospital_getcommon".equals(rawResult.method)) {
                // A successful common-hospital answer clears the retry mark.
                needHospitalRetry = false;
                // With no common hospital, the hospital and department are cleared but no doctor
                // reload starts. Otherwise the first hospital becomes current, and its doctors and
                // departments are requested at the current pageNo.
                if (rawResult.data.isEmpty()) {
                    setHospital(0, null);
                    resetMajor();
                } else {
                    currentHospital = (HospitalAndMajorInfo) rawResult.data.get(0);
                    setHospital(currentHospital.id, currentHospital.name);
                    loadDoctorPage();
                    loadHospitalInfo();
                }
            } else if ("jumper_consultant_gethistorydoctorlist".equals(rawResult.method)) {
                List<DoctorServiceList> docList = (List<DoctorServiceList>) rawResult.data;
                // A non-empty list fills the grid and hides the empty placeholder. Null or empty
                // shows the placeholder and hides the strip.
                if (docList != null && docList.size() > 0) {
                    emptyImage.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                    showServiceGrid(docList);
                    historyScroll.setVisibility(View.VISIBLE);
                } else {
                    emptyImage.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                    historyScroll.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showHospitalMajorPopup() {
        // A null list means no department answer has arrived yet. The toast appears only when
        // hospitalId is 0, so with -1 or a real id the tap does nothing.
        if (hospitalMajors == null) {
            if (hospitalId == 0) {
                // 未选医院
                MyApp_.getInstance().showToast("请先选择医院");
            }
        } else if (hospitalMajors.size() == 0) {
            MyApp_.getInstance().showToast("此医院暂无科室");
        } else {
            filterToggle.setChecked(true);
            // The popup is built once and then reused, so later opens only refresh its data.
            if (hospitalMajorPopup == null) {
                hospitalMajorPopup = new HospitalMajorPopup(this);
                hospitalMajorPopup.setData(hospitalMajors);
                hospitalMajorPopup.setOnItemClickListener(new DoctorListHospitalClickListener(this));
                hospitalMajorPopup.setOnDismissListener(new DoctorListPopupDismissListener(this));
            } else {
                hospitalMajorPopup.refreshData(hospitalMajors);
            }
            hospitalMajorPopup.showAsDropDown(filterBar);
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down restarts at page 1. With the retry mark set, it goes through loadDoctors,
        // which also ends in loadDoctorPage.
        pageNo = 1;
        if (needHospitalRetry) {
            loadDoctors();
        } else {
            loadDoctorPage();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up moves pageNo forward before asking for that page.
        pageNo++;
        loadDoctorPage();
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return refreshListView;
    }

    // --------------- 联动弹出的科室列表 -----------------

    private void resetMajor() {
        majorId = 0;
        filterToggle.setText(R.string.doc_register_select_major);
    }

    private void setHospital(int id, String hosName) {
        // Id 0 clears the hospital and shows the prompt. Any other id stores the name and resets
        // the department, so a new hospital starts with no department chosen.
        if (id == 0) {
            this.hospitalId = 0;
            hospitalText.setText(R.string.doc_register_select_hospital);
        } else {
            this.hospitalId = id;
            hospitalText.setText(hosName);
            resetMajor();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_hospital:
                // Request code 9 is matched in onActivityResult.
                startActivityForResult(new Intent(this, HospitalChooseActivity_.class).putExtra("tag", "normal"), 9);
                break;
            case R.id.btn_doctor_filter:
                showHospitalMajorPopup();
                break;
            case R.id.ib_more_right:
                startActivity(new Intent(this, DoctorSearchList_.class)
                        .putExtra("hospitalId", getIntent().getIntExtra("hospitalId", 0)));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9:
                // A null result intent leaves everything unchanged. Otherwise a missing
                // hospital_id reads as 0 and clears the hospital, and doctors and departments
                // reload from page 1.
                if (data != null) {
                    setHospital(data.getIntExtra("hospital_id", 0), data.getStringExtra("hospital_name"));
                    pageNo = 1;
                    loadDoctorPage();
                    loadHospitalInfo();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This handler is shared by the doctor list and the history grid. Anything that is not a
        // DoctorInfo is cast to DoctorServiceList.
        Object item = parent.getItemAtPosition(position);
        int docId = 0;
        String docName = null;
        if (item instanceof DoctorInfo) {
            docId = ((DoctorInfo) item).id;
            docName = ((DoctorInfo) item).name;
        } else {
            docId = ((DoctorServiceList) item).docId;
            docName = ((DoctorServiceList) item).name;
        }
        startActivity(new Intent(this, DoctorDetailActivity_.class).putExtra("id", docId)
                .putExtra("doctor_name", docName));
    }

    @Override
    public ViewGroup getContentView() {
        // The base class's error view goes into this container.
        return contentContainer;
    }

    @Override
    public void showMessage(String action) {
        // Every reported error stops the refresh spinner. Only a common-hospital failure sets the
        // retry mark and shows the network error view.
        getPullListView().onRefreshComplete();
        if ("hospital_getcommon".equals(action)) {
            needHospitalRetry = true;
            showErrorView(ErrorType.NetWork);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Starting a load only removes the error view.
        hideErrorView();
    }

    @Override
    public void onRefresh() {
        // The common hospital is requested again only when its last request failed.
        if (needHospitalRetry) {
            loadHistoryDoctors();
        }
    }

    /* 显示可横向滚动的 GridView */
    private void showServiceGrid(List<DoctorServiceList> docList) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 获取屏幕宽度
        int screenWidth = dm.widthPixels;

        int padding = DensityUtil.dp2px(this, 20.0F);
        // Four columns fill the screen width minus 20dp. For example, 1080 px wide at density 3
        // gives (1080-60)/4 = 255 px per column.
        int columnWidth = (screenWidth - padding) / 4;
        // The grid is as wide as all its items. For example, 6 doctors give 1530 px, wider than
        // the screen, so the scroll view scrolls.
        int gridviewWidth = docList.size() * (columnWidth);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        serviceGrid.setLayoutParams(params);
        serviceGrid.setColumnWidth(columnWidth);// 设置列表项宽
        serviceGrid.setHorizontalSpacing(0);
        serviceGrid.setStretchMode(GridView.NO_STRETCH);
        // One column per doctor keeps every item in a single row.
        serviceGrid.setNumColumns(docList.size());
        serviceGrid.setOnItemClickListener(this);
        // 设置列数量=列表集合数

        serviceGrid.setAdapter(new DoctorListAdapter(DoctorListActivity.this, docList, DoctorListActivity.this));
    }
}
