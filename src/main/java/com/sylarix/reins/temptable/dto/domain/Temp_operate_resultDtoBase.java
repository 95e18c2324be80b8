/*
 * Serializable holder for one operate-result row with four string fields. Each setter stores its
 * argument only after passing it through StringUtils.rightTrim, and each getter returns the stored
 * value as is.
 */
package com.sylarix.reins.temptable.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class Temp_operate_resultDtoBase implements Serializable {
    
    private static final long serialVersionUID = 1L;
    /**
     * All fields start as empty strings, so a new record returns "" rather than null from every
     * getter until a setter runs.
     */
    private String resulttype="";
    private String resultno="";
    private String resultflag="";
    private String resultreason="";

    public void setResulttype(String resulttype) {
        this.resulttype = StringUtils.rightTrim(resulttype);
    }
    
    public String getResulttype() {
        return resulttype;
    }

    public void setResultno(String resultno) {
        this.resultno = StringUtils.rightTrim(resultno);
    }
    
    public String getResultno() {
        return resultno;
    }

    public void setResultflag(String resultflag) {
        this.resultflag = StringUtils.rightTrim(resultflag);
    }
    
    public String getResultflag() {
        return resultflag;
    }

    public void setResultreason(String resultreason) {
        this.resultreason = StringUtils.rightTrim(resultreason);
    }
    
    public String getResultreason() {
        return resultreason;
    }
}
