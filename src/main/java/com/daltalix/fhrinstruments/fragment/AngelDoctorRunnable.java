/*
 * Holds a fragment, a smooth flag and a position so that a later run() passes all three unchanged
 * to AngelDoctorFragment_.callSuperUpdateMenuBadge.
 */
package com.daltalix.fhrinstruments.fragment;

class AngelDoctorRunnable implements Runnable {
    final AngelDoctorFragment_ fragment;

    final boolean smooth;

    final int position;

    AngelDoctorRunnable(AngelDoctorFragment_ fragment, boolean smooth, int position) {
        this.fragment = fragment;
        this.smooth = smooth;
        this.position = position;
    }

    @Override
    public void run() {
        AngelDoctorFragment_.callSuperUpdateMenuBadge(fragment, smooth, position);
    }
}
