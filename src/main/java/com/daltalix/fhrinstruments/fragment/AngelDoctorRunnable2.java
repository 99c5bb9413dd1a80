package com.daltalix.fhrinstruments.fragment;

/**
 * Runnable that dismisses the fragment's loading indicator.
 */
class AngelDoctorRunnable2 implements Runnable {
    final AngelDoctorFragment_ fragment;

    AngelDoctorRunnable2(AngelDoctorFragment_ f) {
        fragment = f;
    }

    @Override
    public void run() {
        fragment.dismissLoading();
    }
}
