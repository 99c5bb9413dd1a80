/*
 * Success handler for the detail activity's problem request. It reads the first entry of the
 * result and pushes it into the adapter, list footer, header and activity fields. It then ends the
 * refresh and hands the whole result to showConsultContent. It expects result.data to hold at
 * least one entry.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.text.TextUtils;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.ActivityResponseListener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserProblemListInfo;

class AdvisoryDetailLoadCallback extends ActivityResponseListener<Result<UserProblemListInfo>> {
    
    final AdvisoryDetailActivity detailActivity;
    
    AdvisoryDetailLoadCallback(AdvisoryDetailActivity act ) {
        super(act);
        detailActivity = act;
        
    }
    
    @Override
    public void onSuccess(Result<UserProblemListInfo> result) {
        detailActivity .clearCachedProblem();
        
        // Avatars are set only for a hospital consult whose adapter has no user image yet, so
        // later loads keep the first values.
        if (detailActivity .isHospitalConsult && TextUtils.isEmpty(detailActivity .adapter.getUserImage())) {
            String userImg = MyApp_.getInstance().getUserInfo().user_img;
            detailActivity .adapter.setAvatarUrls(userImg, result .data .get(0).hospital_image );
        }
        
        // The flag is true only when pageIndex is 1, which the problem receiver sets before it
        // reloads.
        detailActivity .adapter.addInfos(result.data .get(0).contentInfo, detailActivity .pageIndex == 1);
        
        if (result.data .get(0).status == 3) {
            if (detailActivity .footerText != null) {
                detailActivity .listView.removeFooterView(detailActivity .footerText );
            }
        }
        
        detailActivity .orderType = result.data .get(0).free;
        detailActivity .orderId = result.data .get(0).orderId;
        // The hospital name is filled in once, and a name that is already set is kept.
        if (detailActivity .hospitalName == null) {
            detailActivity .hospitalName = result.data .get(0).hospital_name;
            detailActivity .listHeader.setServiceText(detailActivity .hospitalName, "");
        }
        detailActivity .pullListView .onRefreshComplete();
        detailActivity .showConsultContent (result );
    }
}
