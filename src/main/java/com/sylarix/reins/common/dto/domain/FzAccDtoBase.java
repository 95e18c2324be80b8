/*
 * Holds one claim record as a serializable bean. Every property field starts with a non-null
 * default: an empty string, zero, or a fresh DateTime. Each field is read and written only through
 * its own getter and setter. String setters pass the value through StringUtils.rightTrim before
 * storing it, while int, double and DateTime setters store the argument unchanged. No method
 * validates input or derives one field from another, so setters can be called in any order.
 */
package com.sylarix.reins.common.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 
 * 赔案信息基表
 */
public class FzAccDtoBase implements Serializable{
	
	/**
	 * Derived from the hash code of the fully qualified class name and widened from int to long.
	 * It stays the same across builds only while the class keeps this name and package; moving or
	 * renaming the class changes it, and previously serialized instances then fail to deserialize.
	 */
	private static final long serialVersionUID = FzAccDtoBase.class.getName()
			.hashCode();

    /**
     * Each String field starts as an empty string rather than null, so a new instance can be read
     * and compared without null checks until a setter stores something else.
     */
    private String accNo = ""; // 赔案号

    private String optType = ""; // 赔案类型

    private String accType = ""; // 赔案来源

    private String accKind = ""; // 赔案类型

    private String comCode = ""; // 直属机构

    private String comName = ""; // 机构名称

    private String insuredName = ""; // 被保险人名称

    /**
     * Each instance gets its own DateTime from the no-argument constructor; the value that
     * constructor holds is defined by the framework type, not here.
     */
    private DateTime damageDate = new DateTime(); // 出险日期

    private String treatyNo = ""; // 合同号码

    private String sectionNo = ""; // 分入区段

    private String treatyName = ""; // 合同名称

    private String accPeriod = ""; // 赔案期次

    private String repolicyNo = ""; // 再保险保单

    private String recertifyNo = ""; // 摊回再保险保单

    private String drcertifyNo = ""; // 直接业务保单

    /**
     * Primitive int and double fields default to zero, so an unset count or amount cannot be told
     * apart from one deliberately set to zero.
     */
    private int dangerNo = 0; // 危险单位数目

    private String yourRef = ""; // 摊回分编

    private String facFlag = ""; // 是否分出业务

    private String reinsType = ""; // 境内境外标志

    private String reinsCode = ""; // 再保险人代码

    private String reinsName = ""; // 再保险人名称

    private String payCode = ""; // 再保险经纪人代码

    private String payName = ""; // 再保险经纪人名称

    private String uwYear = ""; // 保险单年度

    private String classCode = ""; // 险种大类

    private String riskCode = ""; // 险种编码

    private double shareRate = 0.0; // 分保比例

    /**
     * The settlement pair (currency1, balance1, exchRate1) and the pricing pair (currency,
     * balance) are stored independently. Nothing in this class converts one into the other, so
     * callers must keep them in step.
     */
    private String currency1 = ""; // 清算币种

    private double balance1 = 0.0; // 清算金额

    private double exchRate1 = 0.0; // 折人民币汇率

    private String currency = ""; // 计价币种

    private double balance = 0.0; // 计价金额

    private double osLoss = 0.0; // 未决赔款

    private String remarks = ""; // 备注

    private String memo = ""; // 铲除代码

    private String sepeFlag = ""; // 分单标志

    private String settleType = ""; // 结算方式

    private String makeComCode = ""; // 录入机构

    private DateTime accDate = new DateTime(); // 录入时间

    private String createrCode = ""; // 操作人员

    private DateTime createDate = new DateTime(); // 系统时间

    private String updaterCode = ""; // 修改人员

    private DateTime updateDate = new DateTime(); // 修改时间

    private String belongType = ""; // 成分

    private String businessFlag = ""; // 业务来源

    private String flag = ""; // 有效标志
    
