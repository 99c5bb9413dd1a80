/*
 * Shows clinic rules as questions that expand to their answers, with a loading view and an error
 * view for empty or failed loads. init sets the top bar, creates errorView with a retry listener
 * and shows the loading view. A "clinic_rule_list" reply in onResult fills the parallel questions
 * and answers lists and gives them to a new ExplainListAdapter; an empty list hides the list and
 * shows the no-data view instead. onError swaps in the network error view. errorShown records
 * whether errorView is currently attached to the content view.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.ClinicRuleInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ConsumerService;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;
import com.daltalix.fhrinstruments.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class RemoteMonitorExplainActivity extends TopBaseActivity {

    @ViewById ExpandableListView listView;
    @ViewById LoadingView loadingView;
    @Bean ConsumerService service;
    private ExplainListAdapter adapter;
    /**
     * questions.get(i) and answers.get(i) describe the same rule. Both lists only grow, so a
     * second successful reply appends to the rules already held.
     */
    List<String> questions = new ArrayList<String>();
    List<List<String>> answers = new ArrayList<List<String>>();
    /**
     * Checked by removeErrorView so the view is removed only while attached. Every addView is
     * preceded by removeErrorView, so errorView is never added twice.
     */
    boolean errorShown = false;
    ErrorView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void init() {
        setBackOn();
        setTopTitle(getString(R.string.pull_to_refresh_release_label));
        errorView = ErrorView_.create(this);
        errorView.setOnClickListener(new RetryClickListener(this));
        showLoading();
    }

    public final void showLoading() {
        removeErrorView();
        loadingView.setVisibility(View.VISIBLE);
    }

    private void removeErrorView() {
        if (errorShown) {
            getContentView().removeView(errorView);
            errorShown = false;
        }
    }

    @Override
    public void onResult(Result<?> result) {
        if (result.msg != 1)
            return;
        if ("clinic_rule_list".equals(result.method)) {
            loadingView.setVisibility(View.GONE);
            // Unchecked cast that relies on the method name: a "clinic_rule_list" reply is taken
            // to carry ClinicRuleInfo items.
            List<ClinicRuleInfo> data = (List<ClinicRuleInfo>) result.data;
            if (data.size() > 0) {
                removeErrorView();
                for (int i = 0; i < data.size(); i++) {
                    List<String> son = new ArrayList<String>();
                    List<String> parent = new ArrayList<String>();
                    questions.add(data.get(i).question);
                    parent.add(data.get(i).answer);
                    // parent always holds exactly one answer, so son ends up as a one-element
                    // copy. For example, a rule with answer "A" adds its question as a group and
                    // ["A"] as that group's children.
                    for (int j = 0; j < parent.size(); j++) {
                        son.add(parent.get(j));
                    }
                    answers.add(son);
                }
                adapter = new ExplainListAdapter(this, this, questions, answers);
                listView.setAdapter(adapter);
                // Passing 0 makes the cache color hint transparent.
                listView.setCacheColorHint(0);

            } else {
                // With no rules, the empty list is hidden and the no-data variant of errorView is
                // shown in its place.
                listView.setVisibility(View.GONE);
                showNoData();
            }
        }
    }

    private void showNoData() {
        removeErrorView();
        errorView.setView(ErrorType.NoData);
        getContentView().addView(errorView);
        errorShown = true;
    }

    @Override
    public void onError() {
        // Hides the loading view and replaces whatever error view is showing with the network
        // variant. The click listener set in init gives the user a retry.
        loadingView.setVisibility(View.GONE);
        removeErrorView();
        errorView.setView(ErrorType.NetWork);
        getContentView().addView(errorView);
        errorShown = true;
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

}
