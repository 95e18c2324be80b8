// Stands in for the payment platform: Head.
package com.sylarix.payment.platform.dto;

import java.io.Serializable;

public class Head implements Serializable {
    private String errorCode = "";

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
