package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpPdangerCoins实体定义
 * 等同于java bean
 */
public class PrpPdangerCoinsDtoBase  implements Serializable
{

	/**
	 * 序列化属性
	 */
	private static final long serialVersionUID = PrpPdangerCoinsDtoBase.class.getName().hashCode(); 

	//-- 属性 
    /** 批次号码 */
    private String endorseNo = ""; 
    /** 标的序号 */
    private int dangerNo = 0; 
    /** 共保序号 */
    private int serialNo = 0; 
    /** 主单批次号 */
    private String mainEndorseNo = ""; 
    /**
     * coinsCode and coinsName have no label. Both start empty and are right-trimmed when set.
     */
    private String coinsCode = ""; 
    private String coinsName = ""; 
    /** 共保类型 */
    private String coinsType = ""; 
    /** 共保比率 */
    private double coinsRate = 0D; 
    /** 责任分摊 */
    private String chiefFlag = ""; 
    /** 费用分摊 */
    private String proportionFlag = ""; 
    /** 币别 */
    private String currency = ""; 
    /** 共保保额 */
    private double coinsAmount = 0D; 
    /** 共保保费 */
    private double coinsPremium = 0D; 
    /** 手续费 */
    private double disFee = 0D; 
    /** 变动共保保额 */
    private double chgCoinsAmount = 0D; 
    /** 变动共保保费 */
    private double chgCoinsPremium = 0D; 
    /** 系统处理费用 */
    private double middleCostFee = 0D; 
    /** 变动系统处理费用 */
    private double chgMiddleCostFee = 0D; 
    /** 标志 */
    private String flag = ""; 

