/*
 * Supplies the three fragments of the tip pager. The first two are image pages built from the
 * activity's static pageImages array, and the last is built from the launching intent's extras.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltalix.fhrinstruments.fragment.FetalMoniterTip3Fragment;
import com.daltalix.fhrinstruments.fragment.FetalMoniterTipFragment;

class FetalMoniterTipPagerAdapter extends FragmentPagerAdapter {
    final FetalMoniterTipActivity activity;

    public FetalMoniterTipPagerAdapter(FetalMoniterTipActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;

    }

    @Override
    public Fragment getItem(int index) {
        // Index 0 reads pageImages[0] and index 1 reads pageImages[1], so that array needs at
        // least two entries. Any other index, which is only 2 given getCount, passes the intent's
        // extras, which may be null, to the third fragment.
        if (index < 2)
            return FetalMoniterTipFragment.newInstance(FetalMoniterTipActivity.pageImages[index], "");
        else
            return FetalMoniterTip3Fragment.newInstance(activity.getIntent().getExtras());
    }

    @Override
    public int getCount() {
        // Show 3 total pages.
        return 3;
    }
}
