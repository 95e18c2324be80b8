package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Per-reinsurer form of a commission tier. It carries reinsCode and reinsName together with three
 * commission rates, each set on its own. As in FhCommRateDtoBase, nothing relates lowPaidRate to
 * upperPaidRate.
 */
public class FhCommRateSubDtoBase implements Serializable {

	private static final long serialVersionUID =  FhCommRateDtoBase.class.getName().hashCode();
	private String  treatyNo		="" ;   	// 合同编号
	private String  reinsCode		="" ;   	//再保人代码
	private String  reinsName		="" ;   	//再保人姓名
	private int  	serialNo		=0  ;   	// 佣金层次
	private double 	lowPaidRate		=0.0;   	// 最低已付费率
	private double 	upperPaidRate	=0.0;   	// 最高已付费率
	/**
	 * The field comments number the rates 1 to 3. commRate is the first, commRate1 the second and
	 * commRate2 the third, so the getter suffixes sit one below those labels.
	 */
	private double 	commRate		=0.0;   	// 佣金1 
	private double 	commRate1		=0.0;   	// 佣金2
	private double 	commRate2		=0.0;   	// 佣金3
	private String  flag			="" ;   	// 标志
	
	public FhCommRateSubDtoBase() {
	}
 
	/**
	* 设置字段属性值
	* @param aTreatyNo String
	*/
	public void setTreatyNo(String aTreatyNo) {
	    treatyNo = StringUtils.rightTrim(aTreatyNo);
	}
	
	/**
	* 取得字段合同编号值
	* @return String
	*/
	public String getTreatyNo() {
	    return treatyNo;
	}
	
	/**
	* 设置字段属性值
	* @param aSerialNo int
	*/
	public void setSerialNo(int aSerialNo) {
	    serialNo = aSerialNo;
	}
	
	/**
	* 取得字段佣金层次值
	* @return int
	*/
	public int getSerialNo() {
	    return serialNo;
	}
	
	/**
	* 设置字段属性值
	* @param aLowPaidRate double
	*/
	public void setLowPaidRate(double aLowPaidRate) {
	    lowPaidRate = aLowPaidRate;
	}
	
	/**
	* 取得字段已支付保费下限值
	* @return double
	*/
	public double getLowPaidRate() {
	    return lowPaidRate;
	}
	
	/**
	* 设置字段属性值
	* @param aUpperPaidRate double
	*/
	public void setUpperPaidRate(double aUpperPaidRate) {
	    upperPaidRate = aUpperPaidRate;
	}
	
	/**
	* 取得字段已支付保费上限值
	* @return double
	*/
	public double getUpperPaidRate() {
	    return upperPaidRate;
	}
	
	/**
	* 设置字段属性值
	* @param aCommRate double
	*/
	public void setCommRate(double aCommRate) {
	    commRate = aCommRate;
	}
	
	/**
	* 取得字段佣金比值
	* @return double
	*/
	public double getCommRate() {
	    return commRate;
	}
	
	/**
	* 设置字段属性值
	* @param aFlag String
	*/
	public void setFlag(String aFlag) {
	    flag = StringUtils.rightTrim(aFlag);
	}
	
	/**
	* 取得字段标志值
	* @return String
	*/
	public String getFlag() {
	    return flag;
	}

	public String getReinsCode() {
		return reinsCode;
	}
	/**
	 * reinsCode and reinsName are stored exactly as passed, without the rightTrim applied to
	 * treatyNo and flag. A null argument therefore stays null here.
	 */
	public void setReinsCode(String reinsCode) {
		this.reinsCode = reinsCode;
	}

	public String getReinsName() {
		return reinsName;
	}

	public void setReinsName(String reinsName) {
		this.reinsName = reinsName;
	}

	public double getCommRate1() {
		return commRate1;
	}
	public void setCommRate1(double commRate1) {
		this.commRate1 = commRate1;
	}
	public double getCommRate2() {
		return commRate2;
	}
	public void setCommRate2(double commRate2) {
		this.commRate2 = commRate2;
	}
}
