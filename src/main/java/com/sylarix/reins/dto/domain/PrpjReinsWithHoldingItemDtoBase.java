/*
 * Holds one line item of a withholding account: account and payment numbers, item number, code,
 * name, rate and value, currency, exchange rate, converted fee, flags, risk code, business type
 * and policy type. String setters pass input through StringUtils.rightTrim, except setReinsaccno,
 * while int and double setters store values unchanged. No method derives one amount from another,
 * so callers supply every figure.
 */
package com.sylarix.reins.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * No equals or hashCode override, so items compare by identity even when all their values match.
 */
public class PrpjReinsWithHoldingItemDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String reinsaccno = "";
	private String accNo = "";
	private String payAccNo = "";
	/**
	 * payNo and itemNo are primitive ints starting at 0, and nothing here enforces uniqueness, so
	 * two items with the same numbers can coexist.
	 */
	private int payNo = 0;
	private int itemNo = 0;
	private String itemCode = "";
	private String itemName = "";
	/**
	 * itemRate, itemValue and planFeeCNY are unlinked: setting itemRate to 0.1 and itemValue to
	 * 500 leaves planFeeCNY at 0.0 until it is set.
	 */
	private double itemRate = 0.0;
	private String currency1 = "";
	private double itemValue = 0.0;
	private String itemFlag = "";
	private double exchangeRate = 0.0;
	private double planFeeCNY = 0.0;
	private String flag = "";
	private String riskCode = "";
	private String businessType1 = "";
	private String policyType = "";

  public PrpjReinsWithHoldingItemDtoBase(){
	super();
	}

	public void setAccNo( String accNo ) {
		this.accNo = StringUtils.rightTrim(accNo);
	}

	public String getAccNo() {
		return accNo;
	}

	public void setPayAccNo( String payAccNo ) {
		this.payAccNo = StringUtils.rightTrim(payAccNo);
	}

	public String getPayAccNo() {
		return payAccNo;
	}

	public void setPayNo( int payNo ) {
		this.payNo = payNo;
	}

	public int getPayNo() {
		return payNo;
	}

	public void setItemNo( int itemNo ) {
		this.itemNo = itemNo;
	}

	public int getItemNo() {
		return itemNo;
	}

	public void setItemCode( String itemCode ) {
		this.itemCode = StringUtils.rightTrim(itemCode);
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemName( String itemName ) {
		this.itemName = StringUtils.rightTrim(itemName);
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemRate( double itemRate ) {
		this.itemRate = itemRate;
	}

	public double getItemRate() {
		return itemRate;
	}

	public void setCurrency1( String currency1 ) {
		this.currency1 = StringUtils.rightTrim(currency1);
	}

	public String getCurrency1() {
		return currency1;
	}

	public void setItemValue( double itemValue ) {
		this.itemValue = itemValue;
	}

	public double getItemValue() {
		return itemValue;
	}

	public void setItemFlag( String itemFlag ) {
		this.itemFlag = StringUtils.rightTrim(itemFlag);
	}

	public String getItemFlag() {
		return itemFlag;
	}

	public void setExchangeRate( double exchangeRate ) {
		this.exchangeRate = exchangeRate;
	}

	public double getExchangeRate() {
		return exchangeRate;
	}

	public void setPlanFeeCNY( double planFeeCNY ) {
		this.planFeeCNY = planFeeCNY;
	}

	public double getPlanFeeCNY() {
		return planFeeCNY;
	}

	public void setFlag( String flag ) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}

	public void setRiskCode( String riskCode ) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setBusinessType1( String businessType1 ) {
		this.businessType1 = StringUtils.rightTrim(businessType1);
	}

	public String getBusinessType1() {
		return businessType1;
	}

	public void setPolicyType( String policyType ) {
		this.policyType = StringUtils.rightTrim(policyType);
	}

	public String getPolicyType() {
		return policyType;
	}
    public String getReinsaccno() {
        return reinsaccno;
    }

    /**
     * Stores the argument as given, skipping StringUtils.rightTrim, so a null argument leaves the
     * field null.
     */
    public void setReinsaccno(String reinsaccno) {
        this.reinsaccno = reinsaccno;
    }

}
