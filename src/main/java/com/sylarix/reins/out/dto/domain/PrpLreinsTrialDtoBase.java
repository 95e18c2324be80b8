package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpLreinsTrial实体定义
 * 摊回试算保存表
 * 等同于java bean
 */
public class PrpLreinsTrialDtoBase  implements Serializable
{

	/**
	 * 序列化属性
	 */
	private static final long serialVersionUID = PrpLreinsTrialDtoBase.class.getName().hashCode(); 

	//-- 属性 
    /** 保单号码 */
    private String certiNo = ""; 
    /** 类型 */
    private String certiType = ""; 
    /** 赔案号 */
    private String claimNo = ""; 
    /** 保单号码 */
    private String policyNo = ""; 
    /** 标的序号 */
    private int dangerNo = 0; 
    /**
     * This sequence number has no label. It is an int that defaults to 0 and is stored without any
     * check.
     */
    private int serialNo = 0; 
    /** 标的描述 */
    private String dangerDesc = ""; 
    /** 业务模式 */
    private String reinsMode = ""; 
    /** 合约号 */
    private String treatyNo = ""; 
    /**
     * This field has no label. It starts as an empty string rather than null and is right-trimmed
     * when set.
     */
    private String sectionNo = ""; 
    /** 份额比率 */
    private double shareRate = 0D; 
    /** 币别 */
    private String currency = ""; 
    /** 总赔款 */
    private double sumClaim = 0D; 
    /** 总已付 */
    private double sumPaid = 0D; 
    /** 总费用：理算费用 */
    private double sumFee = 0D; 
    /** 总未决 */
    private double sumNoPaid = 0D; 
    /** 标志 */
    private String flag = ""; 
    
    /** 理赔追加次数 */
    private int ClaimAddTimes = 0;
    /** 承兑理赔金额 */
    private Double acceptanceSumPaid =0.0;
    /**
     * 设置 保单号码
     * @param certiNo 要设置的 保单号码
    */ 
    public void setCertiNo(String certiNo){
           // As in every String setter here, the value is right-trimmed before it is stored.
           // Getters return the trimmed form.
           this.certiNo = StringUtils.rightTrim(certiNo) ; 
    }

    /**
     * 获取 保单号码
     * @return certiNo 保单号码   
    */
    public String getCertiNo(){
          return this.certiNo;    
    }

    /**
     * 设置 类型
     * @param certiType 要设置的 类型
    */ 
    public void setCertiType(String certiType){
           this.certiType = StringUtils.rightTrim(certiType) ; 
    }

    /**
     * 获取 类型
     * @return certiType 类型   
    */
    public String getCertiType(){
          return this.certiType;    
    }

    /**
     * 设置 赔案号
     * @param claimNo 要设置的 赔案号
    */ 
    public void setClaimNo(String claimNo){
           this.claimNo = StringUtils.rightTrim(claimNo) ; 
    }

    /**
     * 获取 赔案号
     * @return claimNo 赔案号   
    */
    public String getClaimNo(){
          return this.claimNo;    
    }

    /**
     * 设置 保单号码
     * @param policyNo 要设置的 保单号码
    */ 
    public void setPolicyNo(String policyNo){
           this.policyNo = StringUtils.rightTrim(policyNo) ; 
    }

