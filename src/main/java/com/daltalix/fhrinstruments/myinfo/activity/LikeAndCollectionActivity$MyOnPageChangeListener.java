package com.daltalix.fhrinstruments.myinfo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.daltalix.fhrinstruments.R;

/**
 * 页面改变监听
 */
public class LikeAndCollectionActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    final LikeAndCollectionActivity activity;

    public LikeAndCollectionActivity$MyOnPageChangeListener(LikeAndCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {

        switch (position) {
            case 0:
                activity.likeTab.setEnabled(false);
                activity.collectionTab.setEnabled(true);
                activity.tabBar.setBackgroundResource(R.drawable.bg_left_tab);
                activity.actionButton.setVisibility(View.VISIBLE);
                break;

            case 1:
                activity.likeTab.setEnabled(true);
                activity.collectionTab.setEnabled(false);
                activity.tabBar.setBackgroundResource(R.drawable.bg_right_tab);
                activity.actionButton.setVisibility(View.GONE);
                break;

            default:

                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
