package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;

class TemperatureHistoryResultListener implements Response.Listener {

    private final TemperatureHistoryFragment fragment;

    TemperatureHistoryResultListener(TemperatureHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object obj) {
        handleHistoryResult((Result) obj);
    }

    public void handleHistoryResult(Result<?> result) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        // dates is null once the fragment is destroyed: a reply that comes after the user left has nothing to show.
        if (fragment.dates == null) {
            return;
        }
        // After a failure with no dates yet, one page for today is added so the pager has content.
        if (result == null || result.data == null || result.msg == 0) {
            MyApp_.getInstance().showToast("\u7f51\u7edc\u5f02\u5e38");
            // A previous press asked for the next page; it failed, so the next press asks for it again.
            if (fragment.requestPage > 1) {
                fragment.requestPage -= 1;
            }
            if (fragment.dates.size() == 0) {
                new TemperatureDataFragment();
                fragment.pages.add(TemperatureDataFragment.newInstance(DensityUtil.getToday(), null));
            }
            fragment.pagerAdapter.notifyDataSetChanged();
        } else if (result.data.size() <= 0) {
            // While loading is set, an empty list adds a page for today and clears the flag.
            // Otherwise a toast appears and the press's page number goes back, so a reload after a
            // save asks the page it had.
            if (fragment.loading) {
                fragment.loading = false;
                new TemperatureDataFragment();
                fragment.pages.add(TemperatureDataFragment.newInstance(DensityUtil.getToday(), null));
                fragment.pagerAdapter.notifyDataSetChanged();
            } else {
                MyApp_.getInstance().showToast("没有上一页了");
                if (fragment.requestPage > 1) {
                    fragment.requestPage -= 1;
                }
            }
        } else if (result.data.size() > 0) {
            ArrayList<String> dates = (ArrayList<String>) result.data;
            // Each date is inserted at index 0, which reverses the list order. For example, pages
            // [x] with data [a, b] become [b, a, x].
            for (String s : dates) {
                new TemperatureDataFragment();
                fragment.pages.add(0, TemperatureDataFragment.newInstance(s, null));
            }

            fragment.loading = false;
            fragment.dates.addAll(dates);
            fragment.pagerAdapter.notifyDataSetChanged();
            // Runs after the adapter is notified, so the pager knows the new count. With 3 new
            // dates, page 2 is selected.
            fragment.viewPager.setCurrentItem(dates.size() - 1);
            fragment.updateDate(dates.get(0));
        }
    }
}
