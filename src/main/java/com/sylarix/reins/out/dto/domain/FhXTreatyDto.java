/*
 * Treaty-level data that adds to the inherited treaty base a treaty type caption, two planned
 * dates, a maximum-value figure, a plan flag and three rates. Dates start as new DateTime objects
 * and the rest as empty strings or 0.0. Every setter stores its argument unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class FhXTreatyDto extends FhXTreatyDtoBase implements Serializable{

    private static final long serialVersionUID = 1L;
    
    /** 合约类型Oracle */
    private String treatyTypeName  = "";
    /** 预起保日期 **/
    private DateTime  PreStartDate = new DateTime();
    /** 预止保日期 **/
    private DateTime  PreEndDate   = new DateTime();
    /**  合约最高限额Oracle  */
    private double actualValue= 0.00D;
    /** 合约实施计划标志    */
    private  String   fhXPlanFlag="";
    
    /**
     * Plain doubles defaulting to 0.0 and stored as given, with no range check.
     */
    private double constructRate =0.00D;
    private double educationRate =0.00D;
    private double placeEducationRate =0.00D;
    
	public String getTreatyTypeName() {
		return treatyTypeName;
	}
	public void setTreatyTypeName(String treatyTypeName) {
		this.treatyTypeName = treatyTypeName;
	}
	public DateTime getPreStartDate() {
		return PreStartDate;
	}
	/**
	 * Keeps the caller's DateTime reference, as setPreEndDate does; nothing checks that the start
	 * date comes before the end date.
	 */
	public void setPreStartDate(DateTime preStartDate) {
		PreStartDate = preStartDate;
	}
	public DateTime getPreEndDate() {
		return PreEndDate;
	}
	public void setPreEndDate(DateTime preEndDate) {
		PreEndDate = preEndDate;
	}
	public double getActualValue() {
		return actualValue;
	}
	public void setActualValue(double actualValue) {
		this.actualValue = actualValue;
	}
	public String getFhXPlanFlag() {
		return fhXPlanFlag;
	}
	public void setFhXPlanFlag(String fhXPlanFlag) {
		this.fhXPlanFlag = fhXPlanFlag;
	}
	public double getConstructRate() {
		return constructRate;
	}
	public void setConstructRate(double constructRate) {
		this.constructRate = constructRate;
	}
	public double getEducationRate() {
		return educationRate;
	}
	public void setEducationRate(double educationRate) {
		this.educationRate = educationRate;
	}
	public double getPlaceEducationRate() {
		return placeEducationRate;
	}
	public void setPlaceEducationRate(double placeEducationRate) {
		this.placeEducationRate = placeEducationRate;
	}

    
}
