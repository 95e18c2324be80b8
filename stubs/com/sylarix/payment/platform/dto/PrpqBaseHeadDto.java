// Stands in for the payment platform: PrpqBaseHeadDto.
package com.sylarix.payment.platform.dto;

import java.io.Serializable;

public class PrpqBaseHeadDto implements Serializable {
    private String channelCode = "";
    private String password = "";
    private String transID = "";
    private String transType = "";
    private String userCode = "";

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTransID() {
        return transID;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
