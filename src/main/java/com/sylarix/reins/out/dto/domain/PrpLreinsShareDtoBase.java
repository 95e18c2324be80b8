package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpLreinsShare实体定义
 * 摊回基础信息
 * 等同于java bean
 */
public class PrpLreinsShareDtoBase  implements Serializable
{

	/**
	 * 序列化属性
	 */
	private static final long serialVersionUID = PrpLreinsShareDtoBase.class.getName().hashCode(); 

	//-- 属性 
    /** 保单号码1 */
    private String certiNo = ""; 
    /** 类型1 */
    private String certiType = ""; 
    /** 赔案号 */
    private String claimNo = ""; 
    /** 保单号 */
    private String policyNo = ""; 
    /** 标的序号 */
    private int dangerNo = 0; 
    /** 分摊序号 */
    private int serialNo = 0; 
    /** 分摊类型 */
    private String payType = ""; 
    /** 业务模式 */
    private String reinsMode = ""; 
    /** 合约号 */
    private String treatyNo = ""; 
    /** 临时分保参考号 */
    private String refNo = ""; 
    /**
     * This field has no label of its own. Like the other String fields, it starts as an empty
     * string rather than null and is right-trimmed when set.
     */
    private String sectionNo = ""; 
    /** 补充分保类型 */
    private String reinsType = ""; 
    /** 分保满期序号 */
    private int reinsNo = 0; 
    /** 再保人代码 */
    private String reinsCode = ""; 
    /** 再保人名称 */
    private String reinsName = ""; 
    /**摊回分出人代码 */
    private String fReinsCode = ""; 
    /** 摊回分出人名称 */
    private String fReinsName = ""; 
    /**
     * payCode and payName have no label. Both start empty and are right-trimmed by their setters.
     */
    private String payCode = ""; 
    private String payName = ""; 
    /** 份额比率 */
    private double shareRate = 0D; 
    /** 币别 */
    private String currency = ""; 
    /** 分摊金额 */
    private double payValue = 0D; 
    /** 币别标志 */
    private String currencyFlag = "";
    /** 成数分保标志*/
    private String facFlag = "";
    /** 备注 */
    private String remarks = "";
    /** 标志 */
    private String flag = "";
    /** 理赔追加次数 */
    private int ClaimAddTimes = 0; 
    /** 承兑理赔金额 */
    private Double acceptanceSumPaid =0.0;

    /**
     * 设置 保单号码1
     * @param certiNo 要设置的 保单号码1
    */ 
    public void setCertiNo(String certiNo){
           // Every String setter in this class passes its argument through StringUtils.rightTrim
           // before storing it. Getters return that processed value, so code that compares a
           // getter result with the original input must trim the input the same way first.
           this.certiNo = StringUtils.rightTrim(certiNo) ; 
    }

    /**
     * 获取 保单号码1
     * @return certiNo 保单号码1   
    */
    public String getCertiNo(){
          return this.certiNo;    
    }

    /**
     * 设置 类型1
     * @param certiType 要设置的 类型1
    */ 
    public void setCertiType(String certiType){
           this.certiType = StringUtils.rightTrim(certiType) ; 
    }

    /**
     * 获取 类型1
     * @return certiType 类型1   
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
     * 设置 保单号
     * @param policyNo 要设置的 保单号
    */ 
    public void setPolicyNo(String policyNo){
           this.policyNo = StringUtils.rightTrim(policyNo) ; 
    }

    /**
     * 获取 保单号
     * @return policyNo 保单号   
    */
    public String getPolicyNo(){
          return this.policyNo;    
    }

