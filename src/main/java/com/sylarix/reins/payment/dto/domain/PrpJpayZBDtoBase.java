package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: 再保支付表_直保(Entity:PrpJpayZB)</p>
 */
public class PrpJpayZBDtoBase implements Serializable {
    
    /**
     * Fixed at 1L, so older serialized instances stay readable after fields are added. Fields
     * missing from the old data come back as Java defaults (null or 0), not the "" initializers.
     * Changing this value makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 字段：支付编号 */
    private String paymentNo ="";

    /** 字段：序号 */
    private String serialNo ="";

    /** 字段：结算编号 */
    private String settleNo ="";

    /** 字段：再保公司代码 */
    private String reinsCode ="";

    /** 字段：再投保人 */
    private String reinsName ="";

    /** 字段：收款人全名 */
    private String receiverFullName ="";

    /** 字段：开户行所在省 */
    private String province ="";

    /** 字段：开户行所在市 */
    private String city ="";

    /** 字段：开户行所在县 */
    private String bankType ="";

    /** 字段：开户行 */
    private String bank ="";

    /** 字段：账户类型 */
    private String accountType ="";

    /** 字段：账户号 */
    private String bankAccount ="";

    /** 字段：是否为卡 */
    private String cardFlag ="";

    /** 字段：移动电话 */
    private String mobilePhone ="";

    /** 字段：家庭电话 */
    private String familyPhone ="";

    /** 字段：办公电话 */
    private String officePhone ="";

    /** 字段：联系地址 */
    private String address ="";

    /** 字段：qq号码 */
    private String qqNumber ="";

    /** 字段：email */
    private String email ="";

    /** 字段：所在单位 */
    private String unitLink ="";

    /** 字段：邮编 */
    private String postCode ="";

    /** 字段：支付金额 */
    private double payAmount = 0;

    /** 字段：操作员 */
    private String operatorCode ="";

    /** 字段：管理机构代码 */
    private String comCode ="";

    /** 字段：填写日期 */
    private DateTime inputDate = new DateTime();

    /** 字段：支付日期 */
    private DateTime payDate = new DateTime();
    
    /**
     * set 支付编号.
     * 
     * @param paymentNo String for 支付编号
     */
    public void setPaymentNo(String paymentNo) {
        // String setters from here down to setComCode store StringUtils.rightTrim's result. These
        // fields start as "".
        this.paymentNo = StringUtils.rightTrim(paymentNo);
    }

    /**
     * get 支付编号.
     * 
     * @return String 支付编号
     */
    public String getPaymentNo() {
        return this.paymentNo;
    }

    /**
     * set 序号.
     * 
     * @param serialNo String for 序号
     */
    public void setSerialNo(String serialNo) {
        // serialNo is a String here but an int in PrpJpayZBExtDtoBase and PrpJpayRefMainDtoBase.
        // Copying between them needs explicit parsing, and Integer.parseInt("") throws
        // NumberFormatException.
        this.serialNo = StringUtils.rightTrim(serialNo);
    }

    /**
     * get 序号.
     * 
     * @return String 序号
     */
    public String getSerialNo() {
        return this.serialNo;
    }

    /**
     * set 结算编号.
     * 
     * @param settleNo String for 结算编号
     */
    public void setSettleNo(String settleNo) {
        this.settleNo = StringUtils.rightTrim(settleNo);
    }

    /**
     * get 结算编号.
     * 
     * @return String 结算编号
     */
    public String getSettleNo() {
        return this.settleNo;
    }

