/*
 * Holds one treaty-company row as four strings, each starting as an empty string rather than null.
 * Every setter passes its argument through StringUtils.rightTrim and stores that result, so a
 * getter returns the processed value, not the raw argument. The accessors are independent of each
 * other and need no call order.
 */
package com.sylarix.reins.coins.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 *  <p>Title: FhCoinsCompanyDtoBase</p>
 *  <p>Description: 摘要描述FhCoinsCompany表Dto的基底類</p>
 */
public class FhCoinsCompanyDtoBase implements Serializable {
    /**
     * Kept at 1, so Java serialization treats later field changes as compatible; removing or
     * retyping a field can still break reading older streams.
     */
    private static final long serialVersionUID = 1L;

    private String treatyNo = "";//合約號碼
    private String comCode = "";//公司代碼
    private String comName = "";//公司名稱
    private String flag = "";//狀態

    /**
     * The other three setters follow the same rule as this one: the rightTrim result is stored,
     * not the argument.
     */
    public void setTreatyNo(String treatyNo) {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode() {
        return this.comCode;
    }

    public void setComName(String comName) {
        this.comName = StringUtils.rightTrim(comName);
    }

    public String getComName() {
        return this.comName;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

}
