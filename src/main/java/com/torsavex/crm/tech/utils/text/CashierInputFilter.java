/*
 * Restricts typed input to a non-negative amount with at most two decimal places and a value no
 * greater than Integer.MAX_VALUE. Returning "" discards the edit, returning the replaced dest text
 * keeps the field unchanged, and returning that text plus the source accepts it.
 */
package com.torsavex.crm.tech.utils.text;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CashierInputFilter implements InputFilter {
    private Pattern mPattern;
    /**
     * 最大数值
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    /**
     * 小数点后的位数
     */
    private static final int POINTER_LENGTH = 2;

    private static final String POINTER = ".";

    /**
     * P = Pattern 输入框的正则过滤器
     */
    public CashierInputFilter() {
        // Matches digits and dots only, so an input containing any other character is rejected.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        Matcher macherSource = mPattern.matcher(source);

        //输入内容为空时直接返回
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion; returning "" lets it go through.
            return "";
        }

        //验证小数位精度是否正确
        if (destText.contains(POINTER)) {

            if (!macherSource.matches()) {
                return "";
            } else {
                //验证数字是否已经存在小数点
                if (POINTER.equals(sourceText)) {
                    return "";
                }

                //验证小数点精度，保证小数点后只能输入两位小数
                int index = destText.indexOf(POINTER);

                // Example: dest "12.34" has its dot at index 2; typing at the end gives dend 5 and
                // 5 - 2 = 3 > 2, so the input is refused.
                if (dend - index > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!macherSource.matches()) {
                return "";
            } else {
                //第一个输入为小数点时，转换输入为0.
                if (POINTER.equals(sourceText) && TextUtils.isEmpty(destText)) {
                    // A leading dot into an empty field is rewritten as "0.".
                    return "0.";
                }
            }
        }


        //总金额不能超过最大值
        double temp = Double.parseDouble(destText + sourceText);
        if (temp > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        // When typing at the cursor, dstart equals dend, so this returns just the source text.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
