package com.sylarix.reins.report.pub;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

/**
 * 再保报表的公用方法：统计期的换算、页面输入的整理和当前操作员。
 * 统计期写作yyyyMM(月)或yyyy-QQ(季度，如2015-02为第二季度)。
 */
public class UIReinsReportNewTool {

	public UIReinsReportNewTool() {
	}

	/**
	 * 月份yyyyMM的最后一天，格式yyyy-MM-dd
	 */
	public String getLastDayOfMonth(String yearMonth) {
		int year = Integer.parseInt(yearMonth.substring(0, 4));
		int month = Integer.parseInt(yearMonth.substring(4, 6));
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		return yearMonth.substring(0, 4) + "-" + yearMonth.substring(4, 6) + "-"
				+ calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 统计期的最后一天，格式yyyy-MM-dd
	 */
	public String getLastYearMonth(String period) {
		return getLastDayOfMonth(getLastYearMonth1(period));
	}

	/**
	 * 统计期的最后一个月，格式yyyyMM：月份统计期就是它本身，季度统计期是该季度的第三个月
	 */
	public String getLastYearMonth1(String period) {
		String year = period.substring(0, 4);
		int number = Integer.parseInt(period.replaceAll("-", "").substring(4, 6));
		int month = period.indexOf("-") > 0 ? number * 3 : number;
		return year + (month < 10 ? "0" : "") + month;
	}

	/**
	 * 上年同期的起始月，格式yyyyMM：上年的一月
	 */
	public String getPreStartYearMonth(String period) {
		return (Integer.parseInt(period.substring(0, 4)) - 1) + "01";
	}

	/**
	 * 上年同期的最后一个月，格式yyyyMM
	 */
	public String getPreLastYearMonth(String period) {
		return (Integer.parseInt(period.substring(0, 4)) - 1) + getLastYearMonth1(period).substring(4, 6);
	}

	/**
	 * 去掉字符串中所有的分隔符，如金额中的千分位逗号："1,250.00" 得 "1250.00"
	 */
	public String ignoreStr(String value, String separator) {
		return value == null ? null : value.replace(separator, "");
	}

	/**
	 * 当前登录的操作员代码
	 */
	public String getUserID(HttpServletRequest request) {
		return (String) request.getSession().getAttribute("userCode");
	}
}
