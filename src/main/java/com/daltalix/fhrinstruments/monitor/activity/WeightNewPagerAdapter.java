/*
 * Pager adapter with two fixed pages made from views the activity already owns: position 0 is
 * inputPage and position 1 is chartPage.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 体重pager
 */
class WeightNewPagerAdapter extends PagerAdapter{
    
    final WeightNewActivity activity;
    
    WeightNewPagerAdapter(WeightNewActivity act){
        super();
        this.activity = act;
    }
    
    public int getCount(){
        return 2;
    }
    
    public boolean isViewFromObject(View view, Object object){
        // This identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
    
    public void destroyItem(ViewGroup container, int position, Object object){
        container.removeView((View)object);
    }
    
    public Object instantiateItem(ViewGroup container, int position){
        View showPage;
        // The same view instance is added each time, so destroyItem must remove it before that
        // page is created again.
        if (position == 0){
            container.addView(this.activity.inputPage);
            showPage = this.activity.inputPage;
        }
        else{
            container.addView(this.activity.chartPage);
            showPage = this.activity.chartPage;
        }
        
        return showPage;
    }
}
