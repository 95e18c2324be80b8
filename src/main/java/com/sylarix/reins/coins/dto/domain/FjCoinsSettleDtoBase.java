/*
 * Holds one settlement record: the counterpart company, currency and amount, bank account details,
 * pay mode, voucher numbers, two approval levels, sending status, region codes and several tax
 * figures. Fields start as empty strings, 0, or a fresh DateTime per instance. The setters from
 * setSettleNo onward pass strings through StringUtils.rightTrim. The accessor pairs declared above
 * them store every argument unchanged, including the invoiceFlag and isTax strings.
 */
package com.sylarix.reins.coins.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 *  <p>Title: FjCoinsSettleDtoBase</p>
 *  <p>Description: 摘要描述FjCoinsSettle表Dto的基底類</p>
 */
public class FjCoinsSettleDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private String settleNo = "";//結算單號
    /**
     * Held as text, so the codes are compared as strings. The setter accepts any other value as
     * well, after rightTrim.
     */
    private String settleType = "";//類型 0 再保結算 1 分保結算
    private String payCode = "";//公司代碼
    private String payName = "";//公司名稱
    private String currency = "";//幣種
    /**
     * Amount kept as a double with no rounding or currency scaling, so it holds whatever precision
     * the caller passes.
     */
    private double settleValue = 0;//結算金額
    private String bank = "";//開戶行
    private String addr = "";//開戶行地址
    private String accountName = "";//帳戶名稱
    private String accounts = "";//帳號
    /**
     * Nothing ties settleFlag to sendFlag, flag or the approval fields; each can be set to any
     * string on its own.
     */
    private String settleFlag = "";//1-預選結算單 2-結算單
    private String payMode = "";//付款方式 1結算帳戶2外部帳戶
    private String voucherNo = "";//入帳單號
    private double bankComm = 0;//銀行手續費
    private String operatorCode = "";//操作人員
    /**
     * This and the other three DateTime fields each get a new DateTime() per instance, so they are
     * never null until a setter stores null.
     */
    private DateTime operateDate =new DateTime();//操作時間
    /**
     * The two approval levels are separate code/date pairs. Setting one pair leaves the other
     * untouched, and nothing forces level 1 to be set before level 2.
     */
    private String approver1Code = "";//一級审核人员
    private DateTime approve1Date =new DateTime();//一級审批时间
    private String approver2Code = "";//二级审核人员
    private DateTime approve2Date =new DateTime();//二級审批时间
    private String sendFlag = "";//是否已发送
    private String senderCode = "";//发送人员
    private DateTime sendDate =new DateTime();//发送时间
    private String remarks = "";//备注
    private String flag = "";//其它
    /**
     * Kept apart from settleValue; no net or gross amount is derived from the two here.
     */
    private double marginValue = 0;//保证金金额
    private String accVoucherNo = "";//銷帳人帳單號
    private String provinceCode = "";//省份
    private String cityCode = "";//区市
    private String accountType = "";//帳戶類型
    private String accountFlag = "";//帳戶狀態
    private String bankType = "";//银行类别
    private String lCenterCode = "";//大区代碼
    private double ntPlanFee   = 0;//损益分享金额(价外)	
    private double vaTax  = 0;//分入税率

    /**
     * These accessors come before the invoiceFlag, isTax and otherTax fields they use further
     * down. Java resolves field names across the whole class body, so this order compiles and
     * behaves the same as declaring the fields first.
     */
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
	 * Unlike setFlag and the other rightTrim setters below, this keeps the argument exactly, so
	 * trailing characters or null pass straight through to getInvoiceFlag.
	 */
	public void setInvoiceFlag(String invoiceFlag) {
		this.invoiceFlag = invoiceFlag;
	}

	public String getIsTax() {
		return isTax;
	}

	/**
	 * Also stored untrimmed, the same as invoiceFlag.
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

	/**
	 * Field initializers still run at construction even though they are declared after the
	 * methods. A new instance therefore returns an empty string from getInvoiceFlag and getIsTax,
	 * and 0 from getOtherTax.
	 */
	private String invoiceFlag  = "";//是否开具发票
    private String isTax = "";//是否含税
    private double otherTax = 0;//其他税金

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

	/**
	 * The three totals are stored as given. Nothing here adds them to settleValue or to each
	 * other, so the caller has to keep any sum consistent.
	 */
	private double sumConstructionFee = 0; //城建税合计
    private double sumEducationFee = 0;//教育费附加合计
    private double sumPlaceEducationFee = 0;//地方教育费附加合计

     /**
      * From here on each string setter stores the rightTrim result, while the double and DateTime
      * setters store their argument as given.
      */
     public void setSettleNo(String settleNo) {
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

    /**
     * Stored separately from settleValue; no amount net of the bank fee is computed here.
     */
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
     * Stores the caller's instance directly. Passing null replaces the default, and getOperateDate
     * then returns null.
     */
    public void setOperateDate(DateTime operateDate) {
        this.operateDate = operateDate;
    }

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

    /**
     * sendFlag, senderCode and sendDate are independent fields. Setting the flag does not record
     * the sender or the date.
     */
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
     * Because the accessor names start with two capitals, java.beans introspection keeps the
     * property name as LCenterCode instead of lowercasing it. Tools that match bean properties by
     * name will see LCenterCode, not the field name lCenterCode.
     */
    public void setLCenterCode(String lCenterCode) {
        this.lCenterCode = StringUtils.rightTrim(lCenterCode);
    }

    public String getLCenterCode() {
        return this.lCenterCode;
    }

}
