/*
 * Carries one plane record of thirteen string fields and a double seat count, each with a getter
 * and setter. String setters store the value from StringUtils.rightTrim, while setSeatCount stores
 * its argument unchanged. Fields start as "" or 0, so an object whose setters have not run returns
 * no nulls. No serialVersionUID is declared, so the serialized id follows the class shape.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpDPlaneDtoBase implements Serializable {
	
	private String planeCode="";
	private String planeType="";
	private String planeNo="";
	private String fleetName="";
	/**
	 * Held as text rather than as a number, so any numeric comparison needs the caller to parse it
	 * first.
	 */
	private String range="";
	/**
	 * A double, so fractional values are accepted. The default 0 cannot be told apart from a seat
	 * count that was explicitly set to 0.
	 */
	private double seatCount=0;
	/**
	 * Kept as text; this class checks no year range or format.
	 */
	private String makeYear="";
	private String leaseMode="";
	private String planeUsage="";
	private String remarks="";
	private String validStatus="";
	private String operatorCode="";
	private String operateDTime="";
	private String flag="";
	
	public void setPlaneCode(String arg) {
	        this.planeCode=StringUtils.rightTrim(arg);
        }
	public String getPlaneCode() {
	        return this.planeCode;
        }

	public void setPlaneType(String arg) {
	        this.planeType=StringUtils.rightTrim(arg);
        }
	public String getPlaneType() {
	        return this.planeType;
        }

	public void setPlaneNo(String arg) {
	        this.planeNo=StringUtils.rightTrim(arg);
        }
	public String getPlaneNo() {
	        return this.planeNo;
        }

	public void setFleetName(String arg) {
	        this.fleetName=StringUtils.rightTrim(arg);
        }
	public String getFleetName() {
	        return this.fleetName;
        }

	public void setRange(String arg) {
	        this.range=StringUtils.rightTrim(arg);
        }
	public String getRange() {
	        return this.range;
        }

	/**
	 * Takes the value as given, with no trimming or range check, so a negative count is stored as
	 * it is.
	 */
	public void setSeatCount(double arg) {
	        this.seatCount=arg;
        }
	public double getSeatCount() {
	        return this.seatCount;
        }

	public void setMakeYear(String arg) {
	        this.makeYear=StringUtils.rightTrim(arg);
        }
	public String getMakeYear() {
	        return this.makeYear;
        }

	public void setLeaseMode(String arg) {
	        this.leaseMode=StringUtils.rightTrim(arg);
        }
	public String getLeaseMode() {
	        return this.leaseMode;
        }

	public void setPlaneUsage(String arg) {
	        this.planeUsage=StringUtils.rightTrim(arg);
        }
	public String getPlaneUsage() {
	        return this.planeUsage;
        }

	public void setRemarks(String arg) {
	        this.remarks=StringUtils.rightTrim(arg);
        }
	public String getRemarks() {
	        return this.remarks;
        }

	public void setValidStatus(String arg) {
	        this.validStatus=StringUtils.rightTrim(arg);
        }
	public String getValidStatus() {
	        return this.validStatus;
        }

	public void setOperatorCode(String arg) {
	        this.operatorCode=StringUtils.rightTrim(arg);
        }
	public String getOperatorCode() {
	        return this.operatorCode;
        }

	public void setOperateDTime(String arg) {
	        this.operateDTime=StringUtils.rightTrim(arg);
        }
	public String getOperateDTime() {
	        return this.operateDTime;
        }

	public void setFlag(String arg) {
	        this.flag=StringUtils.rightTrim(arg);
        }
	public String getFlag() {
	        return this.flag;
        }

}
