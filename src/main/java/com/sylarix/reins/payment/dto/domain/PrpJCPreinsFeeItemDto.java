/*
 * Adds a flag string to PrpJCPreinsFeeItemDtoBase. It starts as an empty string, and setFlag
 * passes every value through StringUtils.rightTrim before storing it.
 */
package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpJCPreinsFeeItem 数据传输对象，在PrpJCPreinsFeeItemDtoBase之上增加标志位
 */
public class PrpJCPreinsFeeItemDto extends PrpJCPreinsFeeItemDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;
    private String flag = "";

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }
}
