/*
 * Hosts the topic list for the topic id in the "topicId" extra. It sets the title bar, then adds
 * NewsTopicListFragment_ to the container with that id as an argument. It sends no requests of its
 * own, so onResult is empty.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.NewsTopicListFragment;
import com.daltalix.fhrinstruments.fragment.NewsTopicListFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity
public class NewsTopListActivity extends TopBaseFragmentActivity {
    private int topicId;

    /**
     * 初始化控件
     */
    @AfterViews
    void initView(){
        //获取专题编号
        readTopicId();
        //设置头部
        setupTitle();
        //添加topic界面
        addTopicFragment();
    }

    /**
     * 设置头部
     */
    private void setupTitle() {
        setBackOn();
        setTopTitle("专题");
    }

    /**
     * 获取专题编号
     */
    private void readTopicId() {
        // Defaults to 0 when the extra is absent, and the fragment receives that 0 unchanged.
        topicId = getIntent().getIntExtra("topicId", 0);
    }

    /**
     * 添加topic界面
     */
    private void addTopicFragment() {
        Bundle args = new Bundle();
        args.putInt("topicId", topicId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The generated fragment class is created with the args bundle. It is tagged with the base
        // fragment's class name, so it can be looked up by that name.
        transaction.add(R.id.container, Fragment.instantiate(this,
                NewsTopicListFragment_.class.getName(), args), NewsTopicListFragment.class.getName());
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
