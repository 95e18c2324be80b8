/*
 * Holds one facultative reinsurance placement as a serializable bean of private fields with public
 * setters and getters. Most String setters pass their argument through StringUtils.rightTrim, but
 * setWithHoldFlag stores its argument unchanged. Numeric and DateTime values are stored as passed,
 * with no rounding or range checks. Field initializers give every field except commitDate an empty
 * string or zero, and commitDate a new DateTime object. No setter touches any field but its own.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FpoFacDtoBase implements Serializable{
	/**
	 * The value comes from the String hashCode of the fully qualified class name, which the Java
	 * platform defines, so it stays the same between runs and JVMs but changes if the class is
	 * renamed or moved to another package.
	 */
	private static final long serialVersionUID = FpoFacDtoBase.class.getName().hashCode();
	
	
    private String reendorNo="";
    private String repolicyNo="";
    /**
     * reinsNo is an int defaulting to 0, so an unset number cannot be told apart from a stored 0.
     */
    private int reinsNo = 0;
    private String reinsType = "";
    private String reinsCode = "";
    private String reinsName = "";
    private String fReinsCode = "";
    private String fReinsName = "";
    private String payCode = "";
    private String payName = "";
    /**
     * The line, commission and rate fields are independent doubles; no setter recalculates one
     * from another.
     */
    private double offeredLine = 0.0;
    private double signedLine = 0.0;
    private double offeredComm = 0.0;
    private double signedComm = 0.0;
    private double taxRate = 0.0;
    private double othRate = 0.0;
    private String commitFlag = "";
    /**
     * commitDate starts as its own new DateTime per instance, unlike the other defaults, which are
     * strings or numbers.
     */
    private DateTime commitDate = new DateTime();
    private String currencyFlag = "";
    private String netFlag = "";
    private String facFlag = "";
    private String calFlag = "";
    private String flag = "";
    private double rate = 0.0;
    
    /**
     * Declared apart from the other fields, with its accessors placed before the constructor; it
     * behaves like any other field.
     */
    private String withHoldFlag = "";

    public String getWithHoldFlag() {
		return this.withHoldFlag;
	}
    
    /**
     * Stores the argument exactly as given, without the rightTrim pass the other String setters
     * apply, so the same input can end up stored differently here than in those fields.
     */
    public void setWithHoldFlag(String withHoldFlag) {
		this.withHoldFlag = withHoldFlag;
	}

    public FpoFacDtoBase() {
    }

    public void setReendorNo(String reendorNo) {
        this.reendorNo = StringUtils.rightTrim(reendorNo);
    }

    public String getReendorNo() {
        return this.reendorNo;
    }

    public void setRepolicyNo(String repolicyNo) {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo() {
        return this.repolicyNo;
    }

    public void setReinsNo(int reinsNo) {
        this.reinsNo = reinsNo;
    }

    public int getReinsNo() {
        return this.reinsNo;
    }

    public void setReinsType(String reinsType) {
        this.reinsType = StringUtils.rightTrim(reinsType);
    }

    public String getReinsType() {
        return this.reinsType;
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

    /**
     * Because the name after set starts with two capitals, JavaBeans introspection sees this
     * property as FReinsCode, not fReinsCode, which matters to tools that copy beans by property
     * name.
     */
    public void setFReinsCode(String fReinsCode) {
        this.fReinsCode = StringUtils.rightTrim(fReinsCode);
    }

    public String getFReinsCode() {
        return this.fReinsCode;
    }

    public void setFReinsName(String fReinsName) {
        this.fReinsName = StringUtils.rightTrim(fReinsName);
    }

    public String getFReinsName() {
        return this.fReinsName;
    }

    public void setPayCode(String payCode) {
        this.payCode = StringUtils.rightTrim(payCode);
    }

    public String getPayCode() {
        return this.payCode;
    }

    public void setPayName(String payName) {
        this.payName = StringUtils.rightTrim(payName);
    }

    public String getPayName() {
        return this.payName;
    }

    public void setOfferedLine(double offeredLine) {
        this.offeredLine = offeredLine;
    }

    public double getOfferedLine() {
        return this.offeredLine;
    }

    public void setSignedLine(double signedLine) {
        this.signedLine = signedLine;
    }

    public double getSignedLine() {
        return this.signedLine;
    }

    public void setOfferedComm(double offeredComm) {
        this.offeredComm = offeredComm;
    }

    public double getOfferedComm() {
        return this.offeredComm;
    }

    public void setSignedComm(double signedComm) {
        this.signedComm = signedComm;
    }

    public double getSignedComm() {
        return this.signedComm;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getTaxRate() {
        return this.taxRate;
    }

    public void setOthRate(double othRate) {
        this.othRate = othRate;
    }

    public double getOthRate() {
        return this.othRate;
    }

    public void setCommitFlag(String commitFlag) {
        this.commitFlag = StringUtils.rightTrim(commitFlag);
    }

    public String getCommitFlag() {
        return this.commitFlag;
    }

    /**
     * The caller's reference is stored without copying or a null check, replacing the default
     * object made by the field initializer.
     */
    public void setCommitDate(DateTime commitDate) {
        this.commitDate = commitDate;
    }

    public DateTime getCommitDate() {
        return this.commitDate;
    }

    public void setCurrencyFlag(String currencyFlag) {
        this.currencyFlag = StringUtils.rightTrim(currencyFlag);
    }

    public String getCurrencyFlag() {
        return this.currencyFlag;
    }

    public void setNetFlag(String netFlag) {
        this.netFlag = StringUtils.rightTrim(netFlag);
    }

    public String getNetFlag() {
        return this.netFlag;
    }

    public void setFacFlag(String facFlag) {
        this.facFlag = StringUtils.rightTrim(facFlag);
    }

    public String getFacFlag() {
        return this.facFlag;
    }

    public void setCalFlag(String calFlag) {
        this.calFlag = StringUtils.rightTrim(calFlag);
    }

    public String getCalFlag() {
        return this.calFlag;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

    /**
     * Stored as passed, with no link to taxRate or othRate and no range check.
     */
    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRate() {
        return this.rate;
    }

}
