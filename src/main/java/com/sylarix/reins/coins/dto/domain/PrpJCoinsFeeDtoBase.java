/*
 * Carries a flat set of fee values tied to a certificate and policy. These cover identifiers,
 * party codes and names, period dates, planned and actual amounts with an exchange rate, and
 * coinsurance details. They also cover accounting book and voucher fields, and commission, tax and
 * management fees with their rates. Each field starts non-null: an empty string, zero or its own
 * new DateTime. Every String setter passes its argument through StringUtils.rightTrim, while
 * numeric and DateTime setters store it unchanged. No method ties fields together, so each getter
 * returns what its setter last stored or the initial default. PrpJCoinsFeeDto extends this class
 * without adding members beyond its serialVersionUID.
 */
package com.sylarix.reins.coins.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpJCoinsFee实体
 * 
 */
public class PrpJCoinsFeeDtoBase implements Serializable {
    /**
     * Kept at 1L, so older serialized forms still load. A field absent from such a stream comes
     * back as null or 0 rather than the "" or 0.0 initializer below, since initializers are
     * skipped during deserialization.
     */
    private static final long	serialVersionUID	= 1L;

    /** Fields */
    private String				certiType			= "";			// CERTI_TYPE
    private String				certiNo				= "";			// CERTI_NO
    private String				policyNo			= "";			// POLICY_NO
    /**
     * serialNo and payNo default to 0, so an unset number cannot be told apart from an explicitly
     * stored 0.
     */
    private int					serialNo			= 0;			// SERIAL_NO
    private String				payRefReason		= "";			// PAY_REF_REASON
    private String				claimNo				= "";			// CLAIM_NO
    private String				classCode			= "";			// CLASS_CODE
    private String				riskCode			= "";			// RISK_CODE
    private String				contractNo			= "";			// CONTRACT_NO
    private String				appliCode			= "";			// APPLI_CODE
    private String				appliName			= "";			// APPLI_NAME
    private String				insuredCode			= "";			// INSURED_CODE
    private String				insuredName			= "";			// INSURED_NAME
    /**
     * startDate, endDate and validDate are set independently. Nothing here keeps startDate before
     * endDate or validDate inside that range.
     */
    private DateTime			startDate			= new DateTime();	// START_DATE
    private DateTime			endDate				= new DateTime();	// END_DATE
    private DateTime			validDate			= new DateTime();	// VALID_DATE
    private int					payNo				= 0;			// PAY_NO
    /**
     * The trailing comment reads CURRENCY, but the accessors are getCurrency1 and setCurrency1, so
     * the bean property is named currency1.
     */
    private String				currency1			= "";			// CURRENCY
    private double				planFee				= 0.0D;			// PLAN_FEE
    private DateTime			planDate			= new DateTime();	// PLAN_DATE
    private String				comCode				= "";			// COM_CODE
    private String				makeCom				= "";			// MAKE_COM
    private String				agentCode			= "";			// AGENT_CODE
    private String				handler1Code		= "";			// HANDLER1_CODE
    private String				handlerCode			= "";			// HANDLER_CODE
    private DateTime			underwriteDate		= new DateTime();	// UNDERWRITE_DATE
    private String				coinsFlag			= "";			// COINS_FLAG
    private String				coinsCode			= "";			// COINS_CODE
    private String				coinsName			= "";			// COINS_NAME
    private String				coinsType			= "";			// COINS_TYPE
    private String				centerCode			= "";			// CENTER_CODE
    private String				branchCode			= "";			// BRANCH_CODE
    private String				accBookType			= "";			// ACC_BOOK_TYPE
    private String				accBookCode			= "";			// ACC_BOOK_CODE
    private String				yearMonth			= "";			// YEAR_MONTH
    private String				voucherNo			= "";			// VOUCHER_NO
    private double				exchangeRate		= 0.0D;			// EXCHANGE_RATE
    /**
     * planFeeCNY is stored, not computed. With planFee 100.0 and exchangeRate 7.0 it stays 0.0
     * until setPlanFeeCNY(700.0) is called. The three values can therefore disagree if a caller
     * updates only one of them.
     */
    private double				planFeeCNY			= 0.0D;			// PLAN_FEE_CNY
    private double				payRefFee			= 0.0D;			// PAY_REF_FEE
    /**
     * payRefFee and realPayRefFee are separate amounts. Setting one never changes the other, so
     * they can hold different values.
     */
    private double				realPayRefFee		= 0.0D;			// REAL_PAY_REF_FEE
    private String				flag				= "";			// FLAG
    private String				businessNature		= "";			// BUSINESS_NATURE
    private String				othFlag				= "";			// OTH_FLAG
    private String				carNatureCode		= "";			// CAR_NATURE_CODE
    private String				useNatureCode		= "";			// USE_NATURE_CODE
    private double				carProperty			= 0.0D;			// CAR_PROPERTY
    private String				payComCode			= "";			// PAY_COM_CODE
    private String				businessType		= "";			// BUSINESS_TYPE
    private String				businessType1		= "";			// BUSINESS_TYPE1
    private String				payRefState			= "";			// PAY_REF_STATE
    private String				recoverySerialNo	= "";			// RECOVERY_SERIAL_NO
    /**
     * commFee, taxFee and manageFee are not derived from commRate, taxRate, manageRate or planFee
     * by any method here. Each keeps the value its own setter last stored, whatever scale the
     * rates use.
     */
    private double				commFee				= 0.0D;			// COMM_FEE
    private double				taxFee				= 0.0D;			// TAX_FEE
    private double				manageFee			= 0.0D;			// MANAGE_FEE
    private double				commRate			= 0.0D;			// COMM_RATE
    private double				taxRate				= 0.0D;			// TAX_RATE
    private double				manageRate			= 0.0D;			// MANAGE_RATE
    private String				lCenterCode			= "";			// L_CENTER_CODE
    private String				lVoucherNo			= "";			// L_VOUCHER_NO
    