    /**
     * The fac reinsurer code and name are fields separate from reinsCode and reinsName; setting
     * one pair leaves the other untouched.
     */
    private String fReinsCode = "";	//fac再保险人代码
    
    private String fReinsName = "";  //fac再保险人名称
    
    private String yourAccno = "";  //原赔案号

    public void setAccNo(String tAccNo) {
        // Passes the argument through StringUtils.rightTrim before storing it, as every String
        // setter in this class does; what a null argument yields depends on that framework method.
        accNo = StringUtils.rightTrim(tAccNo);
    }

    /**
     * 赔案号
     */

    public String getAccNo() {
        return accNo;
    }

    public void setOptType(String tOptType) {
        optType = StringUtils.rightTrim(tOptType);
    }

    /**
     * 赔案类型
     */

    public String getOptType() {
        return optType;
    }

    public void setAccType(String tAccType) {
        accType = StringUtils.rightTrim(tAccType);
    }

    /**
     * 赔案来源
     */

    public String getAccType() {
        return accType;
    }

    public void setAccKind(String tAccKind) {
        accKind = StringUtils.rightTrim(tAccKind);
    }

    /**
     * 赔案类型
     */

    public String getAccKind() {
        return accKind;
    }

    public void setComCode(String tComCode) {
        comCode = StringUtils.rightTrim(tComCode);
    }

    /**
     * 直属机构
     */

    public String getComCode() {
        return comCode;
    }

    public void setComName(String tComName) {
        comName = StringUtils.rightTrim(tComName);
    }

    /**
     * 机构名称
     */

    public String getComName() {
        return comName;
    }

    public void setInsuredName(String tInsuredName) {
        insuredName = StringUtils.rightTrim(tInsuredName);
    }

    /**
     * 被保险人名称
     */

    public String getInsuredName() {
        return insuredName;
    }

    public void setDamageDate(DateTime tDamageDate) {
        // Stores the caller's DateTime reference without copying or checking it. A null argument
        // replaces the non-null default, and the getter returns the same object the caller passed.
        damageDate = tDamageDate;
    }

    /**
     * 出险日期
     */

    public DateTime getDamageDate() {
        return damageDate;
    }

    public void setTreatyNo(String tTreatyNo) {
        treatyNo = StringUtils.rightTrim(tTreatyNo);
    }

    /**
     * 合同号码
     */

    public String getTreatyNo() {
        return treatyNo;
    }

    public void setSectionNo(String tSectionNo) {
        sectionNo = StringUtils.rightTrim(tSectionNo);
    }

    /**
     * 分入区段
     */

    public String getSectionNo() {
        return sectionNo;
    }

    public void setTreatyName(String tTreatyName) {
        treatyName = StringUtils.rightTrim(tTreatyName);
    }

    /**
     * 合同名称
     */

    public String getTreatyName() {
        return treatyName;
    }

    public void setAccPeriod(String tAccPeriod) {
        accPeriod = StringUtils.rightTrim(tAccPeriod);
    }

    /**
     * 赔案期次
     */

    public String getAccPeriod() {
        return accPeriod;
    }

    public void setRepolicyNo(String tRepolicyNo) {
        repolicyNo = StringUtils.rightTrim(tRepolicyNo);
    }

    /**
     * 再保险保单
     */

    public String getRepolicyNo() {
        return repolicyNo;
    }

    public void setRecertifyNo(String tRecertifyNo) {
        recertifyNo = StringUtils.rightTrim(tRecertifyNo);
    }

    /**
     * 摊回再保险保单
     */

    public String getRecertifyNo() {
        return recertifyNo;
    }

    public void setDrcertifyNo(String tDrcertifyNo) {
        drcertifyNo = StringUtils.rightTrim(tDrcertifyNo);
    }

    /**
     * 直接业务保单
     */

    public String getDrcertifyNo() {
        return drcertifyNo;
    }

    public void setDangerNo(int tDangerNo) {
        // Stores the int as given; no range is enforced, so negative counts are accepted.
        dangerNo = tDangerNo;
    }

