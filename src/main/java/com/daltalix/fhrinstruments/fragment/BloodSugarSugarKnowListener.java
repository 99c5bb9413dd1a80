/*
 * Handles the reply that carries the sugar_know text and the server time for the blood sugar home
 * screen. On a valid, message-free, non-empty reply, it stores the text, passes it to each input
 * fragment, then selects the page that getMealPeriod picks for the server time. Invalid,
 * message-box and empty replies only hide the loading indicator and give no other feedback.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.event.HideLoadingEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.text.ParseException;
import java.util.Iterator;

class BloodSugarSugarKnowListener implements Response.Listener {
    final BloodSugarHomeFragment fragment;

    BloodSugarSugarKnowListener(BloodSugarHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object response) {
        this.handleResult((Result) response);
    }

    public void handleResult(Result<SingleItemInfo> result) {
        MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
        if (!DensityUtil.isInvalid(result) && !DensityUtil.hasMsgbox(result)) {
            if (result.data != null && result.data.size() != 0) {
                SingleItemInfo info = result.data.get(0);
                // Once extraText is non-empty, BloodSugarHomeDataListener stops calling
                // loadLatestData on later replies.
                this.fragment.extraText = info.sugar_know;
                Iterator iterator = this.fragment.inputFragments.iterator();

                while (iterator.hasNext()) {
                    BloodSugarInputFragment inputFragment = (BloodSugarInputFragment) iterator.next();
                    inputFragment.setUrl(this.fragment.extraText);
                }

                // If getMealPeriod cannot parse the time, the pager stays on its current page; the
                // exception is only printed.
                try {
                    this.fragment.viewPager.setCurrentItem(this.fragment.getMealPeriod(info.system_time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
