/*
 * Turns a 12-character code back into a string of digits. The first character's position in
 * mCodeLen sets how many of the following characters are read, and each of those maps to the digit
 * given by its position in mCodeNum. Both decoders share these steps and differ only in what they
 * return: a Long or null, or a String or "none".
 */
package com.alvotra.common.utils;

import android.text.TextUtils;

public class XcryptUtil {
    private static String mCodeLen = "5z1GydOFmAU2"; //首字符对应的长度
    private static String mCodeNum = "is7JQIk0BV"; //数字 0-9 对应的字符
    private static final String STR_BASE = "5z1GydOFmAU2is7JQIk0BV9EuhWbwZXNjSo3cRgDqCtvfrK4xelanMpH8L6TPY";
    private static final int ID_LENGTH = 12;

    /**
     * 解码为数字，失败返回null
     */
    public static Long decode(String str) {
        // Only codes exactly ID_LENGTH long are read; anything else, including null, returns at
        // once.
        if (TextUtils.isEmpty(str) || str.length() != ID_LENGTH) {
            return null;
        }
        String c = str.substring(0, 1);
        StringBuilder idsb = new StringBuilder();
        int length = mCodeLen.indexOf(c);
        if (length != -1) {
            // If the first character sits at index 3 of mCodeLen, the characters at positions 1
            // through 4 are read, so the result has index + 1 digits.
            String code = str.substring(1, length + 1 + 1);
            for (int i = 1; i <= code.length(); i++) {
                c = code.substring(i - 1, i);
                idsb.append(mCodeNum.indexOf(c));
            }
        }
        // A first character missing from mCodeLen leaves the builder empty, which leads to null.
        if (!TextUtils.isEmpty(idsb.toString())) {
            try {
                // Digit strings that do not parse as a long also end in null.
                return Long.parseLong(idsb.toString());
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static String decode2String(String str) {
        if (TextUtils.isEmpty(str) || str.length() != ID_LENGTH) {
            return "none";
        }
        String c = str.substring(0, 1);
        StringBuilder idsb = new StringBuilder();
        int length = mCodeLen.indexOf(c);
        if (length != -1) {
            String code = str.substring(1, length + 1 + 1);
            for (int i = 1; i <= code.length(); i++) {
                c = code.substring(i - 1, i);
                idsb.append(mCodeNum.indexOf(c));
            }
        }
        if (!TextUtils.isEmpty(idsb.toString())) {
            // No numeric parse is done here, so leading zeros survive: digits "007" come back as
            // "007", while decode returns 7.
            return idsb.toString();
        }
        return "none";
    }
}
