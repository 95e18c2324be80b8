package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>fhExchRate</p>
 *
 */

public class FhExchRateDtoBase implements Serializable {
	 /**序列号*/
	private static final long serialVersionUID =  FhExchRateDtoBase.class.getName().hashCode();
	
	/**
	 * Holds a treaty's exchange rate between baseCurrency and exchCurrency on exchDate. String
	 * setters right-trim; the date and numeric setters store values unchanged.
	 */
	private String treatyNo			= "";/*合同编号*/
	/**
	 * Each instance starts with its own new DateTime. setExchDate replaces it with the caller's
	 * object itself, not a copy.
	 */
	private DateTime exchDate		= new DateTime();/*汇率日期*/
	/**
	 * base is an int, so only whole amounts fit; for example 100 fits but 100.5 does not.
	 */
	private int  base				= 0;	/*本位币金额*/
	private String baseCurrency		= "";/*本位币种*/
	private String exchCurrency		= "";/*汇率币种*/
	/**
	 * exchRate is a double, so a decimal rate such as 0.1 is held as the nearest binary value, not
	 * exactly. No conversion using base and exchRate happens in this class.
	 */
	private double exchRate			= 0;/*汇率比例*/
	private String validStatus		= "";/*生效状态*/
	private String flag				= "";/*标志*/

	/**
	 * Default Constructor
	 */
	public FhExchRateDtoBase() {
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

	/**汇率日期*/
	/**
	 * 设置字段属性值
	 * 
	 * @param aExchDate
	 *            DateTime
	 */
	public void setExchDate(DateTime aExchDate) {
		exchDate = aExchDate;
	}

	/**
	 * 取得字段exchDate值
	 * 
	 * @return DateTime
	 */
	public DateTime getExchDate() {
		return exchDate;
	}

	/**本位币金额*/
	/**
	 * 设置字段属性值
	 * 
	 * @param aBase
	 *            int
	 */
	public void setBase(int aBase) {
		base = aBase;
	}

	/**
	 * 取得字段base值
	 * 
	 * @return int
	 */
	public int getBase() {
		return base;
	}
	/**
	 * 设置字段属性值 本位币种
	 * 
	 * @param aBaseCurrency
	 *            String
	 */
	public void setBaseCurrency(String aBaseCurrency) {
		baseCurrency = StringUtils.rightTrim(aBaseCurrency);
	}

	/**
	 * 取得字段baseCurrency值
	 * 
	 * @return String
	 */
	public String getBaseCurrency() {
		return baseCurrency;
	}
	/**
	 * 设置字段属性值 汇率币种
	 * 
	 * @param aExchCurrency
	 *            String
	 */
	public void setExchCurrency(String aExchCurrency) {
		exchCurrency = StringUtils.rightTrim(aExchCurrency);
	}

	/**
	 * 取得字段exchCurrency值
	 * 
	 * @return String
	 */
	public String getExchCurrency() {
		return exchCurrency;
	}
	/**
	 * 设置字段属性值 汇率比例
	 * 
	 * @param aExchRate
	 *            double
	 */
	public void setExchRate(double aExchRate) {
		exchRate = aExchRate;
	}

	/**
	 * 取得字段exchRate值
	 * 
	 * @return double
	 */
	public double getExchRate() {
		return exchRate;
	}
	/**
	 * 设置字段属性值 生效状态
	 * 
	 * @param aValidStatus
	 *            String
	 */
	public void setValidStatus(String aValidStatus) {
		validStatus = StringUtils.rightTrim(aValidStatus);
	}

	/**
	 * 取得字段validStatus值
	 * 
	 * @return String
	 */
	public String getValidStatus() {
		return validStatus;
	}
	/**
	 * 设置字段属性值 标志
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
