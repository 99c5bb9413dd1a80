/*
 * Checks the heart-rate estimator Fhr on synthetic audio. doppler builds a 400 Hz tone that swells
 * once per beat over Gaussian noise, and feed hands it over in small chunks. getResult must come
 * within 2 bpm of the true rate, and silence, pure noise or too short a signal must give 0.
 * getAverage must average the results, and write must accept the same samples as bytes.
 */
package com.daltalix.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class FhrTest {

    /**
     * Sample rate in Hz, shared by Fhr and the signal builders; one second is RATE samples.
     */
    private static final int RATE = 44100;

    /** Doppler-like audio: a 400 Hz tone that swells once a beat, with background noise. */
    private static short[] doppler(double bpm, double seconds, double noise, long seed) {
        Random random = new Random(seed);
        short[] out = new short[(int) (RATE * seconds)];
        double period = 60.0 / bpm;
        for (int i = 0; i < out.length; i++) {
            double t = (double) i / RATE;
            double phase = (t % period) / period;
            // The tone sounds only in the first fifth of each beat, as half a sine: at 140 bpm
            // that is about 86 ms of every 429 ms.
            double swell = phase < 0.2 ? Math.sin(Math.PI * phase / 0.2) : 0;
            double v = 8000 * swell * Math.sin(2 * Math.PI * 400 * t) + noise * random.nextGaussian();
            out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
        }
        return out;
    }

    private static void feed(Fhr fhr, short[] signal) {
        // 3528 samples is 80 ms at 44100 Hz; the last chunk may be shorter.
        int chunk = 3528;
        for (int i = 0; i < signal.length; i += chunk) {
            short[] part = new short[Math.min(chunk, signal.length - i)];
            System.arraycopy(signal, i, part, 0, part.length);
            fhr.addDataBuffer(part);
        }
    }

    @Test
    public void fetalBeatGivesItsRate() {
        for (int bpm : new int[]{110, 140, 170, 200}) {
            Fhr fhr = new Fhr(RATE, Mode.FETUS_MODE);
            feed(fhr, doppler(bpm, 6, 600, bpm));
            int rate = fhr.getResult();
            assertTrue(bpm + " gave " + rate, Math.abs(rate - bpm) <= 2);
        }
    }

    @Test
    public void adultModeFindsSlowBeat() {
        Fhr fhr = new Fhr(RATE, Mode.ADULT_MODE);
        feed(fhr, doppler(72, 6, 600, 1));
        assertEquals(72, fhr.getResult(), 2);
    }

    @Test
    public void noBeatGivesZero() {
        Fhr fhr = new Fhr(RATE, Mode.FETUS_MODE);
        feed(fhr, new short[RATE * 6]);
        assertEquals(0, fhr.getResult());
        short[] onlyNoise = new short[RATE * 6];
        Random random = new Random(4);
        for (int i = 0; i < onlyNoise.length; i++) onlyNoise[i] = (short) (2000 * random.nextGaussian());
        Fhr hiss = new Fhr(RATE, Mode.FETUS_MODE);
        feed(hiss, onlyNoise);
        assertEquals(0, hiss.getResult());
    }

    @Test
    public void tooShortSignalGivesZeroUntilEnoughSeconds() {
        Fhr fhr = new Fhr(RATE, Mode.FETUS_MODE);
        // One second alone gives 0; the same Fhr keeps this input, and after three more seconds it
        // reports 140.
        feed(fhr, doppler(140, 1, 600, 5));
        assertEquals(0, fhr.getResult());
        feed(fhr, doppler(140, 3, 600, 6));
        assertEquals(140, fhr.getResult(), 2);
    }

    @Test
    public void averageOfResultsAndClear() {
        Fhr fhr = new Fhr(RATE, Mode.FETUS_MODE);
        feed(fhr, doppler(130, 6, 600, 7));
        fhr.getResult();
        feed(fhr, doppler(150, 6, 600, 8));
        fhr.getResult();
        fhr.getResult();
        // Three getResult calls were made, one after the 130 bpm signal and two after the 150 bpm
        // one, so the mean is (130 + 150 + 150) / 3 = 143.
        assertEquals((130 + 150 + 150) / 3, fhr.getAverage(), 2);
        fhr.clear();
        assertEquals(0, fhr.getAverage());
    }

    @Test
    public void bytesAreLittleEndianPcm() {
        short[] signal = doppler(140, 6, 600, 10);
        byte[] bytes = new byte[signal.length * 2];
        for (int i = 0; i < signal.length; i++) {
            // Low byte first, then high: little-endian 16-bit PCM.
            bytes[2 * i] = (byte) signal[i];
            bytes[2 * i + 1] = (byte) (signal[i] >> 8);
        }
        Fhr fhr = new Fhr(RATE, Mode.FETUS_MODE);
        fhr.write(bytes);
        assertEquals(140, fhr.getResult(), 2);
    }
}
