package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extends section data with actual GNPI, paid sums, a paid rate and a list of risk entries
 * belonging to the section. The list is created empty, so it is not null unless setFhXRiskDtoList
 * is given null.
 */
public class FhXSectionDto extends FhXSectionDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 实际成数比例（GNPI) **/
	private double actualGNPI = 0.00D;
	/** summLimit **/
	private double sumPaid = 0.00D;
	/** 有效赔付限额 **/
	private double sumValidPaid = 0.00D;
	/** 有效赔付比例 **/
	private double paidRate = 0.00D;
	
	/**
	 * Raw type, so nothing restricts what is added; the getter returns this same list, and callers
	 * that add to it change the DTO.
	 */
	private ArrayList fhXRiskDtoList= new ArrayList();

	public double getActualGNPI() {
		return actualGNPI;
	}

	public void setActualGNPI(double actualGNPI) {
		this.actualGNPI = actualGNPI;
	}
	
	public double getSumPaid() {
		return sumPaid;
	}

	public void setSumPaid(double sumPaid) {
		this.sumPaid = sumPaid;
	}
	public double getSumValidPaid() {
		return sumValidPaid;
	}

	public void setSumValidPaid(double sumValidPaid) {
		this.sumValidPaid = sumValidPaid;
	}
	
	public double getPaidRate() {
		return paidRate;
	}

	public void setPaidRate(double paidRate) {
		this.paidRate = paidRate;
	}

	public ArrayList getFhXRiskDtoList() {
		return fhXRiskDtoList;
	}

	public void setFhXRiskDtoList(ArrayList fhXRiskDtoList) {
		this.fhXRiskDtoList = fhXRiskDtoList;
	}

}
