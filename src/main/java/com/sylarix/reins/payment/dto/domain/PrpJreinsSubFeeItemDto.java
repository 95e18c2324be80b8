/*
 * Extends PrpJreinsFeeItemDto with one extra string, reinsAccNo. It starts empty and is
 * right-trimmed whenever it is set, and every inherited property behaves as in the parent.
 */
package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpJreinsSubFeeItem 数据传输对象：分保费用明细的全部属性，加上所属的再保账单号
 */
public class PrpJreinsSubFeeItemDto extends PrpJreinsFeeItemDto implements Serializable {

    private static final long serialVersionUID = 1L;
    private String reinsAccNo = "";

    public void setReinsAccNo(String reinsAccNo) {
        this.reinsAccNo = StringUtils.rightTrim(reinsAccNo);
    }

    public String getReinsAccNo() {
        return this.reinsAccNo;
    }
}
