/*
 * Hosts a two-page ViewPager of form fragments under a left and a right tab group. Tapping a tab
 * group moves the pager. Each page change then reaches MyOnPageChangeListener, which disables the
 * children of the group for the page on view and enables the other group's children. The pager,
 * the tab views and the fragments list all live on the activity, and the static listener reaches
 * them through the activity reference it holds. initView must run after view binding, because
 * every step uses the bound views.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.FragmentFormNow_;
import com.daltalix.fhrinstruments.fragment.FragmentFormPast_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class FormManageActivity extends TopBaseFragmentActivity implements View.OnClickListener {

    @ViewById
    ViewPager viewPager;

    @ViewById
    LinearLayout leftTabs;

    @ViewById
    LinearLayout rightTabs;

    /**
     * Filled in setupViewPager before the adapter is built; the adapter is given this activity
     * rather than the list itself.
     */
    ArrayList<Fragment> fragments;

    @Override
    public void onResult(Result<?> result) {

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
    void initView() {
        setTopTitle(R.string.transfer_manage);
        setBackOn2(new FormManageCloseListener(this));

        leftTabs.setOnClickListener(this);
        rightTabs.setOnClickListener(this);

        setupViewPager();
    }

    /**
     * 初始化viewpager
     */
    private void setupViewPager() {
        fragments = new ArrayList<Fragment>();
        FragmentFormNow_ fragmentFormNow = new FragmentFormNow_();
        fragments.add(fragmentFormNow);
        FragmentFormPast_ fragmentFormPast = new FragmentFormPast_();
        fragments.add(fragmentFormPast);
        FormManagePagerAdapter adapter = new FormManagePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));

        // Selecting page 0 on a fresh pager does not report a page change, so the page-0 tab
        // states are set by hand here, matching case 0 of the listener.
        viewPager.setCurrentItem(0);
        // Each tab group must have at least two children; getChildAt returns null past the end,
        // and the setEnabled call would then throw.
        leftTabs.getChildAt(0).setEnabled(false);
        leftTabs.getChildAt(1).setEnabled(false);
        rightTabs.getChildAt(0).setEnabled(true);
        rightTabs.getChildAt(1).setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // Ids other than btn_left and btn_right fall to default and are ignored; a page chosen
        // here comes back through onPageSelected to update the tabs.
        switch (v.getId()) {

            case R.id.btn_left:
                viewPager.setCurrentItem(0);
                break;
            case R.id.btn_right:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * 页面改变监听
     */
    public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * The class is static, so it reaches the activity's views only through this field.
         */
        final FormManageActivity activity;

        public MyOnPageChangeListener(FormManageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            // Disabling the group for the page on view and enabling the other keeps exactly one
            // group tappable; for example, selecting page 1 enables both left children and
            // disables both right ones. Positions other than 0 and 1 change nothing.
            switch (position) {
                case 0:
                    activity.leftTabs.getChildAt(0).setEnabled(false);
                    activity.leftTabs.getChildAt(1).setEnabled(false);
                    activity.rightTabs.getChildAt(0).setEnabled(true);
                    activity.rightTabs.getChildAt(1).setEnabled(true);
                    break;

                case 1:
                    activity.leftTabs.getChildAt(0).setEnabled(true);
                    activity.leftTabs.getChildAt(1).setEnabled(true);
                    activity.rightTabs.getChildAt(0).setEnabled(false);
                    activity.rightTabs.getChildAt(1).setEnabled(false);
                    break;

                default:

                    break;

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
