/*
 * Carries one set of conditions for a task: three share rates, a reinsurer code and name, a
 * draw-reserve flag and a general flag. String setters keep the StringUtils.rightTrim form of the
 * argument. The three rates are doubles stored exactly as passed. A new instance has empty strings
 * and all rates at 0.0.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportSRSConditionDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;

	private String taskCode;

	private String taskName;

	/**
	 * The rates are not checked against each other or against any range, so negatives, very large
	 * values or NaN are all kept, and the unit of a rate is not fixed here.
	 */
	private double shareRateA;

	private double shareRateB;

	private double shareRateC;

	private String reinsCode;

	private String reinsName;

	private String drawReserveFlag;

	private String flag;

	public FreportSRSConditionDtoBase() {
		this.taskCode = "";
		this.taskName = "";
		this.shareRateA = 0.0D;
		this.shareRateB = 0.0D;
		this.shareRateC = 0.0D;
		this.reinsCode = "";
		this.reinsName = "";
		this.drawReserveFlag = "";
		this.flag = "";
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = StringUtils.rightTrim(taskCode);
	}

	public String getTaskCode() {
		return this.taskCode;
	}

	public void setTaskName(String taskName) {
		this.taskName = StringUtils.rightTrim(taskName);
	}

	public String getTaskName() {
		return this.taskName;
	}

	public void setShareRateA(double shareRateA) {
		// No rounding is applied, so a value such as 0.1 keeps its binary double approximation.
		this.shareRateA = shareRateA;
	}

	public double getShareRateA() {
		return this.shareRateA;
	}

	public void setShareRateB(double shareRateB) {
		this.shareRateB = shareRateB;
	}

	public double getShareRateB() {
		return this.shareRateB;
	}

	public void setShareRateC(double shareRateC) {
		this.shareRateC = shareRateC;
	}

	public double getShareRateC() {
		return this.shareRateC;
	}

	public void setReinsCode(String reinsCode) {
		this.reinsCode = StringUtils.rightTrim(reinsCode);
	}

	public String getReinsCode() {
		return this.reinsCode;
	}

	public void setReinsName(String reinsName) {
		this.reinsName = StringUtils.rightTrim(reinsName);
	}

	public String getReinsName() {
		return this.reinsName;
	}

	public void setDrawReserveFlag(String drawReserveFlag) {
		this.drawReserveFlag = StringUtils.rightTrim(drawReserveFlag);
	}

	public String getDrawReserveFlag() {
		return this.drawReserveFlag;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return this.flag;
	}

}
