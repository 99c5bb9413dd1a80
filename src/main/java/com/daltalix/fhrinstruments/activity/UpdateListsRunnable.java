package com.daltalix.fhrinstruments.activity;

import java.util.ArrayList;

/**
 * Stores the two list references, not copies. Any change made to them before run() executes is
 * what callSuperShowData receives.
 */
class UpdateListsRunnable implements Runnable {
    final PlayRecorderWavActivity_ activity;
    final ArrayList primary;
    final ArrayList secondary;

    UpdateListsRunnable(final PlayRecorderWavActivity_ playRecorderWavActivity_,
                        final ArrayList primary, final ArrayList secondary) {
        this.activity = playRecorderWavActivity_;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void run() {
        PlayRecorderWavActivity_.callSuperShowData(activity, primary, secondary);
    }
}