    /**
     * set 再保公司代码.
     * 
     * @param reinsCode String for 再保公司代码
     */
    public void setReinsCode(String reinsCode) {
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    /**
     * get 再保公司代码.
     * 
     * @return String 再保公司代码
     */
    public String getReinsCode() {
        return this.reinsCode;
    }

    /**
     * set 再投保人.
     * 
     * @param reinsName String for 再投保人
     */
    public void setReinsName(String reinsName) {
        this.reinsName = StringUtils.rightTrim(reinsName);
    }

    /**
     * get 再投保人.
     * 
     * @return String 再投保人
     */
    public String getReinsName() {
        return this.reinsName;
    }

    /**
     * set 收款人全名.
     * 
     * @param receiverFullName String for 收款人全名
     */
    public void setReceiverFullName(String receiverFullName) {
        this.receiverFullName = StringUtils.rightTrim(receiverFullName);
    }

    /**
     * get 收款人全名.
     * 
     * @return String 收款人全名
     */
    public String getReceiverFullName() {
        return this.receiverFullName;
    }

    /**
     * set 开户行所在省.
     * 
     * @param province String for 开户行所在省
     */
    public void setProvince(String province) {
        this.province = StringUtils.rightTrim(province);
    }

    /**
     * get 开户行所在省.
     * 
     * @return String 开户行所在省
     */
    public String getProvince() {
        return this.province;
    }

    /**
     * set 开户行所在市.
     * 
     * @param city String for 开户行所在市
     */
    public void setCity(String city) {
        this.city = StringUtils.rightTrim(city);
    }

    /**
     * get 开户行所在市.
     * 
     * @return String 开户行所在市
     */
    public String getCity() {
        return this.city;
    }

    /**
     * set 开户行所在县.
     * 
     * @param bankType String for 开户行所在县
     */
    public void setBankType(String bankType) {
        this.bankType = StringUtils.rightTrim(bankType);
    }

    /**
     * get 开户行所在县.
     * 
     * @return String 开户行所在县
     */
    public String getBankType() {
        return this.bankType;
    }

    /**
     * set 开户行.
     * 
     * @param bank String for 开户行
     */
    public void setBank(String bank) {
        this.bank = StringUtils.rightTrim(bank);
    }

    /**
     * get 开户行.
     * 
     * @return String 开户行
     */
    public String getBank() {
        return this.bank;
    }

    /**
     * set 账户类型.
     * 
     * @param accountType String for 账户类型
     */
    public void setAccountType(String accountType) {
        this.accountType = StringUtils.rightTrim(accountType);
    }

    /**
     * get 账户类型.
     * 
     * @return String 账户类型
     */
    public String getAccountType() {
        return this.accountType;
    }

    /**
     * set 账户号.
     * 
     * @param bankAccount String for 账户号
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = StringUtils.rightTrim(bankAccount);
    }

    /**
     * get 账户号.
     * 
     * @return String 账户号
     */
    public String getBankAccount() {
        return this.bankAccount;
    }

    /**
     * set 是否为卡.
     * 
     * @param cardFlag String for 是否为卡
     */
    public void setCardFlag(String cardFlag) {
        this.cardFlag = StringUtils.rightTrim(cardFlag);
    }

    /**
     * get 是否为卡.
     * 
     * @return String 是否为卡
     */
    public String getCardFlag() {
        return this.cardFlag;
    }

    /**
     * set 移动电话.
     * 
     * @param mobilePhone String for 移动电话
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = StringUtils.rightTrim(mobilePhone);
    }

    /**
     * get 移动电话.
     * 
     * @return String 移动电话
     */
    public String getMobilePhone() {
        return this.mobilePhone;
    }

    /**
     * set 家庭电话.
     * 
     * @param familyPhone String for 家庭电话
     */
    public void setFamilyPhone(String familyPhone) {
        this.familyPhone = StringUtils.rightTrim(familyPhone);
    }

    /**
     * get 家庭电话.
     * 
     * @return String 家庭电话
     */
    public String getFamilyPhone() {
        return this.familyPhone;
    }

    /**
     * set 办公电话.
     * 
     * @param officePhone String for 办公电话
     */
    public void setOfficePhone(String officePhone) {
        this.officePhone = StringUtils.rightTrim(officePhone);
    }

    /**
     * get 办公电话.
     * 
     * @return String 办公电话
     */
    public String getOfficePhone() {
        return this.officePhone;
    }

    /**
     * set 联系地址.
     * 
     * @param address String for 联系地址
     */
    public void setAddress(String address) {
        this.address = StringUtils.rightTrim(address);
    }

    /**
     * get 联系地址.
     * 
     * @return String 联系地址
     */
    public String getAddress() {
        return this.address;
    }

    /**
     * set qq号码.
     * 
     * @param qqNumber String for qq号码
     */
    public void setQqNumber(String qqNumber) {
        this.qqNumber = StringUtils.rightTrim(qqNumber);
    }

    /**
     * get qq号码.
     * 
     * @return String qq号码
     */
    public String getQqNumber() {
        return this.qqNumber;
    }

    /**
     * set email.
     * 
     * @param email String for email
     */
    public void setEmail(String email) {
        this.email = StringUtils.rightTrim(email);
    }

    /**
     * get email.
     * 
     * @return String email
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * set 所在单位.
     * 
     * @param unitLink String for 所在单位
     */
    public void setUnitLink(String unitLink) {
        this.unitLink = StringUtils.rightTrim(unitLink);
    }

    /**
     * get 所在单位.
     * 
     * @return String 所在单位
     */
    public String getUnitLink() {
        return this.unitLink;
    }

    /**
     * set 邮编.
     * 
     * @param postCode String for 邮编
     */
    public void setPostCode(String postCode) {
        this.postCode = StringUtils.rightTrim(postCode);
    }

    /**
     * get 邮编.
     * 
     * @return String 邮编
     */
    public String getPostCode() {
        return this.postCode;
    }

    /**
     * set 支付金额.
     * 
     * @param payAmount double for 支付金额
     */
    public void setPayAmount(double payAmount) {
        // Stored as given, with no rounding. As a double it is subject to binary error when
        // summed.
        this.payAmount = payAmount;
    }

    /**
     * get 支付金额.
     * 
     * @return double 支付金额
     */
    public double getPayAmount() {
        return this.payAmount;
    }

    /**
     * set 操作员.
     * 
     * @param operatorCode String for 操作员
     */
    public void setOperatorCode(String operatorCode) {
        this.operatorCode = StringUtils.rightTrim(operatorCode);
    }

    /**
     * get 操作员.
     * 
     * @return String 操作员
     */
    public String getOperatorCode() {
        return this.operatorCode;
    }

    /**
     * set 管理机构代码.
     * 
     * @param comCode String for 管理机构代码
     */
    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    /**
     * get 管理机构代码.
     * 
     * @return String 管理机构代码
     */
    public String getComCode() {
        return this.comCode;
    }

    /**
     * set 填写日期.
     * 
     * @param inputDate DateTime for 填写日期
     */
    public void setInputDate(DateTime inputDate) {
        // Keeps the caller's DateTime reference; null replaces the default.
        this.inputDate = inputDate;
    }

    /**
     * get 填写日期.
     * 
     * @return DateTime 填写日期
     */
    public DateTime getInputDate() {
        return this.inputDate;
    }

    /**
     * set 支付日期.
     * 
     * @param payDate DateTime for 支付日期
     */
    public void setPayDate(DateTime payDate) {
        this.payDate = payDate;
    }

    /**
     * get 支付日期.
     * 
     * @return DateTime 支付日期
     */
    public DateTime getPayDate() {
        return this.payDate;
    }
    
    
    /** 字段：保单号 */
    private String policyNo = "";
    
    /** 字段：缴费次 */
    private int payNo ;
    
    /** 字段：缴费类型:B-保费  A-余款*/
    private String payReason = "";
    
    /**字段：当前次数对应的税额*/
    private double taxfee ;
    
    /**字段：分入纳税人类型：1--自然人 2--一般纳税人 3--小规模纳税人*/
    private String certiType = "";
    
    
	/**
	 * 获得 保单号.
	 * policyNo
	 * @return returns the policyNo.
	 * return type:String
	 */
	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * set 保单号.
	 * policyNo
	 * @param policyNo the policyNo.
	 */
	public void setPolicyNo(String policyNo) {
		// Unlike the setters above, this stores the argument untouched. Trailing spaces are kept,
		// and null replaces the "" default.
		this.policyNo = policyNo;
	}
	
	/**
	 * 获得 缴费次.
	 * payNo
	 * @return returns the payNo.
	 * return type:int
	 */
	public int getPayNo() {
		// payNo has no initializer, so it reads 0 until set.
		return payNo;
	}

	/**
	 * 设置 缴费次.
	 * payNo
	 * @param payNo the payNo.
	 */
	public void setPayNo(int payNo) {
		this.payNo = payNo;
	}
	
	/**
	 * 获得 缴费类型:B-保费  A-余款.
	 * payReason
	 * @return returns the payReason.
	 * return type:String
	 */
	public String getPayReason() {
		return payReason;
	}

	/**
	 * 设置 缴费类型:B-保费  A-余款.
	 * payReason
	 * @param payReason the payReason.
	 */
	public void setPayReason(String payReason) {
		// Stored untouched. No check restricts the value to B or A.
		this.payReason = payReason;
	}
	
	/**
	 * 获得 当前次数对应的税额.
	 * taxfee
	 * @return returns the taxfee.
	 * return type:double
	 */
	public double getTaxfee() {
		// taxfee has no initializer, so it reads 0.0 until set. It is a double with no rounding.
		return taxfee;
	}

	/**
	 * 设置 当前次数对应的税额.
	 * taxfee
	 * @param taxfee the taxfee.
	 */
	public void setTaxfee(double taxfee) {
		this.taxfee = taxfee;
	}
	
	/**
	 * 获得 分入纳税人类型：1--自然人 2--一般纳税人 3--小规模纳税人.
	 * certiType
	 * @return returns the certiType.
	 * return type:String
	 */
	public String getCertiType() {
		return certiType;
	}

	/**
	 * 设置 分入纳税人类型：1--自然人 2--一般纳税人 3--小规模纳税人.
	 * certiType
	 * @param certiType the certiType.
	 */
	public void setCertiType(String certiType) {
		// Stored untouched. No check restricts the value to 1, 2 or 3.
		this.certiType = certiType;
	}
}
