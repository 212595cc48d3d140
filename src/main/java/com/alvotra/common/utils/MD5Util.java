/*
 * Computes an MD5 digest and encodes bytes as lowercase hex, two characters per byte.
 */
package com.alvotra.common.utils;

import java.security.MessageDigest;

/**
 * MD5 digests and lower-case hex encoding.
 */
public class MD5Util {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private MD5Util() {
    }

    /**
     * Hex MD5 of the bytes; null on failure.
     */
    public static String getMessageDigest(byte[] buffer) {
        if (buffer == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(buffer);
            return convertToHexString(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String convertToHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask is needed because Java bytes are signed: for byte -1 (0xff), the shift
            // gives -1, masking yields 15 and so 'f', and the byte encodes as "ff".
            chars[i * 2] = HEX[(data[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[data[i] & 0x0f];
        }
        return new String(chars);
    }
}
