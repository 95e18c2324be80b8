/*
 * Carries a settlement account record: every account field comes from FzReinsAccDtoBase, and this
 * class adds a business source plus string fields that hold item data as single strings.
 * convertPayAccToReinsAcc fills this object from another instance field by field through the
 * setters, so the base-class setter rules, such as rightTrim on most strings, apply again to the
 * copied values. No method here parses or validates the item strings; they are stored and returned
 * as given.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/*
 * 结算账表 DTO
 * 继承自FzReinsAccDtoBase
 */
public class FzReinsAccDto  extends FzReinsAccDtoBase  implements Serializable { 
	
	/**
	 * Fixed version id; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
    private String businessType1 = "";  // 业务来源
    /**
     * Stored and returned as given; no method here interprets it.
     */
    private String reinsAccGStr = "";
    
    // 用于前台传入RiAccItem表的结构
    private String itemStr = "";				// item Json串
    /**
     * These item strings are kept as single strings with no trimming, and this class neither
     * splits them nor checks that they hold matching counts.
     */
    private String itemItemCodeStr = "";			// 科目代码字符串
    private String itemValueStr = "";			// 科目从方币金额
    private String itemValue1Str = "";			// 科目原币金额
    private String itemCurrency1Str = "";     // 原币币种
    private String itemCurrencyStr = "";		// 从方币种
    private String itemItemFlagStr = "";			// 科目代码类型
    private String itemFlagStr = "";				// 灰色区域标识
    private String itemBusinessType1Str = "";	// 业务来源
    
    /**
     * Copies the account fields of the given instance into this one through the setters, so most
     * string values pass through rightTrim again. reinsAccNo, reinsAccGStr and all the item
     * strings are not copied and keep this object's current values. DateTime fields are assigned
     * by reference, so both objects then share the same date objects. A null argument fails with
     * NullPointerException on the first getter call.
     */
    public void convertPayAccToReinsAcc(FzReinsAccDto fzReinsAccDto){
    	this.setPayAccNo(fzReinsAccDto.getPayAccNo());
    	this.setAccNo(fzReinsAccDto.getAccNo());
    	this.setOptType(fzReinsAccDto.getOptType());
    	this.setAccType(fzReinsAccDto.getAccType());
    	this.setAccKind(fzReinsAccDto.getAccKind());
    	this.setComCode(fzReinsAccDto.getComCode());
    	this.setComName(fzReinsAccDto.getComName());
    	this.setInsuredName(fzReinsAccDto.getInsuredName());
    	this.setDamageDate(fzReinsAccDto.getDamageDate());
    	this.setTreatyNo(fzReinsAccDto.getTreatyNo());
    	this.setSectionNo(fzReinsAccDto.getSectionNo());
    	this.setTreatyName(fzReinsAccDto.getTreatyName());
    	this.setAccPeriod(fzReinsAccDto.getAccPeriod());
    	this.setRepolicyNo(fzReinsAccDto.getRepolicyNo());
    	this.setReCertifyNo(fzReinsAccDto.getReCertifyNo());
    	this.setDrCertifyNo(fzReinsAccDto.getDrCertifyNo());
    	this.setDangerNo(fzReinsAccDto.getDangerNo());
    	this.setYourRef(fzReinsAccDto.getYourRef());
    	this.setFacFlag(fzReinsAccDto.getFacFlag());
    	this.setReinsType(fzReinsAccDto.getReinsType());
    	this.setReinsCode(fzReinsAccDto.getReinsCode());
    	this.setReinsName(fzReinsAccDto.getReinsName());
    	this.setPayCode(fzReinsAccDto.getPayCode());
    	this.setPayName(fzReinsAccDto.getPayName());
    	this.setUwYear(fzReinsAccDto.getUwYear());
    	this.setClassCode(fzReinsAccDto.getClassCode());
    	this.setRiskCode(fzReinsAccDto.getRiskCode());
    	this.setShareRate(fzReinsAccDto.getShareRate());
    	this.setCurrency1(fzReinsAccDto.getCurrency1());
    	this.setBalance1(fzReinsAccDto.getBalance1());
    	this.setExchRate1(fzReinsAccDto.getExchRate1());
    	this.setCurrency(fzReinsAccDto.getCurrency());
    	this.setBalance(fzReinsAccDto.getBalance());
    	this.setOSLoss(fzReinsAccDto.getOSLoss());
    	this.setRemarks(fzReinsAccDto.getRemarks());
    	this.setMemo(fzReinsAccDto.getMemo());
    	this.setSepeFlag(fzReinsAccDto.getSepeFlag());
    	this.setSettleType(fzReinsAccDto.getSettleType());
    	this.setMakeComCode(fzReinsAccDto.getMakeComCode());
    	this.setAccDate(fzReinsAccDto.getAccDate());
    	this.setCreaterCode(fzReinsAccDto.getCreaterCode());
    	this.setCreateDate(fzReinsAccDto.getCreateDate());
    	this.setUpdaterCode(fzReinsAccDto.getUpdaterCode());
    	this.setUpdateDate(fzReinsAccDto.getUpdateDate());
    	this.setBelongType(fzReinsAccDto.getBelongType());
    	this.setBusinessFlag(fzReinsAccDto.getBusinessFlag());
    	// businessType1 is a field of this subclass, so this line only compiles because the
    	// parameter is typed FzReinsAccDto rather than the base class.
    	this.setBusinessType1(fzReinsAccDto.getBusinessType1());
    	this.setFlag(fzReinsAccDto.getFlag());
    	// setFReinsCode and setFReinsName store the value without trimming, unlike most setters
    	// above.
    	this.setFReinsCode(fzReinsAccDto.getFReinsCode());
    	this.setFReinsName(fzReinsAccDto.getFReinsName());
    }
    
