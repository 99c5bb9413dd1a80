package com.daltalix.fhrinstruments.activity;

/**
 * Posts a no-argument call to PlayRecorderWavActivity_.callSuperOnSeekTick for the bound activity.
 */
class PlayRecorderRunnable2 implements Runnable {
    final PlayRecorderWavActivity_ activity;

    PlayRecorderRunnable2(PlayRecorderWavActivity_ playRecorderWavActivity_) {
        this.activity = playRecorderWavActivity_;
    }

    @Override
    public void run() {
        PlayRecorderWavActivity_.callSuperOnSeekTick(activity);
    }
}
