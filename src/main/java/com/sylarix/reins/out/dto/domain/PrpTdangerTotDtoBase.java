/*
 * Holds, for a danger record, an amount and premium, a second pair amountEx and premiumEx, two
 * currency codes and an exchRate. No method converts between them; each value is stored exactly as
 * set. For example, with amount 1000 and exchRate 7, the object still holds whatever amountEx was
 * last set, not 7000, so callers must compute and set it themselves. String setters apply
 * StringUtils.rightTrim.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 *  PrpTdangerTotDto数据传输对象
 */
public class PrpTdangerTotDtoBase implements Serializable {
	private static final long serialVersionUID = PrpTdangerTotDtoBase.class.getName().hashCode();

    private String proposalNo = "";
    public void setProposalNo(String proposalNo){
        this.proposalNo=StringUtils.rightTrim(proposalNo);
    }
    
    public String getProposalNo(){
        return proposalNo;
    }    

    private int dangerNo = 0;
    public void setDangerNo(int dangerNo){
        this.dangerNo=dangerNo;
    }
    
    public int getDangerNo(){
        return dangerNo;
    }    

    /**
     * With the accessor names getSCurrency and setSCurrency, JavaBeans introspection reports the
     * property as SCurrency, since a name whose first two letters are capitals is not
     * decapitalized, so mappers keyed on sCurrency will not match it. tCurrency behaves the same
     * way.
     */
    private String sCurrency = "";
    public void setSCurrency(String sCurrency){
        this.sCurrency=StringUtils.rightTrim(sCurrency);
    }
    
    public String getSCurrency(){
        return sCurrency;
    }    

    private double amount = 0.0;
    public void setAmount(double amount){
        this.amount=amount;
    }
    
    public double getAmount(){
        return amount;
    }    

    private double premium = 0.0;
    public void setPremium(double premium){
        this.premium=premium;
    }
    
    public double getPremium(){
        return premium;
    }    

    private String tCurrency = "";
    public void setTCurrency(String tCurrency){
        this.tCurrency=StringUtils.rightTrim(tCurrency);
    }
    
    public String getTCurrency(){
        return tCurrency;
    }    

    private double exchRate = 0.0;
    public void setExchRate(double exchRate){
        this.exchRate=exchRate;
    }
    
    public double getExchRate(){
        return exchRate;
    }    

    private double amountEx = 0.0;
    public void setAmountEx(double amountEx){
        this.amountEx=amountEx;
    }
    
    public double getAmountEx(){
        return amountEx;
    }    

    private double premiumEx = 0.0;
    public void setPremiumEx(double premiumEx){
        this.premiumEx=premiumEx;
    }
    
    public double getPremiumEx(){
        return premiumEx;
    }    

    private String flag = "";
    public void setFlag(String flag){
        this.flag=StringUtils.rightTrim(flag);
    }
    
    public String getFlag(){
        return flag;
    }    


}
