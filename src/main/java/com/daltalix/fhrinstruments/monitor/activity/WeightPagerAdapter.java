/*
 * Pager adapter that puts the activity's existing panel views into the pager instead of creating
 * pages.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 体重pager: main panel at 0, chart panel at 1
 */
class WeightPagerAdapter extends PagerAdapter{
    
    final WeightNewLow4Point3Activity activity;
    
    WeightPagerAdapter(WeightNewLow4Point3Activity act){
        super();
        this.activity = act;
    }
    
    public int getCount(){
        return 2;
    }
    
    public boolean isViewFromObject(View view, Object object){
        return view == object;
    }
    
    public void destroyItem(ViewGroup container, int position, Object object){
        container.removeView((View)object);
    }
    
    /**
     * The view is its own key, which isViewFromObject matches by identity. The same panel object
     * comes back each time, so destroyItem must remove it before it can be added again, since a
     * view has only one parent.
     */
    public Object instantiateItem(ViewGroup container, int position){
        View page = position == 0 ? this.activity.mainPanel : this.activity.chartPanel;
        container.addView(page);
        return page;
    }
}
