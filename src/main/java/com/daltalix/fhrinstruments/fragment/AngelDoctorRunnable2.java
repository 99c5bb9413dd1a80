/*
 * Holds only the fragment reference; run takes no arguments and lets any exception reach the
 * thread that executes it.
 */
package com.daltalix.fhrinstruments.fragment;

/**
 * Runnable that reloads the fragment's hospital.
 */
class AngelDoctorRunnable2 implements Runnable {
    final AngelDoctorFragment_ fragment;

    AngelDoctorRunnable2(AngelDoctorFragment_ f) {
        fragment = f;
    }

    @Override
    public void run() {
        AngelDoctorFragment_.callSuperReloadHospital(fragment);
    }
}
