/*
 * Handles the two buttons of a help overlay attached to the activity's window decor view. The
 * first button asks the doctor fragment to open its album, if that fragment is present, and then
 * removes the overlay. The second button only removes the overlay. Clicks from any other view
 * leave the overlay in place.
 */
package com.daltalix.fhrinstruments;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import com.daltalix.fhrinstruments.fragment.AngelDoctorFragment;

class OverlayClickListener implements View.OnClickListener {
    final MainActivity activity;

    public OverlayClickListener(MainActivity activity, View overlayView) {
        this.activity = activity;
        this.overlayView = overlayView;
    }

    private View overlayView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first:
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The fragment is looked up by the tag built from the name of the activity's first
                // fragment class, so it is null until that tab's fragment has been added.
                AngelDoctorFragment angelDoctorFragment = (AngelDoctorFragment) fragmentManager.findFragmentByTag(activity.fragmentClasses[0].getName());
                if (angelDoctorFragment != null) {
                    angelDoctorFragment.openBuiltAlbum();
                }
                // The decor view is cast to FrameLayout so that removeView can detach the overlay
                // it holds.
                FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
                decorView.removeView(overlayView);
                break;
            case R.id.second:
                FrameLayout decorView2 = (FrameLayout) activity.getWindow().getDecorView();
                decorView2.removeView(overlayView);
                break;

            default:
                break;
        }
    }
}
