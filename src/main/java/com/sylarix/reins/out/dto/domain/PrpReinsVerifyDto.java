/*
 * Verification record that adds a certiTypeName string, stored without trimming, to the fields of
 * PrpReinsVerifyDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class PrpReinsVerifyDto extends PrpReinsVerifyDtoBase implements Serializable {

    private String certiTypeName = "";

    public void setCertiTypeName(String certiTypeName) {
        this.certiTypeName = certiTypeName;
    }

    public String getCertiTypeName() {
        return this.certiTypeName;
    }
}
