/*
 * Runnable that calls the fragment's showLoading super-method with a message fixed at
 * construction; it catches nothing, so errors reach whichever thread runs it.
 */
package com.daltalix.fhrinstruments.fragment;

class AngelDoctorMessageRunnable implements Runnable {
    final AngelDoctorFragment_ fragment;
    final String message;

    AngelDoctorMessageRunnable(AngelDoctorFragment_ f, String m) {
        fragment = f;
        message = m;
    }

    @Override
    public void run() {
        AngelDoctorFragment_.callSuperShowLoading(fragment, message);
    }
}
