package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

/** 
* 筹办 分期结构接口类，简化版的靠档具有的分期体数据
*/
public class PeriodDto implements Serializable{
	/**
	 * SerialNo and PayTimes hold a sequence number and a count but are doubles, so 3 is stored and
	 * returned as 3.0.
	 */
	private double SerialNo = 0.00;
	/**
	 * Both dates get a fresh DateTime at construction, so they are non-null by default. Nothing
	 * checks that the end falls after the start.
	 */
	private DateTime StartDate = new DateTime();
	private DateTime EndDate = new DateTime();
	private double PayTimes = 0.00;
	public PeriodDto() {
	}
	/**
	 * 筹办 设置分期序号分期序号
	 * 
	 * @param dSerialNo 型
	 */
	public void setSerialNo(double dSerialNo) {
		this.SerialNo=dSerialNo;
	}
	/**
	 * 筹办 返回分期序号分期序号
	 * 
	 * @return double 型
	 */
	public double getSerialNo() {
		return this.SerialNo;
	}
	/**
	 * 筹办 设置起始日期分期生效起日期
	 * 
	 * @param startdate 型
	 */
	public void setStartDate(DateTime startdate) {
		this.StartDate=startdate;
	}
	/**
	 * 筹办 返回起始日期分期生效起日期
	 * 
	 * @return DateTime 型
	 */
	public DateTime getStartDate() {
		return this.StartDate;
	}
	/**
	 * 筹办 设置终止日期分期生效止日期
	 * 
	 * @param enddate 型
	 */
	public void setEndDate(DateTime enddate) {
		this.EndDate=enddate;
	}
	/**
	 * 筹办 返回终止日期分期生效止日期
	 * 
	 * @return DateTime 型
	 */
	public DateTime getEndDate() {
		return this.EndDate;
	}
	/**
	 * 筹办 设置缴次数缴费时限内分摊次数
	 * 
	 * @param paytimes 型
	 */
	public void setPayTimes(double paytimes) {
		this.PayTimes=paytimes;
	}
	/**
	 * 筹办 返回缴次数缴费时限内分摊次数
	 * 
	 * @return double 型
	 */
	public double getPayTimes() {
		return this.PayTimes;
	}
}
