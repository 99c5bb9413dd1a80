/*
 * Drives banner auto-rotation. On message code 1 it advances the fragment's banner pager and
 * schedules the next refresh after refreshInterval, so the cycle repeats.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Handler;
import android.os.Message;

class AngelDoctorHandler extends Handler {
    final AngelDoctorFragment fragment;

    AngelDoctorHandler(AngelDoctorFragment angelDoctorFragment) {
        fragment = angelDoctorFragment;
    }
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        case 1:
            // With no adapter or only one page, nothing reschedules, so the rotation chain stops
            // here.
            if (fragment.bannerPager.getAdapter() != null && fragment.bannerAdapter.getCount() > 1) {
                fragment.advanceBanner();
                fragment.scheduleRefresh(this.fragment.refreshInterval);
            }
            break;
        default:
            break;
        }
    }
}