    /**
     * ntPlanFee and vaTax are not tied to planFee. Setting planFee to 106.0 leaves both at their
     * earlier values, so a split such as 100.0 + 6.0 has to be stored through both setters.
     */
    private double				ntPlanFee			= 0.0;			// 不含税保费
    private double				vaTax				= 0.0;			// 增值税额
    
	public double getNtPlanFee() {
		return ntPlanFee;
	}

	public void setNtPlanFee(double ntPlanFee) {
		this.ntPlanFee = ntPlanFee;
	}

	public double getVaTax() {
		return vaTax;
	}

	public void setVaTax(double vaTax) {
		this.vaTax = vaTax;
	}

	/** Properties */
    public void setCertiType(String certiType) {
        // Stores the result of StringUtils.rightTrim, as every String setter in this class does.
        // How a null argument is handled is decided by that method.
        this.certiType = StringUtils.rightTrim(certiType);
    }

    public String getCertiType() {
        return this.certiType;
    }

    public void setCertiNo(String certiNo) {
        this.certiNo = StringUtils.rightTrim(certiNo);
    }

    public String getCertiNo() {
        return this.certiNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public int getSerialNo() {
        return this.serialNo;
    }

    public void setPayRefReason(String payRefReason) {
        this.payRefReason = StringUtils.rightTrim(payRefReason);
    }

    public String getPayRefReason() {
        return this.payRefReason;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = StringUtils.rightTrim(claimNo);
    }

    public String getClaimNo() {
        return this.claimNo;
    }

    public void setClassCode(String classCode) {
        this.classCode = StringUtils.rightTrim(classCode);
    }

    public String getClassCode() {
        return this.classCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = StringUtils.rightTrim(contractNo);
    }

    public String getContractNo() {
        return this.contractNo;
    }

    public void setAppliCode(String appliCode) {
        this.appliCode = StringUtils.rightTrim(appliCode);
    }

    public String getAppliCode() {
        return this.appliCode;
    }

    public void setAppliName(String appliName) {
        this.appliName = StringUtils.rightTrim(appliName);
    }

    public String getAppliName() {
        return this.appliName;
    }

    public void setInsuredCode(String insuredCode) {
        this.insuredCode = StringUtils.rightTrim(insuredCode);
    }

    public String getInsuredCode() {
        return this.insuredCode;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = StringUtils.rightTrim(insuredName);
    }

    public String getInsuredName() {
        return this.insuredName;
    }

    /**
     * Stores the reference given. Null replaces the non-null default, and the same instance passed
     * to another setter or object is then shared.
     */
    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns the held instance itself rather than a copy, so changes made to it are visible
     * through this object.
     */
    public DateTime getStartDate() {
        return this.startDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public DateTime getEndDate() {
        return this.endDate;
    }

    public void setValidDate(DateTime validDate) {
        this.validDate = validDate;
    }

    public DateTime getValidDate() {
        return this.validDate;
    }

    public void setPayNo(int payNo) {
        this.payNo = payNo;
    }

    public int getPayNo() {
        return this.payNo;
    }

    public void setCurrency1(String currency1) {
        this.currency1 = StringUtils.rightTrim(currency1);
    }

    public String getCurrency1() {
        return this.currency1;
    }

    /**
     * No rounding or range check is done, so a negative value or one with many decimal places is
     * kept exactly as the double given.
     */
    public void setPlanFee(double planFee) {
        this.planFee = planFee;
    }

    public double getPlanFee() {
        return this.planFee;
    }

    public void setPlanDate(DateTime planDate) {
        this.planDate = planDate;
    }

    public DateTime getPlanDate() {
        return this.planDate;
    }

    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode() {
        return this.comCode;
    }

    public void setMakeCom(String makeCom) {
        this.makeCom = StringUtils.rightTrim(makeCom);
    }

    public String getMakeCom() {
        return this.makeCom;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = StringUtils.rightTrim(agentCode);
    }

    public String getAgentCode() {
        return this.agentCode;
    }

    public void setHandler1Code(String handler1Code) {
        this.handler1Code = StringUtils.rightTrim(handler1Code);
    }

    public String getHandler1Code() {
        return this.handler1Code;
    }

    public void setHandlerCode(String handlerCode) {
        this.handlerCode = StringUtils.rightTrim(handlerCode);
    }

    public String getHandlerCode() {
        return this.handlerCode;
    }

    public void setUnderwriteDate(DateTime underwriteDate) {
        this.underwriteDate = underwriteDate;
    }

    public DateTime getUnderwriteDate() {
        return this.underwriteDate;
    }

    public void setCoinsFlag(String coinsFlag) {
        this.coinsFlag = StringUtils.rightTrim(coinsFlag);
    }

    public String getCoinsFlag() {
        return this.coinsFlag;
    }

    public void setCoinsCode(String coinsCode) {
        this.coinsCode = StringUtils.rightTrim(coinsCode);
    }

    public String getCoinsCode() {
        return this.coinsCode;
    }

    public void setCoinsName(String coinsName) {
        this.coinsName = StringUtils.rightTrim(coinsName);
    }

    public String getCoinsName() {
        return this.coinsName;
    }

    public void setCoinsType(String coinsType) {
        this.coinsType = StringUtils.rightTrim(coinsType);
    }

    public String getCoinsType() {
        return this.coinsType;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = StringUtils.rightTrim(centerCode);
    }

    public String getCenterCode() {
        return this.centerCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = StringUtils.rightTrim(branchCode);
    }

    public String getBranchCode() {
        return this.branchCode;
    }

    public void setAccBookType(String accBookType) {
        this.accBookType = StringUtils.rightTrim(accBookType);
    }

    public String getAccBookType() {
        return this.accBookType;
    }

    public void setAccBookCode(String accBookCode) {
        this.accBookCode = StringUtils.rightTrim(accBookCode);
    }

    public String getAccBookCode() {
        return this.accBookCode;
    }

    /**
     * Only right-trimmed. The text is not checked against any year and month format, so any string
     * is accepted.
     */
    public void setYearMonth(String yearMonth) {
        this.yearMonth = StringUtils.rightTrim(yearMonth);
    }

    public String getYearMonth() {
        return this.yearMonth;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = StringUtils.rightTrim(voucherNo);
    }

    public String getVoucherNo() {
        return this.voucherNo;
    }

    /**
     * Accepts 0.0, which is also the default, so a stored rate of 0.0 may mean the rate was never
     * set.
     */
    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public double getExchangeRate() {
        return this.exchangeRate;
    }

    public void setPlanFeeCNY(double planFeeCNY) {
        this.planFeeCNY = planFeeCNY;
    }

    public double getPlanFeeCNY() {
        return this.planFeeCNY;
    }

    public void setPayRefFee(double payRefFee) {
        this.payRefFee = payRefFee;
    }

    public double getPayRefFee() {
        return this.payRefFee;
    }

    public void setRealPayRefFee(double realPayRefFee) {
        this.realPayRefFee = realPayRefFee;
    }

    public double getRealPayRefFee() {
        return this.realPayRefFee;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

    public void setBusinessNature(String businessNature) {
        this.businessNature = StringUtils.rightTrim(businessNature);
    }

    public String getBusinessNature() {
        return this.businessNature;
    }

    public void setOthFlag(String othFlag) {
        this.othFlag = StringUtils.rightTrim(othFlag);
    }

    public String getOthFlag() {
        return this.othFlag;
    }

    public void setCarNatureCode(String carNatureCode) {
        this.carNatureCode = StringUtils.rightTrim(carNatureCode);
    }

    public String getCarNatureCode() {
        return this.carNatureCode;
    }

    public void setUseNatureCode(String useNatureCode) {
        this.useNatureCode = StringUtils.rightTrim(useNatureCode);
    }

    public String getUseNatureCode() {
        return this.useNatureCode;
    }

    public void setCarProperty(double carProperty) {
        this.carProperty = carProperty;
    }

    public double getCarProperty() {
        return this.carProperty;
    }

    public void setPayComCode(String payComCode) {
        this.payComCode = StringUtils.rightTrim(payComCode);
    }

    public String getPayComCode() {
        return this.payComCode;
    }

    public void setBusinessType(String businessType) {
        this.businessType = StringUtils.rightTrim(businessType);
    }

    public String getBusinessType() {
        return this.businessType;
    }

    /**
     * Independent of businessType: setting one leaves the other untouched.
     */
    public void setBusinessType1(String businessType1) {
        this.businessType1 = StringUtils.rightTrim(businessType1);
    }

    public String getBusinessType1() {
        return this.businessType1;
    }

    public void setPayRefState(String payRefState) {
        this.payRefState = StringUtils.rightTrim(payRefState);
    }

    public String getPayRefState() {
        return this.payRefState;
    }

    public void setRecoverySerialNo(String recoverySerialNo) {
        this.recoverySerialNo = StringUtils.rightTrim(recoverySerialNo);
    }

    public String getRecoverySerialNo() {
        return this.recoverySerialNo;
    }

    public void setCommFee(double commFee) {
        this.commFee = commFee;
    }

    public double getCommFee() {
        return this.commFee;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public double getTaxFee() {
        return this.taxFee;
    }

    public void setManageFee(double manageFee) {
        this.manageFee = manageFee;
    }

    public double getManageFee() {
        return this.manageFee;
    }

    public void setCommRate(double commRate) {
        this.commRate = commRate;
    }

    public double getCommRate() {
        return this.commRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getTaxRate() {
        return this.taxRate;
    }

    public void setManageRate(double manageRate) {
        this.manageRate = manageRate;
    }

    public double getManageRate() {
        return this.manageRate;
    }

    /**
     * Because of the capital L after set/get, the JavaBeans naming rule keeps two leading capitals
     * unchanged. The property is therefore "LCenterCode", not "lCenterCode".
     */
    public void setLCenterCode(String lCenterCode) {
        this.lCenterCode = StringUtils.rightTrim(lCenterCode);
    }

    public String getLCenterCode() {
        return this.lCenterCode;
    }

    /**
     * For the same naming reason as setLCenterCode, the bean property here is "LVoucherNo".
     */
    public void setLVoucherNo(String lVoucherNo) {
        this.lVoucherNo = StringUtils.rightTrim(lVoucherNo);
    }

    /**
     * Returns the value as stored by setLVoucherNo, already right-trimmed. No trimming is done on
     * read.
     */
    public String getLVoucherNo() {
        return this.lVoucherNo;
    }
}
