/*
 * Lets the user pick a hospital by city and bind it as their common hospital. The intent's "tag"
 * extra sets tagType, which chooses the title, whether search and row clicks are enabled, which
 * header fields are hidden and which list request is sent. A city picked in another screen
 * (request code 6) triggers requestHospitals, and each resume asks for the user's current common
 * hospital. Server replies reach onResult, where result.method selects the handling. A successful
 * hospital_setcommon saves the hospital on the UserInfo, posts a CodeMessage on the event bus and
 * finishes, opening MainActivity_ first when started from login or with no tag.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.ChooseProvinceActivity_;
import com.daltalix.fhrinstruments.adapter.ChooseListAdapter;
import com.daltalix.fhrinstruments.base.BackInterceptor;
import com.daltalix.fhrinstruments.base.PullRefreshFramentActivity;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.bean.response.ChooseInterface;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.response.HospitalInfoFor160;
import com.daltalix.fhrinstruments.bean.response.RemoteMonitorHospitalInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.model.CodeMessage;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.HospitalChooseTopView;
import com.daltalix.fhrinstruments.widget.HospitalChooseTopView_;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HospitalChooseActivity extends PullRefreshFramentActivity implements
        View.OnClickListener, StatusCallback, BackInterceptor,
        ISimpleDialogListener {
    /**
     * Mode set by parseIntent from the "tag" extra: 0 when absent or unrecognised, 1 for "160", 2
     * for "normal", 4 for "remotorMonitor", 5 for "switchHostpital"; 3 is never assigned.
     */
    int tagType = 0;
    @ViewById
    PullToRefreshListView listView14;
    @Bean
    ApiService hospitalService;
    @ViewById
    FrameLayout container7;
    @ViewById
    TextView emptyHint;
    /**
     * Shared client taken from MyApp_ in onCreate; this activity registers locationListener on it
     * and unregisters that listener in onDestroy.
     */
    LocationClient locationClient;
    /**
     * True when launched with the boolean extra "loginSetData"; then a back press opens
     * MainActivity_, and a successful bind also opens it.
     */
    public boolean fromLogin;
    /**
     * Reset to false after each city pick in onActivityResult.
     */
    public boolean cityChanged;
    private int provinceId;

    private int cityId;
    public HospitalChooseLocationListener locationListener;

    private static final LocationClientOption.LocationMode Hight_Accuracy = LocationClientOption.LocationMode.Hight_Accuracy;

    /**
     * 城市id
     */
    String cityIdText;
    /**
     * City name from the picker result; used by requestHospitals for every tagType except 1.
     */
    String cityName;
    private String provinceIdText = "0";
    /**
     * Checked by showNetworkError and onRefresh: while empty, the network error view is shown and
     * refresh sends no list request.
     */
    String hospitalName = "";
    private ChooseListAdapter adapter;
    /**
     * 选择地址的topview
     */
    HospitalChooseTopView topView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity as the StatusCallback for the error page, so onRefresh is what
        // the error view's retry reaches.
        setErrorPagerListener((StatusCallback) this);
        // Must run before the views are set up, because isListEmpty and every later branch read
        // tagType.
        parseIntent();
        adapter = new ChooseListAdapter(HospitalChooseActivity.this, null);
        locationClient = MyApp_.getInstance().locationClient;
        locationListener = new HospitalChooseLocationListener(this);
        // The listener is registered and options are set here, but the client itself is only
        // started at the end of isListEmpty.
        locationClient.registerLocationListener(locationListener);
        startLocation();
    }

    @AfterViews
    void isListEmpty() {
        if (tagType == 4) {
            setTopTitle(R.string.activity_remote_hospital_title);
        } else {
            setTopTitle(R.string.activity_choose_hospital_title);
        }
        setBackOn2(new HospitalChooseBackClickListener(this));
        // The search button appears only for tagType 0, 2 and 5.
        if (tagType != 4 && tagType != 1) {
            setRight(R.drawable.selector_top_search, new HospitalChooseSearchClickListener(this));
        }

        setLoadViewVisable(false);

        listView14.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = listView14.getRefreshableView();
        topView = HospitalChooseTopView_.build(this);
        // tagType 1, 2 and 4 hide the header's hospital fields, leaving only the city chooser.
        if (tagType == 1 || tagType == 2 || tagType == 4) {
            topView.hideHospitalFields(true);
        }
        // Measuring with unspecified (0) specs gives the header's natural height, which becomes
        // container7's top margin so content placed there starts below the header.
        topView.measure(0, 0);
        ((FrameLayout.LayoutParams) container7.getLayoutParams()).topMargin = topView.getMeasuredHeight();
        addLoadingView();
        // Added as a non-selectable header before setAdapter; ListView click positions count this
        // header, so the first hospital row is position 1.
        listView.addHeaderView(topView, null, false);
        topView.setCityName("定位中");
        topView.setChooseOhterListener(this);
        listView.setDivider(new ColorDrawable(getResources().getColor(
                R.color.all_bg)));
        listView.setDividerHeight(1);
        listView.setAdapter(adapter);
        // In remote-monitor mode (4) the list is read-only: no item click listener is set.
        if (tagType != 4) {

            listView.setOnItemClickListener(new HospitalChooseItemClickListener(this));
        } else {
            topView.setHospitalTitle("已开通服务医院列表");
        }

        // The empty hint is shown only when no tag was given.
        if (tagType == 0) {
            emptyHint.setVisibility(View.VISIBLE);
        }
        locationClient.start();
        showNetworkError();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the header follows changes made elsewhere; the
        // hospital_getcommon reply shows the first returned item or the no-hospital text.
        hospitalService.getCommonHospital(MyApp_.getInstance().getUserInfo().id);
    }

    @UiThread
    public void showNetworkError() {
        if (TextUtils.isEmpty(hospitalName)) {
            setLoadViewVisable(false);
            showErrorView(ErrorType.NetWork);
        }
    }

    private void parseIntent() {
        // Example: tag "remotorMonitor" gives tagType 4; tag "other" or no tag leaves tagType at
        // 0.
        fromLogin = getIntent()
                .getBooleanExtra("loginSetData", false);
        Logger.debug("chooseHospital----->" + fromLogin);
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

    private void startLocation() {
        // Asks for high-accuracy fixes in gcj02 coordinates with addresses, repeated every 2000 ms
        // once the client starts.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(Hight_Accuracy);
        option.setCoorType("gcj02");
        option.setScanSpan(2000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }

    /**
     * 改变选择医院的请求
     */
    final void requestHospitals() {
        setLoadViewVisable(true);
        if (tagType == 4) {
            if (cityChanged) {
                hospitalService.getHospitalListByCity(cityName, 2);
            } else {
                hospitalService.getHospitalListByCity(cityName, 2);
            }
        } else if (tagType == 1) {
            hospitalService.getHospitalListByCityId(cityIdText);
        } else {
            hospitalService.getHospitalListByCity(cityName, 1);
        }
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
            if ("hospital_getlistbycity".equals(result.method)) {
                setLoadViewVisable(false);
                if (result.data.isEmpty()) {
                    showErrorView(ErrorType.NoData);
                } else {
                    hideErrorView();
                }
                // The true argument is passed to addChoices with each new city list.
                adapter.addChoices(
                        (ArrayList<ChooseInterface>) result.data, true);
            } else if ("hospital_getcommon".equals(result.method)) {
                if (result.data.isEmpty()) {
                    topView.setHospital(null, "暂无关联医院");
                } else {
                    topView.setHospital((ChooseInterface) result.data.get(0), null);
                }
            } else if ("hospital_getlistbycityid".equals(result.method)) {
                setLoadViewVisable(false);
                if (result.data.isEmpty()) {
                    showErrorView(ErrorType.NoData);
                } else {
                    hideErrorView();
                }
                List<HospitalInfoFor160> data = (List<HospitalInfoFor160>) result.data;
                adapter.addHospitalsFor160(data,
                        true);
            } else if ("findByProvinceAndCity".equals(result.method)
                    || "findByCityName".equals(result.method)) {
                setLoadViewVisable(false);
                if (result.data.isEmpty()) {
                    showErrorView(ErrorType.NoData);
                } else {
                    hideErrorView();
                }
                List<RemoteMonitorHospitalInfo> data = (List<RemoteMonitorHospitalInfo>) result.data;
                adapter.replaceRemoteHospitals(data);
            } else if ("hospital_setcommon".equals(result.method) && !result.data.isEmpty()) {
                HospitalAndMajorInfo hospital = (HospitalAndMajorInfo) result.data.get(0);
                String name = hospital.name;
                int id = hospital.id;
                topView.setHospitalName(name);
                UserInfo user = MyApp_.getInstance().getUserInfo();
                user.hospitalId = id;
                user.hospitalName = name;
                MyApp_.getInstance().saveUserInfo(user);
                // Also stores the hospital id keyed by the user id as a string, alongside the
                // saved UserInfo.
                DensityUtil.saveHospital(HospitalChooseActivity.this, user.id + "", user.hospitalId);
                MyApp_.getInstance().eventBus.post(new CodeMessage(id, name));
                // Example: started from login, or with no tag (tagType 0), MainActivity_ opens
                // before finishing; with tag "normal" the screen just finishes.
                if (fromLogin || tagType == 0) {
                    startActivity(new Intent(this, MainActivity_.class).putExtra("from", "HospitalChooseActivty"));
                }
                finish();
            }

        }
    }

    @Override
    public void onBackPressed() {
        Logger.debug("chooseHospital-------->" + fromLogin);
        if (fromLogin) {
            startActivity(new Intent(this, MainActivity_.class).putExtra("hospitalId", -1));
            MyApp_.getInstance().eventBus.unregister(this);
            hospitalService.setCommonHospital(MyApp_.getInstance().getUserInfo().id, 0);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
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
        return false;
    }

    @Override
    public PullToRefreshListView getPullListView() {
        return null;
    }

    @Override
    public boolean shouldIntercept() {
        return true;
    }

    @Override
    public void showMessage(String msg) {
        setLoadViewVisable(false);
        showErrorView(ErrorType.NetWork);

    }

    @Override
    public void setLoading(boolean show) {

    }

    @Override
    public void onRefresh() {
        setLoadViewVisable(true);
        if (!TextUtils.isEmpty(hospitalName)) {
            requestHospitals();
        }
        if (!MyApp_.getInstance().isNetworkConnected()) {
            setLoadViewVisable(false);
            showErrorView(ErrorType.NetWork);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.container2:
                if (tagType == 4) {
                    startActivityForResult(new Intent(this, ChooseProvinceActivity_.class)
                                    .putExtra("flag", tagType)
                                    .putExtra("city", true),
                            6);
                } else {
                    startActivityForResult(new Intent(HospitalChooseActivity.this,
                                    AreaPickActivity_.class)
                                    .putExtra("flag", tagType),
                            6);
                }
                break;
            case R.id.frameLayout01:
                Logger.debug("this is the top View " + topView.getId());
                // With a nonzero header id, tagType 1, 2 and 5 return that hospital's id and name
                // to the caller as RESULT_OK; other modes do nothing.
                if (topView.getId() != 0) {
                    switch (tagType) {
                        case 1:
                        case 2:
                        case 5:
                            Intent intent = new Intent();
                            intent.putExtra("hospital_id", topView.getId());
                            intent.putExtra("hospital_name", topView.getName());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 31:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    } else {
                        finish();
                    }
                }
                break;
            case 6:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String provinceName = bundle.getString("provinceName");
                    cityName = bundle.getString("cityName");
                    if (tagType == 4) {
                        topView.setChooseOtherText(cityName);
                    } else {
                        // Example: province "A" with city "A" shows "A"; province "A" with city
                        // "B" shows "A B". Remote-monitor mode always shows only the city.
                        if (provinceName != null && provinceName.equals(cityName)) {
                            topView.setChooseOtherText(cityName);
                        } else {
                            topView.setChooseOtherText(provinceName + " " + cityName);
                        }
                    }
                    cityId = bundle.getInt("cityid");
                    // cityIdText keeps the id as text for the tagType 1 request; Bundle.getInt
                    // yields 0 when "cityid" is absent.
                    cityIdText = "" + cityId;
                    provinceId = bundle.getInt("proviceId");
                    provinceIdText = "" + provinceId;
                    cityChanged = false;
                    // Each pick immediately reloads the list for the new city.
                    requestHospitals();
                }
                break;
        }
    }

    @Override
    public ViewGroup getContainer() {
        return container7;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared client from calling back into a destroyed activity.
        locationClient.unRegisterLocationListener(locationListener);
    }

}
