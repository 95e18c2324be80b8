package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>fhExItemKind</p>
 *
 */

public class FhExItemKindDtoBase implements Serializable {
	 /**序列号*/
	private static final long serialVersionUID =  FhExItemKindDtoBase.class.getName().hashCode();
	
	/**
	 * Describes one item kind by treaty, section and risk code, with a description and a flag. All
	 * fields are Strings that start as "", and every setter right-trims.
	 */
	private String  treatyNo	="" ;/*合同编号*/
	/**
	 * sectionNo is a String, so sections compare as text: "10" sorts before "9" unless all values
	 * share one width.
	 */
	private String  sectionNo	="" ;/*分保区段号*/
	private String  riskCode	="" ;/*险种编码*/
	private String  itemKind	="" ;/*险别代码*/
	private String  itemKindDesc="" ;/*险别描述*/
	private String  flag		="" ;/*标志*/
	
	public FhExItemKindDtoBase() {
	}
	
	
	/**
	 * 设置字段属性值 合同编号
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
	/**
	 * 设置字段属性值 分保区段号
	 * 
	 * @param aSectionNo
	 *            String
	 */
	public void setSectionNo(String aSectionNo) {
		sectionNo = StringUtils.rightTrim(aSectionNo);
	}

	/**
	 * 取得字段sectionNo值
	 * 
	 * @return String
	 */
	public String getSectionNo() {
		return sectionNo;
	}
	/**
	 * 设置字段属性值 险种编码
	 * 
	 * @param aRiskCode
	 *            String
	 */
	public void setRiskCode(String aRiskCode) {
		riskCode = StringUtils.rightTrim(aRiskCode);
	}

	/**
	 * 取得字段riskCode值
	 * 
	 * @return String
	 */
	public String getRiskCode() {
		return riskCode;
	}
	/**
	 * 设置字段属性值 险别代码
	 * 
	 * @param aItemKind
	 *            String
	 */
	public void setItemKind(String aItemKind) {
		itemKind = StringUtils.rightTrim(aItemKind);
	}

	/**
	 * 取得字段itemKind值
	 * 
	 * @return String
	 */
	public String getItemKind() {
		return itemKind;
	}	
	/**
	 * 设置字段属性值 险别描述
	 * 
	 * @param aItemKindDesc
	 *            String
	 */
	public void setItemKindDesc(String aItemKindDesc) {
		itemKindDesc = StringUtils.rightTrim(aItemKindDesc);
	}

	/**
	 * 取得字段itemKindDesc值
	 * 
	 * @return String
	 */
	public String getItemKindDesc() {
		return itemKindDesc;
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
