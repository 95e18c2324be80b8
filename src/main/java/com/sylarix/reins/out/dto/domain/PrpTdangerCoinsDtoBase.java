/*
 * Holds one coinsurance row for a danger record as a serializable bean carrying proposalNo,
 * dangerNo and serialNo alongside coinsurer codes, rates and amounts. Callers fill it through
 * setters and read it back through getters. No method reads any field but its own, so calls may
 * come in any order. Every String setter passes its argument through StringUtils.rightTrim before
 * storing it, while int and double setters store the value unchanged. Fields start as empty
 * strings or zero.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpTdangerCoinsDtoBase implements Serializable {
	/**
	 * Derived from String.hashCode of the fully qualified class name, which Java defines exactly,
	 * so it is the same on every JVM. It changes if the class is renamed or moved to another
	 * package, and then deserializing older streams fails with InvalidClassException.
	 */
	private static final long serialVersionUID = PrpTdangerCoinsDtoBase.class.getName().hashCode();

    private String proposalNo = "";
    public void setProposalNo(String proposalNo){
        this.proposalNo=StringUtils.rightTrim(proposalNo);
    }
    
    public String getProposalNo(){
        return proposalNo;
    }    

    /**
     * Starts at 0 and the setter accepts any int, so a row that was never given a danger number
     * cannot be told apart from one explicitly set to 0.
     */
    private int dangerNo = 0;
    public void setDangerNo(int dangerNo){
        this.dangerNo=dangerNo;
    }
    
    public int getDangerNo(){
        return dangerNo;
    }    

    private int serialNo = 0;
    public void setSerialNo(int serialNo){
        this.serialNo=serialNo;
    }
    
    public int getSerialNo(){
        return serialNo;
    }    

    private String mainProposalNo = "";
    public void setMainProposalNo(String mainProposalNo){
        this.mainProposalNo=StringUtils.rightTrim(mainProposalNo);
    }
    
    public String getMainProposalNo(){
        return mainProposalNo;
    }    

    private String coinsCode = "";
    public void setCoinsCode(String coinsCode){
        this.coinsCode=StringUtils.rightTrim(coinsCode);
    }
    
    public String getCoinsCode(){
        return coinsCode;
    }    

    private String coinsName = "";
    public void setCoinsName(String coinsName){
        this.coinsName=StringUtils.rightTrim(coinsName);
    }
    
    public String getCoinsName(){
        return coinsName;
    }    

    private String coinsType = "";
    public void setCoinsType(String coinsType){
        this.coinsType=StringUtils.rightTrim(coinsType);
    }
    
    public String getCoinsType(){
        return coinsType;
    }    

    /**
     * Plain double with no range check. Nothing here relates coinsRate to coinsAmount or
     * coinsPremium; each is stored exactly as set.
     */
    private double coinsRate = 0.0;
    public void setCoinsRate(double coinsRate){
        this.coinsRate=coinsRate;
    }
    
    public double getCoinsRate(){
        return coinsRate;
    }    

    private String chiefFlag = "";
    public void setChiefFlag(String chiefFlag){
        this.chiefFlag=StringUtils.rightTrim(chiefFlag);
    }
    
    public String getChiefFlag(){
        return chiefFlag;
    }    

    private String proportionFlag = "";
    public void setProportionFlag(String proportionFlag){
        this.proportionFlag=StringUtils.rightTrim(proportionFlag);
    }
    
    public String getProportionFlag(){
        return proportionFlag;
    }    

    private String currency = "";
    public void setCurrency(String currency){
        this.currency=StringUtils.rightTrim(currency);
    }
    
    public String getCurrency(){
        return currency;
    }    

    private double coinsAmount = 0.0;
    public void setCoinsAmount(double coinsAmount){
        this.coinsAmount=coinsAmount;
    }
    
    public double getCoinsAmount(){
        return coinsAmount;
    }    

    private double coinsPremium = 0.0;
    public void setCoinsPremium(double coinsPremium){
        this.coinsPremium=coinsPremium;
    }
    
    public double getCoinsPremium(){
        return coinsPremium;
    }    

    private double middleCostFee = 0.0;
    public void setMiddleCostFee(double middleCostFee){
        this.middleCostFee=middleCostFee;
    }
    
    public double getMiddleCostFee(){
        return middleCostFee;
    }    

    private String flag = "";
    public void setFlag(String flag){
        this.flag=StringUtils.rightTrim(flag);
    }
    
    public String getFlag(){
        return flag;
    }    


}
