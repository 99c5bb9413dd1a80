/*
 * Handles the result of a food list page load. On a successful response it puts the page into the
 * grid adapter and ends the pull-to-refresh. It then picks which pull directions stay enabled,
 * based on how full the page was.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.PullRefreshGridResponseListener;
import com.daltalix.fhrinstruments.bean.response.FoodInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.Logger;

 class AddFoodLoadCallback extends
            PullRefreshGridResponseListener<Result<FoodInfo>> {
        final  AddFoodActivity activity13;
        AddFoodLoadCallback(AddFoodActivity activity, boolean needLoadingDialog){
            super(activity,needLoadingDialog);
            this.activity13=activity;
        }

        @Override
        public void handleData(Result<FoodInfo> result) {
            // Only msg 1 counts as success; any other value leaves the grid and the refresh state
            // as they were.
            if (result.msg == 1) {
                Logger.error("==========调用方法了==========");
                // Page 1 passes true, so its data starts the list over; later pages are added
                // after what is already shown.
                activity13.foodGridAdapter.addFoods(result.data, activity13.pageIndex == 1);
                activity13.finishRefresh();
                // A full page means more may exist. With pageSize 20, receiving 20 items enables
                // both pulls, while receiving 12 leaves pull-down only.
                if (result.data.size() >= activity13.pageSize)
                    activity13.refreshGridView.setMode(Mode.BOTH);
                else
                    activity13.refreshGridView.setMode(Mode.PULL_FROM_START);
            }
        }
    }
