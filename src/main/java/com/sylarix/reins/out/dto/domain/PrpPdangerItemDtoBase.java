package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpPdangerItem实体定义
 * 等同于java bean
 */
public class PrpPdangerItemDtoBase  implements Serializable
{

	/**
	 * 序列化属性
	 */
	private static final long serialVersionUID = PrpPdangerItemDtoBase.class.getName().hashCode(); 

	//-- 属性 
    /** 批次号码 */
    private String endorseNo = ""; 
    /** 险种代码 */
    private String riskCode = ""; 
    /** 标的序号 */
    private int dangerNo = 0; 
    /** 险别序号 */
    private int serialNo = 0; 
    /** 险别类型 */
    private String kindFlag = ""; 
    /** 标的序号 */
    private String itemCode = ""; 
    /**
     * This field has no label. It starts empty and is right-trimmed when set.
     */
    private String itemDetailName = ""; 
    /** 险别代码 */
    private String kindCode = ""; 
    /** 险别名称 */
    private String kindName = ""; 
    /** 邮编 */
    private String postCode = ""; 
    /**
     * This field has no label. It starts empty and is right-trimmed when set.
     */
    private String addressName = ""; 
    /** 币别 */
    private String currency = ""; 
    /** 保额 */
    private double amount = 0D; 
    /** 保费 */
    private double premium = 0D; 
    /** 变动保额 */
    private double chgAmount = 0D; 
    /** 变动保费 */
    private double chgPremium = 0D; 
    /** 费率算费标志 */
    private String calculateFlag = ""; 
    /** 标志 */
    private String flag = ""; 
    /**最大险别代码 */
    private long ItemKindNo = 0; 
    /**标险占比 */
    private double dangerkindshare = 0; 
    /**不含税保费 */
    private double noTaxPremium = 0; 
    /**税标志 */
    private String taxFlag = "";
    /**税率*/
    private double vatTaxRate = 0;
    /**税额*/
    private double taxFee = 0;
    /**不含税变动保费 */
    private double chgNoTaxPremium = 0; 
    /**变动税额 */
    private double chgTaxFee = 0; 

    /**
     * 设置 批次号码
     * @param endorseNo 要设置的 批次号码
    */ 
    public void setEndorseNo(String endorseNo){
           // Most String setters in this class right-trim their argument before storing it.
           // setTaxFlag is the exception.
           this.endorseNo = StringUtils.rightTrim(endorseNo) ; 
    }

    /**
     * 获取 批次号码
     * @return endorseNo 批次号码   
    */
    public String getEndorseNo(){
          return this.endorseNo;    
    }

    /**
     * 设置 险种代码
     * @param riskCode 要设置的 险种代码
    */ 
    public void setRiskCode(String riskCode){
           this.riskCode = StringUtils.rightTrim(riskCode) ; 
    }

    /**
     * 获取 险种代码
     * @return riskCode 险种代码   
    */
    public String getRiskCode(){
          return this.riskCode;    
    }

    /**
     * 设置 标的序号
     * @param dangerNo 要设置的 标的序号
    */ 
    public void setDangerNo(int dangerNo){
           this.dangerNo = dangerNo ; 
    }

    /**
     * 获取 标的序号
     * @return dangerNo 标的序号   
    */
    public int getDangerNo(){
          return this.dangerNo;    
    }

    /**
     * 设置 险别序号
     * @param serialNo 要设置的 险别序号
    */ 
    public void setSerialNo(int serialNo){
           this.serialNo = serialNo ; 
    }

    /**
     * 获取 险别序号
     * @return serialNo 险别序号   
    */
    public int getSerialNo(){
          return this.serialNo;    
    }

    /**
     * 设置 险别类型
     * @param kindFlag 要设置的 险别类型
    */ 
    public void setKindFlag(String kindFlag){
           this.kindFlag = StringUtils.rightTrim(kindFlag) ; 
    }

