/*
 * Keeps the week adapter's highlight in step with the selected page and scrolls the gallery to
 * that page only when asked.
 */
package com.daltalix.fhrinstruments.activity;

import com.daltalix.fhrinstruments.adapter.PageSelectListener;

class BabyChangeGalleryListener implements PageSelectListener {
    final BabyChangeActivity activity;

    BabyChangeGalleryListener(BabyChangeActivity babyChangeActivity) {
        this.activity = babyChangeActivity;
    }

    @Override
    public void onPageSelected(final int selected, final boolean b) {
        activity.weekAdapter.setSelected(selected);
        // The gallery scrolls only if b is true or the activity set isProgrammatic; the flag is
        // cleared after every call, so it covers just one selection.
        if (b || activity.isProgrammatic) {
            activity.gallery.setSelection(selected, true);
        }
        activity.isProgrammatic = false;
    }
}
