/*
 * Holds one per-treaty, per-section share of a claim: the reinsurance mode, a share rate, the
 * currency and three double amounts plus a flag. String setters pass through
 * StringUtils.rightTrim, while the doubles are stored as given with no validation. Fields start
 * empty or at 0d.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FloAbstractDtoBase implements Serializable {

    /**
     * Taken from the hash of the fully qualified class name, so it survives field edits but
     * changes if the class is renamed or moved.
     */
    private static final long serialVersionUID = FloAbstractDtoBase.class.getName().
        hashCode();

    private String repayNo = ""; //赔案号码
    private String reinsMode = ""; //分保方式
    private String treatyNo = ""; //合同编号
    private String sectionNo = ""; //区段编号
    private double shareRate = 0d; //分保比例
    private String currency = ""; //币种
    private String belongType = ""; //所属业务类型
    private double pay = 0d; //分摊赔款
    private double fee = 0d; //分摊理算费用
    private double outStanding = 0d; //未决赔款
    private String flag = ""; //是否处理摊回标志

    public FloAbstractDtoBase() {
    }

    public void setRepayNo(String value) {
        this.repayNo = StringUtils.rightTrim(value);
    }

    public String getRepayNo() {
        return this.repayNo;
    }

    public void setReinsMode(String value) {
        this.reinsMode = StringUtils.rightTrim(value);
    }

    public String getReinsMode() {
        return this.reinsMode;
    }

    public void setTreatyNo(String value) {
        this.treatyNo = StringUtils.rightTrim(value);
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    public void setSectionNo(String value) {
        this.sectionNo = StringUtils.rightTrim(value);
    }

    public String getSectionNo() {
        return this.sectionNo;
    }

    /**
     * Stored as given. This class fixes no scale for the rate, and pay, fee and outStanding are
     * not recomputed from it when it changes.
     */
    public void setShareRate(double value) {
        this.shareRate = value;
    }

    public double getShareRate() {
        return this.shareRate;
    }

    public void setCurrency(String value) {
        this.currency = StringUtils.rightTrim(value);
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setBelongType(String value) {
        this.belongType = StringUtils.rightTrim(value);
    }

    public String getBelongType() {
        return this.belongType;
    }

    /**
     * pay, fee and outStanding are set separately. No sum or consistency check links them here.
     */
    public void setPay(double value) {
        this.pay = value;
    }

    public double getPay() {
        return this.pay;
    }

    public void setFee(double value) {
        this.fee = value;
    }

    public double getFee() {
        return this.fee;
    }

    public void setOutStanding(double value) {
        this.outStanding = value;
    }

    public double getOutStanding() {
        return this.outStanding;
    }

    /**
     * Stored after rightTrim. No set of allowed values is enforced in this class.
     */
    public void setFlag(String value) {
        this.flag = StringUtils.rightTrim(value);
    }

    public String getFlag() {
        return this.flag;
    }
}
