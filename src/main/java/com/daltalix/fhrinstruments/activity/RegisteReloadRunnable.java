package com.daltalix.fhrinstruments.activity;

/**
 * Posts a call to RegisteActivity_.access$2500 for the bound activity.
 */
class RegisteReloadRunnable implements Runnable {
    final RegisteActivity_ activity;

    RegisteReloadRunnable(RegisteActivity_ registeActivity_) {
        this.activity = registeActivity_;
    }

    @Override
    public void run() {
        RegisteActivity_.access$2500(activity);
    }
}
