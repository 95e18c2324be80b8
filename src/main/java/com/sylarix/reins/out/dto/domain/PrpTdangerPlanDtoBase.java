/*
 * Holds one planned payment row of a danger record, carrying proposalNo, dangerNo, serialNo and
 * payNo with a date, currency and fee. String setters apply StringUtils.rightTrim; numeric and
 * date setters store what they receive.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpTdangerPlanDtoBase implements Serializable {
	private static final long serialVersionUID = PrpTdangerPlanDtoBase.class.getName().hashCode();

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

    private int serialNo = 0;
    public void setSerialNo(int serialNo){
        this.serialNo=serialNo;
    }
    
    public int getSerialNo(){
        return serialNo;
    }    

    private int payNo = 0;
    public void setPayNo(int payNo){
        this.payNo=payNo;
    }
    
    public int getPayNo(){
        return payNo;
    }    

    /**
     * Each instance creates its own DateTime at construction. The setter replaces it with the
     * caller's reference, storing null as is, and the getter returns that same object rather than
     * a copy.
     */
    private DateTime planDate = new DateTime();
    public void setPlanDate(DateTime planDate){
        this.planDate=planDate;
    }
    
    public DateTime getPlanDate(){
        return planDate;
    }    

    private String currency = "";
    public void setCurrency(String currency){
        this.currency=StringUtils.rightTrim(currency);
    }
    
    public String getCurrency(){
        return currency;
    }    

    /**
     * Any double is stored unchanged, and no link to currency is enforced.
     */
    private double planFee = 0.0;
    public void setPlanFee(double planFee){
        this.planFee=planFee;
    }
    
    public double getPlanFee(){
        return planFee;
    }    

    private String flag = "";
    public void setFlag(String flag){
        this.flag=StringUtils.rightTrim(flag);
    }
    
    public String getFlag(){
        return flag;
    }    


}
