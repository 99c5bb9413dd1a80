/*
 * Screen for booking a doctor: the user picks a hospital, then a major from a popup with a left
 * and a right column, and the doctors for that pair fill the list, while past bookings appear in a
 * horizontal strip. Every server reply comes back through onResult and is told apart by
 * result.method, so each request below is matched to the branch that handles it. The hospital and
 * major choices are kept in preferences under the _160 keys and are restored on start, unless the
 * launching intent fixes the hospital. Tapping a doctor or a past booking passes a
 * DoctorInfoFor160 to DoctorRegisterDetailActivity_.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.DoctorInfoFor160;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.bean.response.MajorInfoFor160;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;
import com.daltalix.fhrinstruments.widget.ItemDoctorInfoFor160;
import com.daltalix.fhrinstruments.widget.ItemDoctorRegistHistory;
import com.daltalix.fhrinstruments.widget.LoadingView;
import com.daltalix.fhrinstruments.widget.LoadingView_;
import com.daltalix.fhrinstruments.widget.MyListView;
import com.daltalix.fhrinstruments.widget.popup.MajorInfoPopup;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class DoctorRegisterActivity extends TopBaseActivity implements OnClickListener, OnItemClickListener {

    @ViewById
    GridView historyGrid;
    @ViewById
    HorizontalScrollView historyScroll;
    @ViewById
    ImageView emptyImage;
    @ViewById
    TextView hospitalText;
    @ViewById
    TextView emptyText;
    @ViewById
    CheckedTextView majorText;
    @ViewById
    MyListView doctorList;
    @ViewById
    LinearLayout hospitalSection;
    @Bean
    ApiService registService;

    LoadingView loadingView;
    List<MajorInfoFor160> majors;
    List<MajorInfoFor160> subMajors;
    private MajorInfoPopup majorPopup;
    private DoctorInfoAdapter doctorAdapter;
    ErrorView errorView;
    /**
     * -1 means no hospital is chosen. It is set from the intent, from preferences or from the
     * hospital chooser.
     */
    int hospitalId = -1;
    /**
     * -1 means no major is chosen. Doctor-list requests send it as text, so 12 becomes "12".
     */
    int majorId = -1;
    /**
     * Holds the hospital id for which the major popup was last reset. onClick compares it with
     * hospitalId to decide whether both popup columns must be cleared.
     */
    private int lastMajorId = -1;

    @Override
    public void onResult(Result<?> result) {
        // msg 1 marks a successful reply. Any other value hides the loading view and shows the
        // full-screen error view, whichever request it answers.
        if (result.msg == 1) {
            // Top-level majors arrive after a tap on majorText found none loaded. The reply opens
            // the popup under majorText and checks it.
            if (result.method.equals("get_major_list")) {
                majors = (List<MajorInfoFor160>) result.data;
                majorText.setChecked(true);
                // The popup and its two listeners are built once per chosen hospital. Later major
                // lists just show it again and do not rebuild it.
                if (majorPopup == null) {
                    majorPopup = new MajorInfoPopup(this);
                    OnItemClickListener majorListener = new DoctorRegisterMajorClickListener(
                            this);
                    OnItemClickListener departListener = new DoctorRegisterDepartmentClickListener(
                            this);
                    majorPopup.show(majors, majorListener, departListener);
                    majorPopup.setOnDismissListener(new DoctorRegisterPopupDismissListener(this));
                }
                majorPopup.showAsDropDown(majorText);
                // The sub-major list for the first major is requested at once when majors is
                // non-empty.
                if (majors != null && !majors.isEmpty()) {
                    String cat_no = majors.get(0).cat_no;
                    // The reply is tagged get_major_list2, so it lands in the branch that fills
                    // the popup's right column.
                    registService.getMajorList(hospitalId, cat_no, "get_major_list2");
                }
            } else if (result.method.equals("get_major_list2")) {
                subMajors = (List<MajorInfoFor160>) result.data;
                majorPopup.updateRightViews(subMajors);
            } else if (result.method.equals("get_doctor_list_by_hosandmajor")) {
                // Fills the doctor list, then closes the popup if it is open and unchecks
                // majorText.
                final List<DoctorInfoFor160> doctor = (List<DoctorInfoFor160>) result.data;
                Logger.error("获取医生信息成功" + doctor.size());
                doctorAdapter.setInfos(doctor);
                if (majorPopup != null && majorPopup.isShowing()) {
                    majorPopup.dismiss();
                }
                majorText.setChecked(false);
            } else if (result.method.equals("get_doctor_regist_history")) {
                // Reply to the history request sent in init. With at least one order the strip is
                // shown and the empty image and text are hidden; with none or null the reverse
                // happens.
                loadingView.setVisibility(View.GONE);
                List<DoctorRegistOrderInfo> list = (List<DoctorRegistOrderInfo>) result.data;
                if (list != null && list.size() > 0) {
                    emptyImage.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                    showHistory(list);
                    historyScroll.setVisibility(View.VISIBLE);
                } else {
                    emptyImage.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                    historyScroll.setVisibility(View.GONE);
                }
            }
        } else {
           loadingView.setVisibility(View.GONE);
           errorView.setVisibility(View.VISIBLE);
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

    @AfterViews
    void init() {
        setBackOn();
        setTopTitle(R.string.doc_register_title);

        // This runs after view injection because it changes hospitalSection and hospitalText.
        restoreSelection();

        hospitalText.setOnClickListener(this);
        majorText.setOnClickListener(this);

        doctorAdapter = new DoctorInfoAdapter(this, null,
                this);
        doctorList.setAdapter(doctorAdapter);
        doctorList.setOnItemClickListener(this);
        loadingView = LoadingView_.build(this);
        // -1 is MATCH_PARENT on both sides, so the loading view and the error view each cover the
        // whole content view. The error view is added later, so it sits on top.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        getContentView().addView(loadingView, lp);

        errorView = ErrorView_.create(this);
        getContentView().addView(errorView, lp);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new DoctorRegisterClickListener(this));

        // Asks for the signed-in user's past bookings. The reply ends in the
        // get_doctor_regist_history branch of onResult.
        registService.getDoctorRegistHistory(MyApp_.getInstance().getUserInfo().id, 1,
                new DoctorRegisterErrorListener(this));
    }

    private void showHistory(List<DoctorRegistOrderInfo> list) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each cell is a quarter of the screen width less 20dp, so four cells fit across. For
        // example, a screen 1080 px wide where 20dp is 60 px gives (1080 - 60) / 4 = 255 px.
        int w = (dm.widthPixels - DensityUtil.dip2px(this, 20.0F)) / 4;

        int size = list.size();
        // All orders sit in one row. The grid is made as wide as all the cells together (6 orders
        // at 255 px give 1530 px), and the horizontal scroll view pans over it.
        int totalWidth = w * size;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(totalWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        historyGrid.setLayoutParams(lp);
        historyGrid.setColumnWidth(w);
        historyGrid.setHorizontalSpacing(0);
        historyGrid.setStretchMode(GridView.NO_STRETCH);
        historyGrid.setNumColumns(size);
        // The activity listens on both the grid and the doctor list. onItemClick tells the two
        // apart by the type of the row view.
        historyGrid.setOnItemClickListener(this);
        DoctorRegistOrderAdapter adapter = new DoctorRegistOrderAdapter(this, list, this);
        historyGrid.setAdapter(adapter);
    }

    private void restoreSelection() {
        // A hospitalId extra pins the hospital: the chooser row and search icon are hidden, and
        // preferences are not read.
        int hos_id = getIntent().getIntExtra("hospitalId", -1);
        if (hos_id != -1) {
            hospitalId = hos_id;
            hospitalSection.setVisibility(View.GONE);
            findViewById(R.id.search_icon).setVisibility(View.GONE);
            hospitalText.setVisibility(View.GONE);
            // A single space keeps the text from matching the select-hospital prompt that onClick
            // checks, so majors can still be opened.
            hospitalText.setText(" ");
            // majorId is still -1 here, so the request carries "-1".
            registService.getDoctorListByHospitalAndMajor(hos_id, "" + majorId);
        } else {
            // Otherwise the hospital last picked in the chooser is restored. lastMajorId is set to
            // it as well, so the popup is not reset when it first opens for this hospital.
            hos_id = PrefsUtils.getInt(this, "hospitalid_160");
            if (hos_id != -1) {
                lastMajorId = hos_id;
                hospitalId = hos_id;
            }

            String hos_name = PrefsUtils.getString(this, "hospitalname_160");
            if (hos_name != null && hos_name.length() > 0)
                hospitalText.setText(hos_name);
            // A saved major sends a doctor-list request for the saved hospital at once and
            // restores the major's label.
            majorId = PrefsUtils.getInt(this, "majorid_160");
            if (majorId != -1) {
                registService.getDoctorListByHospitalAndMajor(hos_id, "" + majorId);
                String major_name = PrefsUtils.getString(this, "majorname_160");
                if (major_name != null && major_name.length() > 0)
                    majorText.setText(major_name);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.major_text:
                // Until a hospital is picked, the text still equals the select-hospital prompt. In
                // that case a toast asks for a hospital and nothing loads.
                if (getString(R.string.doc_register_select_hospital).equals(hospitalText.getText().toString())) {
                    MyApp_.getInstance().showToast("请先选择医院");
                    break;
                }
                if (majors == null || majors.isEmpty()) {
                    // No majors are loaded yet, so they are requested. The get_major_list reply
                    // opens the popup.
                    loadMajors();
                } else {
                    majorText.setChecked(true);
                    if (majorPopup == null) {
                        majorPopup = new MajorInfoPopup(this);
                        OnItemClickListener majorListener = new DoctorRegisterMajorClickListener(
                                this);
                        OnItemClickListener departListener = new DoctorRegisterDepartmentClickListener(
                                this);
                        majorPopup.show(majors, majorListener, departListener);
                        majorPopup.setOnDismissListener(new DoctorRegisterPopupDismissListener(this));
                    }
                    majorPopup.showAsDropDown(majorText);
                    // the hospital changed since the popup was filled: reset both columns
                    if (lastMajorId != hospitalId) {
                        majorPopup.resetRight();
                        lastMajorId = hospitalId;
                        majorPopup.resetLeft();
                    }
                }
                break;
            case R.id.hospital_text:
                Intent intent3 = new Intent(this, HospitalChooseActivity_.class);
                intent3.putExtra("tag", "160");
                // Request code 1 sends the chooser's answer to onActivityResult.
                startActivityForResult(intent3, 1);
                break;
        }

    }

    private void loadMajors() {
        registService.getMajorList(hospitalId, "", "get_major_list");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only a confirmed pick that carries data changes anything. Backing out keeps the
                // current selection.
                if (data != null && resultCode == RESULT_OK) {
                    int hos_id = data.getIntExtra("hospital_id", -1);
                    String hos_name = data.getStringExtra("hospital_name");

                    PrefsUtils.putInt(this, "hospitalid_160", hos_id);
                    PrefsUtils.putString(this, "hospitalname_160", hos_name);
                    // The saved major is cleared to -1 and an empty name, so restoreSelection on a
                    // later start sends no doctor-list request.
                    PrefsUtils.putInt(this, "majorid_160", -1);
                    PrefsUtils.putString(this, "majorname_160", "");
                    hospitalText.setText(hos_name);
                    hospitalId = hos_id;
                    // Dropping majors and the popup makes the next major tap request a fresh list
                    // and build a new popup for this hospital.
                    majors = null;
                    subMajors = null;
                    majorPopup = null;
                    majorText.setText(getString(R.string.doc_register_select_major));
                    doctorAdapter.setInfos(null);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This empty object is what gets sent if the tapped row is neither kind of item view.
        DoctorInfoFor160 info = new DoctorInfoFor160();
        if(view instanceof ItemDoctorInfoFor160){
            info = (DoctorInfoFor160) parent.getItemAtPosition(position);
            // The current hospital name, hospitalId and majorId are written onto the row's object
            // before it is passed on.
            info.hos_name = hospitalText.getText().toString();
            info.hos_id = hospitalId;
            info.major_id = majorId;
        }else if(view instanceof ItemDoctorRegistHistory){
            DoctorRegistOrderInfo historyInfo = (DoctorRegistOrderInfo) parent.getItemAtPosition(position);
            // A past order is rebuilt as a DoctorInfoFor160. Its ids go through DensityUtil.toInt,
            // and abbrev is always the literal "abbrev".
            int hospital_id = DensityUtil.toInt(historyInfo.hospital_id);
            int major_id = DensityUtil.toInt(historyInfo.major_id);
            int doctor_id = DensityUtil.toInt(historyInfo.doctor_id);
            String doctor_name = historyInfo.doctor_name;
            String major_name = historyInfo.major_name;
            String title = historyInfo.title;
            String abbrev = "abbrev";
            String expert = historyInfo.doctor_expect;
            String image = historyInfo.doctor_image;
            String hospital_name = historyInfo.hospital_name;
            info = new DoctorInfoFor160(hospital_id, major_id, doctor_id, doctor_name, major_name, title, abbrev, expert, image, hospital_name);
        }
        Intent intent = new Intent();
        intent.setClass(this, DoctorRegisterDetailActivity_.class);
        Bundle bundle = new Bundle();
        // The detail screen reads this object back from the "doctor" extra in bindDoctor.
        bundle.putSerializable("doctor", info);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