    /**
     * 获取 险别类型
     * @return kindFlag 险别类型   
    */
    public String getKindFlag(){
          return this.kindFlag;    
    }

    /**
     * 设置 标的序号
     * @param itemCode 要设置的 标的序号
    */ 
    public void setItemCode(String itemCode){
           // This shares its label with dangerNo, but it is a separate String field. Setting one
           // leaves the other unchanged.
           this.itemCode = StringUtils.rightTrim(itemCode) ; 
    }

    /**
     * 获取 标的序号
     * @return itemCode 标的序号   
    */
    public String getItemCode(){
          return this.itemCode;    
    }

    /**
     * 设置 
     * @param itemDetailName 要设置的 
    */ 
    public void setItemDetailName(String itemDetailName){
           this.itemDetailName = StringUtils.rightTrim(itemDetailName) ; 
    }

    /**
     * 获取 
     * @return itemDetailName    
    */
    public String getItemDetailName(){
          return this.itemDetailName;    
    }

    /**
     * 设置 险别代码
     * @param kindCode 要设置的 险别代码
    */ 
    public void setKindCode(String kindCode){
           this.kindCode = StringUtils.rightTrim(kindCode) ; 
    }

    /**
     * 获取 险别代码
     * @return kindCode 险别代码   
    */
    public String getKindCode(){
          return this.kindCode;    
    }

    /**
     * 设置 险别名称
     * @param kindName 要设置的 险别名称
    */ 
    public void setKindName(String kindName){
           this.kindName = StringUtils.rightTrim(kindName) ; 
    }

    /**
     * 获取 险别名称
     * @return kindName 险别名称   
    */
    public String getKindName(){
          return this.kindName;    
    }

    /**
     * 设置 邮编
     * @param postCode 要设置的 邮编
    */ 
    public void setPostCode(String postCode){
           this.postCode = StringUtils.rightTrim(postCode) ; 
    }

    /**
     * 获取 邮编
     * @return postCode 邮编   
    */
    public String getPostCode(){
          return this.postCode;    
    }

    /**
     * 设置 
     * @param addressName 要设置的 
    */ 
    public void setAddressName(String addressName){
           this.addressName = StringUtils.rightTrim(addressName) ; 
    }

    /**
     * 获取 
     * @return addressName    
    */
    public String getAddressName(){
          return this.addressName;    
    }

    /**
     * 设置 币别
     * @param currency 要设置的 币别
    */ 
    public void setCurrency(String currency){
           this.currency = StringUtils.rightTrim(currency) ; 
    }

    /**
     * 获取 币别
     * @return currency 币别   
    */
    public String getCurrency(){
          return this.currency;    
    }

    /**
     * 设置 保额
     * @param amount 要设置的 保额
    */ 
    public void setAmount(double amount){
           this.amount = amount ; 
    }

    /**
     * 获取 保额
     * @return amount 保额   
    */
    public double getAmount(){
          return this.amount;    
    }

    /**
     * 设置 保费
     * @param premium 要设置的 保费
    */ 
    public void setPremium(double premium){
           this.premium = premium ; 
    }

    /**
     * 获取 保费
     * @return premium 保费   
    */
    public double getPremium(){
          return this.premium;    
    }

    /**
     * 设置 变动保额
     * @param chgAmount 要设置的 变动保额
    */ 
    public void setChgAmount(double chgAmount){
           this.chgAmount = chgAmount ; 
    }

    /**
     * 获取 变动保额
     * @return chgAmount 变动保额   
    */
    public double getChgAmount(){
          return this.chgAmount;    
    }

    /**
     * 设置 变动保费
     * @param chgPremium 要设置的 变动保费
    */ 
    public void setChgPremium(double chgPremium){
           this.chgPremium = chgPremium ; 
    }

    /**
     * 获取 变动保费
     * @return chgPremium 变动保费   
    */
    public double getChgPremium(){
          return this.chgPremium;    
    }

