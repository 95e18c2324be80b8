package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>
 * Title: 支付主表_直保(Entity:PrpJpayMainZB)
 * </p>
 */
public class PrpJpayMainZBDtoBase implements Serializable {
    /** definition the version of class. */
    private static final long serialVersionUID = 1L;

    /** 字段：支付编号 */
    private String paymentNo = "";

    /** 字段：单证类型 */
    private String optType = "";

    /** 字段：收款人全名 */
    private String receiverFullName = "";

    /** 字段：开户行所在省 */
    private String province = "";

    /** 字段：开户行所在市 */
    private String city = "";

    /** 字段：开户行所在县 */
    private String bankType = "";

    /** 字段：开户行 */
    private String bank = "";

    /** 字段：账户类型 */
    private String accountType = "";

    /** 字段：账户号 */
    private String bankAccount = "";

    /** 字段：是否为卡 */
    private String cardFlag = "";

    /** 字段：移动电话 */
    private String mobilePhone = "";

    /** 字段：家庭电话 */
    private String familyPhone = "";

    /** 字段：办公电话 */
    private String officePhone = "";

    /** 字段：联系地址 */
    private String address = "";

    /** 字段：qq号码 */
    private String qqNumber = "";

    /** 字段：email */
    private String email = "";

    /** 字段：所在单位 */
    private String unitLink = "";

    /** 字段：邮编 */
    private String postCode = "";

    /** 字段：终值 */
    private double payAmount = 0;

    /** 字段：操作员 */
    private String operatorCode = "";

    /** 字段：管理机构代码 */
    private String comCode = "";

    /** 字段：填写日期 */
    private DateTime inputDate = new DateTime();

    /** 字段：支付日期 */
    private DateTime payDate = new DateTime();

    /** 字段：确认标志: Y-有效 C-基本未知 N-无效 */
    private String handleFlag = "";

    /** 字段：确认标志说明 */
    private String handleText = "";

    /**
     * set 支付编号.
     * 
     * @param paymentNo String for 支付编号
     */
    public void setPaymentNo(String paymentNo) {
        // Every String setter in this class stores what StringUtils.rightTrim returns, not the raw
        // argument. All String fields start as "", so a DTO that is never populated reads back
        // empty strings rather than null.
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
     * set 单证类型.
     * 
     * @param optType String for 单证类型
     */
    public void setOptType(String optType) {
        this.optType = StringUtils.rightTrim(optType);
    }

    /**
     * get 单证类型.
     * 
     * @return String 单证类型
     */
    public String getOptType() {
        return this.optType;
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
        // The account number is held as a String, so leading zeros and non-digit characters are
        // preserved. Nothing here checks its format or length.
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
     * set 终值.
     * 
     * @param payAmount double for 终值
     */
    public void setPayAmount(double payAmount) {
        // The amount is stored exactly as given, with no rounding or sign check. Because it is a
        // double, sums can carry binary error: 0.1 + 0.2 gives 0.30000000000000004. Round before
        // totalling or comparing.
        this.payAmount = payAmount;
    }

    /**
     * get 终值.
     * 
     * @return double 终值
     */
    public double getPayAmount() {
        // Returns 0 when the amount was never set, which looks the same as a real zero payment.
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
        // Unlike the String setters, the date setters keep the caller's DateTime reference with no
        // copy and no normalisation. Passing null replaces the default new DateTime(), and
        // getInputDate then returns null.
        this.inputDate = inputDate;
    }

    /**
     * get 填写日期.
     * 
     * @return DateTime 填写日期
     */
    public DateTime getInputDate() {
        // Returns the held reference itself. If DateTime is mutable, changes made through the
        // returned object show up in this DTO.
        return this.inputDate;
    }

    /**
     * set 支付日期.
     * 
     * @param payDate DateTime for 支付日期
     */
    public void setPayDate(DateTime payDate) {
        // Same rule as setInputDate: no copy is made, and null is accepted and kept.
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

    /**
     * set 确认标志: Y-有效 C-基本未知 N-无效.
     * 
     * @param handleFlag String for 确认标志: Y-有效 C-基本未知 N-无效
     */
    public void setHandleFlag(String handleFlag) {
        // Code that matches on the Y/C/N codes sees the value after StringUtils.rightTrim. Nothing
        // here limits the field to those three letters.
        this.handleFlag = StringUtils.rightTrim(handleFlag);
    }

    /**
     * get 确认标志: Y-有效 C-基本未知 N-无效.
     * 
     * @return String 确认标志: Y-有效 C-基本未知 N-无效
     */
    public String getHandleFlag() {
        return this.handleFlag;
    }

    /**
     * set 确认标志说明.
     * 
     * @param handleText String for 确认标志说明
     */
    public void setHandleText(String handleText) {
        this.handleText = StringUtils.rightTrim(handleText);
    }

    /**
     * get 确认标志说明.
     * 
     * @return String 确认标志说明
     */
    public String getHandleText() {
        return this.handleText;
    }
}
