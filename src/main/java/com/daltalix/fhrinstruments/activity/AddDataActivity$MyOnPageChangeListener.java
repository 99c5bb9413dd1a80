package com.daltalix.fhrinstruments.activity;

import android.support.v4.view.ViewPager;

/**
 * 头部滑动切换监听
 */
public class AddDataActivity$MyOnPageChangeListener implements
        ViewPager.OnPageChangeListener {

    final AddDataActivity activity;

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Disables the current page's tab and enables the other. Selecting page 0 on a fresh pager
     * raises no callback, so setupPager sets the first state itself.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                activity.tab1Button.setEnabled(false);
                activity.tab2Button.setEnabled(true);
                break;
            case 1:
                activity.tab1Button.setEnabled(true);
                activity.tab2Button.setEnabled(false);
                break;
        }
    }

    public AddDataActivity$MyOnPageChangeListener(AddDataActivity aaddataactivity) {
        super();
        activity = aaddataactivity;
    }
}
