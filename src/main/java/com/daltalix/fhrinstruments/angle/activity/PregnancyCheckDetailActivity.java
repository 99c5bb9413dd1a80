/*
 * Shows the check items of one antenatal exam. initView reads the exam number and id from the
 * intent, titles the page with the number, adds an export button and requests the item list.
 * onResult copies the item names into strInfos and hands them to multiTextView with a click
 * listener, then clicks the first item so it is selected on arrival. setTexts fills the value,
 * title and unit views. An alarm-type result re-reads the extras, marks the source as monitor and
 * loads again.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.PregnancyCheckInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.MultipleTextView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 产检---各项详情信息
 */
@EActivity
public class PregnancyCheckDetailActivity extends ErrorActivity {

    @Bean
    ApiService apiService;

    @ViewById
    TextView titleText;

    @ViewById
    TextView valueText;

    @ViewById
    TextView unitText;

    @ViewById
    MultipleTextView multiTextView;

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    /**
     * Latest item list from the server, in the same order as strInfos; it is null until the first
     * successful load.
     */
    ArrayList<PregnancyCheckInfo> infos;

    ArrayList<String> strInfos = new ArrayList<>();

    private int number;
    /**
     * Exam id from the "position" extra rather than a list index; it is the argument to
     * getExamObjectList.
     */
    private int position;

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    private String fromSource = null;

    @AfterViews
    void initView() {
        // The extras must be read first, because the title uses number and loadDetail uses
        // position.
        readIntentExtras();
        setupHeader();
        loadDetail();
    }

    private void setupHeader() {
        setTopTitle(getString(R.string.prchnancy_check_text, number));
        setRight(R.drawable.pregnancy_export, new PregnancyCheckDetailBackListener(this));
        setBackOn();
    }

    void readIntentExtras() {
        // Missing extras default to 0, so a start without them requests exam id 0.
        number = getIntent().getIntExtra("number", 0);
        position = getIntent().getIntExtra("position", 0);
        fromSource = getIntent().getStringExtra("from");
    }

    final boolean isFromMonitorOrAlarm() {
        // A null or empty source gives false; isEmpty is checked first, so equals is never called
        // on null.
        return !TextUtils.isEmpty(fromSource) && (fromSource.equals("monitor") || fromSource.equals("alarm"));
    }

    void loadDetail() {
        apiService.getExamObjectList(position);
    }

    @Override
    public void onResult(Result<?> result) {
        // Each successful load replaces the names in strInfos. Items are shown in the same order as
        // infos.
        if (result.msg == 1 && "healthy_antenatal_getExaminaObjctList".equals(result.method)) {
            infos = (ArrayList<PregnancyCheckInfo>) result.data;
            strInfos.clear();
            for (int i = 0; i < infos.size(); i++) {
                strInfos.add(infos.get(i).name);
            }
            bindItems();
        } else if (result.msg == 1 && "healthy_antenatal_getExaminaObjctList_alarm".equals(result.method)) {
            // After this branch the source is forced to monitor, so isFromMonitorOrAlarm returns
            // true, and the list is requested again with the same id.
            number = getIntent().getIntExtra("number", 0);
            position = getIntent().getIntExtra("position", 0);
            fromSource = "monitor";
            loadDetail();
        }
    }

    private void bindItems() {
        multiTextView.setTextViews(strInfos);
        // The listener is attached before logClickResult clicks the first child, so the simulated
        // click reaches it.
        multiTextView.setOnMultipleTVItemClickListener(new PregnancyCheckItemClickListener(this));
        logClickResult();
    }

    final void setTexts(String value, String title, String unit) {
        valueText.setText(value);
        titleText.setText(title);
        unitText.setText(unit);
    }

    // Selects the first item and logs whether the click was handled
    void logClickResult() {
        if (multiTextView.getChildAt(0) != null) {
            // performClick both fires the click and returns whether it was handled, so this log
            // call is what selects the first item.
            Logger.debug("------点击时间是否成功------>" + multiTextView.getChildAt(0).performClick());
        }
    }

    @Override
    public void reloadData() {
        loadDetail();
    }
}
