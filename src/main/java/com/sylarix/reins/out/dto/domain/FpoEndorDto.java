/*
 * Extends FpoEndorDtoBase with string forms of the amount and premium change values, a report
 * date, an int sequence number and policy remarks. Several accessors carry @Override, so they
 * implement members of the parent, and code using the parent type works with the fields declared
 * here.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class FpoEndorDto extends FpoEndorDtoBase implements  Serializable {
	  /** 保额批改金额String. */
    private String amountChgStr = "";        
    /** 保费批改金额String. */
    private String premiumChgStr = "";       
    // Constructors
	/** default constructor. */
    public FpoEndorDto() {
    }
    /** 支付执行时间. */
    private DateTime policyReportDate = new DateTime();
    
   /** 顺序号. */
    private int serialNo = 0 ;
    
    /** 保单备注*/
    private String policyRemarks = "";

    /**
     * Stored as passed, with no trimming and no check that the text parses as a number.
     */
    @Override
    public void setAmountChgStr(String amountChgStr) {
        this.amountChgStr = amountChgStr;
    }
    @Override
    public String getAmountChgStr() {
        return this.amountChgStr;
    }
    @Override
    public void setPremiumChgStr(String premiumChgStr) {
        this.premiumChgStr = premiumChgStr;
    }
    @Override
    public String getPremiumChgStr() {
        return this.premiumChgStr;
    }
	/**
	 * Stores the reference it is given, so later changes to that DateTime object show through the
	 * getter, and a null argument replaces the default instance.
	 */
	public void setPolicyReportDate(DateTime policyReportDate) {
		this.policyReportDate = policyReportDate;
	}
	public DateTime getPolicyReportDate() {
		return policyReportDate;
	}
	/**
	 * This int serialNo overrides the parent accessor, and callers through either type use this
	 * field.
	 */
	@Override
	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}
	@Override
	public int getSerialNo() {
		return serialNo;
	}
	
public void setPolicyRemarks(String policyRemarks) {
	this.policyRemarks = policyRemarks;
}
public String getPolicyRemarks() {
	return policyRemarks;
}



}