    /**
     * 危险单位数目
     */

    public int getDangerNo() {
        return dangerNo;
    }

    public void setYourRef(String tYourRef) {
        yourRef = StringUtils.rightTrim(tYourRef);
    }

    /**
     * 摊回分编
     */

    public String getYourRef() {
        return yourRef;
    }

    public void setFacFlag(String tFacFlag) {
        facFlag = StringUtils.rightTrim(tFacFlag);
    }

    /**
     * 是否分出业务
     */

    public String getFacFlag() {
        return facFlag;
    }

    public void setReinsType(String tReinsType) {
        reinsType = StringUtils.rightTrim(tReinsType);
    }

    /**
     * 境内境外标志
     */

    public String getReinsType() {
        return reinsType;
    }

    public void setReinsCode(String tReinsCode) {
        reinsCode = StringUtils.rightTrim(tReinsCode);
    }

    /**
     * 再保险人代码
     */

    public String getReinsCode() {
        return reinsCode;
    }

    public void setReinsName(String tReinsName) {
        reinsName = StringUtils.rightTrim(tReinsName);
    }

    /**
     * 再保险人名称
     */

    public String getReinsName() {
        return reinsName;
    }

    public void setPayCode(String tPayCode) {
        payCode = StringUtils.rightTrim(tPayCode);
    }

    /**
     * 再保险经纪人代码
     */

    public String getPayCode() {
        return payCode;
    }

    public void setPayName(String tPayName) {
        payName = StringUtils.rightTrim(tPayName);
    }

    /**
     * 再保险经纪人名称
     */

    public String getPayName() {
        return payName;
    }

    public void setUwYear(String tUwYear) {
        uwYear = StringUtils.rightTrim(tUwYear);
    }

    /**
     * 保险单年度
     */

    public String getUwYear() {
        return uwYear;
    }

    public void setClassCode(String tClassCode) {
        classCode = StringUtils.rightTrim(tClassCode);
    }

    /**
     * 险种大类
     */

    public String getClassCode() {
        return classCode;
    }

    public void setRiskCode(String tRiskCode) {
        riskCode = StringUtils.rightTrim(tRiskCode);
    }

    /**
     * 险种编码
     */

    public String getRiskCode() {
        return riskCode;
    }

    public void setShareRate(double tShareRate) {
        // Stored as a raw double with no range check; this class does not fix whether a share is
        // written as a fraction or a percentage.
        shareRate = tShareRate;
    }

    /**
     * 分保比例
     */

    public double getShareRate() {
        return shareRate;
    }

    public void setCurrency1(String tCurrency1) {
        currency1 = StringUtils.rightTrim(tCurrency1);
    }

    /**
     * 清算币种
     */

    public String getCurrency1() {
        return currency1;
    }

    public void setBalance1(double tBalance1) {
        balance1 = tBalance1;
    }

    /**
     * 清算金额
     */

    public double getBalance1() {
        return balance1;
    }

    public void setExchRate1(double tExchRate1) {
        // The rate is only stored; no method here multiplies balance1 by it.
        exchRate1 = tExchRate1;
    }

    /**
     * 折人民币汇率
     */

    public double getExchRate1() {
        return exchRate1;
    }

    public void setCurrency(String tCurrency) {
        currency = StringUtils.rightTrim(tCurrency);
    }

    /**
     * 计价币种
     */

    public String getCurrency() {
        return currency;
    }

    public void setBalance(double tBalance) {
        balance = tBalance;
    }

    /**
     * 计价金额
     */

    public double getBalance() {
        return balance;
    }

    public void setOsLoss(double tOsLoss) {
        osLoss = tOsLoss;
    }

    /**
     * 未决赔款
     */

    public double getOsLoss() {
        return osLoss;
    }

    public void setRemarks(String tRemarks) {
        remarks = StringUtils.rightTrim(tRemarks);
    }

    /**
     * 备注
     */

