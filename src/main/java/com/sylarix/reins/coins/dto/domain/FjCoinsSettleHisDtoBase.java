/*
 * Carries a flat set of settlement values: the amount, payee bank and account details, the
 * operator, two approver code and date pairs, send status, tax and fee totals, and a serial
 * number. Every field starts non-null: an empty string, zero or its own new DateTime. The String
 * setters other than those for invoiceFlag and isTax pass the argument through
 * StringUtils.rightTrim before storing it. Numeric and DateTime setters store their argument
 * unchanged. No method links one field to another, so each getter returns what its setter last
 * stored, or the initial default.
 */
package com.sylarix.reins.coins.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * FjCoinsSettleHis实体
 * 
 */
public class FjCoinsSettleHisDtoBase implements Serializable {

    /**
     * Fixed at 1L, so a stream written before a field was added still deserializes. Such a missing
     * field is then left at the Java default (null or 0), not at the initializer below, because
     * field initializers do not run when a Serializable class is deserialized.
     */
    private static final long	serialVersionUID			= 1L;

    /** Fields */
    private String				settleNo					= "";				// SETTLE_NO
    /**
     * Like settleNo above and every field below, this starts with a non-null default. A getter
     * called before its setter therefore returns "" for Strings, 0 for numbers and a fresh
     * DateTime, never null.
     */
    private String				settleType					= "";				// SETTLE_TYPE
    private String				payCode						= "";				// PAY_CODE
    private String				payName						= "";				// PAY_NAME
    private String				currency					= "";				// CURRENCY
    /**
     * settleValue, bankComm and marginValue are plain doubles. Their setters do no rounding or
     * range check, so a negative amount or one with many decimal places is kept exactly as given.
     */
    private double				settleValue					= 0.0D;				// SETTLE_VALUE
    private String				bank						= "";				// BANK
    private String				addr						= "";				// ADDR
    private String				accountName					= "";				// ACCOUNT_NAME
    private String				accounts					= "";				// ACCOUNTS
    private String				settleFlag					= "";				// SETTLE_FLAG
    private String				payMode						= "";				// PAY_MODE
    private String				voucherNo					= "";				// VOUCHER_NO
    private double				bankComm					= 0.0D;				// BANK_COMM
    private String				operatorCode				= "";				// OPERATOR_CODE
    /**
     * Each DateTime field gets its own new instance per object, so two fresh objects never share a
     * default date. The setters later store the caller's reference as given, so passing one
     * DateTime to several setters or objects makes them share that instance.
     */
    private DateTime			operateDate					= new DateTime();	// OPERATE_DATE
    /**
     * The two approver code and date pairs are independent. Nothing here requires the second to be
     * set after the first, or keeps a code and its date in step.
     */
    private String				approver1Code				= "";				// APPROVER1_CODE
    private DateTime			approve1Date				= new DateTime();	// APPROVE1_DATE
    private String				approver2Code				= "";				// APPROVER2_CODE
    private DateTime			approve2Date				= new DateTime();	// APPROVE2_DATE
    private String				sendFlag					= "";				// SEND_FLAG
    private String				senderCode					= "";				// SENDER_CODE
    private DateTime			sendDate					= new DateTime();	// SEND_DATE
    private String				remarks						= "";				// REMARKS
    private String				flag						= "";				// FLAG
    private double				marginValue					= 0.0D;				// MARGIN_VALUE
    private String				accVoucherNo				= "";				// ACC_VOUCHER_NO
    private String				provinceCode				= "";				// PROVINCE_CODE
    private String				cityCode					= "";				// CITY_CODE
    private String				accountType					= "";				// ACCOUNT_TYPE
    private String				accountFlag					= "";				// ACCOUNT_FLAG
    private String				bankType					= "";				// BANK_TYPE
    private String				lCenterCode					= "";				// L_CENTER_CODE
    /**
     * ntPlanFee, vaTax and otherTax are stored independently. No method derives one from another
     * or from settleValue, so a split such as 100.00 + 6.00 = 106.00 is never computed or checked
     * here.
     */
    private double				ntPlanFee					= 0.0;			//不含税金额
    private double				vaTax						= 0.0;				//增值税
    private String				invoiceFlag					= "";			//是否产生发票
    private String				isTax						= "";			//是否含税
    private double				otherTax					= 0.0;				//其他税
    /**
     * The three sum* totals are set directly, not accumulated. Calling setSumEducationFee(3.0) and
     * then setSumEducationFee(2.0) leaves 2.0, not 5.0.
     */
    private double				sumConstructionFee			= 0.0D;				//工程建设费合计
    private double				sumEducationFee				= 0.0D;			//教育费附加合计
    private double				sumPlaceEducationFee		= 0.0D;			//地方教育费附加合计
    /**
     * The accessors use this exact spelling (getSerialno and setSerialno), so JavaBeans
     * introspection sees the property as "serialno", unlike "serialNo" in PrpJCoinsFeeDtoBase.
     */
    private int					serialno					= 0;				//序号

