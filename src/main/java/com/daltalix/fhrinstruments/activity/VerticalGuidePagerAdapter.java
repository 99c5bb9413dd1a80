/*
 * Supplies a fixed three-page guide. Position 0 shows GuideOneFragment, position 1 shows
 * GuideTwoFragment, and every other position shows GuideThreeFragment, built with the activity's
 * uid. FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
 * position, so each page is normally built once.
 */
package com.daltalix.fhrinstruments.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltalix.fhrinstruments.guide.GuideOneFragment;
import com.daltalix.fhrinstruments.guide.GuideThreeFragment;
import com.daltalix.fhrinstruments.guide.GuideTwoFragment;
import com.daltalix.fhrinstruments.util.PrefsUtils;

class VerticalGuidePagerAdapter extends FragmentPagerAdapter {
    final VerticalGuideActivity activity;
    int userId = 0;

    public VerticalGuidePagerAdapter(VerticalGuideActivity guideActivity,
                                     FragmentManager manager) {
        super(manager);
        this.activity = guideActivity;
        this.userId = PrefsUtils.getInt(guideActivity, "uid");
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any position other than 0 or 1 falls through to GuideThreeFragment, so even an
        // out-of-range position gets that page.
        if (position == 0) {
            fragment = GuideOneFragment.newInstance("", "");
        } else {
            if (position != 1) {
                return GuideThreeFragment.newInstance(activity.uid, "");
            }

            fragment = GuideTwoFragment.newInstance("", "");
        }

        return fragment;
    }
}
