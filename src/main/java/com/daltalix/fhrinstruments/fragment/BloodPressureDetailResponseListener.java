/*
 * Builds the blood-pressure pager from a list of dated entries. Empty or message results are
 * reported on the event bus; otherwise the fragment's timeList is replaced with the result data
 * and one BloodPressureDataFragment is built per entry. With no entries, a single page for the
 * current date is shown instead. Otherwise the pager opens on the first entry whose time is
 * contained in the fragment's date, falling back to the last entry.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.bean.response.BPTimeInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

class BloodPressureDetailResponseListener implements Response.Listener {
    final BloodPressureDetailFragment fragment;

    BloodPressureDetailResponseListener(BloodPressureDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((Result<BPTimeInfo>) response);
    }

    public void handleResult(Result<BPTimeInfo> result) {
        if (DensityUtil.isEmpty(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText("数据异常"));
        } else if (DensityUtil.hasMessage(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        } else {
            // timeList is cleared and refilled in place, keeping the same list object that the
            // page listener reads.
            fragment.timeList.clear();
            fragment.timeList.addAll(result.data);
            List<Fragment> list = new ArrayList<>();
            for (BPTimeInfo item : fragment.timeList) {
                new BloodPressureDataFragment();
                list.add(BloodPressureDataFragment.newInstance(item.time, ""));
            }
            if (fragment.timeList.size() < 1) {//空状态
                new BloodPressureDataFragment();
                list.add(BloodPressureDataFragment.newInstance(DensityUtil.getCurrentDate(), ""));
                fragment.pagerAdapter.setFragments(list);
                fragment.dateText.setText(DensityUtil.getCurrentDate());
            } else {
                fragment.pagerAdapter.setFragments(list);
                // The default is the last entry; the loop stops one short of it, since a match
                // there would give the same index.
                int currentPosition = fragment.timeList.size() - 1;
                if (!TextUtils.isEmpty(fragment.date)) {
                    for (int i = 0; i < fragment.timeList.size() - 1; i++) {//否则跳到指定位置
                        // Matching is by substring, so any date string that includes an entry's
                        // time selects the first such entry; for example, with three entries and
                        // no match, currentPosition stays 2.
                        if (fragment.date.contains(fragment.timeList.get(i).time)) {
                            currentPosition = i;
                            break;
                        }
                    }
                }
                fragment.viewPager.setCurrentItem(currentPosition);
                fragment.dateText.setText(fragment.timeList.get(currentPosition).time);
                fragment.updateStateText(fragment.timeList.get(currentPosition).state);
            }
        }
    }

}
