package com.sylarix.reins.common.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
  * FH_RISK_CATEGORY
  * ¸ÅÔÝ·Õ¹ÜÀí»ùÀà
  */
public class FhRiskCategoryDtoBase implements Serializable{
	
	/**
	 * String fields start as empty strings and createDate as a new DateTime, so a freshly built
	 * instance returns no null from its getters.
	 */
	private static final long serialVersionUID = 1L;
	//ÐòºÅ
	private int serialNo = 0;
	//¸ÅÔÝ·Õ±àÂë
	private String riskCategoryCode = "";
	//¸ÅÔÝ·ÕÃû³Æ
	private String riskCategoryName = "";
	//´´½¨ÈË
	private String createCode = "";
	//´´½¨ÈÕÆÚ
	private DateTime createDate = new DateTime();
	//Ê¹ÓÃ×´Ì¬
	private String validStatus = "";
	//±êÖ¾
	private String flag = "";
	
	/**
	 * @param serialNo ÐòºÅ
	 */
	public void setSerialNo(int serialNo){
		// Stored as given. An instance whose serial number was never set reports 0, not an empty
		// value.
		this.serialNo = serialNo;
	}
	
	/**
	 * @return ÐòºÅ
	 */
	public int getSerialNo(){
		return this.serialNo;
	}
	
	/**
	 * @param riskCategoryCode ¸ÅÔÝ·Õ±àÂë
	 */
	public void setRiskCategoryCode(String riskCategoryCode){
		// Every string setter here passes its argument through StringUtils.rightTrim before
		// storing it. A getter can therefore return a different string than was set, so compare
		// codes against the getter's value, not the raw input.
		this.riskCategoryCode = StringUtils.rightTrim(riskCategoryCode);
	}
	
	/**
	 * @return ¸ÅÔÝ·Õ±àÂë
	 */
	public String getRiskCategoryCode(){
		return this.riskCategoryCode;
	}
	
	/**
	 * @param riskCategoryName ¸ÅÔÝ·ÕÃû³Æ
	 */
	public void setRiskCategoryName(String riskCategoryName){
		this.riskCategoryName = StringUtils.rightTrim(riskCategoryName);
	}
	
	/**
	 * @return ¸ÅÔÝ·ÕÃû³Æ
	 */
	public String getRiskCategoryName(){
		return this.riskCategoryName;
	}
	
	/**
	 * @param createCode ´´½¨ÈË
	 */
	public void setCreateCode(String createCode){
		this.createCode = StringUtils.rightTrim(createCode);
	}
	
	/**
	 * @return ´´½¨ÈË
	 */
	public String getCreateCode(){
		return this.createCode;
	}
	
	/**
	 * @param createDate ´´½¨ÈÕÆÚ
	 */
	public void setCreateDate(DateTime createDate){
		// Keeps the caller's DateTime reference without copying it, so later changes to that
		// object show through getCreateDate.
		this.createDate = createDate;
	}
	
	/**
	 * @return ´´½¨ÈÕÆÚ
	 */
	public DateTime getCreateDate(){
		return this.createDate;
	}
	
	/**
	 * @param validStatus Ê¹ÓÃ×´Ì¬
	 */
	public void setValidStatus(String validStatus){
		this.validStatus = StringUtils.rightTrim(validStatus);
	}
	
	/**
	 * @return Ê¹ÓÃ×´Ì¬
	 */
	public String getValidStatus(){
		return this.validStatus;
	}
	
	/**
	 * @param flag ±êÖ¾
	 */
	public void setFlag(String flag){
		this.flag = StringUtils.rightTrim(flag);
	}
	
	/**
	 * @return ±êÖ¾
	 */
	public String getFlag(){
		return this.flag;
	}

}
