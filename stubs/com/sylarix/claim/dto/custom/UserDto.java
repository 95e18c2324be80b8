// Stands in for the claim system: UserDto.
package com.sylarix.claim.dto.custom;

import java.io.Serializable;

public class UserDto implements Serializable {
    private String comCode = "";
    private String comName = "";
    private String userCode = "";
    private String userName = "";

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