    public FzReinsAccDto() {
    	super();
    }
    
    public String getBusinessType1() {
        return businessType1;
    }
    public void setBusinessType1(String businessType1) {
        this.businessType1 = businessType1;
    }
    public String getReinsAccGStr() {
		return reinsAccGStr;
	}
	public void setReinsAccGStr(String reinsAccGStr) {
		this.reinsAccGStr = reinsAccGStr;
	}
	public String getItemItemCodeStr() {
		return itemItemCodeStr;
	}
	public void setItemItemCodeStr(String itemItemCodeStr) {
		this.itemItemCodeStr = itemItemCodeStr;
	}
	public String getItemValueStr() {
		return itemValueStr;
	}
	public void setItemValueStr(String itemValueStr) {
		this.itemValueStr = itemValueStr;
	}
	public String getItemValue1Str() {
		return itemValue1Str;
	}
	public void setItemValue1Str(String itemValue1Str) {
		this.itemValue1Str = itemValue1Str;
	}
	public String getItemCurrency1Str() {
		return itemCurrency1Str;
	}
	public void setItemCurrency1Str(String itemCurrency1Str) {
		this.itemCurrency1Str = itemCurrency1Str;
	}
	public String getItemCurrencyStr() {
		return itemCurrencyStr;
	}
	public void setItemCurrencyStr(String itemCurrencyStr) {
		this.itemCurrencyStr = itemCurrencyStr;
	}
	public String getItemItemFlagStr() {
		return itemItemFlagStr;
	}
	public void setItemItemFlagStr(String itemItemFlagStr) {
		this.itemItemFlagStr = itemItemFlagStr;
	}
	public String getItemFlagStr() {
		return itemFlagStr;
	}
	public void setItemFlagStr(String itemFlagStr) {
		this.itemFlagStr = itemFlagStr;
	}
	public String getItemBusinessType1Str() {
		return itemBusinessType1Str;
	}
	public void setItemBusinessType1Str(String itemBusinessType1Str) {
		this.itemBusinessType1Str = itemBusinessType1Str;
	}
	public String getItemStr() {
		return itemStr;
	}
	public void setItemStr(String itemStr) {
		this.itemStr = itemStr;
	}
	
	
	
}
