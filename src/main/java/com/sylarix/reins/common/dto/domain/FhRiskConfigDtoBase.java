package com.sylarix.reins.common.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
  * FH_RISK_CONFIG
  * ¸ÅÔÝ·ÕÎÒ·½ÏÕÖÖÅäÖÃ»ùÀà
  */
public class FhRiskConfigDtoBase implements Serializable{
	
	/**
	 * String fields default to empty strings and createDate to a new DateTime, so an unpopulated
	 * row yields empty values rather than null.
	 */
	private static final long serialVersionUID = 1L;
	//¸ÅÔÝ·Õ±àÂë
	private String riskCategoryCode = "";
	//¸ÅÔÝ·ÕÃû³Æ
	private String riskCategoryName = "";
	//ÌÝ¶Ó±àÂë
	private String classCode = "";
	//ÌÝ¶ÓÃû³Æ
	private String className = "";
	//ÏÕÖÖ´úÂë
	private String riskCode = "";
	//ÏÕÖÖÃû³Æ
	private String riskName = "";
	//´´½¨ÈË
	private String createCode = "";
	//´´½¨ÈÕÆÚ
	private DateTime createDate = new DateTime();
	//Ê¹ÓÃ×´Ì¬
	private String validStatus = "";
	//±êÖ¾
	private String flag = "";
	
	/**
	 * @param riskCategoryCode ¸ÅÔÝ·Õ±àÂë
	 */
	public void setRiskCategoryCode(String riskCategoryCode){
		// Trimmed the same way as FhRiskCategoryDtoBase.setRiskCategoryCode, so the same input
		// gives equal codes in both DTOs. Without this, a trailing blank on one side would make
		// matching codes compare unequal.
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
	 * @param classCode ÌÝ¶Ó±àÂë
	 */
	public void setClassCode(String classCode){
		// Like every string setter in this class, this stores the right-trimmed value, not the
		// argument itself.
		this.classCode = StringUtils.rightTrim(classCode);
	}
	
	/**
	 * @return ÌÝ¶Ó±àÂë
	 */
	public String getClassCode(){
		return this.classCode;
	}
	
	/**
	 * @param className ÌÝ¶ÓÃû³Æ
	 */
	public void setClassName(String className){
		this.className = StringUtils.rightTrim(className);
	}
	
	/**
	 * @return ÌÝ¶ÓÃû³Æ
	 */
	public String getClassName(){
		return this.className;
	}
	
	/**
	 * @param riskCode ÏÕÖÖ´úÂë
	 */
	public void setRiskCode(String riskCode){
		this.riskCode = StringUtils.rightTrim(riskCode);
	}
	
	/**
	 * @return ÏÕÖÖ´úÂë
	 */
	public String getRiskCode(){
		return this.riskCode;
	}
	
	/**
	 * @param riskName ÏÕÖÖÃû³Æ
	 */
	public void setRiskName(String riskName){
		this.riskName = StringUtils.rightTrim(riskName);
	}
	
	/**
	 * @return ÏÕÖÖÃû³Æ
	 */
	public String getRiskName(){
		return this.riskName;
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
		// Keeps the caller's DateTime reference without copying it, so changes to that object show
		// up here.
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
