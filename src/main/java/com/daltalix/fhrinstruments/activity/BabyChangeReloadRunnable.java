package com.daltalix.fhrinstruments.activity;

/**
 * Posts a call to BabyChangeActivity_.access$2500 for the bound activity.
 */
class BabyChangeReloadRunnable implements Runnable {
    final BabyChangeActivity_ activity;

    BabyChangeReloadRunnable(BabyChangeActivity_ babyChangeActivity_) {
        this.activity = babyChangeActivity_;
    }

    @Override
    public void run() {
        BabyChangeActivity_.access$2500(activity);
    }
}
