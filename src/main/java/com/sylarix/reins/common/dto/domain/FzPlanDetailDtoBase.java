/*
 * Holds one line of a proportional recovery plan detail. It carries claim, serial, plan, item and
 * period numbers; an item code, name and flag; an amount with its currency; an exchange rate with
 * an original currency and amount; a settlement code; a due date; and a flag. String setters trim
 * through StringUtils.rightTrim, except those for businessType1 and policyType, which store values
 * raw. Ints, doubles and the DateTime are stored as given, and no field is derived from another.
 */
package com.sylarix.reins.common.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 
 * 比例摊回计划明细表
 */
public class FzPlanDetailDtoBase implements Serializable {
	
	/**
	 * Derived from this class's fully qualified name, so renaming or moving the class changes it
	 * and breaks reading earlier serialized instances.
	 */
	private static final long serialVersionUID = FzPlanDetailDtoBase.class.getName()
			.hashCode();

	// 字段名称: accNo 字段描述: 赔案号
    private String accNo = "";
    // 字段名称: serialNo 字段描述: 险别细目流水号
    private int serialNo = 0;
    // 字段名称: reinsNo 字段描述: 摊回计划编码
    private int reinsNo = 0;
    // 字段名称: itemNo 字段描述: 计价信息分项序号
    private int itemNo = 0;
    // 字段名称: itemCode 字段描述: 代码
    private String itemCode = "";
    // 字段名称: itemName 字段描述: 名称
    private String itemName = "";
    // 字段名称: currency 字段描述: 币种
    private String currency = "";
    // 字段名称: itemValue 字段描述: 费用
    private double itemValue = 0.0;
    // 字段名称: itemFlag 字段描述: 费用科目标志
    private String itemFlag = "";
    // 字段名称: currNo 字段描述: 期号
    private int currNo = 0;
    // 字段名称: settleNo 字段描述: 决算编码
    private String settleNo = "";
    // 字段名称: exchRate 字段描述: 汇率
    private double exchRate = 0.0;
    // 字段名称: currencyS 字段描述: 原始币种
    private String currencyS = "";
    // 字段名称: itemValueS 字段描述: 原始金额
    private double itemValueS = 0.0;
    // 字段名称: dueDate 字段描述: 比例摊回计划到期日：存款到期日
    private DateTime dueDate = new DateTime();
    // 字段名称: flag 字段描述: 无效标志
    private String flag = "";
    
    /**
     * Unlike the other String fields, businessType1 and policyType are assigned raw by their
     * setters, so trailing spaces and null are kept.
     */
    private String businessType1 = "";// 利润调整保单号
    /**
     * Defaults to the two-character string "00"; an instance whose type was never set carries
     * exactly that text.
     */
    private String policyType="00";// 利润调整类型：1-利润调整，0-非利润调整

    /**
     * As with every trimming setter here, the stored value is whatever StringUtils.rightTrim
     * returns for the argument.
     */
    public void setAccNo(String tAccNo) {
        accNo = StringUtils.rightTrim(tAccNo);
    }

    /**
     * 赔案号
     */

    public String getAccNo() {
        return accNo;
    }

    /**
     * The int identifiers default to 0 and accept any value, so 0 means both unset and an explicit
     * zero.
     */
    public void setSerialNo(int tSerialNo) {
        serialNo = tSerialNo;
    }

    /**
     * 险别细目流水号
     */

    public int getSerialNo() {
        return serialNo;
    }

    public void setReinsNo(int tReinsNo) {
        reinsNo = tReinsNo;
    }

    /**
     * 摊回计划编码
     */

    public int getReinsNo() {
        return reinsNo;
    }

    public void setItemNo(int tItemNo) {
        itemNo = tItemNo;
    }

    /**
     * 计价信息分项序号
     */

    public int getItemNo() {
        return itemNo;
    }

    public void setItemCode(String tItemCode) {
        itemCode = StringUtils.rightTrim(tItemCode);
    }

    /**
     * 代码
     */

    public String getItemCode() {
        return itemCode;
    }

    public void setItemName(String tItemName) {
        itemName = StringUtils.rightTrim(tItemName);
    }

    /**
     * 名称
     */

    public String getItemName() {
        return itemName;
    }

    public void setCurrency(String tCurrency) {
        currency = StringUtils.rightTrim(tCurrency);
    }

    /**
     * 币种
     */

    public String getCurrency() {
        return currency;
    }

    public void setItemValue(double tItemValue) {
        itemValue = tItemValue;
    }

    /**
     * 费用
     */

    public double getItemValue() {
        return itemValue;
    }

    public void setItemFlag(String tItemFlag) {
        itemFlag = StringUtils.rightTrim(tItemFlag);
    }

    /**
     * 费用科目标志
     */

    public String getItemFlag() {
        return itemFlag;
    }

    public void setCurrNo(int tCurrNo) {
        currNo = tCurrNo;
    }

    /**
     * 期号
     */

    public int getCurrNo() {
        return currNo;
    }

    public void setSettleNo(String tSettleNo) {
        settleNo = StringUtils.rightTrim(tSettleNo);
    }

    /**
     * 决算编码
     */

    public String getSettleNo() {
        return settleNo;
    }

    /**
     * The rate and the original amount are stored separately from itemValue. This class never
     * multiplies itemValueS by exchRate, so callers must keep the three values consistent.
     */
    public void setExchRate(double tExchRate) {
        exchRate = tExchRate;
    }

    /**
     * 汇率
     */

    public double getExchRate() {
        return exchRate;
    }

    public void setCurrencyS(String tCurrencyS) {
        currencyS = StringUtils.rightTrim(tCurrencyS);
    }

    /**
     * 原始币种
     */

    public String getCurrencyS() {
        return currencyS;
    }

    public void setItemValueS(double tItemValueS) {
        itemValueS = tItemValueS;
    }

    /**
     * 原始金额
     */

    public double getItemValueS() {
        return itemValueS;
    }

    /**
     * Stores the given DateTime reference; a null argument replaces the non-null default.
     */
    public void setDueDate(DateTime tDueDate) {
        dueDate = tDueDate;
    }

    /**
     * 比例摊回计划到期日：存款到期日
     */

    public DateTime getDueDate() {
        return dueDate;
    }

    public void setFlag(String tFlag) {
        flag = StringUtils.rightTrim(tFlag);
    }

    /**
     * 无效标志
     */

    public String getFlag() {
        return flag;
    }

    /**
     * 利润调整保单号
     */
	public String getBusinessType1() {
		return businessType1;
	}

	 /**
     * 利润调整保单号
     */
	public void setBusinessType1(String businessType1) {
		// Assigned without rightTrim, so the value is kept exactly as passed, including null.
		this.businessType1 = businessType1;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}
}
