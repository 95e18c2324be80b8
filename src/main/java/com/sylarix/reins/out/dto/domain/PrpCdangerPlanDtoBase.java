/*
 * Serializable bean for one scheduled payment line: policy number, three integer numbers, a plan
 * date, currency, planned fee and flag. String setters pass input through StringUtils.rightTrim.
 * The date and numeric setters assign directly.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpCdangerPlanDtoBase  implements Serializable{
private static final long serialVersionUID = PrpCdangerPlanDtoBase.class.getName().hashCode();
    private String policyNo = "";
    private int dangerNo = 0;
    private int serialNo = 0;
    private int payNo = 0;
    /**
     * Each instance builds its own DateTime at construction, so planDate is non-null until a
     * caller passes null to setPlanDate.
     */
    private DateTime planDate = new DateTime();
    private String currency = "";
    private double planFee = 0;
    private String flag = "";

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }
    public String getPolicyNo() {
        return this.policyNo;
    }
    public void setDangerNo(int dangerNo) {
        this.dangerNo = dangerNo;
    }
    public int getDangerNo() {
        return this.dangerNo;
    }
    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }
    public int getSerialNo() {
        return this.serialNo;
    }
    public void setPayNo(int payNo) {
        this.payNo = payNo;
    }
    public int getPayNo() {
        return this.payNo;
    }
    /**
     * Stores the reference it receives without copying or trimming, and getPlanDate returns that
     * same object to every caller.
     */
    public void setPlanDate(DateTime planDate) {
        this.planDate = planDate;
    }
    public DateTime getPlanDate() {
        return this.planDate;
    }
    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }
    public String getCurrency() {
        return this.currency;
    }
    /**
     * planFee accepts any double, with no rounding or sign check.
     */
    public void setPlanFee(double planFee) {
        this.planFee = planFee;
    }
    public double getPlanFee() {
        return this.planFee;
    }
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag() {
        return this.flag;
    }
}
