// Stands in for the policy system (prpall): row of a special clause of the proposal.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpTengageDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String clauseCode = "";
    private String clauses = "";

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
