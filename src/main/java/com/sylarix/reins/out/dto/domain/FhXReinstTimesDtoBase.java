/*
 * Holds a reinstatement term for a treaty layer and section: a reinstTimes value and reinstType, a
 * reinstRate and a chargeRate, and a flag. Every String setter passes its argument through
 * StringUtils.rightTrim, while the two rates are stored as given.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhXReinstTimesDtoBase implements Serializable {

	private static final long serialVersionUID = 1L;

	private String treatyNo = "";
	private String layerNo = "";
	private String sectionNo = "";
	/**
	 * Kept as a String, so no count is parsed or validated here; a caller that compares or sums it
	 * has to convert it itself.
	 */
	private String reinstTimes = "";
	private String reinstType = "";
	/**
	 * Both rates default to 0 and accept any double; nothing ties them to a percentage or a
	 * fraction scale.
	 */
	private double reinstRate = 0;
	private double chargeRate = 0;
	private String flag = "";

	public void setTreatyNo(String _TreatyNo) {
		treatyNo = StringUtils.rightTrim(_TreatyNo);
	}

	public String getTreatyNo() {
		return treatyNo;
	}

	public void setLayerNo(String _LayerNo) {
		layerNo = StringUtils.rightTrim(_LayerNo);
	}

	public String getLayerNo() {
		return layerNo;
	}

	public void setSectionNo(String _SectionNo) {
		sectionNo = StringUtils.rightTrim(_SectionNo);
	}

	public String getSectionNo() {
		return sectionNo;
	}

	public void setReinstTimes(String _ReinstTimes) {
		reinstTimes = StringUtils.rightTrim(_ReinstTimes);
	}

	public String getReinstTimes() {
		return reinstTimes;
	}

	public void setReinstType(String _ReinstType) {
		reinstType = StringUtils.rightTrim(_ReinstType);
	}

	public String getReinstType() {
		return reinstType;
	}

	public void setReinstRate(double _ReinstRate) {
		reinstRate = _ReinstRate;
	}

	public double getReinstRate() {
		return reinstRate;
	}

	public void setChargeRate(double _ChargeRate) {
		chargeRate = _ChargeRate;
	}

	public double getChargeRate() {
		return chargeRate;
	}

	public void setFlag(String _Flag) {
		flag = StringUtils.rightTrim(_Flag);
	}

	public String getFlag() {
		return flag;
	}

}
