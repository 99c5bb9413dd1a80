/*
 * Keeps incoming audio chunks in a byte ring addressed as 16 slots and hands out a window of
 * consecutive slots. write() scans each chunk for a long quiet run and stores it, carrying any
 * part past the ring's end over to the start. read() steps a slot counter once per call and copies
 * 8 slots in short mode or 12 in long mode, telling the callback whenever the window array is
 * allocated. setChunkSize must be called before write().
 */
package com.daltalix.fhrinstruments.audio;

import com.daltalix.fhrinstruments.util.ByteUtils;
import com.daltalix.fhrinstruments.util.Logger;

public class VoiceBuffer {

    /**
     * Slots are stride bytes long; 128000 bytes is exactly 16 slots at the default rate of 8000.
     */
    private byte[] ring = new byte[128000];
    private int mode = 0; // 0:short  1:long
    private int stride = 0;
    /**
     * Slot counter stepped once per read() call, wrapping from 15 to 0. It alone positions the
     * window; writePos is not consulted.
     */
    private int cycle;

    /**
     * Every read() returns this same array until it is reallocated, so each call overwrites what
     * the previous caller received.
     */
    private byte[] output;

    private int writePos;
    private int chunkSize;
    /**
     * Holds the part of a chunk that did not fit before the ring's end; the next write() copies it
     * to the ring's start first.
     */
    private byte[] overflow;
    private int overflowCount;
    private BufferCallback callback;
    private int lowCount = 0;
    private int sampleCount = 0;
    private boolean voiceDetected = true;
    private int sampleRate;

    public VoiceBuffer(int sampleRate, BufferCallback callback) {
        this.sampleRate = sampleRate;
        this.callback = callback;
        stride = this.sampleRate;
    }

    public VoiceBuffer(BufferCallback callback) {
        this(8000, callback);
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
        overflow = new byte[chunkSize];
    }

    /**
     * Expects buffer to hold at least chunkSize bytes. With chunkSize 1600 and writePos 127000,
     * 1000 bytes fill the ring's end, 600 go to overflow and writePos becomes 0. The next write
     * puts those 600 bytes at the start and its own chunk at offset 600.
     */
    public void write(byte[] buffer) {
        checkVoice(buffer);
        if (overflowCount != 0) {
            System.arraycopy(overflow, 0, ring, 0, overflowCount);
            writePos += overflowCount;
            overflowCount = 0;
        }
        int removedBufferLength = ring.length - writePos;
        if (removedBufferLength > chunkSize) {
            System.arraycopy(buffer, 0, ring, writePos, chunkSize);
            writePos += chunkSize;
            overflowCount = 0;
        } else if (removedBufferLength == chunkSize) {
            System.arraycopy(buffer, 0, ring, writePos, chunkSize);
            writePos = 0;
            overflowCount = 0;
        } else {
            System.arraycopy(buffer, 0, ring, writePos, removedBufferLength);
            overflowCount = chunkSize - removedBufferLength;
            System.arraycopy(buffer, removedBufferLength, overflow, 0, overflowCount);
            writePos = 0;
        }
        if (overflowCount > chunkSize) {
            System.arraycopy(overflow, 0, ring, writePos, removedBufferLength);
            overflowCount -= chunkSize;
        }
    }

    // Marks the input as too quiet once 16000 samples in a row stay at or below 2000
    private void checkVoice(byte[] buffer) {
        short[] sBuffer = ByteUtils.toShortArray(buffer, buffer.length / 2);
        for (int i = 0; i < sBuffer.length; i++) {
            sampleCount++;
            // The comparison is signed, so negative samples count as low too. The loop stops at
            // the 16000th low sample and leaves the rest of this buffer unscanned.
            if (sBuffer[i] <= 2000) {
                lowCount++;
                if (lowCount == 2000 * 8) {
                    break;
                }
            } else {
                voiceDetected = true;
                sampleCount = 0;
                lowCount = 0;
            }
        }

        if (lowCount >= 2000 * 8 && sampleCount == lowCount) {
            Logger.debug("the voice is too low ...........");
            voiceDetected = false;
            sampleCount = 0;
            lowCount = 0;
        }
    }

    // Returns the latest section of the ring buffer, or null until enough data has been collected
    public byte[] read() {
        advance();
        // Once cycle reaches 14 in short mode, the buffer switches to long mode and stays there
        // unless setMode changes it. After a fresh start in short mode, the 8-slot window is
        // therefore produced only at cycles 10 to 13.
        if (mode == 0 && cycle >= 14) {
            mode = 1;
            output = new byte[sampleRate * 3 * 2 * 2];
            callback.onModeChanged(mode);
        }
        // The 8-slot window first appears at cycle 10, the 12-slot one at cycle 14. Until then
        // read() returns null.
        if (output == null && cycle >= (mode == 0 ? 10 : 14)) {
            output = new byte[mode == 0 ? sampleRate * 2 * 2 * 2 : sampleRate * 3 * 2 * 2];
            callback.onModeChanged(mode);
        }
        if (output == null) {
            return output;
        }
        if (mode == 0) {
            int start;
            if (cycle >= 10) {
                // Short-mode start slot: cycle 10 gives 0 and cycle 15 gives 5, then cycle 0 gives
                // 6, so the window moves one slot per read. Start 9 wraps, copying slots 9 to 15
                // and then slot 0.
                start = cycle - 9 - 1;
            } else {
                start = cycle - 2 + 8;
            }
            if (start < 8 + 1) {
                System.arraycopy(ring, start * stride, output, 0,
                        output.length);
            } else {
                int size = (16 - start) * stride;
                System.arraycopy(ring, start * stride, output, 0, size);
                System.arraycopy(ring, 0, output, size, output.length - size);
            }
        } else {
            int start;
            if (cycle >= 14) {
                // Long mode follows the same pattern with 12 slots: cycle 14 gives 0 and cycle 0
                // gives 2. Start 5 wraps as slots 5 to 15 plus slot 0.
                start = cycle - 13 - 1;
            } else {
                start = cycle - 2 + 4;
            }
            if (start < 4 + 1) {
                System.arraycopy(ring, start * stride, output, 0,
                        output.length);
            } else {
                int size = (16 - start) * stride;
                System.arraycopy(ring, start * stride, output, 0, size);
                System.arraycopy(ring, 0, output, size, output.length - size);
            }
        }
        return output;
    }

    private void advance() {
        cycle++;
        if (cycle > 15) {
            cycle = 0;
        }
    }

    /**
     * output stays null until cycle reaches 10 again (14 in long mode). mode is kept.
     */
    public void reset() {
        cycle = 0;
        output = null;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
