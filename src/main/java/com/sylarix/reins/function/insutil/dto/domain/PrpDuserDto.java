/*
 * Holds a user code, a name, an English name and an owning institution code as strings that start
 * empty. Setters store the StringUtils.rightTrim result, and getters return the fields as stored.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDuser 员工代码表
 */
public class PrpDuserDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 员工代码 */
    private String userCode = "";
    /** 员工名称 */
    private String userName = "";
    /** 员工英文名称 */
    private String userEName = "";
    /** 归属机构 */
    private String comCode = "";

    public void setUserCode(String userCode) {
        this.userCode = StringUtils.rightTrim(userCode);
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserName(String userName) {
        this.userName = StringUtils.rightTrim(userName);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserEName(String userEName) {
        this.userEName = StringUtils.rightTrim(userEName);
    }

    public String getUserEName() {
        return userEName;
    }

    /**
     * comCode is only text. It is not checked against any PrpDcompanyDto, so an unknown code is
     * stored as given.
     */
    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode() {
        return comCode;
    }
}
