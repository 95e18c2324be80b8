/*
 * Holds one fee record as a Serializable bean: plan and payment identifiers, treaty and reinsurer
 * details, currency and amounts, and accounting, voucher and period fields. Every String field
 * starts as "", every number as 0, and both DateTime fields as new objects, so nothing reads as
 * null unless a setter is given null. Nearly every String setter stores the result of
 * StringUtils.rightTrim rather than the raw argument. The exceptions are setFreinsCode and
 * setFreinsName, which store their argument as given. Numeric and DateTime setters store values
 * unchanged, with no range, sign or consistency checks. Getters return stored values directly.
 */
package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpJCPreinsFeeDtoBase implements Serializable {
	
    /**
     * Set explicitly, so Java does not compute a version id from the class shape, and a recompile
     * that keeps the fields intact stays compatible with earlier serialized records.
     */
    private static final long serialVersionUID = 1L;
	
	/**
	 * Empty-string defaults mean an unset identifier reads as "" rather than null, so calling
	 * equals on a getter's result does not throw.
	 */
	private String accNo = "";
    private String payAccNo = "";
    /**
     * A primitive int defaulting to 0, so an unset count cannot be told apart from a real count of
     * 0.
     */
    private int payNo = 0;
    private String optType = "";
    /**
     * String codes such as accType and accKind are free text here; no allowed values are checked.
     */
    private String accType = "";
    private String accKind = "";
    private String comCode = "";
    private String treatyType = "";
    private String treatyNo = "";
    private String sectionNo = "";
    private String treatyName = "";
    private String accPeriod = "";
    private String reinsType = "";
    private String reinsCode = "";
    private String reinsName = "";
    private String uwYear = "";
    private String classCode = "";
    private String riskCode = "";
    private String currency1 = "";
    /**
     * The amount is kept as a binary double, so sums carry rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double planFee = 0.0;
    private String remark = "";
    private String sepeFlag = "";
    private String makeComCode = "";
    /**
     * Starts as a new DateTime rather than null; the instant it holds is set by the DateTime
     * no-argument constructor.
     */
    private DateTime accDate = new DateTime();
    private String createrCode = "";
    private DateTime createDate = new DateTime();
    private String belongType = "";
    private String centerCode = "";
    private String branchCode = "";
    private String accBookType = "";
    private String accBookCode = "";
    /**
     * pzYearMonth is a separate field from yearMonth, and neither is ever set from the other.
     */
    private String yearMonth = "";
    private String voucherNo = "";
    /**
     * Neither this rate nor planFeeCNY below is derived here. Setting planFee or exchangeRate
     * leaves planFeeCNY untouched, so a caller who changes one must set the others itself.
     */
    private double exchangeRate = 0.0;
    private double planFeeCNY = 0.0;
    /**
     * payRefFee and realPayRefFee are independent stored values. Nothing here keeps them in step
     * with each other or with planFee.
     */
    private double payRefFee = 0.0;
    private double realPayRefFee = 0.0;
    private String flag = "";
    private String pzYearMonth = "";
    /**
     * Unlike the String fields above, freinsCode and freinsName are assigned by their setters
     * without rightTrim, so null and any trailing text survive.
     */
    private String freinsCode = "";
    
    private String freinsName = "";
    
    /**
     * Calls only Object's constructor. The defaults come from the field initializers, which run
     * right after this super() call.
     */
    public PrpJCPreinsFeeDtoBase() {
        super();
    }

    /**
     * 设置计划号 
     */
    public void setAccNo(String accNo) {
        // Stores StringUtils.rightTrim's result, so a later getAccNo can differ from the argument.
        // How null is handled is up to rightTrim.
        this.accNo = StringUtils.rightTrim(accNo);
    }

    /**
     * 获取计划号 
     */
    public String getAccNo() {
        // Returns the stored, already processed value, or "" if setAccNo was never called.
        return accNo;
    }

    /**
     * 设置转出对象 
     */
    public void setPayAccNo(String payAccNo) {
        this.payAccNo = StringUtils.rightTrim(payAccNo);
    }

    /**
     * 获取转出对象 
     */
    public String getPayAccNo() {
        return payAccNo;
    }

    /**
     * 设置累计次数 
     */
    public void setPayNo(int payNo) {
        // Accepts any int, zero and negatives included, with no check.
        this.payNo = payNo;
    }

    /**
     * 获取累计次数 
     */
    public int getPayNo() {
        return payNo;
    }

    /**
     * 设置业务类型 
     */
    public void setOptType(String optType) {
        this.optType = StringUtils.rightTrim(optType);
    }

    /**
     * 获取业务类型 
     */
    public String getOptType() {
        return optType;
    }

    /**
     * 设置帐户类型 
     */
    public void setAccType(String accType) {
        this.accType = StringUtils.rightTrim(accType);
    }

    /**
     * 获取帐户类型 
     */
    public String getAccType() {
        return accType;
    }

    /**
     * 设置计划种类 
     */
    public void setAccKind(String accKind) {
        this.accKind = StringUtils.rightTrim(accKind);
    }

    /**
     * 获取计划种类 
     */
    public String getAccKind() {
        return accKind;
    }

    /**
     * 设置合同经办机构 
     */
    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    /**
     * 获取合同经办机构 
     */
    public String getComCode() {
        return comCode;
    }

    /**
     * 设置合同种类 
     */
    public void setTreatyType(String treatyType) {
        this.treatyType = StringUtils.rightTrim(treatyType);
    }

    /**
     * 获取合同种类 
     */
    public String getTreatyType() {
        return treatyType;
    }

    /**
     * 设置合同编号 
     */
    public void setTreatyNo(String treatyNo) {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    /**
     * 获取合同编号 
     */
    public String getTreatyNo() {
        return treatyNo;
    }

    /**
     * 设置分保区段 
     */
    public void setSectionNo(String sectionNo) {
        this.sectionNo = StringUtils.rightTrim(sectionNo);
    }

    /**
     * 获取分保区段 
     */
    public String getSectionNo() {
        return sectionNo;
    }

    /**
     * 设置合同名称 
     */
    public void setTreatyName(String treatyName) {
        this.treatyName = StringUtils.rightTrim(treatyName);
    }

    /**
     * 获取合同名称 
     */
    public String getTreatyName() {
        return treatyName;
    }

    /**
     * 设置计划期 
     */
    public void setAccPeriod(String accPeriod) {
        this.accPeriod = StringUtils.rightTrim(accPeriod);
    }

    /**
     * 获取计划期 
     */
    public String getAccPeriod() {
        return accPeriod;
    }

    /**
     * 设置分保人分类 
     */
    public void setReinsType(String reinsType) {
        this.reinsType = StringUtils.rightTrim(reinsType);
    }

    /**
     * 获取分保人分类 
     */
    public String getReinsType() {
        return reinsType;
    }

    /**
     * 设置再保人代码 
     */
    public void setReinsCode(String reinsCode) {
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    /**
     * 获取再保人代码 
     */
    public String getReinsCode() {
        return reinsCode;
    }

    /**
     * 设置再保人名称 
     */
    public void setReinsName(String reinsName) {
        this.reinsName = StringUtils.rightTrim(reinsName);
    }

    /**
     * 获取再保人名称 
     */
    public String getReinsName() {
        return reinsName;
    }

    /**
     * 设置业务年度 
     */
    public void setUwYear(String uwYear) {
        this.uwYear = StringUtils.rightTrim(uwYear);
    }

    /**
     * 获取业务年度 
     */
    public String getUwYear() {
        return uwYear;
    }

    /**
     * 设置险别 
     */
    public void setClassCode(String classCode) {
        this.classCode = StringUtils.rightTrim(classCode);
    }

    /**
     * 获取险别 
     */
    public String getClassCode() {
        return classCode;
    }

    /**
     * 设置险种 
     */
    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    /**
     * 获取险种 
     */
    public String getRiskCode() {
        return riskCode;
    }

    /**
     * 设置币种 
     */
    public void setCurrency1(String currency1) {
        this.currency1 = StringUtils.rightTrim(currency1);
    }

    /**
     * 获取币种 
     */
    public String getCurrency1() {
        return currency1;
    }

    /**
     * 设置计划金额 
     */
    public void setPlanFee(double planFee) {
        // Stores the double as given: no rounding, no sign check and no update of planFeeCNY.
        this.planFee = planFee;
    }

    /**
     * 获取计划金额 
     */
    public double getPlanFee() {
        return planFee;
    }

    /**
     * 设置备注 
     */
    public void setRemark(String remark) {
        this.remark = StringUtils.rightTrim(remark);
    }

    /**
     * 获取备注 
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 设置单独调账标志 
     */
    public void setSepeFlag(String sepeFlag) {
        this.sepeFlag = StringUtils.rightTrim(sepeFlag);
    }

    /**
     * 获取单独调账标志 
     */
    public String getSepeFlag() {
        return sepeFlag;
    }

    /**
     * 设置制单机构 
     */
    public void setMakeComCode(String makeComCode) {
        this.makeComCode = StringUtils.rightTrim(makeComCode);
    }

    /**
     * 获取制单机构 
     */
    public String getMakeComCode() {
        return makeComCode;
    }

    /**
     * 设置制单日期 
     */
    public void setAccDate(DateTime accDate) {
        // Keeps the caller's DateTime object itself, not a copy. It also accepts null, after which
        // getAccDate returns null.
        this.accDate = accDate;
    }

    /**
     * 获取制单日期 
     */
    public DateTime getAccDate() {
        return accDate;
    }

    /**
     * 设置制单人 
     */
    public void setCreaterCode(String createrCode) {
        this.createrCode = StringUtils.rightTrim(createrCode);
    }

    /**
     * 获取制单人 
     */
    public String getCreaterCode() {
        return createrCode;
    }

    /**
     * 设置制单时间 
     */
    public void setCreateDate(DateTime createDate) {
        // Same as setAccDate: the reference is stored exactly as passed.
        this.createDate = createDate;
    }

    /**
     * 获取制单时间 
     */
    public DateTime getCreateDate() {
        return createDate;
    }

    /**
     * 设置记账所属 
     */
    public void setBelongType(String belongType) {
        this.belongType = StringUtils.rightTrim(belongType);
    }

    /**
     * 获取记账所属 
     */
    public String getBelongType() {
        return belongType;
    }

    /**
     * 设置入账中心 
     */
    public void setCenterCode(String centerCode) {
        this.centerCode = StringUtils.rightTrim(centerCode);
    }

    /**
     * 获取入账中心 
     */
    public String getCenterCode() {
        return centerCode;
    }

    /**
     * 设置入账机构 
     */
    public void setBranchCode(String branchCode) {
        this.branchCode = StringUtils.rightTrim(branchCode);
    }

    /**
     * 获取入账机构 
     */
    public String getBranchCode() {
        return branchCode;
    }

    /**
     * 设置帐套类型 
     */
    public void setAccBookType(String accBookType) {
        this.accBookType = StringUtils.rightTrim(accBookType);
    }

    /**
     * 获取帐套类型 
     */
    public String getAccBookType() {
        return accBookType;
    }

    /**
     * 设置帐套代码 
     */
    public void setAccBookCode(String accBookCode) {
        this.accBookCode = StringUtils.rightTrim(accBookCode);
    }

    /**
     * 获取帐套代码 
     */
    public String getAccBookCode() {
        return accBookCode;
    }

    /**
     * 设置帐期 
     */
    public void setYearMonth(String yearMonth) {
        this.yearMonth = StringUtils.rightTrim(yearMonth);
    }

    /**
     * 获取帐期 
     */
    public String getYearMonth() {
        return yearMonth;
    }

    /**
     * 设置凭证号 
     */
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = StringUtils.rightTrim(voucherNo);
    }

    /**
     * 获取凭证号 
     */
    public String getVoucherNo() {
        return voucherNo;
    }

    /**
     * 设置汇率 
     */
    public void setExchangeRate(double exchangeRate) {
        // Any rate is accepted, including 0; nothing here divides by it or recomputes planFeeCNY.
        this.exchangeRate = exchangeRate;
    }

    /**
     * 获取汇率 
     */
    public double getExchangeRate() {
        return exchangeRate;
    }

    /**
     * 设置折人民币 
     */
    public void setPlanFeeCNY(double planFeeCNY) {
        // Stored as given and never recalculated when planFee or exchangeRate changes.
        this.planFeeCNY = planFeeCNY;
    }

    /**
     * 获取折人民币 
     */
    public double getPlanFeeCNY() {
        return planFeeCNY;
    }

    /**
     * 设置参考金额 
     */
    public void setPayRefFee(double payRefFee) {
        this.payRefFee = payRefFee;
    }

    /**
     * 获取参考金额 
     */
    public double getPayRefFee() {
        return payRefFee;
    }

    /**
     * 设置实际参考金额 
     */
    public void setRealPayRefFee(double realPayRefFee) {
        this.realPayRefFee = realPayRefFee;
    }

    /**
     * 获取实际参考金额 
     */
    public double getRealPayRefFee() {
        return realPayRefFee;
    }

    /**
     * 设置标志 
     */
    public void setFlag(String flag) {
        // No value set is enforced; any string is stored after passing through rightTrim.
        this.flag = StringUtils.rightTrim(flag);
    }

    /**
     * 获取标志 
     */
    public String getFlag() {
        return flag;
    }

    /**
     * 设置凭证帐期 
     */
    public void setPzYearMonth(String pzYearMonth) {
        this.pzYearMonth = StringUtils.rightTrim(pzYearMonth);
    }

    /**
     * 获取凭证帐期 
     */
    public String getPzYearMonth() {
        return pzYearMonth;
    }
    /**
     * May return null or untrimmed text, since setFreinsCode stores its argument as is.
     */
    public String getFreinsCode() {
		return freinsCode;
	}

	public void setFreinsCode(String freinsCode) {
		// Unlike the other String setters, this skips StringUtils.rightTrim.
		this.freinsCode = freinsCode;
	}

	public String getFreinsName() {
		return freinsName;
	}

	public void setFreinsName(String freinsName) {
		// Also skips rightTrim, so freinsName keeps exactly what the caller passed.
		this.freinsName = freinsName;
	}
}
