/*
 * Extends the reinsurer relationship record with display names for the reinsurer and its upper
 * reinsurer, both passed through rightTrim and empty by default. All code fields come from
 * PrpDReinsRelateDtoBase.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Description: 分保人归属关系实体类</p>
 */
public class PrpDReinsRelateDto extends PrpDReinsRelateDtoBase implements Serializable {
    public PrpDReinsRelateDto() {
    }

    private String reinsName = "";
    private String upperReinsName = "";

    public void setReinsName(String reinsName) {
        this.reinsName = StringUtils.rightTrim(reinsName);
    }

    public String getReinsName() {
        return reinsName;
    }

    public void setUpperReinsName(String upperReinsName) {
        this.upperReinsName = StringUtils.rightTrim(upperReinsName);
    }

    public String getUpperReinsName() {
        return upperReinsName;
    }
}
