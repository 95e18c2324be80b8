package com.sylarix.reins.payment.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: 支付日志表_直保扩展表(Entity:PrpJpayZBExt)</p>
 */
public class PrpJpayZBExtDto  extends PrpJpayZBExtDtoBase implements Serializable {
    /** definition the version of class. */
    private static final long serialVersionUID = 1L;

    /** 字段：管理机构名称 */
    private String comCName;
    
    /**
     * These three fields have no initializer. Unlike the base-class fields, they read back as
     * null, not "", until set.
     */
    private String costTime;
    
    private String operatorCodeName;

	/**
	 * 获得 管理机构名称.
	 * comCName
	 * @return returns the comCName.
	 * return type:String
	 */
	public String getComCName() {
		return comCName;
	}

	/**
	 * set 管理机构名称.
	 * comCName
	 * @param comCName the comCName.
	 */
	public void setComCName(String comCName) {
		// Stored as given, without rightTrim, so trailing spaces and null are kept.
		this.comCName = comCName;
	}

	/**
	 * 获得 操作用时.
	 * costTime
	 * @return returns the costTime.
	 * return type:String
	 */
	public String getCostTime() {
		return costTime;
	}

	/**
	 * set 操作用时.
	 * costTime
	 * @param costTime the costTime.
	 */
	public void setCostTime(String costTime) {
		this.costTime = costTime;
	}

	/**
	 * 获得 操作员名称.
	 * operatorCodeName
	 * @return returns the operatorCodeName.
	 * return type:String
	 */
	public String getOperatorCodeName() {
		return operatorCodeName;
	}

	/**
	 * set 操作员名称.
	 * operatorCodeName
	 * @param operatorCodeName the operatorCodeName.
	 */
	public void setOperatorCodeName(String operatorCodeName) {
		this.operatorCodeName = operatorCodeName;
	}
	
}
