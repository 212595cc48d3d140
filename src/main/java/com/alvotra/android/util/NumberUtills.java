package com.alvotra.android.util;

import java.text.DecimalFormat;

public class NumberUtills {

	/**
	 * 格式化类型<br>
	 * 保留小数点后2位:	
	 * 		NumberUtills.formatNumber(0.334, "0.00");			其输出结果为 0.33
	 * 		NumberUtills.formatNumber(0.3357, "0.00")			其输出结果为 0.34
	 * 不足位数补零
	 * 		NumberUtills.formatNumber(3.34, "0000");				其输出结果为 0003
	 * 分离千分位
	 * 		NumberUtills.formatNumber(213214234, "#,###")		其输出结果为 213,214,234
	 * 强制保留固定位数
	 * 		NumberUtills.formatNumber(3.14, "0.000");			其输出结果为 3.140
	 */
	public static String formatNumber(double number, String pattern){
		// DecimalFormat rounds half-even by default: 0.125 with "0.00" gives 0.12, not 0.13;
		// output also follows the default locale's separators.
		DecimalFormat myformat = new DecimalFormat();	
		myformat.applyPattern(pattern);
		return myformat.format(number);
	}
	
	/**
	 * 格式化类型<br>
	 * 保留小数点后2位:	
	 * 		NumberUtills.formatNumber(0.334, "0.00");			其输出结果为 0.33
	 * 		NumberUtills.formatNumber(0.3357, "0.00")			其输出结果为 0.34
	 * 不足位数补零
	 * 		NumberUtills.formatNumber(3.34, "0000");				其输出结果为 0003
	 * 分离千分位
	 * 		NumberUtills.formatNumber(213214234, "#,###")		其输出结果为 213,214,234
	 * 强制保留固定位数
	 * 		NumberUtills.formatNumber(3.14, "0.000");			其输出结果为 3.140
	 */
	public static String formatNumber(long number, String pattern){
		DecimalFormat myformat = new DecimalFormat();	
		myformat.applyPattern(pattern);
		return myformat.format(number);
	}
	
	/**
	 * 格式化类型<br>
	 * 保留小数点后2位:	
	 * 		NumberUtills.formatNumber(0.334, "0.00");			其输出结果为 0.33
	 * 		NumberUtills.formatNumber(0.3357, "0.00")			其输出结果为 0.34
	 * 不足位数补零
	 * 		NumberUtills.formatNumber(3.34, "0000");				其输出结果为 0003
	 * 分离千分位
	 * 		NumberUtills.formatNumber(213214234, "#,###")		其输出结果为 213,214,234
	 * 强制保留固定位数
	 * 		NumberUtills.formatNumber(3.14, "0.000");			其输出结果为 3.140
	 */
	public static String formatNumber(float number, String pattern){
		// The float widens to double before formatting, so binary error can show up, e.g. 0.1f
		// with "0.000000000" gives 0.100000001.
		DecimalFormat myformat = new DecimalFormat();	
		myformat.applyPattern(pattern);
		return myformat.format(number);
	}
	
	/**
	 * 格式化类型<br>
	 * 保留小数点后2位:	
	 * 		NumberUtills.formatNumber(0.334, "0.00");			其输出结果为 0.33
	 * 		NumberUtills.formatNumber(0.3357, "0.00")			其输出结果为 0.34
	 * 不足位数补零
	 * 		NumberUtills.formatNumber(3.34, "0000");				其输出结果为 0003
	 * 分离千分位
	 * 		NumberUtills.formatNumber(213214234, "#,###")		其输出结果为 213,214,234
	 * 强制保留固定位数
	 * 		NumberUtills.formatNumber(3.14, "0.000");			其输出结果为 3.140
	 */
	public static String formatNumber(String number, String pattern){
		try {
			// A null or non-numeric string makes parsing throw, and the input is returned
			// unchanged, so null yields null.
			double num = Double.parseDouble(number);
			return formatNumber(num, pattern);
		} catch (Exception e) {
			return number;
		}
	}
}
