package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: FhXAdjustCalRiskDto</p>
 * <p>Description: 保费调整分险种计算表</p>
 * 
 */
public class FhXAdjustCalRiskDtoBase implements Serializable {
    /**
     * Strings default to "", amounts and rates to 0.00, and both dates to a fresh DateTime, so no
     * field is null until a setter stores null. Serialized instances stay readable only while
     * serialVersionUID remains 1L.
     */
    private static final long serialVersionUID = 1L;
    
    private String  treatyNo            = "";       //合同编号
    private String  id                  = "";       //内部记录编号
    private String  accType             = "";       //险类
    private String  layerNo             = "";       //分保层次
    private String  sectionNo           = "";       //分保部分
    private String  riskCategoryCode    = "";       //险种大类
    private String  riskCode            = "";       //险种代码
    private String  businessType1       = "";       //保单性质
    private String  policyType          = "";       //保单性质2
    private DateTime  acctDate            = new DateTime();      //摊回日期
    private double  actualGnpi          = 0.00;     //固定GNPI
    private double  sumPaid             = 0.00;     //固定赔付额
    private double  paidRate            = 0.00;     //固定赔付率
    /**
     * sumValidPaidTol and sumValidPaid carry the same label but are separate fields with separate
     * accessors. Setting one leaves the other unchanged.
     */
    private double  sumValidPaidTol     = 0.00;     //累计已付赔款总额（摊回日）
    private double  sumValidPaid        = 0.00;     //累计已付赔款总额（摊回日）
    /**
     * sumValidPaidRate is stored as given. It is not recomputed when sumValidPaid or actualGnpi
     * change.
     */
    private double  sumValidPaidRate    = 0.00;     //累计赔款对保费比（摊回日）
    private double  sumBackPaid         = 0.00;     //累计赔款总额（摊回日）
    private String  currency            = "";       //币别
    /**
     * The lowercase spelling gives bean properties createcode and createdate, with accessors
     * getCreatecode and setCreatedate. These names differ from createCode and createDate in
     * FhXAdjustCalDtoBase, so name-based property copying between the two classes treats them as
     * different properties.
     */
    private String  createcode          = "";       //制单人代号
    private DateTime  createdate          = new DateTime();      //制单日期
    private String  flag                = "";       //标志
    private String  remarks             = "";       //备注
    /**
     * 合同编号
     * @param treatyNo 设置合同编号
     */	
    public void setTreatyNo(String treatyNo){
    	// Every String setter in this class passes its argument through StringUtils.rightTrim, and
    	// the getter returns that result.
    	this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    /**
     * 合同编号
     * @return treatyNo 取得合同编号
     */	
    public String getTreatyNo(){
    	return this.treatyNo;
    }
    /**
     * 内部记录编号
     * @param id 设置内部记录编号
     */	
    public void setId(String id){
    	this.id = StringUtils.rightTrim(id);
    }

    /**
     * 内部记录编号
     * @return id 取得内部记录编号
     */	
    public String getId(){
    	return this.id;
    }
    /**
     * 险类
     * @param accType 设置险类
     */	
    public void setAccType(String accType){
    	this.accType = StringUtils.rightTrim(accType);
    }

    /**
     * 险类
     * @return accType 取得险类
     */	
    public String getAccType(){
    	return this.accType;
    }
    /**
     * 分保层次
     * @param layerNo 设置分保层次
     */	
    public void setLayerNo(String layerNo){
    	this.layerNo = StringUtils.rightTrim(layerNo);
    }

    /**
     * 分保层次
     * @return layerNo 取得分保层次
     */	
    public String getLayerNo(){
    	return this.layerNo;
    }
    /**
     * 分保部分
     * @param sectionNo 设置分保部分
     */	
    public void setSectionNo(String sectionNo){
    	this.sectionNo = StringUtils.rightTrim(sectionNo);
    }

    /**
     * 分保部分
     * @return sectionNo 取得分保部分
     */	
    public String getSectionNo(){
    	return this.sectionNo;
    }
    /**
     * 险种大类
     * @param riskCategoryCode 设置险种大类
     */	
    public void setRiskCategoryCode(String riskCategoryCode){
    	this.riskCategoryCode = StringUtils.rightTrim(riskCategoryCode);
    }

    /**
     * 险种大类
     * @return riskCategoryCode 取得险种大类
     */	
    public String getRiskCategoryCode(){
    	return this.riskCategoryCode;
    }
    /**
     * 险种代码
     * @param riskCode 设置险种代码
     */	
    public void setRiskCode(String riskCode){
    	this.riskCode = StringUtils.rightTrim(riskCode);
    }

    /**
     * 险种代码
     * @return riskCode 取得险种代码
     */	
    public String getRiskCode(){
    	return this.riskCode;
    }
    /**
     * 保单性质
     * @param businessType1 设置保单性质
     */	
    public void setBusinessType1(String businessType1){
    	this.businessType1 = StringUtils.rightTrim(businessType1);
    }

    /**
     * 保单性质
     * @return businessType1 取得保单性质
     */	
    public String getBusinessType1(){
    	return this.businessType1;
    }
    /**
     * 保单性质2
     * @param policyType 设置保单性质2
     */	
    public void setPolicyType(String policyType){
    	this.policyType = StringUtils.rightTrim(policyType);
    }

    /**
     * 保单性质2
     * @return policyType 取得保单性质2
     */	
    public String getPolicyType(){
    	return this.policyType;
    }
    /**
     * 摊回日期
     * @param acctDate 设置摊回日期
     */	
    public void setAcctDate(DateTime acctDate){
    	// The DateTime reference is stored as passed. A null argument replaces the default
    	// instance, and the getter then returns null.
    	this.acctDate = acctDate;
    }

    /**
     * 摊回日期
     * @return acctDate 取得摊回日期
     */	
    public DateTime getAcctDate(){
    	return this.acctDate;
    }
    /**
     * 固定GNPI
     * @param actualGnpi 设置固定GNPI
     */	
    public void setActualGnpi(double actualGnpi){
    	this.actualGnpi = actualGnpi;
    }

    /**
     * 固定GNPI
     * @return actualGnpi 取得固定GNPI
     */	
    public double getActualGnpi(){
    	return this.actualGnpi;
    }
    /**
     * 固定赔付额
     * @param sumPaid 设置固定赔付额
     */	
    public void setSumPaid(double sumPaid){
    	this.sumPaid = sumPaid;
    }

    /**
     * 固定赔付额
     * @return sumPaid 取得固定赔付额
     */	
    public double getSumPaid(){
    	return this.sumPaid;
    }
    /**
     * 固定赔付率
     * @param paidRate 设置固定赔付率
     */	
    public void setPaidRate(double paidRate){
    	this.paidRate = paidRate;
    }

    /**
     * 固定赔付率
     * @return paidRate 取得固定赔付率
     */	
    public double getPaidRate(){
    	return this.paidRate;
    }
    /**
     * 累计已付赔款总额（摊回日）
     * @param sumValidPaidTol 设置累计已付赔款总额（摊回日）
     */	
    public void setSumValidPaidTol(double sumValidPaidTol){
    	this.sumValidPaidTol = sumValidPaidTol;
    }

    /**
     * 累计已付赔款总额（摊回日）
     * @return sumValidPaidTol 取得累计已付赔款总额（摊回日）
     */	
    public double getSumValidPaidTol(){
    	return this.sumValidPaidTol;
    }
    /**
     * 累计已付赔款总额（摊回日）
     * @param sumValidPaid 设置累计已付赔款总额（摊回日）
     */	
    public void setSumValidPaid(double sumValidPaid){
    	this.sumValidPaid = sumValidPaid;
    }

    /**
     * 累计已付赔款总额（摊回日）
     * @return sumValidPaid 取得累计已付赔款总额（摊回日）
     */	
    public double getSumValidPaid(){
    	return this.sumValidPaid;
    }
    /**
     * 累计赔款对保费比（摊回日）
     * @param sumValidPaidRate 设置累计赔款对保费比（摊回日）
     */	
    public void setSumValidPaidRate(double sumValidPaidRate){
    	this.sumValidPaidRate = sumValidPaidRate;
    }

    /**
     * 累计赔款对保费比（摊回日）
     * @return sumValidPaidRate 取得累计赔款对保费比（摊回日）
     */	
    public double getSumValidPaidRate(){
    	return this.sumValidPaidRate;
    }
    /**
     * 累计赔款总额（摊回日）
     * @param sumBackPaid 设置累计赔款总额（摊回日）
     */	
    public void setSumBackPaid(double sumBackPaid){
    	this.sumBackPaid = sumBackPaid;
    }

    /**
     * 累计赔款总额（摊回日）
     * @return sumBackPaid 取得累计赔款总额（摊回日）
     */	
    public double getSumBackPaid(){
    	return this.sumBackPaid;
    }
    /**
     * 币别
     * @param currency 设置币别
     */	
    public void setCurrency(String currency){
    	this.currency = StringUtils.rightTrim(currency);
    }

    /**
     * 币别
     * @return currency 取得币别
     */	
    public String getCurrency(){
    	return this.currency;
    }
    /**
     * 制单人代号
     * @param createcode 设置制单人代号
     */	
    public void setCreatecode(String createcode){
    	this.createcode = StringUtils.rightTrim(createcode);
    }

    /**
     * 制单人代号
     * @return createcode 取得制单人代号
     */	
    public String getCreatecode(){
    	return this.createcode;
    }
    /**
     * 制单日期
     * @param createdate 设置制单日期
     */	
    public void setCreatedate(DateTime createdate){
    	// Stored by reference like acctDate; null is accepted and kept.
    	this.createdate = createdate;
    }

    /**
     * 制单日期
     * @return createdate 取得制单日期
     */	
    public DateTime getCreatedate(){
    	return this.createdate;
    }
    /**
     * 标志
     * @param flag 设置标志
     */	
    public void setFlag(String flag){
    	this.flag = StringUtils.rightTrim(flag);
    }

    /**
     * 标志
     * @return flag 取得标志
     */	
    public String getFlag(){
    	return this.flag;
    }
    /**
     * 备注
     * @param remarks 设置备注
     */	
    public void setRemarks(String remarks){
    	this.remarks = StringUtils.rightTrim(remarks);
    }

    /**
     * 备注
     * @return remarks 取得备注
     */	
    public String getRemarks(){
    	return this.remarks;
    }

}
