/*
 * Converts raw byte arrays into 16-bit values and into readable hex text.
 */
package com.daltalix.fhrinstruments.util;

public class ByteUtils {

    public static short[] toShortArray(byte[] value, int needed) {

        short[] result = new short[needed];

        for (int i = 0; i < result.length; i++) {
            // Pairs are little-endian with the low byte first, so 0x34, 0x12 gives 0x1234; value
            // must hold at least needed × 2 bytes.
            result[i] = (short) ((value[i * 2] & 0xff) | ((value[i * 2 + 1] & 0xff) << 8));
        }

        return result;
    }

    public static String toHexString(byte[] bytes) {

        StringBuilder sb = new StringBuilder();

        if (bytes != null && bytes.length > 0) {

            for (int i = 0; i < bytes.length; i++) {

                String temp = Integer.toHexString(0xff & bytes[i]);

                if (temp.length() < 2) {
                    sb.append(0);
                }

                sb.append(temp).append(" ");
            }

            return sb.toString();
        }

        // Null or empty input returns null rather than an empty string.
        return null;
    }
}