    public double getSumConstructionFee() {
    	return sumConstructionFee;
    }

    public void setSumConstructionFee(double sumConstructionFee) {
    	this.sumConstructionFee = sumConstructionFee;
    }

	public double getSumEducationFee() {
		return sumEducationFee;
	}

	public void setSumEducationFee(double sumEducationFee) {
		this.sumEducationFee = sumEducationFee;
	}

	public double getSumPlaceEducationFee() {
		return sumPlaceEducationFee;
	}

	public void setSumPlaceEducationFee(double sumPlaceEducationFee) {
		this.sumPlaceEducationFee = sumPlaceEducationFee;
	}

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

	public String getInvoiceFlag() {
		return invoiceFlag;
	}

	/**
	 * Unlike the String setters in the Properties block, this stores the argument unchanged. A
	 * trailing blank is kept, and a null argument replaces the "" default with null.
	 */
	public void setInvoiceFlag(String invoiceFlag) {
		this.invoiceFlag = invoiceFlag;
	}

	public String getIsTax() {
		return isTax;
	}

	/**
	 * Stores the argument untrimmed, the same way setInvoiceFlag does, so null or padded input is
	 * kept as given.
	 */
	public void setIsTax(String isTax) {
		this.isTax = isTax;
	}

	public double getOtherTax() {
		return otherTax;
	}

	public void setOtherTax(double otherTax) {
		this.otherTax = otherTax;
	}

	/** Properties */
    public void setSettleNo(String settleNo) {
        // Stores the result of StringUtils.rightTrim, as the String setters from here on do. How a
        // null argument is handled is decided by that method.
        this.settleNo = StringUtils.rightTrim(settleNo);
    }

    public String getSettleNo() {
        return this.settleNo;
    }

    public void setSettleType(String settleType) {
        this.settleType = StringUtils.rightTrim(settleType);
    }

    public String getSettleType() {
        return this.settleType;
    }

    public void setPayCode(String payCode) {
        this.payCode = StringUtils.rightTrim(payCode);
    }

    public String getPayCode() {
        return this.payCode;
    }

    public void setPayName(String payName) {
        this.payName = StringUtils.rightTrim(payName);
    }

