// Stand-in for the AnyPark SDK's byte helpers (AnyParkCore uses them from its own package; their source is not in the app).
package com.zalvevia.anypark;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ByteUtils {

    private ByteUtils() {
    }

    /** Cuts the bytes into pieces of at most size bytes, in order. */
    public static List<byte[]> split(byte[] bytes, int size) {
        List<byte[]> pieces = new ArrayList<>();
        for (int from = 0; from < bytes.length; from += size) {
            pieces.add(Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + size)));
        }
        return pieces;
    }

    /** Upper-case hex, two digits a byte, no separator. */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString().toUpperCase(java.util.Locale.ROOT);
    }

    /** The first length bytes read as a big-endian unsigned number (length at most 4). */
    public static int toInt(byte[] bytes, int length) {
        if (length > 4 || length > bytes.length) {
            throw new IllegalArgumentException("cannot read " + length + " bytes as an int");
        }
        int value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }
}
