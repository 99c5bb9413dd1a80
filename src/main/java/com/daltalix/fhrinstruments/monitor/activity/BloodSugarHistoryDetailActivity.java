/*
 * Hosts a single history-detail fragment chosen by the "from" intent extra. Blood sugar detail is
 * keyed by a time string, urine and oximeter details by a record id, and lipid detail by a record
 * list plus a start position. Once views are ready, the chosen fragment is added to the content
 * container. Results are ignored and the event bus is not used.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.BloodSugarHistoryFragment;
import com.daltalix.fhrinstruments.fragment.LipidRecordFragment;
import com.daltalix.fhrinstruments.fragment.OximeterHistoryFragment_;
import com.daltalix.fhrinstruments.fragment.UrineNewHistoryFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity
public class BloodSugarHistoryDetailActivity extends TopBaseFragmentActivity {

    private Fragment fragment;

    @AfterViews
    void initView(){
        setTopTitle("历史详情");
        setBackOn();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Intent defaults are id 0 for urine, id -1 for oximeter and position 0 for lipid. Any
        // other "from" value assigns no fragment before the add below.
        String from = getIntent().getStringExtra("from");
        if ("bloodsugar".equals(from)){
            fragment= BloodSugarHistoryFragment.newInstance(getIntent().getStringExtra("time"),"");
        }else if("urine".equals(from)){
            fragment= UrineNewHistoryFragment.newInstance(getIntent().getIntExtra("id",0),"");
        }else if("oximeter".equals(from)){
            fragment= OximeterHistoryFragment_.newInstance(getIntent().getIntExtra("id",-1), "");
        }else if("lipid".equals(from)){
            fragment= LipidRecordFragment.newInstanceFromList(getIntent().getParcelableArrayListExtra("list"), getIntent().getIntExtra("position", 0));
        }
        // commit only schedules the add, so the fragment appears once the transaction runs.
        transaction.add(R.id.content,fragment);
        transaction.commit();
    }

    @Override
    public void onResult(Result<?> result) {

    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }
}
