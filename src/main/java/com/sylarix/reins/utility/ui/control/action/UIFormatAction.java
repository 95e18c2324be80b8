/*
 * Static helpers convert numbers and dates to and from display strings; the constructor holds no
 * state.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * 数字和日期的显示格式转换
 */
public class UIFormatAction {

	public UIFormatAction() {
	}

	/**
	 * 金额格式: 千分位分隔, 四舍五入保留两位小数, 如 1234.5 得 1,234.50
	 */
	public static String formatNum(double value) {
		// Going through String.valueOf keeps the digits the double prints as, so 2.675 rounds
		// HALF_UP to 2.68, where new BigDecimal(2.675) would hold 2.67499... and give 2.67. NaN or
		// Infinity makes the constructor throw NumberFormatException.
		BigDecimal rounded = new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
		return new DecimalFormat("#,##0.00").format(rounded);
	}

	/**
	 * 格式化到百分位(两位小数), 千分位分隔, 同formatNum
	 */
	public static String formatNumToHundredPer(double value) {
		return formatNum(value);
	}

	/**
	 * 把带千分位分隔的数字串转为数值; null或空串为0
	 */
	public static double formatNumberToDouble(String value) {
		if (value == null || value.trim().length() == 0) {
			return 0;
		}
		// Every comma is stripped after trimming, so " 1,234.50 " yields 1234.5; text that is
		// still not a number throws NumberFormatException.
		return Double.parseDouble(value.trim().replaceAll(",", ""));
	}

	/**
	 * 把yyyy-MM-dd格式的日期串转为西式格式, 如 pattern 为 MM.dd,yyyy 时 2008-03-15 得 03.15,2008; null或空串得空串
	 */
	public static String toWestFormat(String date, String pattern) {
		if (date == null || date.trim().length() == 0) {
			return "";
		}
		return toWestFormat(new DateTime(date.trim(), 13), pattern);
	}

	/**
	 * 把日期转为西式格式; null或空日期得空串
	 */
	public static String toWestFormat(DateTime date, String pattern) {
		if (date == null || date.isEmpty()) {
			return "";
		}
		// A new SimpleDateFormat is built on every call, so no formatter is shared between threads
		// using this static method.
		return new SimpleDateFormat(pattern).format(date);
	}
}
