// Stands in for the policy system (prpall): row of table PrpCengage: special clause of the policy.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpCengageDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private int lineNo;
    private String clauseCode = "";
    private String clauses = "";

    public int getLineNo() {
        return lineNo;
    }

    public void setLineNo(int lineNo) {
        this.lineNo = lineNo;
    }

    public String getClauseCode() {
        return clauseCode;
    }

    public void setClauseCode(String clauseCode) {
        this.clauseCode = clauseCode;
    }

    public String getClauses() {
        return clauses;
    }

    public void setClauses(String clauses) {
        this.clauses = clauses;
    }
}
