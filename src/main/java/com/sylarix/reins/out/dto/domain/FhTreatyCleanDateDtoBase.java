/*
 * Serializable bean for one clean-date record: a treaty code, a serial number, the operator, the
 * operation date and time, and the clean date. String setters store StringUtils.rightTrim output,
 * while serialNo and operateDate are stored exactly as given.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhTreatyCleanDateDtoBase implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String treayNo = ""; // 合约编码

	/**
	 * Primitive int, so an unset serial number reads as 0 rather than null, and callers cannot
	 * tell the two apart.
	 */
	private int serialNo =0; 

	private String operateCode = ""; // 操作人代码

	/**
	 * Each instance gets its own DateTime from the no-argument constructor; what date that holds
	 * is decided by DateTime.
	 */
	private DateTime operateDate = new DateTime(); // 操作日期

	private String operateTime = ""; // 操作时间

	private String cleanDate = ""; // 清理日期

	private String flag =""; // 备用字段

	public void setTreayNo(String treayNo) {
		this.treayNo = StringUtils.rightTrim(treayNo);
	}

	public String getTreayNo() {
		return treayNo;
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public void setOperateCode(String operateCode) {
		this.operateCode = StringUtils.rightTrim(operateCode);
	}

	public String getOperateCode() {
		return operateCode;
	}

	/**
	 * Keeps the caller's object itself, so a later change to that DateTime shows through
	 * getOperateDate; null is stored as given.
	 */
	public void setOperateDate(DateTime operateDate) {
		this.operateDate = operateDate;
	}

	public DateTime getOperateDate() {
		return operateDate;
	}

	public void setOperateTime(String operateTime) {
		this.operateTime = StringUtils.rightTrim(operateTime);
	}

	public String getOperateTime() {
		return operateTime;
	}

	public void setCleanDate(String cleanDate) {
		this.cleanDate = StringUtils.rightTrim(cleanDate);
	}

	public String getCleanDate() {
		return cleanDate;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}

}
