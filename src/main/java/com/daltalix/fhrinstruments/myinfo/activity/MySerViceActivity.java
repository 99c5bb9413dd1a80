/*
 * Shows a single AppointOrderListFragment chosen by the intent's "flag" extra. initView reads the
 * flag, defaulting to 0, and picks the title from it. It adds a filter button only for flag 0,
 * then adds the fragment to R.id.list_view with the flag stored under "ItemFlag" in its arguments.
 * createFragment builds the same fragment for any flag, and MyPagerAdapter.getItem passes the page
 * position as that flag.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.AppointOrderListFragment;
import com.daltalix.fhrinstruments.fragment.AppointOrderListFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

@EActivity
public class MySerViceActivity extends TopBaseFragmentActivity {

    boolean pendingInit;

    /**
     * Read from the "flag" extra; 1 selects the house-doctor title, and every other value the
     * services title.
     */
    int itemFlag = 0;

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

    @AfterViews
    void initView() {
        itemFlag = getIntent().getIntExtra("flag", 0);
        setBackOn();
        setTopTitle(itemFlag == 1 ? R.string.my_house_doctor : R.string.my_services);
        if (itemFlag == 0) {
            setRight(R.drawable.ic_filter, new MyServiceFilterClickListener(this));
        }
        Bundle args = new Bundle();
        args.putInt("ItemFlag", itemFlag);
        // instantiate creates the class named by getFragmentClassName, the
        // AppointOrderListFragment_ subclass, and attaches args, so the fragment finds its flag
        // under "ItemFlag".
        AppointOrderListFragment fragment = (AppointOrderListFragment) AppointOrderListFragment.instantiate(
                this, getFragmentClassName(), args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tagged with the base class name rather than the subclass name, so a lookup by tag must
        // use AppointOrderListFragment.
        transaction.add(R.id.list_view, fragment, AppointOrderListFragment.class.getName());
        transaction.commit();

    }

    private String getFragmentClassName() {
        return AppointOrderListFragment_.class.getName();
    }

    public AppointOrderListFragment createFragment(int itemFlag) {
        Bundle args = new Bundle();
        args.putInt("ItemFlag", itemFlag);
        return (AppointOrderListFragment) AppointOrderListFragment.instantiate(this,
                getFragmentClassName(), args);
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {

        MySerViceActivity activity;

        private String[] titles;

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be below titles.length, matching getCount.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The page position is passed as the item flag, so page 0 builds a flag-0 list and
            // page 1 a flag-1 list.
            return activity.createFragment(position);
        }

        protected MyPagerAdapter() {
            super(null);
        }
    }
}
