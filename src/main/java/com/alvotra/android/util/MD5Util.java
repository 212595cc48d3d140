package com.alvotra.android.util;

/**
 * MD5 helpers of the older screens; see com.alvotra.common.utils.MD5Util.
 */
public class MD5Util {

    private MD5Util() {
    }

    /** Lower-case hex MD5 of the bytes, or null. */
    public static String getMessageDigest(byte[] buffer) {
        return com.alvotra.common.utils.MD5Util.getMessageDigest(buffer);
    }

    /**
     * Passes through unchanged, so any format change belongs in the common MD5Util.
     */
    public static String convertToHexString(byte[] data) {
        return com.alvotra.common.utils.MD5Util.convertToHexString(data);
    }
}