    public String getPayName() {
        return this.payName;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setSettleValue(double settleValue) {
        this.settleValue = settleValue;
    }

    public double getSettleValue() {
        return this.settleValue;
    }

    public void setBank(String bank) {
        this.bank = StringUtils.rightTrim(bank);
    }

    public String getBank() {
        return this.bank;
    }

    public void setAddr(String addr) {
        this.addr = StringUtils.rightTrim(addr);
    }

    public String getAddr() {
        return this.addr;
    }

    public void setAccountName(String accountName) {
        this.accountName = StringUtils.rightTrim(accountName);
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccounts(String accounts) {
        this.accounts = StringUtils.rightTrim(accounts);
    }

    public String getAccounts() {
        return this.accounts;
    }

    public void setSettleFlag(String settleFlag) {
        this.settleFlag = StringUtils.rightTrim(settleFlag);
    }

    public String getSettleFlag() {
        return this.settleFlag;
    }

    public void setPayMode(String payMode) {
        this.payMode = StringUtils.rightTrim(payMode);
    }

    public String getPayMode() {
        return this.payMode;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = StringUtils.rightTrim(voucherNo);
    }

    public String getVoucherNo() {
        return this.voucherNo;
    }

    public void setBankComm(double bankComm) {
        this.bankComm = bankComm;
    }

    public double getBankComm() {
        return this.bankComm;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = StringUtils.rightTrim(operatorCode);
    }

    public String getOperatorCode() {
        return this.operatorCode;
    }

    /**
     * Stores the reference as given. Passing null replaces the non-null default, so callers of
     * getOperateDate must then handle null.
     */
    public void setOperateDate(DateTime operateDate) {
        this.operateDate = operateDate;
    }

    /**
     * Returns the held instance itself, not a copy, so any change made to that instance is seen by
     * this object as well.
     */
    public DateTime getOperateDate() {
        return this.operateDate;
    }

    public void setApprover1Code(String approver1Code) {
        this.approver1Code = StringUtils.rightTrim(approver1Code);
    }

    public String getApprover1Code() {
        return this.approver1Code;
    }

    public void setApprove1Date(DateTime approve1Date) {
        this.approve1Date = approve1Date;
    }

    public DateTime getApprove1Date() {
        return this.approve1Date;
    }

    public void setApprover2Code(String approver2Code) {
        this.approver2Code = StringUtils.rightTrim(approver2Code);
    }

    public String getApprover2Code() {
        return this.approver2Code;
    }

    public void setApprove2Date(DateTime approve2Date) {
        this.approve2Date = approve2Date;
    }

    public DateTime getApprove2Date() {
        return this.approve2Date;
    }

    public void setSendFlag(String sendFlag) {
        this.sendFlag = StringUtils.rightTrim(sendFlag);
    }

    public String getSendFlag() {
        return this.sendFlag;
    }

    public void setSenderCode(String senderCode) {
        this.senderCode = StringUtils.rightTrim(senderCode);
    }

    public String getSenderCode() {
        return this.senderCode;
    }

    public void setSendDate(DateTime sendDate) {
        this.sendDate = sendDate;
    }

    public DateTime getSendDate() {
        return this.sendDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

    public void setMarginValue(double marginValue) {
        this.marginValue = marginValue;
    }

    public double getMarginValue() {
        return this.marginValue;
    }

    public void setAccVoucherNo(String accVoucherNo) {
        this.accVoucherNo = StringUtils.rightTrim(accVoucherNo);
    }

    public String getAccVoucherNo() {
        return this.accVoucherNo;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = StringUtils.rightTrim(provinceCode);
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = StringUtils.rightTrim(cityCode);
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public void setAccountType(String accountType) {
        this.accountType = StringUtils.rightTrim(accountType);
    }

    public String getAccountType() {
        return this.accountType;
    }

    public void setAccountFlag(String accountFlag) {
        this.accountFlag = StringUtils.rightTrim(accountFlag);
    }

    public String getAccountFlag() {
        return this.accountFlag;
    }

    public void setBankType(String bankType) {
        this.bankType = StringUtils.rightTrim(bankType);
    }

    public String getBankType() {
        return this.bankType;
    }

    /**
     * The accessor names start with a capital L after set/get. Under the JavaBeans naming rule a
     * name with two leading capitals is not lowered, so the property is "LCenterCode", not
     * "lCenterCode".
     */
    public void setLCenterCode(String lCenterCode) {
        this.lCenterCode = StringUtils.rightTrim(lCenterCode);
    }

    public String getLCenterCode() {
        return this.lCenterCode;
    }

	public int getSerialno() {
		return serialno;
	}

	/**
	 * Stores any int, including 0 or a negative value. Because 0 is also the initial value, an
	 * unset serialno cannot be told apart from an explicit 0.
	 */
	public void setSerialno(int serialno) {
		this.serialno = serialno;
	}
}
