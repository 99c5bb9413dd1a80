package com.daltalix.processing;

/**
 * Heart rate from Doppler audio. The Doppler shift of the moving heart is heard as a tone whose
 * loudness rises and falls once a beat, so the rate is the period of the signal's envelope:
 * the samples are rectified and averaged into an envelope at {@link #ENVELOPE_RATE} Hz, and the
 * autocorrelation of the last seconds of that envelope gives the beat period.
 */
public class Fhr {

    /** Envelope samples per second. */
    static final int ENVELOPE_RATE = 100;
    /** Seconds of envelope that one result looks at. */
    static final int WINDOW_SECONDS = 6;
    /** Seconds of envelope needed before a first result. */
    static final int MIN_SECONDS = 3;
    /** Weakest autocorrelation peak taken as a beat. */
    static final double MIN_CORRELATION = 0.3;
    /** Mean rectified level below which the input counts as silence. */
    static final double MIN_LEVEL = 30;

    private final int blockLength;
    private Mode mode;

    private final double[] envelope = new double[ENVELOPE_RATE * WINDOW_SECONDS];
    private int envelopeCount;
    private int envelopePos;
    private long blockSum;
    private int blockFill;

    private long resultSum;
    private int resultCount;

    public Fhr(int sampleRate, Mode mode) {
        this.blockLength = Math.max(1, sampleRate / ENVELOPE_RATE);
        this.mode = mode == null ? Mode.FETUS_MODE : mode;
    }

    public synchronized void setMode(Mode mode) {
        if (mode != null && mode != this.mode) {
            this.mode = mode;
            clear();
        }
    }

    /** Adds PCM samples (16 bit, mono). */
    public synchronized void addDataBuffer(short[] data) {
        if (data == null) return;
        for (int i = 0; i < data.length; i++) {
            int s = data[i];
            blockSum += s < 0 ? -s : s;
            if (++blockFill == blockLength) {
                envelope[envelopePos] = (double) blockSum / blockLength;
                envelopePos = (envelopePos + 1) % envelope.length;
                if (envelopeCount < envelope.length) envelopeCount++;
                blockSum = 0;
                blockFill = 0;
            }
        }
    }

    /** Adds PCM bytes (16 bit little-endian, mono). */
    public synchronized void write(byte[] data) {
        if (data == null) return;
        short[] samples = new short[data.length / 2];
        for (int i = 0; i < samples.length; i++) {
            int p = 2 * i;
            samples[i] = (short) ((data[p] & 0xff) | (data[p + 1] << 8));
        }
        addDataBuffer(samples);
    }

    /**
     * The heart rate of the last seconds in beats per minute, or 0 while there is too little
     * signal or no beat in it. Each rate found counts towards {@link #getAverage()}.
     */
    public synchronized int getResult() {
        int rate = computeRate();
        if (rate > 0) {
            resultSum += rate;
            resultCount++;
        }
        return rate;
    }

    /** The average of the rates found since the last {@link #clear()}, 0 when none. */
    public synchronized int getAverage() {
        return resultCount == 0 ? 0 : (int) Math.round((double) resultSum / resultCount);
    }

    public synchronized void clear() {
        envelopeCount = 0;
        envelopePos = 0;
        blockSum = 0;
        blockFill = 0;
        resultSum = 0;
        resultCount = 0;
    }

    private int computeRate() {
        int n = envelopeCount;
        if (n < ENVELOPE_RATE * MIN_SECONDS) return 0;
        double[] x = new double[n];
        int start = (envelopePos - n + envelope.length) % envelope.length;
        double mean = 0;
        for (int i = 0; i < n; i++) {
            x[i] = envelope[(start + i) % envelope.length];
            mean += x[i];
        }
        mean /= n;
        if (mean < MIN_LEVEL) return 0;
        double energy = 0;
        for (int i = 0; i < n; i++) {
            x[i] -= mean;
            energy += x[i] * x[i];
        }
        if (energy <= 0) return 0;

        int minLag = Math.max(1, (int) Math.floor(60.0 * ENVELOPE_RATE / mode.maxRate));
        int maxLag = Math.min(n / 2, (int) Math.ceil(60.0 * ENVELOPE_RATE / mode.minRate));
        double[] r = new double[maxLag + 2];
        for (int lag = minLag - 1; lag <= maxLag + 1 && lag < n; lag++) {
            if (lag < 0) continue;
            double sum = 0;
            for (int i = 0; i + lag < n; i++) sum += x[i] * x[i + lag];
            // unbiased, normalised to the energy so 1 means a perfect repeat
            r[lag] = sum / energy * n / (n - lag);
        }
        double best = 0;
        for (int lag = minLag; lag <= maxLag; lag++) {
            if (r[lag] > best) best = r[lag];
        }
        if (best < MIN_CORRELATION) return 0;
        // The first peak close to the highest is the beat; later ones are its multiples.
        for (int lag = minLag; lag <= maxLag; lag++) {
            if (r[lag] >= 0.85 * best && r[lag] >= r[lag - 1] && r[lag] >= r[lag + 1]) {
                double a = r[lag - 1], b = r[lag], c = r[lag + 1];
                double denom = a - 2 * b + c;
                double shift = denom == 0 ? 0 : 0.5 * (a - c) / denom;
                double period = (lag + shift) / ENVELOPE_RATE;
                return (int) Math.round(60.0 / period);
            }
        }
        return 0;
    }
}
