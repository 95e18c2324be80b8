/*
 * Extends FhExItemKindDtoBase with a risk name, which the setter stores as the
 * StringUtils.rightTrim result and the getter returns unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>fhExItemKind</p>
 *
 */
public class FhExItemKindDto extends FhExItemKindDtoBase implements Serializable {
    /**序列号*/
    private static final long serialVersionUID =  FhExItemKindDto.class.getName().hashCode();

    public FhExItemKindDto() {
    }
    /**险别名称*/
    private  String riskName="";
    public void setRiskName(String aRiskName) {
    	riskName = StringUtils.rightTrim(aRiskName);
    }

    /**
    * 获得险别名称
    * @return String
    */
    public String getRiskName() {
        return riskName;
    }
}
