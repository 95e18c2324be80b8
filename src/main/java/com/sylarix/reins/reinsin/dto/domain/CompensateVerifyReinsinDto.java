/*
 * One row of the compensation verification query: all PrpLcompensateReinsinDto fields plus insured
 * name, risk name and reinsurer name, each stored after StringUtils.rightTrim.
 */
package com.sylarix.reins.reinsin.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 理算书审核查询的一行：理算书信息加上被保险人、险种名称和分出公司名称
 */
public class CompensateVerifyReinsinDto extends PrpLcompensateReinsinDto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The three extra names start as empty strings, so a row whose query leaves them unset returns
     * an empty string rather than null.
     */
    private String insuredName = "";
    private String riskCName = "";
    private String reinsName = "";

    public void setInsuredName(String insuredName) {
        this.insuredName = StringUtils.rightTrim(insuredName);
    }

    public String getInsuredName() {
        return this.insuredName;
    }

    public void setRiskCName(String riskCName) {
        this.riskCName = StringUtils.rightTrim(riskCName);
    }

    public String getRiskCName() {
        return this.riskCName;
    }

    public void setReinsName(String reinsName) {
        this.reinsName = StringUtils.rightTrim(reinsName);
    }

    public String getReinsName() {
        return this.reinsName;
    }
}
