package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Holds an interest rate for one treaty, currency and accounting period. Strings start as "" and
 * every String setter right-trims; rate is stored as given.
 */
public class FhInterestDtoBase implements Serializable {
	 /**序列号*/
	private static final long serialVersionUID =  FhInterestDtoBase.class.getName().hashCode();
	
	private String treatyNo					= "";/*合同编号*/
	private String currency				= "";/*币种*/
	/**
	 * accPeriod is a String, so periods compare as text, and ordering is correct only when all
	 * values share one width.
	 */
	private String accPeriod		= "";/*账期*/
	private double rate   					= 0;/*比率*/
	private String flag							="" ;   	// 标志
	
	
	
	public FhInterestDtoBase() {
	}
	/**合同编号*/
	/**
	 * 设置字段属性值
	 * 
	 * @param aTreatyNo
	 *            String
	 */
	public void setTreatyNo(String aTreatyNo) {
		treatyNo = StringUtils.rightTrim(aTreatyNo);
	}

	/**
	 * 取得字段treatyNo值
	 * 
	 * @return String
	 */
	public String getTreatyNo() {
		return treatyNo;
	}
	/**币种*/
	/**
	 * 设置字段属性值
	 * 
	 * @param aCurrency
	 *            String
	 */
	public void setCurrency(String aCurrency) {
		currency = StringUtils.rightTrim(aCurrency);
	}

	/**
	 * 取得字段currency值
	 * 
	 * @return String
	 */
	public String getCurrency() {
		return currency;
	}
	/**账期*/
	/**
	 * 设置字段属性值
	 * 
	 * @param aAccPeriod
	 *            String
	 */
	public void setAccPeriod(String aAccPeriod) {
		accPeriod = StringUtils.rightTrim(aAccPeriod);
	}

	/**
	 * 取得字段accPeriod值
	 * 
	 * @return String
	 */
	public String getAccPeriod() {
		return accPeriod;
	}
	/**费率*/
	/**
	 * 设置字段属性值
	 * 
	 * @param aRate
	 *            double
	 */
	public void setRate(double aRate) {
		rate = aRate;
	}

	/**
	 * 取得字段rate值
	 * 
	 * @return double
	 */
	public double getRate() {
		return rate;
	}
	/**标志*/
	/**
	 * 设置字段属性值
	 * 
	 * @param aFlag
	 *            String
	 */
	public void setFlag(String aFlag) {
		flag = StringUtils.rightTrim(aFlag);
	}
	/**
	 * 取得字段flag值
	 * 
	 * @return String
	 */
	public String getFlag() {
		return flag;
	}
	
}
