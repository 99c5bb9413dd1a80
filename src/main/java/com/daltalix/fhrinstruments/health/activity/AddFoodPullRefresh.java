/*
 * Pull-to-refresh listener for the food grid that sets the activity's page counter and reloads.
 * The load callback then starts the list over for page 1 or appends later pages.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

 class AddFoodPullRefresh implements OnRefreshListener2<GridView> {
        final AddFoodActivity activity;

         AddFoodPullRefresh(AddFoodActivity activity){
            super();
             this.activity = activity;
        }
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
            // Pull-down always restarts from page 1.
            activity.pageIndex = 1;
            activity.loadFoodList();
        }
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            // Pull-up asks for the next page, for example 2 after 1.
            activity.pageIndex++;
            activity.loadFoodList();
        }
    }
