package com.daltalix.fhrinstruments.activity;

/**
 * Posts a call to RegisteActivity_.callSuperStartCountdown for the bound activity.
 */
class RegisteReloadRunnable implements Runnable {
    final RegisteActivity_ activity;

    RegisteReloadRunnable(RegisteActivity_ registeActivity_) {
        this.activity = registeActivity_;
    }

    @Override
    public void run() {
        RegisteActivity_.callSuperStartCountdown(activity);
    }
}