    /**
     * 获取 保单号码
     * @return policyNo 保单号码   
    */
    public String getPolicyNo(){
          return this.policyNo;    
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
     * 设置 
     * @param serialNo 要设置的 
    */ 
    public void setSerialNo(int serialNo){
           this.serialNo = serialNo ; 
    }

    /**
     * 获取 
     * @return serialNo    
    */
    public int getSerialNo(){
          return this.serialNo;    
    }

    /**
     * 设置 标的描述
     * @param dangerDesc 要设置的 标的描述
    */ 
    public void setDangerDesc(String dangerDesc){
           this.dangerDesc = StringUtils.rightTrim(dangerDesc) ; 
    }

    /**
     * 获取 标的描述
     * @return dangerDesc 标的描述   
    */
    public String getDangerDesc(){
          return this.dangerDesc;    
    }

    /**
     * 设置 业务模式
     * @param reinsMode 要设置的 业务模式
    */ 
    public void setReinsMode(String reinsMode){
           this.reinsMode = StringUtils.rightTrim(reinsMode) ; 
    }

    /**
     * 获取 业务模式
     * @return reinsMode 业务模式   
    */
    public String getReinsMode(){
          return this.reinsMode;    
    }

    /**
     * 设置 合约号
     * @param treatyNo 要设置的 合约号
    */ 
    public void setTreatyNo(String treatyNo){
           this.treatyNo = StringUtils.rightTrim(treatyNo) ; 
    }

    /**
     * 获取 合约号
     * @return treatyNo 合约号   
    */
    public String getTreatyNo(){
          return this.treatyNo;    
    }

    /**
     * 设置 
     * @param sectionNo 要设置的 
    */ 
    public void setSectionNo(String sectionNo){
           this.sectionNo = StringUtils.rightTrim(sectionNo) ; 
    }

    /**
     * 获取 
     * @return sectionNo    
    */
    public String getSectionNo(){
          return this.sectionNo;    
    }

    /**
     * 设置 份额比率
     * @param shareRate 要设置的 份额比率
    */ 
    public void setShareRate(double shareRate){
           this.shareRate = shareRate ; 
    }

    /**
     * 获取 份额比率
     * @return shareRate 份额比率   
    */
    public double getShareRate(){
          return this.shareRate;    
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
     * 设置 总赔款
     * @param sumClaim 要设置的 总赔款
    */ 
    public void setSumClaim(double sumClaim){
           // sumClaim, sumPaid, sumFee and sumNoPaid are each stored independently. This class
           // neither derives one total from the others nor checks that they agree.
           this.sumClaim = sumClaim ; 
    }

    /**
     * 获取 总赔款
     * @return sumClaim 总赔款   
    */
    public double getSumClaim(){
          return this.sumClaim;    
    }

    /**
     * 设置 总已付
     * @param sumPaid 要设置的 总已付
    */ 
    public void setSumPaid(double sumPaid){
           this.sumPaid = sumPaid ; 
    }

    /**
     * 获取 总已付
     * @return sumPaid 总已付   
    */
    public double getSumPaid(){
          return this.sumPaid;    
    }

    /**
     * 设置 总费用：理算费用
     * @param sumFee 要设置的 总费用：理算费用
    */ 
    public void setSumFee(double sumFee){
           this.sumFee = sumFee ; 
    }

    /**
     * 获取 总费用：理算费用
     * @return sumFee 总费用：理算费用   
    */
    public double getSumFee(){
          return this.sumFee;    
    }

    /**
     * 设置 总未决
     * @param sumNoPaid 要设置的 总未决
    */ 
    public void setSumNoPaid(double sumNoPaid){
           this.sumNoPaid = sumNoPaid ; 
    }

    /**
     * 获取 总未决
     * @return sumNoPaid 总未决   
    */
    public double getSumNoPaid(){
          return this.sumNoPaid;    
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
	 * @return the claimAddTimes
	 */
	public int getClaimAddTimes() {
		// The field is spelled ClaimAddTimes, but the bean property exposed by this accessor pair
		// is "claimAddTimes".
		return ClaimAddTimes;
	}

	/**
	 * @param claimAddTimes the claimAddTimes to set
	 */
	public void setClaimAddTimes(int claimAddTimes) {
		ClaimAddTimes = claimAddTimes;
	}

	/**
	 * @return the acceptanceSumPaid
	 */
	public Double getAcceptanceSumPaid() {
		// This is a boxed Double that starts at 0.0. After setAcceptanceSumPaid(null) it returns
		// null, so callers that unbox it must check for null first.
		return acceptanceSumPaid;
	}

	/**
	 * @param acceptanceSumPaid the acceptanceSumPaid to set
	 */
	public void setAcceptanceSumPaid(Double acceptanceSumPaid) {
		this.acceptanceSumPaid = acceptanceSumPaid;
	}

}
