package com.daltalix.fhrinstruments.activity;

/**
 * Holds a volume value so it can be posted as a Runnable and applied later through
 * PlayRecorderWavActivity_.callSuperUpdateProgress.
 */
class SetVolumeRunnable implements Runnable {
    final PlayRecorderWavActivity_ activity;
    final float volume;

    SetVolumeRunnable(final PlayRecorderWavActivity_ playRecorderWavActivity_,
                      final float f) {
        activity = playRecorderWavActivity_;
        volume = f;
    }

    @Override
    public void run() {
        PlayRecorderWavActivity_.callSuperUpdateProgress(activity, volume);
    }
}
