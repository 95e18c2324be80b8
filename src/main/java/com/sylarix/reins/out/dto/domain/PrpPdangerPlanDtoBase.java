package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpPdangerPlan实体定义
 * 缴费计划
 * 等同于java bean
 */
public class PrpPdangerPlanDtoBase  implements Serializable
{

	/**
	 * 序列化属性
	 */
	private static final long serialVersionUID = PrpPdangerPlanDtoBase.class.getName().hashCode(); 

	//-- 属性 
    /** 批次号码 */
    private String endorseNo = ""; 
    /** 标地序号 */
    private int dangerNo = 0; 
    /** 缴费计划序号 */
    private int serialNo = 0; 
    /** 每期缴费序号 */
    private int payNo = 0; 
    /** 计划缴费日期 */
    private DateTime planDate = new DateTime(); 
    /** 币别 */
    private String currency = ""; 
    /** 计划缴费金额 */
    private double planFee = 0D; 
    /** 变动计划缴费金额 */
    private double chgPlanFee = 0D; 
    /** 标志 */
    private String flag = ""; 

    /**
     * 设置 批次号码
     * @param endorseNo 要设置的 批次号码
    */ 
    public void setEndorseNo(String endorseNo){
           // String setters right-trim their argument before storing it. The date and number
           // setters store their arguments unchanged.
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
     * 设置 标地序号
     * @param dangerNo 要设置的 标地序号
    */ 
    public void setDangerNo(int dangerNo){
           this.dangerNo = dangerNo ; 
    }

    /**
     * 获取 标地序号
     * @return dangerNo 标地序号   
    */
    public int getDangerNo(){
          return this.dangerNo;    
    }

    /**
     * 设置 缴费计划序号
     * @param serialNo 要设置的 缴费计划序号
    */ 
    public void setSerialNo(int serialNo){
           this.serialNo = serialNo ; 
    }

    /**
     * 获取 缴费计划序号
     * @return serialNo 缴费计划序号   
    */
    public int getSerialNo(){
          return this.serialNo;    
    }

    /**
     * 设置 每期缴费序号
     * @param payNo 要设置的 每期缴费序号
    */ 
    public void setPayNo(int payNo){
           // payNo, serialNo and dangerNo are ints stored as given. Their defaults of 0 are
           // indistinguishable from explicit zeros.
           this.payNo = payNo ; 
    }

    /**
     * 获取 每期缴费序号
     * @return payNo 每期缴费序号   
    */
    public int getPayNo(){
          return this.payNo;    
    }

    /**
     * 设置 计划缴费日期
     * @param planDate 要设置的 计划缴费日期
    */ 
    public void setPlanDate(DateTime planDate){
           // The DateTime reference is stored directly, with no copy or trim. Passing null
           // replaces the non-null default, and getPlanDate then returns null.
           this.planDate = planDate ; 
    }

    /**
     * 获取 计划缴费日期
     * @return planDate 计划缴费日期   
    */
    public DateTime getPlanDate(){
          // This returns the stored object itself. Any change made through it is seen by this
          // instance too.
          return this.planDate;    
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
     * 设置 计划缴费金额
     * @param planFee 要设置的 计划缴费金额
    */ 
    public void setPlanFee(double planFee){
           this.planFee = planFee ; 
    }

    /**
     * 获取 计划缴费金额
     * @return planFee 计划缴费金额   
    */
    public double getPlanFee(){
          return this.planFee;    
    }

    /**
     * 设置 变动计划缴费金额
     * @param chgPlanFee 要设置的 变动计划缴费金额
    */ 
    public void setChgPlanFee(double chgPlanFee){
           this.chgPlanFee = chgPlanFee ; 
    }

    /**
     * 获取 变动计划缴费金额
     * @return chgPlanFee 变动计划缴费金额   
    */
    public double getChgPlanFee(){
          return this.chgPlanFee;    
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
