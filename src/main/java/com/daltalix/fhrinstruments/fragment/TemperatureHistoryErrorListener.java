package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;

class TemperatureHistoryErrorListener implements Response.ErrorListener {

    private final TemperatureHistoryFragment fragment;

    TemperatureHistoryErrorListener(TemperatureHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        // As for a reply: once the fragment is destroyed (dates null) there is nothing to show.
        if (fragment.dates == null) {
            return;
        }
        MyApp_.getInstance().showToast("\u7f51\u7edc\u5f02\u5e38");
        // A previous press asked for the next page; it failed, so the next press asks for it again.
        if (fragment.requestPage > 1) {
            fragment.requestPage -= 1;
        }
        // As a failed reply does: with no dates yet one page for today is added, and the pager is told.
        if (fragment.dates.size() == 0) {
            new TemperatureDataFragment();
            fragment.pages.add(TemperatureDataFragment.newInstance(DensityUtil.getToday(), null));
        }
        fragment.pagerAdapter.notifyDataSetChanged();
    }
}