    /**
     * 设置 费率算费标志
     * @param calculateFlag 要设置的 费率算费标志
    */ 
    public void setCalculateFlag(String calculateFlag){
           this.calculateFlag = StringUtils.rightTrim(calculateFlag) ; 
    }

    /**
     * 获取 费率算费标志
     * @return calculateFlag 费率算费标志   
    */
    public String getCalculateFlag(){
          return this.calculateFlag;    
    }

    /**
     * 设置 标志
     * @param flag 要设置的 标志
    */ 
    public void setFlag(String flag){
           this.flag = StringUtils.rightTrim(flag) ; 
    }

    /**
     * 获取 标志
     * @return flag 标志   
    */
    public String getFlag(){
          return this.flag;    
    }
    
    /**
	 * @return the itemKindNo
	 */
	public long getItemKindNo() {
		// The field is spelled ItemKindNo with a capital I, yet the bean property is "itemKindNo".
		// It is a long, unlike the int sequence fields, so values above 2147483647 fit.
		return ItemKindNo;
	}

	/**
	 * @param itemKindNo the itemKindNo to set
	 */
	public void setItemKindNo(long itemKindNo) {
		ItemKindNo = itemKindNo;
	}

	/**
	 * @return the dangerkindshare
	 */
	public double getDangerkindshare() {
		// The property name is "dangerkindshare", all lower case after the first letter. Mapping
		// by name must use exactly that spelling, not "dangerKindShare".
		return dangerkindshare;
	}

	/**
	 * @param dangerkindshare the dangerkindshare to set
	 */
	public void setDangerkindshare(double dangerkindshare) {
		this.dangerkindshare = dangerkindshare;
	}
	/**
	 * @return the noTaxPremium
	 */
	public double getNoTaxPremium() {
		return noTaxPremium;
	}
	/**
	 * @param noTaxPremium the noTaxPremium to set
	 */
	public void setNoTaxPremium(double noTaxPremium) {
		this.noTaxPremium = noTaxPremium;
	}

	/**
	 * @return the taxFlag
	 */
	public String getTaxFlag() {
		return taxFlag;
	}
	/**
	 * @param taxFlag the taxFlag to set
	 */
	public void setTaxFlag(String taxFlag) {
		// Unlike the other String setters in this class, this one stores its argument as-is.
		// Trailing blanks are kept, and null replaces the empty default.
		this.taxFlag = taxFlag;
	}

	/**
	 * @return the vatTaxRate
	 */
	public double getVatTaxRate() {
		return vatTaxRate;
	}
	/**
	 * @param vatTaxRate the vatTaxRate to set
	 */
	public void setVatTaxRate(double vatTaxRate) {
		// Tax fields are stored independently of premium and amount. Setting premium to 106 and
		// vatTaxRate to 0.06 leaves taxFee and noTaxPremium at whatever was last set.
		this.vatTaxRate = vatTaxRate;
	}
	/**
	 * @return the taxFee
	 */
	public double getTaxFee() {
		return taxFee;
	}
	/**
	 * @param taxFee the taxFee to set
	 */
	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}
	/**
	 * @return the chgNoTaxPremium
	 */
	public double getChgNoTaxPremium() {
		return chgNoTaxPremium;
	}

	/**
	 * @param chgNoTaxPremium the chgNoTaxPremium to set
	 */
	public void setChgNoTaxPremium(double chgNoTaxPremium) {
		// chgNoTaxPremium and chgTaxFee are not derived from chgPremium here. Callers keep these
		// values consistent themselves.
		this.chgNoTaxPremium = chgNoTaxPremium;
	}
	/**
	 * @return the chgTaxFee
	 */
	public double getChgTaxFee() {
		return chgTaxFee;
	}

	/**
	 * @param chgTaxFee the chgTaxFee to set
	 */
	public void setChgTaxFee(double chgTaxFee) {
		this.chgTaxFee = chgTaxFee;
	}

}
