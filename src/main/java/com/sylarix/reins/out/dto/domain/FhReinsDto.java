/*
 * Adds a withHoldFlag String to FhReinsDtoBase. The field has no initializer, so it reads null
 * until set, and its setter stores the value without rightTrim.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 再保费用
 */
public class FhReinsDto extends FhReinsDtoBase implements Serializable
{
    private static final long serialVersionUID = FhReinsDto.class.getName().hashCode();

    public String getWithHoldFlag() {
        return withHoldFlag;
    }

    public void setWithHoldFlag(String withHoldFlag) {
        this.withHoldFlag = withHoldFlag;
    }

    private String withHoldFlag;
  
}
