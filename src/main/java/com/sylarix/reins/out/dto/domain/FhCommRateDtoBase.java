package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>fhCommRate</p>
 * <p>新计算的佣金费率类</p>
 *
 */
public class FhCommRateDtoBase implements Serializable {
	 /**序列号*/
	private static final long serialVersionUID =  FhCommRateDtoBase.class.getName().hashCode();
	
	/**
	 * One commission tier of a treaty: a tier number, a lower and an upper paid-rate bound, and a
	 * commission rate. Nothing here checks that lowPaidRate does not exceed upperPaidRate, or that
	 * the tiers of one treaty do not overlap.
	 */
	private String  treatyNo		="" ;   	// 合同编号
	private int  	serialNo		=0  ;   	// 佣金层次
	private double 	lowPaidRate		=0.0;   	// 最低已付费率
	private double 	upperPaidRate	=0.0;   	// 最高已付费率
	private double 	commRate		=0.0;   	// 佣金%
	private String  flag			="" ;   	// 标志
	
	public FhCommRateDtoBase() {
	}
 
	/**
	* 设置字段属性值
	* @param aTreatyNo String
	*/
	public void setTreatyNo(String aTreatyNo) {
	    // Only treatyNo and flag pass through rightTrim. The int and double fields are stored
	    // exactly as given.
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

}
