/*
 * Final retrocession detail record that adds a withhold flag for reserve calculation to
 * FhXFinalReinsDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: FhXFinalReinsDto</p>
 * <p>Description: 最终反分保明细表</p>
 * 
 */
public class FhXFinalReinsDto extends FhXFinalReinsDtoBase implements Serializable{
	private static final long serialVersionUID = 1L;
    
    /**
     * Starts empty; setWithHoldFlag stores its argument untrimmed, so the field can hold null.
     */
    private String  withHoldFlag                = "";       //是否不需要计算准备金标志

    public void setWithHoldFlag(String withHoldFlag) {
		this.withHoldFlag = withHoldFlag;
	}

    public String getWithHoldFlag() {
		return this.withHoldFlag;
	}

}
