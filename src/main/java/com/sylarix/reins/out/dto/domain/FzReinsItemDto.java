/*
 * Extends FzReinsItemDtoBase with further item fields: account number, company and type codes,
 * debit and credit amounts held as strings, numeric amounts, a JSON string, and risk and business
 * source codes. Only setAccNo applies StringUtils.rightTrim; every other setter declared here
 * stores its argument unchanged. convertPayItemToReinsItem copies item values from another
 * instance through setters, mixing ones declared here with ones inherited from the base class.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FzReinsItemDto extends FzReinsItemDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;
    private String accNo = "";				// 保账号
    private String reinsCode = "";		// 分出公司代码
    private String accType = "";			// 账单类型（交易类型）|FX|，CP|PC|CV|JR|JP|PA|SA|PR|CR|CV‑1
    private String itemNameN = "";		// 科目名称
    /**
     * The debit and credit values are Strings while itemValue1N and itemValueN are doubles;
     * nothing here converts one form into the other, so each must be set on its own.
     */
    private String itemValueC1 = "";		// 借（美元）
    private String itemValueD1 = "";		// 贷（美元）
    private String itemValueC = "";		// 借（人民币）
    private String itemValueD = "";		// 贷（人民币）
    /**
     * Stored as given; this class neither parses nor builds the JSON.
     */
    private String itemValueStr = "";		// 科目JSON
    private double itemValue1N = 0;		// 科目金额
    private double itemValueN = 0;			// 美元
    private String belongType = "";		// 摊回标志 0:摊入 1:摊回 2:部分摊回
    private String kindCode = "";		// 险别 00-保单层
    private String riskCode = "";			//险种
    private String riskName = "";		//险种名称
    private String businessType1 = "";			//业务来源
    private String fReinsCode = "";			//共保再保人代码
	/**
	 * fReinsName is reached through getfReinsName and setfReinsName with a lower-case f, so
	 * JavaBeans introspection names the property fReinsName, while getFReinsCode below yields
	 * FReinsCode.
	 */
	private String fReinsName = "";
    
    public String getfReinsName() {
		return fReinsName;
	}
	public void setfReinsName(String fReinsName) {
		this.fReinsName = fReinsName;
	}
	public void setAccNo(String accNo){
	    this.accNo=StringUtils.rightTrim(accNo);
	}
	public String getAccNo(){
	    return this.accNo ;
	}
	public String getReinsCode() {
		return reinsCode;
	}
	public void setReinsCode(String reinsCode) {
		this.reinsCode = reinsCode;
	}
	public String getAccType() {
		return accType;
	}
	public void setAccType(String accType) {
		this.accType = accType;
	}
	public String getItemNameN() {
		return itemNameN;
	}
	public void setItemNameN(String itemNameN) {
		this.itemNameN = itemNameN;
	}
	public String getItemValueC1() {
		return itemValueC1;
	}
	public void setItemValueC1(String itemValueC1) {
		this.itemValueC1 = itemValueC1;
	}
	public String getItemValueD1() {
		return itemValueD1;
	}
	public void setItemValueD1(String itemValueD1) {
		this.itemValueD1 = itemValueD1;
	}
	public String getItemValueC() {
		return itemValueC;
	}
	public void setItemValueC(String itemValueC) {
		this.itemValueC = itemValueC;
	}
	public String getItemValueD() {
		return itemValueD;
	}
	public void setItemValueD(String itemValueD) {
		this.itemValueD = itemValueD;
	}
	public String getItemValueStr() {
		return itemValueStr;
	}
	public void setItemValueStr(String itemValueStr) {
		this.itemValueStr = itemValueStr;
	}
	public double getItemValue1N() {
		return itemValue1N;
	}
	public void setItemValue1N(double itemValue1N) {
		this.itemValue1N = itemValue1N;
	}
	public double getItemValueN() {
		return itemValueN;
	}
	public void setItemValueN(double itemValueN) {
		this.itemValueN = itemValueN;
	}
	public String getBelongType() {
		return belongType;
	}
	public void setBelongType(String belongType) {
		this.belongType = belongType;
	}
	public String getKindCode() {
		return kindCode;
	}
	public void setKindCode(String kindCode) {
		this.kindCode = kindCode;
	}
	public String getRiskCode() {
		return riskCode;
	}
	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}
	public String getRiskName() {
		return riskName;
	}
	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}
	public String getBusinessType1() {
		return businessType1;
	}
	public void setBusinessType1(String businessType1) {
		this.businessType1 = businessType1;
	}
	
	/**
	 * Copies the item number, code, name, rate, both currencies and amounts, item flag, business
	 * source and flag from the argument into this object. Fields declared only here, such as
	 * accNo, reinsCode, accType, the debit and credit strings, riskCode and fReinsCode, are not
	 * copied and keep their current values. A null argument throws NullPointerException at the
	 * first getter call.
	 */
	public void convertPayItemToReinsItem(FzReinsItemDto fzReinsItemDto){
		this.setPayAccNo(fzReinsItemDto.getPayAccNo());
		this.setItemNo(fzReinsItemDto.getItemNo());
		this.setItemCode(fzReinsItemDto.getItemCode());
		this.setItemName(fzReinsItemDto.getItemName());
		this.setItemRate(fzReinsItemDto.getItemRate());
		this.setCurrency1(fzReinsItemDto.getCurrency1());
		this.setItemValue1(fzReinsItemDto.getItemValue1());
		this.setCurrency(fzReinsItemDto.getCurrency());
		this.setItemValue(fzReinsItemDto.getItemValue());
		this.setItemFlag(fzReinsItemDto.getItemFlag());
		this.setBusinessType1(fzReinsItemDto.getBusinessType1());
		this.setFlag(fzReinsItemDto.getFlag());
	}
	
	public String getFReinsCode() {
		return fReinsCode;
	}
	/**
	 * The parameter reinsCode shadows this class's reinsCode field, so the assignment changes only
	 * fReinsCode.
	 */
	public void setFReinsCode(String reinsCode) {
		fReinsCode = reinsCode;
	}
}
