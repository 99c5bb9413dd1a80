package com.daltalix.processing;

/**
 * Whose heart the Doppler listens to: a fetus (faster beat) or an adult.
 */
public enum Mode {
    FETUS_MODE(60, 240),
    ADULT_MODE(40, 180);

    final int minRate;
    final int maxRate;

    Mode(int minRate, int maxRate) {
        this.minRate = minRate;
        this.maxRate = maxRate;
    }
}