    /**
     * 设置 标的序号
     * @param dangerNo 要设置的 标的序号
    */ 
    public void setDangerNo(int dangerNo){
           // int fields are stored exactly as given, with no range or sign check. The default 0
           // cannot be told apart from an explicit 0.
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
     * 设置 分摊序号
     * @param serialNo 要设置的 分摊序号
    */ 
    public void setSerialNo(int serialNo){
           this.serialNo = serialNo ; 
    }

    /**
     * 获取 分摊序号
     * @return serialNo 分摊序号   
    */
    public int getSerialNo(){
          return this.serialNo;    
    }

    /**
     * 设置 分摊类型
     * @param payType 要设置的 分摊类型
    */ 
    public void setPayType(String payType){
           this.payType = StringUtils.rightTrim(payType) ; 
    }

    /**
     * 获取 分摊类型
     * @return payType 分摊类型   
    */
    public String getPayType(){
          return this.payType;    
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
     * 设置 临时分保参考号
     * @param refNo 要设置的 临时分保参考号
    */ 
    public void setRefNo(String refNo){
           this.refNo = StringUtils.rightTrim(refNo) ; 
    }

    /**
     * 获取 临时分保参考号
     * @return refNo 临时分保参考号   
    */
    public String getRefNo(){
          return this.refNo;    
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
     * 设置 补充分保类型
     * @param reinsType 要设置的 补充分保类型
    */ 
    public void setReinsType(String reinsType){
           this.reinsType = StringUtils.rightTrim(reinsType) ; 
    }

    /**
     * 获取 补充分保类型
     * @return reinsType 补充分保类型   
    */
    public String getReinsType(){
          return this.reinsType;    
    }

    /**
     * 设置 分保满期序号
     * @param reinsNo 要设置的 分保满期序号
    */ 
    public void setReinsNo(int reinsNo){
           this.reinsNo = reinsNo ; 
    }

    /**
     * 获取 分保满期序号
     * @return reinsNo 分保满期序号   
    */
    public int getReinsNo(){
          return this.reinsNo;    
    }

    /**
     * 设置 再保人代码
     * @param reinsCode 要设置的 再保人代码
    */ 
    public void setReinsCode(String reinsCode){
           this.reinsCode = StringUtils.rightTrim(reinsCode) ; 
    }

    /**
     * 获取 再保人代码
     * @return reinsCode 再保人代码   
    */
    public String getReinsCode(){
          return this.reinsCode;    
    }

    /**
     * 设置 再保人名称
     * @param reinsName 要设置的 再保人名称
    */ 
    public void setReinsName(String reinsName){
           this.reinsName = StringUtils.rightTrim(reinsName) ; 
    }

    /**
     * 获取 再保人名称
     * @return reinsName 再保人名称   
    */
    public String getReinsName(){
          return this.reinsName;    
    }

    /**
     * 设置 摊回分出人代码
     * @param fReinsCode 要设置的 摊回分出人代码
    */ 
    public void setFReinsCode(String fReinsCode){
           // Under JavaBeans naming, the pair getFReinsCode and setFReinsCode exposes the property
           // "FReinsCode", with two leading capitals, not "fReinsCode". Tools that map by property
           // name must use that spelling.
           this.fReinsCode = StringUtils.rightTrim(fReinsCode) ; 
    }

    /**
     * 获取 摊回分出人代码
     * @return fReinsCode 摊回分出人代码   
    */
    public String getFReinsCode(){
          return this.fReinsCode;    
    }

    /**
     * 设置 摊回分出人名称
     * @param fReinsName 要设置的 摊回分出人名称
    */ 
    public void setFReinsName(String fReinsName){
           this.fReinsName = StringUtils.rightTrim(fReinsName) ; 
    }

    /**
     * 获取 摊回分出人名称
     * @return fReinsName 摊回分出人名称   
    */
    public String getFReinsName(){
          return this.fReinsName;    
    }

    /**
     * 设置 
     * @param payCode 要设置的 
    */ 
    public void setPayCode(String payCode){
           this.payCode = StringUtils.rightTrim(payCode) ; 
    }

    /**
     * 获取 
     * @return payCode    
    */
    public String getPayCode(){
          return this.payCode;    
    }

    /**
     * 设置 
     * @param payName 要设置的 
    */ 
    public void setPayName(String payName){
           this.payName = StringUtils.rightTrim(payName) ; 
    }

    /**
     * 获取 
     * @return payName    
    */
    public String getPayName(){
          return this.payName;    
    }

    /**
     * 设置 份额比率
     * @param shareRate 要设置的 份额比率
    */ 
    public void setShareRate(double shareRate){
           // The rate is stored as given. No range check or scaling happens here, so whether 30%
           // arrives as 30 or 0.3 is set by the caller.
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
     * 设置 分摊金额
     * @param payValue 要设置的 分摊金额
    */ 
    public void setPayValue(double payValue){
           // Amounts are primitive doubles, so they are never null but are binary floating point.
           // For example, 0.1 + 0.2 yields 0.30000000000000004, not 0.3, when such values are
           // summed.
           this.payValue = payValue ; 
    }

    /**
     * 获取 分摊金额
     * @return payValue 分摊金额   
    */
    public double getPayValue(){
          return this.payValue;    
    }

    /**
     * 设置 
     * @param currencyFlag 要设置的 
    */ 
    public void setCurrencyFlag(String currencyFlag){
           this.currencyFlag = StringUtils.rightTrim(currencyFlag) ; 
    }

    /**
     * 获取 
     * @return currencyFlag    
    */
    public String getCurrencyFlag(){
          return this.currencyFlag;    
    }

    /**
     * @return the facFlag
     */
    public String getFacFlag() {
        return facFlag;
    }

    /**
     * @param facFlag the facFlag to set
     */
    public void setFacFlag(String facFlag) {
        // facFlag is right-trimmed like the other String fields, even though its accessors are
        // written in a different style.
        this.facFlag = StringUtils.rightTrim(facFlag);
    }

    /**
     * 设置 备注
     * @param remarks 要设置的 备注
    */ 
    public void setRemarks(String remarks){
           this.remarks = StringUtils.rightTrim(remarks) ; 
    }

    /**
     * 获取 备注
     * @return remarks 备注   
    */
    public String getRemarks(){
          return this.remarks;    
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
		// The field is spelled ClaimAddTimes with a capital C. The accessor pair still exposes the
		// bean property "claimAddTimes", so only code that reads fields directly sees the
		// capitalised name.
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
		// This is the only boxed amount in the class. It starts at 0.0, but the setter accepts
		// null, and this getter then returns null. Unboxing that into a double throws
		// NullPointerException.
		return acceptanceSumPaid;
	}

	/**
	 * @param acceptanceSumPaid the acceptanceSumPaid to set
	 */
	public void setAcceptanceSumPaid(Double acceptanceSumPaid) {
		// The value is stored as passed, with no trimming, defaulting or null replacement.
		this.acceptanceSumPaid = acceptanceSumPaid;
	}

}
