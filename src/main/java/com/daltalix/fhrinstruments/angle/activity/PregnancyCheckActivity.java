/*
 * Shows the signed-in user's antenatal exams in a grid. After the views are bound it sets the
 * title and requests the exam list through ApiService. The answer comes back in onResult, which
 * either shows a no-data error view or tags the exams before the current one and installs the
 * adapter. Tapping an exam opens PregnancyCheckDetailActivity_ with its number and id, and
 * reloadData repeats the request.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.PregnancyCheckListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 产检报告
 */
@EActivity
public class PregnancyCheckActivity extends ErrorActivity implements AdapterView.OnItemClickListener {

    @Bean
    ApiService apiService;

    @ViewById
    GridView gridView;


    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @AfterViews
    void initView() {
        setupTitle();
        loadExaminaList();
    }

    private void setupTitle() {
        setBackOn();
        setTopTitle(R.string.title_pregnacy_check);
    }

    private void setListAdapter(ArrayList<PregnancyCheckListInfo> datas) {
        gridView.setAdapter(new PregnancyCheckAdapter(this, datas));
        gridView.setOnItemClickListener(this);

    }

    void loadExaminaList() {
        // Needs user info in MyApp_, because the current user's id selects whose exams are listed.
        apiService.getAntenatalExamList(MyApp_.getInstance().getUserInfo().id);
    }

    @Override
    public void onResult(Result<?> result) {
        // Results for other methods, or with msg other than 1, are ignored, so nothing on screen
        // changes when a request fails.
        if (result.msg == 1 && "healthy_antenatal_getExaminaList".equals(result.method)) {
            ArrayList<PregnancyCheckListInfo> datas = (ArrayList<PregnancyCheckListInfo>) result.data;
            if (datas.size() == 0) {
                showErrorView(ErrorType.NoData);
            } else {
                // Mark every exam before the current one
                for (int i = 0; i < datas.size(); i++) {
                    // Example: current flags false, false, true, false tag indices 0 and 1 and
                    // leave index 3 untouched. If no item is current, every item is tagged.
                    if (datas.get(i).current) {
                        break;
                    } else {
                        datas.get(i).tag = true;
                    }
                }
                setListAdapter(datas);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PregnancyCheckListInfo info = (PregnancyCheckListInfo) parent.getItemAtPosition(position);
        // The exam id is passed under the key "position", and the detail screen sends that value
        // to getExamObjectList.
        Intent intent = new Intent(this, PregnancyCheckDetailActivity_.class).putExtra("number", info.number).putExtra("position", info.id);
        startActivity(intent);
    }

    @Override
    public void reloadData() {
        loadExaminaList();
    }

}
