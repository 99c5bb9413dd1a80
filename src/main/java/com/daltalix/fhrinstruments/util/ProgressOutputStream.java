/*
 * Filter stream that forwards each write to the wrapped stream and then tells the listener the
 * running byte count and the fixed total it was given.
 */
package com.daltalix.fhrinstruments.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProgressOutputStream extends FilterOutputStream {

        private long bytesWritten;
        /**
         * Set once by the caller; the count can pass it if the total given was too low.
         */
        private long totalLength;
        private final ProgressListener listener;


        public ProgressOutputStream(OutputStream out, ProgressListener listener, long totalLength) {
            super(out);
            this.listener = listener;
            this.bytesWritten = 0;
            this.totalLength = totalLength;
        }

        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            // Overriding the array write skips FilterOutputStream's byte-by-byte default, and the
            // count grows only after the write returns, so a failed write is not counted.
            out.write(buffer, offset, count);
            bytesWritten += count;
            if (listener != null) {
                listener.onProgress(bytesWritten, totalLength);
            }
        }

        @Override
        public void write(int oneByte) throws IOException {

            out.write(oneByte);
            bytesWritten++;
            if (listener != null) {
                listener.onProgress(bytesWritten, totalLength);
            }
        }

}
