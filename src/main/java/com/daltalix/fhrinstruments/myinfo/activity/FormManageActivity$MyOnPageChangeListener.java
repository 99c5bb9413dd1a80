package com.daltalix.fhrinstruments.myinfo.activity;

import android.support.v4.view.ViewPager;

/**
 * 页面改变监听
 */
public class FormManageActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    final FormManageActivity activity;

    public FormManageActivity$MyOnPageChangeListener(FormManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {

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
    public void onPageScrollStateChanged(int arg0) {

    }
}
