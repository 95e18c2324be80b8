package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: FhXAdjustCalDto</p>
 * <p>Description: 合同未计算调整保费</p>
 * 
 */
public class FhXAdjustCalDtoBase implements Serializable {
    /**
     * Every field starts non-null: strings as "", amounts and rates as 0.00, and dates as a fresh
     * DateTime. A new instance can therefore be read without null checks until a setter stores
     * null. The fixed serialVersionUID of 1L must stay unchanged, or previously serialized
     * instances can no longer be read.
     */
    private static final long serialVersionUID = 1L;
    
    private String  treatyNo            = "";       //合同编号
    /**
     * serialNo is a primitive long, so it can never be null and reads 0 until it is set.
     */
    private long    serialNo            = 0;        //序列号
    private String  id                  = "";       //内部记录编号
    private String  accType             = "";       //险类
    private String  layerNo             = "";       //分保层次
    private String  sectionNo           = "";       //分保部分
    private DateTime adjustDate          = new DateTime();      //保费调整基期
    private double  mdp                 = 0.00;     //最低及预存回扣保费
    private double  payPremium          = 0.00;     //约定保费
    private double  actualGnpi          = 0.00;     //固定GNPI
    private double  sumPaid             = 0.00;     //固定赔付额
    private double  paidRate            = 0.00;     //固定赔付率
    private double  adjustRate          = 0.00;     //调整比例
    private double  finalPremium        = 0.00;     //调整保费
    private double  adjustPremium       = 0.00;     //固定调整保费
    private double  mdpOri              = 0.00;     //原币最低及预存回扣保费
    private double  payPremiumOri       = 0.00;     //原币约定保费
    private double  actualGnpiOri       = 0.00;     //原币固定GNPI
    private double  sumPaidOri          = 0.00;     //原币固定赔付额
    private double  paidRateOri         = 0.00;     //原币固定赔付率
    private double  adjustRateOri       = 0.00;     //原币调整比例
    private double  finalPremiumOri     = 0.00;     //原币调整保费
    private double  adjustPremiumOri    = 0.00;     //原币固定调整保费
    private String  currency            = "";       //币别
    private String  calculateText       = "";       //保费计算描述
    private String  makeComCode         = "";       //管理机构
    private String  createCode          = "";       //制单人代号
    private DateTime createDate          = new DateTime();      //制单日期
    private String  flag                = "";       //标志
    private String  remarks             = "";       //备注
    private String sumPaidType ="";                 //周期赔付率类型
    /**
     * 合同编号
     * @param treatyNo 设置合同编号
     */	
    public void setTreatyNo(String treatyNo){
    	// Every String setter here except setSumPaidType passes its argument through
    	// StringUtils.rightTrim before storing it. The getter returns that result, not the
    	// argument as given.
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
     * 序列号
     * @param serialNo 设置序列号
     */	
    public void setSerialNo(long serialNo){
    	this.serialNo = serialNo;
    }

    /**
     * 序列号
     * @return serialNo 取得序列号
     */	
    public long getSerialNo(){
    	return this.serialNo;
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
     * 保费调整基期
     * @param adjustDate 设置保费调整基期
     */	
    public void setAdjustDate(DateTime adjustDate){
    	// The reference is stored as passed, so the getter returns the same DateTime object. A
    	// null argument replaces the default instance with null.
    	this.adjustDate = adjustDate;
    }

    /**
     * 保费调整基期
     * @return adjustDate 取得保费调整基期
     */	
    public DateTime getAdjustDate(){
    	return this.adjustDate;
    }
    /**
     * 最低及预存回扣保费
     * @param mdp 设置最低及预存回扣保费
     */	
    public void setMdp(double mdp){
    	// Each amount or rate and its Ori partner, such as mdp and mdpOri, are separate fields.
    	// Setting one never updates the other.
    	this.mdp = mdp;
    }

    /**
     * 最低及预存回扣保费
     * @return mdp 取得最低及预存回扣保费
     */	
    public double getMdp(){
    	return this.mdp;
    }
    /**
     * 约定保费
     * @param payPremium 设置约定保费
     */	
    public void setPayPremium(double payPremium){
    	this.payPremium = payPremium;
    }

    /**
     * 约定保费
     * @return payPremium 取得约定保费
     */	
    public double getPayPremium(){
    	return this.payPremium;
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
    	// paidRate is stored as given and is not computed here from sumPaid and actualGnpi, so the
    	// caller must keep the three consistent.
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
     * 调整比例
     * @param adjustRate 设置调整比例
     */	
    public void setAdjustRate(double adjustRate){
    	this.adjustRate = adjustRate;
    }

    /**
     * 调整比例
     * @return adjustRate 取得调整比例
     */	
    public double getAdjustRate(){
    	return this.adjustRate;
    }
    /**
     * 调整保费
     * @param finalPremium 设置调整保费
     */	
    public void setFinalPremium(double finalPremium){
    	// finalPremium and adjustPremium are stored independently. Nothing here derives either one
    	// from the other or from adjustRate.
    	this.finalPremium = finalPremium;
    }

    /**
     * 调整保费
     * @return finalPremium 取得调整保费
     */	
    public double getFinalPremium(){
    	return this.finalPremium;
    }
    /**
     * 固定调整保费
     * @param adjustPremium 设置固定调整保费
     */	
    public void setAdjustPremium(double adjustPremium){
    	this.adjustPremium = adjustPremium;
    }

    /**
     * 固定调整保费
     * @return adjustPremium 取得固定调整保费
     */	
    public double getAdjustPremium(){
    	return this.adjustPremium;
    }
    /**
     * 原币最低及预存回扣保费
     * @param mdpOri 设置原币最低及预存回扣保费
     */	
    public void setMdpOri(double mdpOri){
    	this.mdpOri = mdpOri;
    }

    /**
     * 原币最低及预存回扣保费
     * @return mdpOri 取得原币最低及预存回扣保费
     */	
    public double getMdpOri(){
    	return this.mdpOri;
    }
    /**
     * 原币约定保费
     * @param payPremiumOri 设置原币约定保费
     */	
    public void setPayPremiumOri(double payPremiumOri){
    	this.payPremiumOri = payPremiumOri;
    }

    /**
     * 原币约定保费
     * @return payPremiumOri 取得原币约定保费
     */	
    public double getPayPremiumOri(){
    	return this.payPremiumOri;
    }
    /**
     * 原币固定GNPI
     * @param actualGnpiOri 设置原币固定GNPI
     */	
    public void setActualGnpiOri(double actualGnpiOri){
    	this.actualGnpiOri = actualGnpiOri;
    }

    /**
     * 原币固定GNPI
     * @return actualGnpiOri 取得原币固定GNPI
     */	
    public double getActualGnpiOri(){
    	return this.actualGnpiOri;
    }
    /**
     * 原币固定赔付额
     * @param sumPaidOri 设置原币固定赔付额
     */	
    public void setSumPaidOri(double sumPaidOri){
    	this.sumPaidOri = sumPaidOri;
    }

    /**
     * 原币固定赔付额
     * @return sumPaidOri 取得原币固定赔付额
     */	
    public double getSumPaidOri(){
    	return this.sumPaidOri;
    }
    /**
     * 原币固定赔付率
     * @param paidRateOri 设置原币固定赔付率
     */	
    public void setPaidRateOri(double paidRateOri){
    	this.paidRateOri = paidRateOri;
    }

    /**
     * 原币固定赔付率
     * @return paidRateOri 取得原币固定赔付率
     */	
    public double getPaidRateOri(){
    	return this.paidRateOri;
    }
    /**
     * 原币调整比例
     * @param adjustRateOri 设置原币调整比例
     */	
    public void setAdjustRateOri(double adjustRateOri){
    	this.adjustRateOri = adjustRateOri;
    }

    /**
     * 原币调整比例
     * @return adjustRateOri 取得原币调整比例
     */	
    public double getAdjustRateOri(){
    	return this.adjustRateOri;
    }
    /**
     * 原币调整保费
     * @param finalPremiumOri 设置原币调整保费
     */	
    public void setFinalPremiumOri(double finalPremiumOri){
    	this.finalPremiumOri = finalPremiumOri;
    }

    /**
     * 原币调整保费
     * @return finalPremiumOri 取得原币调整保费
     */	
    public double getFinalPremiumOri(){
    	return this.finalPremiumOri;
    }
    /**
     * 原币固定调整保费
     * @param adjustPremiumOri 设置原币固定调整保费
     */	
    public void setAdjustPremiumOri(double adjustPremiumOri){
    	this.adjustPremiumOri = adjustPremiumOri;
    }

    /**
     * 原币固定调整保费
     * @return adjustPremiumOri 取得原币固定调整保费
     */	
    public double getAdjustPremiumOri(){
    	return this.adjustPremiumOri;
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
     * 保费计算描述
     * @param calculateText 设置保费计算描述
     */	
    public void setCalculateText(String calculateText){
    	this.calculateText = StringUtils.rightTrim(calculateText);
    }

    /**
     * 保费计算描述
     * @return calculateText 取得保费计算描述
     */	
    public String getCalculateText(){
    	return this.calculateText;
    }
    /**
     * 管理机构
     * @param makeComCode 设置管理机构
     */	
    public void setMakeComCode(String makeComCode){
    	this.makeComCode = StringUtils.rightTrim(makeComCode);
    }

    /**
     * 管理机构
     * @return makeComCode 取得管理机构
     */	
    public String getMakeComCode(){
    	return this.makeComCode;
    }
    /**
     * 制单人代号
     * @param createCode 设置制单人代号
     */	
    public void setCreateCode(String createCode){
    	this.createCode = StringUtils.rightTrim(createCode);
    }

    /**
     * 制单人代号
     * @return createCode 取得制单人代号
     */	
    public String getCreateCode(){
    	return this.createCode;
    }
    /**
     * 制单日期
     * @param createDate 设置制单日期
     */	
    public void setCreateDate(DateTime createDate){
    	// As with adjustDate, the DateTime is stored by reference, and null replaces the default.
    	this.createDate = createDate;
    }

    /**
     * 制单日期
     * @return createDate 取得制单日期
     */	
    public DateTime getCreateDate(){
    	return this.createDate;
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

	/**
	 * Unlike the other String accessors in this class, sumPaidType bypasses rightTrim. The setter
	 * stores its argument unchanged, null included, so this getter can return null although the
	 * field starts as "".
	 */
	public String getSumPaidType() {
		return sumPaidType;
	}

	public void setSumPaidType(String sumPaidType) {
		this.sumPaidType = sumPaidType;
	}
}
