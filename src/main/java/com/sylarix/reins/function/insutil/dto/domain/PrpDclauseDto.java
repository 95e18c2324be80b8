/*
 * Holds a clause code and name as two fields that default to empty strings. Both setters store the
 * StringUtils.rightTrim result, and both getters return the field as stored.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDclause 条款代码表
 */
public class PrpDclauseDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 条款代码 */
    private String clauseCode = "";
    /** 条款名称 */
    private String clauseName = "";

    /**
     * Code and name are trimmed independently, and nothing ties one to the other.
     */
    public void setClauseCode(String clauseCode) {
        this.clauseCode = StringUtils.rightTrim(clauseCode);
    }

    public String getClauseCode() {
        return clauseCode;
    }

    public void setClauseName(String clauseName) {
        this.clauseName = StringUtils.rightTrim(clauseName);
    }

    public String getClauseName() {
        return clauseName;
    }
}
