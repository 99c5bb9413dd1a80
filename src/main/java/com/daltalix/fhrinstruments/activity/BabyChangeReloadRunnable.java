package com.daltalix.fhrinstruments.activity;

/**
 * Posts a call to BabyChangeActivity_.callSuperSelectWeek for the bound activity.
 */
class BabyChangeReloadRunnable implements Runnable {
    final BabyChangeActivity_ activity;

    BabyChangeReloadRunnable(BabyChangeActivity_ babyChangeActivity_) {
        this.activity = babyChangeActivity_;
    }

    @Override
    public void run() {
        BabyChangeActivity_.callSuperSelectWeek(activity);
    }
}