    public String getRemarks() {
        return remarks;
    }

    public void setMemo(String tMemo) {
        memo = StringUtils.rightTrim(tMemo);
    }

    /**
     * 铲除代码
     */

    public String getMemo() {
        return memo;
    }

    public void setSepeFlag(String tSepeFlag) {
        sepeFlag = StringUtils.rightTrim(tSepeFlag);
    }

    /**
     * 分单标志
     */

    public String getSepeFlag() {
        return sepeFlag;
    }

    public void setSettleType(String tSettleType) {
        settleType = StringUtils.rightTrim(tSettleType);
    }

    /**
     * 结算方式
     */

    public String getSettleType() {
        return settleType;
    }

    public void setMakeComCode(String tMakeComCode) {
        makeComCode = StringUtils.rightTrim(tMakeComCode);
    }

    /**
     * 录入机构
     */

    public String getMakeComCode() {
        return makeComCode;
    }

    public void setAccDate(DateTime tAccDate) {
        accDate = tAccDate;
    }

    /**
     * 录入时间
     */

    public DateTime getAccDate() {
        return accDate;
    }

    public void setCreaterCode(String tCreaterCode) {
        createrCode = StringUtils.rightTrim(tCreaterCode);
    }

    /**
     * 操作人员
     */

    public String getCreaterCode() {
        return createrCode;
    }

    /**
     * createDate and updateDate are never filled in automatically; they change only when a caller
     * passes a value to these setters.
     */
    public void setCreateDate(DateTime tCreateDate) {
        createDate = tCreateDate;
    }

    /**
     * 系统时间
     */

    public DateTime getCreateDate() {
        return createDate;
    }

    public void setUpdaterCode(String tUpdaterCode) {
        updaterCode = StringUtils.rightTrim(tUpdaterCode);
    }

    /**
     * 修改人员
     */

    public String getUpdaterCode() {
        return updaterCode;
    }

    public void setUpdateDate(DateTime tUpdateDate) {
        updateDate = tUpdateDate;
    }

    /**
     * 修改时间
     */

    public DateTime getUpdateDate() {
        return updateDate;
    }

    public void setBelongType(String tBelongType) {
        belongType = StringUtils.rightTrim(tBelongType);
    }

    /**
     * 成分
     */

    public String getBelongType() {
        return belongType;
    }

    public void setBusinessFlag(String tBusinessFlag) {
        businessFlag = StringUtils.rightTrim(tBusinessFlag);
    }

    /**
     * 业务来源
     */

    public String getBusinessFlag() {
        return businessFlag;
    }

    public void setFlag(String tFlag) {
        flag = StringUtils.rightTrim(tFlag);
    }

    /**
     * 有效标志
     */

    public String getFlag() {
        return flag;
    }

	/**
	 * Under the java.beans.Introspector naming rule, this getter exposes a property named
	 * FReinsCode rather than fReinsCode, because the first two letters after get are both upper
	 * case. Frameworks that match bean properties by name see it under that spelling.
	 */
	public String getFReinsCode() {
		return fReinsCode;
	}

	/**
	 * The parameter is named reinsCode and hides the field of that name inside this method. The
	 * assignment therefore reads the argument, and an edit that assigns to reinsCode here would
	 * change only the parameter.
	 */
	public void setFReinsCode(String reinsCode) {
		fReinsCode = StringUtils.rightTrim(reinsCode);
	}

	public String getFReinsName() {
		return fReinsName;
	}

	public void setFReinsName(String reinsName) {
		fReinsName = StringUtils.rightTrim(reinsName);
	}

	public String getYourAccno() {
		return yourAccno;
	}

	/**
	 * The parameter has the same name as the field, so the this. prefix is what makes the
	 * assignment reach the field; without it the parameter would be assigned to itself.
	 */
	public void setYourAccno(String yourAccno) {
		this.yourAccno = StringUtils.rightTrim(yourAccno);
	}

}
