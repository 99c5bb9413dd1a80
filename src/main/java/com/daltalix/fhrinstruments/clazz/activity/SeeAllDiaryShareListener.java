/*
 * Builds a share payload for one diary in the full diary list and shows it in a share dialog. The
 * view tag is the adapter position. The content is a plan string chosen by the user's identity,
 * formatted with the expected week and day, then a newline and the diary's add time.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.DiaryInfo;
import com.daltalix.fhrinstruments.bean.response.ShareBean;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.widget.ShareDailog;

class SeeAllDiaryShareListener implements View.OnClickListener {
    final SeeAllDiaryActivity activity;

    SeeAllDiaryShareListener(SeeAllDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        DiaryInfo diaryInfo = activity.diaryAdapter.getDiary(position);
        ShareBean shareBean = new ShareBean();
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();

        int planTitle;
        // Identity 1 picks the mom plan string; every other value picks the baby plan string.
        if (userInfo.currentIdentity == 1) {
            planTitle = R.string.mom_plan;
        } else {
            planTitle = R.string.baby_plan;
        }

        // The two branches are identical; the identity only matters through planTitle.
        if (userInfo.currentIdentity == 1) {
            String content = activity.getString(planTitle, userInfo.expected_week, userInfo.expected_day) + "\n" + diaryInfo.addTime;
            shareBean.content = content;
        } else {
            String content = activity.getString(planTitle, userInfo.expected_week, userInfo.expected_day) + "\n" + diaryInfo.addTime;
            shareBean.content = content;
        }
        shareBean.title = activity.getString(R.string.dairy_share_title);
        // Only the first image URL is shared; a null or empty array leaves images unset.
        if (diaryInfo.imgUrl != null && diaryInfo.imgUrl.length > 0) shareBean.images = diaryInfo.imgUrl[0];
        shareBean.url = diaryInfo.shareUrl;
        // Stored on the activity rather than in a local, so the dialog stays reachable from the
        // activity after show.
        activity.shareDialog = new ShareDailog(activity, false);
        activity.shareDialog.setShareBean(shareBean);
        activity.shareDialog.show();
    }
}
