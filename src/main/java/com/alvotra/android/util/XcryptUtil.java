/*
 * Turns a 12-character code back into a numeric ID using a fixed alphabet. The first character's
 * position in the first 12 letters of mStrBase gives the digit count minus one. Each of the next
 * characters becomes one digit, its position in the following 10 letters. decode returns a Long,
 * or null on any failure; decode2String returns the digit string, or "none".
 */
package com.alvotra.android.util;

import android.text.TextUtils;

/**
 * ID 解析工具类
 */
public class XcryptUtil {

    //Base String
    private static final String mStrBase = "5z1GydOFmAU2is7JQIk0BV9EuhWbwZXNjSo3cRgDqCtvfrK4xelanMpH8L6TPY";
    private static final int ID_LENGTH = 12;
    private static String mCodelen = null;
    private static String mCodenums = null;

    static {
        //mCodelen 用于校验
        mCodelen = mStrBase.substring(0, ID_LENGTH);
        //mCodenums 用于解析
        mCodenums = mStrBase.substring(ID_LENGTH, ID_LENGTH + 10);
    }

    /**
     * 解析数字
     */
    public static Long decode(String input) {

        //校验入参
        if (TextUtils.isEmpty(input) || (input.length() != 12)) {
            return null;
        }

        //获取前缀
        String flag = input.substring(0, 1);

        //填充解析后的ID
        String codeCar = "";

        //获取长度
        int len = mCodelen.indexOf(flag);

        // An unknown prefix leaves codeCar empty, which ends in null below; with the prefix at
        // index 4, codeStr is input.substring(1, 6), five characters and so five digits.
        if (len != -1) {
            //应该解析的具体内容
            String codeStr = input.substring(1, len + 1 + 1);

            //开始更具index填充真实数据
            String ids;
            for (int idx = 1; idx <= codeStr.length(); ++idx) {
                ids = codeStr.substring(idx - 1, idx);
                // A character absent from mCodenums contributes "-1" instead of a digit.
                ids = String.valueOf(mCodenums.indexOf(ids));
                codeCar += ids;
            }
        }
        //转换
        if (!TextUtils.isEmpty(codeCar)) {
            try {
                // Non-numeric digit strings make parseLong throw, and the method returns null.
                return Long.parseLong(codeCar);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 解析为字符串
     * 返回值不为 null，解析失败时返回 "none"
     */
    public static String decode2String(String input) {

        //校验入参
        if (TextUtils.isEmpty(input) || (input.length() != 12)) {
            return "none";
        }

        //获取前缀
        String flag = input.substring(0, 1);

        //填充解析后的ID
        String codeCar = "";

        //获取长度
        int len = mCodelen.indexOf(flag);

        // Same walk as decode, but the digits stay text, so leading zeros survive where the Long
        // would drop them.
        if (len != -1) {
            //应该解析的具体内容
            String codeStr = input.substring(1, len + 1 + 1);

            //开始更具index填充真实数据
            String ids;
            for (int idx = 1; idx <= codeStr.length(); ++idx) {
                ids = codeStr.substring(idx - 1, idx);
                ids = String.valueOf(mCodenums.indexOf(ids));
                codeCar += ids;
            }
        }
        //转换
        if (!TextUtils.isEmpty(codeCar)) {
            return codeCar;
        }
        return "none";
    }

}
