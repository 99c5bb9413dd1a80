/*
 * Screen that loads the pregnancy plan list for a week from ApiService and shows it through
 * MomPlanAdapter, with a loading view and an error view inflated on first use. setupViews takes
 * the week from the intent, or the user's expected week when the extra is empty. It then builds
 * the adapter with select, tag and share listeners and starts the load. Results arrive
 * asynchronously in onResult and failures in showMessage. The list is reloaded on every restart,
 * so coming back from the diary editor refreshes it.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.MomPlanAdapter;
import com.daltalix.fhrinstruments.base.BaseActivity;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.bean.response.MomPlan;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.LoadingView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 孕期计划和记录
 */
@EActivity
public class BabyMomPlanActivity extends BaseActivity implements View.OnClickListener, StatusCallback {

    @ViewById
    TextView titleText;
    @ViewById
    ImageButton backButton;
    @ViewById
    ListView listView;
    @ViewById
    ImageButton addButton;
    @Bean
    ApiService planService;
    MomPlanAdapter adapter;
    @ViewById
    LoadingView loadingView;
    @ViewById
    ViewStub errorStub;
    TextView finishText;
    /**
     * Index of the diary that the adapter removes when a delete_babymom_diary result succeeds.
     */
    int diaryIndex;
    private String week;
    private ErrorView errorView;

    @Override
    public void onResult(Result<?> result) {
        // A msg of 1 marks success; results with any other value are ignored.
        if (result.msg == 1) {
            if ("get_momplan_listUrl".equals(result.method)) {
                List<MomPlan> plans = (List<MomPlan>) result.data;
                // Shows the no-data page when there are no plans, or when the first plan has both
                // an empty task list and an empty plan list; the adapter still receives the list.
                if (plans == null||plans.size()<=0||(plans.get(0).pregnantTaskList.isEmpty()&&plans.get(0).voPregnantPlan.isEmpty()))
                    showError(ErrorType.NoData);
                adapter.loadPlans(plans);
            } else if ("finish_momtask".equals(result.method)) {
                // finishText must already point at the label of the tapped task when the finish
                // result arrives.
                finishText.setText(getResources().getString(R.string.finished));
                finishText.setBackgroundResource(R.drawable.check_box_bg_done);
            } else if ("delete_babymom_diary".equals(result.method)) {
                adapter.removeDiary(diaryIndex);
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

    @AfterViews
    void setupViews() {
        setErrorPagerListener(this);
        getSystemBarTintManager().setStatusBarTintColor(getResources().getColor(R.color.zijing));
        week = getIntent().getStringExtra("week");
        UserInfo info = MyApp_.getInstance().getUserInfo();
        if (TextUtils.isEmpty(week)) {
            week = MyApp_.getInstance().getUserInfo().expected_week;
        }
        // Identity 0 puts the week in the title, so week "12" gives 孕12周; any other identity gets
        // a fixed title.
        if (info.currentIdentity == 0) {
            titleText.setText(String.format("孕%s周", week));
        } else {
            titleText.setText("辣妈笔记");
        }
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The adapter starts with no data; loadPlans fills it once the list result arrives.
        adapter = new MomPlanAdapter(this, null, 0, new BabyMomPlanSelectListener(this), new BabyMomPlanTagListener(this), new BabyMomPlanShareListener(this));
        listView.setAdapter(adapter);
        loadPlan();
    }

    void loadPlan() {
        // Asynchronous; the list comes back in onResult under the get_momplan_listUrl method.
        planService.getMomPlanList(MyApp_.getInstance().getUserInfo().id, week, 1, 3);
    }

    private void showError(ErrorType mError) {
        // A ViewStub can be inflated only once, so the first call inflates it and later calls only
        // make the error view visible again.
        if (errorView == null) {
            errorStub.inflate();
            errorView = (ErrorView) findViewById(R.id.error_view);
            errorView.setOnClickListener(this);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }

        errorView.setView(mError);
    }

    private void hideError() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.addButton: {
                startActivity(new Intent(this, WriteDiaryActivity_.class));
            }
            break;
            // Tapping the error view shows the spinner and retries the load.
            case R.id.error_view:
                loadingView.setVisibility(View.VISIBLE);
                loadPlan();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadPlan();
    }



    @Override
    public void showMessage(String msg) {
        // Only a failed plan-list load shows the network error; other messages are ignored.
        if (msg.equals("get_momplan_listUrl")) {
            loadingView.setVisibility(View.GONE);
            showError(ErrorType.NetWork);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // isLoading is not read: any call hides both the spinner and the error view.
        loadingView.setVisibility(View.GONE);
        hideError();
    }
}
