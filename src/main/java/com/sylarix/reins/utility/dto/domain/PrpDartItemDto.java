/*
 * Extends the account item definition with three display names for the operation type, account
 * type and voucher type codes, each passed through rightTrim. The codes live in
 * PrpDartItemDtoBase, and nothing here keeps a name in step with its code.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Description: 账目项目定义实体类</p>
 */
public class PrpDartItemDto extends PrpDartItemDtoBase implements Serializable {
    /**
     * Derived from this class's own name, so it differs from the base class's value and changes if
     * this class is renamed or moved.
     */
    private static final long serialVersionUID = PrpDartItemDto.class.getName().hashCode();
    private String optTypeName = "";
    private String accTypeName = "";
    private String voucherTypeName = "";

    public PrpDartItemDto() {
    }

    public void setOptTypeName(String optTypeName) {
        this.optTypeName = StringUtils.rightTrim(optTypeName);
    }

    public String getOptTypeName() {
        return optTypeName;
    }

    public void setAccTypeName(String accTypeName) {
        this.accTypeName = StringUtils.rightTrim(accTypeName);
    }

    public String getAccTypeName() {
        return accTypeName;
    }

    public void setVoucherTypeName(String voucherTypeName) {
        this.voucherTypeName = StringUtils.rightTrim(voucherTypeName);
    }

    public String getVoucherTypeName() {
        return voucherTypeName;
    }
}
