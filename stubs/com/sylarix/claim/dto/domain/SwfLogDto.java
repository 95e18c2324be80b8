// Stands in for the claim system: SwfLogDto.
package com.sylarix.claim.dto.domain;

import java.io.Serializable;

public class SwfLogDto implements Serializable {
    private String submitTime = "";

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