    /**
     * 设置 批次号码
     * @param endorseNo 要设置的 批次号码
    */ 
    public void setEndorseNo(String endorseNo){
           // Every String setter in this class right-trims its argument before storing it. Fields
           // start as empty strings, not null.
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
     * 设置 共保序号
     * @param serialNo 要设置的 共保序号
    */ 
    public void setSerialNo(int serialNo){
           this.serialNo = serialNo ; 
    }

    /**
     * 获取 共保序号
     * @return serialNo 共保序号   
    */
    public int getSerialNo(){
          return this.serialNo;    
    }

    /**
     * 设置 主单批次号
     * @param mainEndorseNo 要设置的 主单批次号
    */ 
    public void setMainEndorseNo(String mainEndorseNo){
           this.mainEndorseNo = StringUtils.rightTrim(mainEndorseNo) ; 
    }

    /**
     * 获取 主单批次号
     * @return mainEndorseNo 主单批次号   
    */
    public String getMainEndorseNo(){
          return this.mainEndorseNo;    
    }

    /**
     * 设置 
     * @param coinsCode 要设置的 
    */ 
    public void setCoinsCode(String coinsCode){
           this.coinsCode = StringUtils.rightTrim(coinsCode) ; 
    }

    /**
     * 获取 
     * @return coinsCode    
    */
    public String getCoinsCode(){
          return this.coinsCode;    
    }

    /**
     * 设置 
     * @param coinsName 要设置的 
    */ 
    public void setCoinsName(String coinsName){
           this.coinsName = StringUtils.rightTrim(coinsName) ; 
    }

    /**
     * 获取 
     * @return coinsName    
    */
    public String getCoinsName(){
          return this.coinsName;    
    }

    /**
     * 设置 共保类型
     * @param coinsType 要设置的 共保类型
    */ 
    public void setCoinsType(String coinsType){
           this.coinsType = StringUtils.rightTrim(coinsType) ; 
    }

    /**
     * 获取 共保类型
     * @return coinsType 共保类型   
    */
    public String getCoinsType(){
          return this.coinsType;    
    }

    /**
     * 设置 共保比率
     * @param coinsRate 要设置的 共保比率
    */ 
    public void setCoinsRate(double coinsRate){
           // The rate is stored as given, with no range check. Nothing here makes the rates of the
           // rows for one danger add up to any total.
           this.coinsRate = coinsRate ; 
    }

    /**
     * 获取 共保比率
     * @return coinsRate 共保比率   
    */
    public double getCoinsRate(){
          return this.coinsRate;    
    }

    /**
     * 设置 责任分摊
     * @param chiefFlag 要设置的 责任分摊
    */ 
    public void setChiefFlag(String chiefFlag){
           // chiefFlag and proportionFlag are free strings. No set of allowed values is enforced
           // here beyond right-trimming.
           this.chiefFlag = StringUtils.rightTrim(chiefFlag) ; 
    }

    /**
     * 获取 责任分摊
     * @return chiefFlag 责任分摊   
    */
    public String getChiefFlag(){
          return this.chiefFlag;    
    }

    /**
     * 设置 费用分摊
     * @param proportionFlag 要设置的 费用分摊
    */ 
    public void setProportionFlag(String proportionFlag){
           this.proportionFlag = StringUtils.rightTrim(proportionFlag) ; 
    }

    /**
     * 获取 费用分摊
     * @return proportionFlag 费用分摊   
    */
    public String getProportionFlag(){
          return this.proportionFlag;    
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
     * 设置 共保保额
     * @param coinsAmount 要设置的 共保保额
    */ 
    public void setCoinsAmount(double coinsAmount){
           this.coinsAmount = coinsAmount ; 
    }

    /**
     * 获取 共保保额
     * @return coinsAmount 共保保额   
    */
    public double getCoinsAmount(){
          return this.coinsAmount;    
    }

    /**
     * 设置 共保保费
     * @param coinsPremium 要设置的 共保保费
    */ 
    public void setCoinsPremium(double coinsPremium){
           this.coinsPremium = coinsPremium ; 
    }

    /**
     * 获取 共保保费
     * @return coinsPremium 共保保费   
    */
    public double getCoinsPremium(){
          return this.coinsPremium;    
    }

    /**
     * 设置 手续费
     * @param disFee 要设置的 手续费
    */ 
    public void setDisFee(double disFee){
           this.disFee = disFee ; 
    }

    /**
     * 获取 手续费
     * @return disFee 手续费   
    */
    public double getDisFee(){
          return this.disFee;    
    }

    /**
     * 设置 变动共保保额
     * @param chgCoinsAmount 要设置的 变动共保保额
    */ 
    public void setChgCoinsAmount(double chgCoinsAmount){
           // The changed amounts are kept separately from coinsAmount and coinsPremium. Setting
           // one never updates the other, so callers keep the pair consistent themselves.
           this.chgCoinsAmount = chgCoinsAmount ; 
    }

    /**
     * 获取 变动共保保额
     * @return chgCoinsAmount 变动共保保额   
    */
    public double getChgCoinsAmount(){
          return this.chgCoinsAmount;    
    }

    /**
     * 设置 变动共保保费
     * @param chgCoinsPremium 要设置的 变动共保保费
    */ 
    public void setChgCoinsPremium(double chgCoinsPremium){
           this.chgCoinsPremium = chgCoinsPremium ; 
    }

    /**
     * 获取 变动共保保费
     * @return chgCoinsPremium 变动共保保费   
    */
    public double getChgCoinsPremium(){
          return this.chgCoinsPremium;    
    }

    /**
     * 设置 系统处理费用
     * @param middleCostFee 要设置的 系统处理费用
    */ 
    public void setMiddleCostFee(double middleCostFee){
           // middleCostFee and chgMiddleCostFee follow the same rule: each is stored as passed,
           // with no link between them.
           this.middleCostFee = middleCostFee ; 
    }

    /**
     * 获取 系统处理费用
     * @return middleCostFee 系统处理费用   
    */
    public double getMiddleCostFee(){
          return this.middleCostFee;    
    }

    /**
     * 设置 变动系统处理费用
     * @param chgMiddleCostFee 要设置的 变动系统处理费用
    */ 
    public void setChgMiddleCostFee(double chgMiddleCostFee){
           this.chgMiddleCostFee = chgMiddleCostFee ; 
    }

    /**
     * 获取 变动系统处理费用
     * @return chgMiddleCostFee 变动系统处理费用   
    */
    public double getChgMiddleCostFee(){
          return this.chgMiddleCostFee;    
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

}
