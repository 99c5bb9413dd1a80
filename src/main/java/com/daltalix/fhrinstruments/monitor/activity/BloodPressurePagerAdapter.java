/*
 * Supplies the blood pressure screen's two pager pages. Position 0 is the activity's home fragment
 * and every other position is its detail fragment; the same existing instances are returned rather
 * than new ones.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 血压pager
 */
class BloodPressurePagerAdapter extends FragmentPagerAdapter{
    
    final BloodPressureNewActivity activity;
    
    public BloodPressurePagerAdapter(BloodPressureNewActivity activity,FragmentManager manager){
        super(manager);
        this.activity = activity;
    }
    
    public Fragment getItem(int position){
        return position == 0 ? this.activity.homeFragment :
                this.activity.detailFragment;
    }
    
    public int getCount(){
        return 2;
    }
}
